package com.mvp.view;

public interface onMyView {
    /**
     * 成功跳转
     * @param type
     * @param msg
     */
    void onSuccess(int type,String msg);

    /**
     * 失败跳转
     */
    void onError();
    /**
     * 用户退出
     */
    void onLoginOut();

    /**
     * Passes the unread message count.
     */
    void onRongNum(int msgCount);
}
