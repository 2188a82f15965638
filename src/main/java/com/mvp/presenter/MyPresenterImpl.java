/*
 * Presenter that hands the member-page request to a model it builds itself and asks the RongIM
 * client for the total unread count. The view is passed straight to the model, so the model
 * answers the view directly and not through this presenter.
 */
package com.mvp.presenter;

import com.mvp.model.MyModel;
import com.mvp.model.MyModelImpl;
import com.mvp.view.onMyView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Loads the member page through MyModelImpl and the unread chat count from RongIM, answering to
 * the onMyView.
 */
public class MyPresenterImpl implements MyPresenter {
    private onMyView mView;
    private MyModel mModel;

    public MyPresenterImpl(onMyView view) {
        this.mView = view;
        this.mModel = new MyModelImpl();
    }

    @Override
    public void getMyUrlData(String token) {
        mModel.getMyUrlData(token, mView);
    }

    @Override
    public void getRongNum() {
        RongIM.getInstance().getRongIMClient().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // A null count is shown as 0, so the view always gets a plain int.
                mView.onRongNum(count == null ? 0 : count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On error the view still gets a value, 0, so it never waits on a failed call.
                mView.onRongNum(0);
            }
        });
    }
}
