/*
 * Binds each product of an order detail to a row with name, spec, unit price, quantity and
 * picture, and adds an activity badge when one is given.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.OrderDetailsEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class OrderDetails1Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> {
    private Context mContext;

    public OrderDetails1Adapter(Context context, List<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> data) {
        super(R.layout.recycleview_confirm_order_shop_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean productListBean) {
        // Price and quantity are shown as given: for example, unitprice 12 and nums 3 show "¥ 12"
        // and "x3".
        helper.setText(R.id.child_name, productListBean.getGoodname())
                .setText(R.id.child_type,
                        productListBean.getSpec_info())
                .setText(R.id.child_price, "¥ " +
                        productListBean.getUnitprice())
                .setText(R.id.child_count, "x"
                        + productListBean.getNums());
        ImageView imageView = helper.getView(R.id.img_child);
        ImageLoad.getInstance().displayImage(imageView, productListBean.getGpic());
        // getActivity_img is expected to be non-null; an empty string skips the badge.
        if (!productListBean.getActivity_img().equals("")) {
            ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.iv_image), productListBean.getActivity_img());
        }

    }
}
