package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Stand-in for vlayout's GridLayoutHelper (com.alibaba.android.vlayout), which no registry here serves: its
 * items fill rows of spanCount equal cells; with auto-expand on (the default) the cells of a short last row
 * share the whole row.
 */
public class GridLayoutHelper extends LayoutHelper {
    private final int spanCount;
    private boolean autoExpand = true;

    public GridLayoutHelper(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    public void setAutoExpand(boolean isAutoExpand) {
        this.autoExpand = isAutoExpand;
    }

    @Override
    protected int getColumns(int offset, int itemCount) {
        int lastRow = itemCount % spanCount;
        if (autoExpand && lastRow != 0 && offset >= itemCount - lastRow) {
            return lastRow;
        }
        return spanCount;
    }
}
