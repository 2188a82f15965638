/*
 * Binds withdrawal records into rows that reuse the commission detail layout and adds a status
 * text to each row.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.MyWithdrawalsLosgsEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Withdrawals made: the account, when, the amount and the state of each.
 */
public class MyWithdrawalsLosgsAdapter extends BaseQuickAdapter<MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean> {

    /**
     * The context is accepted but not kept; the base adapter receives only the layout and the
     * data.
     */
    public MyWithdrawalsLosgsAdapter(Context context, List<MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean> data) {
        super(R.layout.recyclerview_payment_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getAddtime())
                .setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_status, item.getStatus());
        // Made visible on every bind so the status shows in this list's rows of the shared layout.
        helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
    }
}
