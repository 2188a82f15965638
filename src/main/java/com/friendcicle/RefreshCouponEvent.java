/*
 * Holds one message string, fixed at construction, for subscribers to read.
 */
package com.friendcicle;

/**
 * EventBus 事件：优惠券管理刷新
 */
public class RefreshCouponEvent {

    private String msg;

    public RefreshCouponEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
