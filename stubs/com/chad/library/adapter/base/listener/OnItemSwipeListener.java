package com.chad.library.adapter.base.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for OnItemSwipeListener (BaseRecyclerViewAdapterHelper, com.chad.library), which no registry
 * here serves: told when a row of a BaseQuickAdapter starts, moves, ends and completes a swipe.
 */
public interface OnItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    /** Draws behind the row while it is swiped; the canvas is clipped to the uncovered part and starts at the row's corner. */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
