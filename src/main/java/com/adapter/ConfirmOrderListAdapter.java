/*
 * Binds each product of one shop to a row: name, spec, unit price prefixed with ¥, quantity
 * prefixed with x, and product image, plus an activity image only when its URL is non-empty.
 * ConfirmOrderAdapter creates one for each shop row.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.ConfirmOrderEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * 类描述：ConfirmOrderListAdapter  (商品列表)
 */

public class ConfirmOrderListAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean> {

    private Context mContext;

    public ConfirmOrderListAdapter(Context mContext, List<ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean> data) {
        super(R.layout.recycleview_confirm_order_shop_item, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean item) {
        // Holders stay out of the recycle pool, so an activity image loaded for one product is not
        // carried into another product's row.
        helper.setIsRecyclable(false);
        helper.setText(R.id.child_name,item.getGoodname())
                .setText(R.id.child_type,item.getSpec_info())
                .setText(R.id.child_price,"¥ "+item.getUnitprice())
                .setText(R.id.child_count,"x"+item.getNums());
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.img_child), item.getGpic());
        // An empty activity_img leaves iv_image as laid out.
        if(!item.getActivity_img().equals("")){
            ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.iv_image), item.getActivity_img());
        }
    }
}
