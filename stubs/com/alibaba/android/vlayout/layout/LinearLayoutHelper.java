package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Stand-in for vlayout's LinearLayoutHelper (com.alibaba.android.vlayout), which no registry here serves:
 * its items are stacked, one per row.
 */
public class LinearLayoutHelper extends LayoutHelper {
    @Override
    protected int getColumns(int offset, int itemCount) {
        return 1;
    }
}
