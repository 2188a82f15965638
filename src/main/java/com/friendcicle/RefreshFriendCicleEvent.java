/*
 * Holds one message string, set once, that subscribers read to choose their action.
 */
package com.friendcicle;

/**
 * EventBus 事件：朋友圈及首页的通知（刷新、显示/隐藏发布按钮、gotohome 回首页等）
 */
public class RefreshFriendCicleEvent {

    private String msg;

    public RefreshFriendCicleEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
