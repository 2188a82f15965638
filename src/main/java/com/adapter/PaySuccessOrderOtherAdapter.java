/*
 * Shows an order's label and value lines, with the left and right text each coloured by a colour
 * string carried on the item.
 */
package com.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.PaySuccessOrderDetailsEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class PaySuccessOrderOtherAdapter extends BaseQuickAdapter<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> {

    public PaySuccessOrderOtherAdapter(List<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> data) {
        super(R.layout.recycleview_orderdetails2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean item) {
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise, so
        // each colour field must look like "#RRGGBB", "#AARRGGBB" or a supported colour name. For
        // example, "#FF0000" colours the text red.
        helper.setText(R.id.tv_other_left, item.getOther_left()).setText(R.id.tv_other_right, item.getOther_right()).setTextColor(R.id.tv_other_left, Color.parseColor(item.getOther_left_color())).setTextColor(R.id.tv_other_right, Color.parseColor(item.getOther_right_color()));
    }
}
