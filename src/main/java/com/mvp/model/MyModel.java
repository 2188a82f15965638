/*
 * Declares a token-based fetch whose outcome goes to an onMyView listener.
 */
package com.mvp.model;

import com.mvp.view.onMyView;

public interface MyModel {
    void getMyUrlData(String mToken, onMyView mListener);
}
