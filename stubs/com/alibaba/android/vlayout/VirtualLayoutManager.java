/*
 * vlayout's VirtualLayoutManager is a linear layout manager; this one is a GridLayoutManager.
 */
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Stand-in for vlayout's VirtualLayoutManager (com.alibaba.android.vlayout), which no registry here serves:
 * a vertical GridLayoutManager whose span count and span sizes the DelegateAdapter sets from the layout
 * helpers of its sub-adapters.
 */
public class VirtualLayoutManager extends GridLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context, 1);
    }
}
