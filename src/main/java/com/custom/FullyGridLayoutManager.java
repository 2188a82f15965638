/*
 * GridLayoutManager that always reports auto-measure as enabled, so a wrap_content RecyclerView
 * measures itself by laying out its items.
 */
package com.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在 ScrollView 里的 RecyclerView 用的 GridLayoutManager：高度不受限时测量并摆出全部条目
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
