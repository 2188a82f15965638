package com.alibaba.android.vlayout;

/**
 * Stand-in for vlayout's LayoutHelper (com.alibaba.android.vlayout), which no registry here serves: says how
 * a DelegateAdapter's sub-adapter lays out its items, as the number of equal columns in the row of each item.
 */
public abstract class LayoutHelper {
    /** Columns in the row that holds the item at offset, among itemCount items of this helper. */
    protected abstract int getColumns(int offset, int itemCount);
}
