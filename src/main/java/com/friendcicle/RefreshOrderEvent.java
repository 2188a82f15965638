/*
 * Holds one message string, set at construction and read through getMsg.
 */
package com.friendcicle;

/**
 * EventBus 事件：订单列表刷新
 */
public class RefreshOrderEvent {

    private String msg;

    public RefreshOrderEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
