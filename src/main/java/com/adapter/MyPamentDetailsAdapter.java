/*
 * Binds commission records into a list, one row per record, through the quick-adapter base, which
 * calls convert for each row it shows.
 */
package com.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.MyPaymentDetailsEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Commission entries: what it was for, when, and the amount.
 */
public class MyPamentDetailsAdapter extends BaseQuickAdapter<MyPaymentDetailsEntity.ListBean.CommissionListBean> {

    public MyPamentDetailsAdapter(List<MyPaymentDetailsEntity.ListBean.CommissionListBean> data) {
        super(R.layout.recyclerview_payment_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPaymentDetailsEntity.ListBean.CommissionListBean item) {
        // The chained setText calls fill the row in place, and the values go on screen exactly as
        // the record holds them, with no formatting.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getAddtime())
                .setText(R.id.tv_money, item.getMoney());
    }
}
