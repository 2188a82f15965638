/*
 * MyWheelDialog dismisses itself before calling either method and skips both when it has no
 * listener.
 */
package com.wheelview.library.dialog.callback;

import com.wheelview.library.dialog.entity.Address;

/**
 * Told what a region picker's OK button chose, or that it was cancelled.
 */
public interface OnWheelClickListener {
    void onOkClick(Address address);

    void onCancelClick();
}
