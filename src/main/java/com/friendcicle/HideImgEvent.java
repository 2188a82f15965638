/*
 * Immutable EventBus payload: the three values are set once in the constructor and only read back
 * through the getters.
 */
package com.friendcicle;

/**
 * EventBus 事件：列表页告诉外层 ViewPager 自己内容的高度；msg 是发出的页面，mId 是分类 id
 */
public class HideImgEvent {

    private String msg;
    private int height;
    private String mId;

    public HideImgEvent(String msg, int height, String mId) {
        this.msg = msg;
        this.height = height;
        this.mId = mId;
    }

    public String getMsg() {
        return msg;
    }

    public int getHeight() {
        return height;
    }

    public String getmId() {
        return mId;
    }
}
