package com.mvp.presenter;

/**
 * The Mine tab's presenter.
 */
public interface MyPresenter {
    /**
     * Loads the member page (apps/member/index) for the token.
     */
    void getMyUrlData(String token);

    /**
     * Asks the chat client for the unread message count.
     */
    void getRongNum();
}
