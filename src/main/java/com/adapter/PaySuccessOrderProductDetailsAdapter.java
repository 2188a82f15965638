/*
 * Lists the products of one company's order with name, spec, unit price, quantity and picture.
 * Tapping a row opens ActivityProductDetail with that product's goods id.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.PaySuccessOrderDetailsEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class PaySuccessOrderProductDetailsAdapter extends BaseQuickAdapter<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> {

    private Context mContext;

    public PaySuccessOrderProductDetailsAdapter(Context context, List<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> data) {
        // Each row inflates recycleview_confirm_order_shop_item through the com.custom base
        // adapter, which takes the context.
        super(context, R.layout.recycleview_confirm_order_shop_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean item, int position) {
        // Uses an ASCII "x" for the count: unitprice "8.50" and nums "2" are shown as "¥ 8.50" and
        // "x2".
        helper.setText(R.id.child_name, item.getGoodname()).setText(R.id.child_type, item.getSpec_info()).setText(R.id.child_price, "¥ " + item.getUnitprice()).setText(R.id.child_count, "x" + item.getNums());
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.img_child), item.getGpic());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getGoodid());
                // StartActivity is not declared in this class, so the call resolves to the
                // com.custom base adapter's method; the goods id goes under the key "id".
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }
}
