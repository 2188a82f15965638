/*
 * Each row shows only a heading numbered by layout position; the Integer items are never read, so
 * the list's size alone decides how many rows appear.
 */
package com.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * The specifications being added to a product, one row each (name, price, stock); the list's
 * integers only stand for rows, which can be dragged and swiped away.
 */
public class AddStandardsAdapter extends BaseQuickAdapter<Integer> {
    public AddStandardsAdapter(Context context, List<Integer> data) {
        super(R.layout.recyclerview_add_standards_view_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The header takes position 0, so the layout position numbers the rows from 1.
        helper.setText(R.id.tv_title, "规格" + helper.getLayoutPosition());
    }
}
