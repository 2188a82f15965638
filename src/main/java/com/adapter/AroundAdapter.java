/*
 * Binds each PoiItem from the AMap search to a row, with getTitle as the place name and getSnippet
 * as its address.
 */
package com.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Places found around a point on the map: the name and the address of each.
 */
public class AroundAdapter extends BaseQuickAdapter<PoiItem> {

    public AroundAdapter(Context context, int layoutResId, List<PoiItem> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item, int position) {
        // Both texts are set on every bind, so a reused row shows nothing of its previous place.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_address, item.getSnippet());
    }

    /**
     * Shows the places of a new search.
     */
    public void refreshData(List<PoiItem> data) {
        // setNewData replaces the list rather than appending, so the previous search's places are
        // dropped.
        setNewData(data);
    }
}
