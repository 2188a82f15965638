package com.mvp.view;

import android.os.Bundle;

public interface ProductDetailView {
    void goActivity(Class<?> target);

    void goActivity(Class<?> target, Bundle bundle);

    void gotoshops();    //查看门店

    /**
     * The string carries what the view shows after refreshing.
     */
    void getRefreshView(String s);

    void gotofinish();

    void call();

    /**
     * Shows the given prompt as an error message.
     */
    void error(String prompt);

    void ToastMsg(String prompt);

    /**
     * Closes the loading display once the add-to-cart request has answered.
     */
    default void dimiss() {
        if (this instanceof IBaseView) {
            ((IBaseView) this).stopLoad();
        }
    }

    /**
     * Called when the product went into the cart.
     */
    default void successShopCartRefresh() {
        ToastMsg("已加入购物车");
    }
}
