/*
 * Single callback asking the order search view to refresh its data.
 */
package com.mvp.view;

/**
 * 订单管理
 */

public interface OrderManageSearchView {
    void refreshData();
}
