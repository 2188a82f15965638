/*
 * LinearLayoutManager variant that turns on RecyclerView's auto-measure; both constructors pass
 * straight to the parent.
 */
package com.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在 ScrollView 里的 RecyclerView 用的 LinearLayoutManager：高度不受限时测量并摆出全部条目
 * （RecyclerView 的自动测量会在 wrap_content、UNSPECIFIED 时把所有条目布局出来）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Returning true lets RecyclerView size itself from a full layout pass instead of the
     * manager's own measurement.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
