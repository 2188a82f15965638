/*
 * Binds each label/value pair of an order detail to two text cells, colouring each cell with the
 * colour string that comes with the pair.
 */
package com.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.OrderDetailsEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class OrderDetails2Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> {

    public OrderDetails2Adapter(List<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> data) {
        super(R.layout.recycleview_orderdetails2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean otherInfoBean) {
       // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
       // IllegalArgumentException on anything it cannot parse, so both colour fields must hold
       // valid colour strings.
       helper.setText(R.id.tv_other_left,otherInfoBean.getOther_left())
               .setText(R.id.tv_other_right,otherInfoBean.getOther_right())
               .setTextColor(R.id.tv_other_left, Color.parseColor(otherInfoBean.getOther_left_color()))
               .setTextColor(R.id.tv_other_right, Color.parseColor(otherInfoBean.getOther_right_color()));
    }
}
