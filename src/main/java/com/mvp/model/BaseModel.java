/*
 * Declares two listener-based loads, one for all orders and one for data.
 */
package com.mvp.model;

import com.mvp.OnLoadCompleteListener;

public interface BaseModel {
    void LoadAllOrder(OnLoadCompleteListener listener);
    void loadData(OnLoadCompleteListener listener);
}
