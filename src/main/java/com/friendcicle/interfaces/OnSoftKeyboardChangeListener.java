/*
 * Callback interface that reports the soft keyboard's height and whether it is showing.
 */
package com.friendcicle.interfaces;

/**
 * 软键盘弹出/收起的监听
 */
public interface OnSoftKeyboardChangeListener {

    void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
}
