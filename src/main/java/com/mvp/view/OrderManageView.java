/*
 * Single callback asking the order management view to refresh its data.
 */
package com.mvp.view;

/**
 * 订单管理
 */

public interface OrderManageView {
    void refreshData();

}
