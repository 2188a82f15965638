package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Stand-in for vlayout's SingleLayoutHelper (com.alibaba.android.vlayout), which no registry here serves:
 * its item takes a whole row.
 */
public class SingleLayoutHelper extends LayoutHelper {
    @Override
    protected int getColumns(int offset, int itemCount) {
        return 1;
    }
}
