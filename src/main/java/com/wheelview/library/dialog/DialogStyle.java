/*
 * MyWheelDialog's constructor reads it to set the window's gravity and width.
 */
package com.wheelview.library.dialog;

/**
 * How a region picker sits on screen: NORMAL slides up at the bottom, STANDARD is a centred box.
 */
public enum DialogStyle {
    NORMAL,
    STANDARD
}
