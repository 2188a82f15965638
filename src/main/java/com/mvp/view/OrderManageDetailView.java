/*
 * Single callback asking the order detail view to refresh its data.
 */
package com.mvp.view;

/**
 * 订单管理
 */

public interface OrderManageDetailView {
    void refreshData();
}
