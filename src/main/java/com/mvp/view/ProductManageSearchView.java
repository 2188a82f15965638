/*
 * Single callback passing the product search view a position and a size to refresh.
 */
package com.mvp.view;

/**
 * 产品管理
 */

public interface ProductManageSearchView {
    void refreshData(int position,int size);

}
