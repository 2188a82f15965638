/*
 * Callbacks passing a position and size to refresh, plus a flag telling the view whether the
 * adapter is ongoing.
 */
package com.mvp.view;

/**
 * 产品管理
 */

public interface ProductManageView {
    void refreshData(int position,int size);

    void refreshAdapter(boolean adapterOnGoing);
}
