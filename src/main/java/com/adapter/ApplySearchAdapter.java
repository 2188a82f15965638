/*
 * All drawing is done by NeedSearchAdapter; this class passes the context, the supply offer list
 * and the row layout id to it unchanged.
 */
package com.adapter;

import android.content.Context;

import com.entity.ApplyClassifyEntity;

import java.util.List;

/**
 * Supply offers found by a search or listed by state: picture, title, price, company and time, as the buying
 * requests show them.
 */
public class ApplySearchAdapter extends NeedSearchAdapter {

    public ApplySearchAdapter(Context context, List<ApplyClassifyEntity.ListBean.NeedListBean> data, int layoutId) {
        super(context, data, layoutId);
    }
}
