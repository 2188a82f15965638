/*
 * Wraps an array for a wheel, giving its length as the item count, or 0 for a null array.
 */
package com.view.wheelview.adapter;

import android.content.Context;

/**
 * The items of a WheelView, taken from an array; each shows as its toString().
 */
public class ArrayWheelAdapter<T> {
    private final T[] mItems;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.mItems = items;
    }

    public int getItemsCount() {
        return mItems == null ? 0 : mItems.length;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indexes and null elements both give empty text instead of throwing.
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        T item = mItems[index];
        return item == null ? "" : item.toString();
    }
}
