/*
 * Holds one message string, set at construction, that tells subscribers which action to take.
 */
package com.friendcicle;

/**
 * EventBus 事件：商品管理：ViewPager 能否滑动、刷新当前页
 */
public class RefreshProductManageEvent {

    private String msg;

    public RefreshProductManageEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
