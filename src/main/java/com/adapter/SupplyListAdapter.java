/*
 * Reuses the buying-request adapter unchanged for supply offers.
 */
package com.adapter;

import android.content.Context;

import com.entity.ApplyClassifyEntity;

import java.util.List;

/**
 * Supply offers of a category: picture, title, price, company and time, as the buying requests show them.
 */
public class SupplyListAdapter extends AskToBuyListAdapter {

    public SupplyListAdapter(Context context, List<ApplyClassifyEntity.ListBean.NeedListBean> beanList) {
        super(context, beanList);
    }
}
