/*
 * Declares an add-to-shop call that reports its outcome through a listener.
 */
package com.mvp.model;

import com.mvp.OnLoadCompleteListener;

import java.util.HashMap;

public interface AddProductToShop {
    void addShop(OnLoadCompleteListener listener, HashMap<String, String> params);
}
