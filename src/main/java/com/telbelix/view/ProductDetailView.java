package com.telbelix.view;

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
}
