/*
 * Binds one block per company in a paid order: the logo and name, then three nested vertical lists
 * for products, extra info lines and order info lines. Each block also has a contact button and a
 * tappable company header. Every bind creates new adapters for all three nested lists from the
 * item's own lists, so nothing from a recycled row's previous company remains.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.PaySuccessOrderDetailsEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Uses the com.custom BaseQuickAdapter, which takes the context in its constructor and passes the
 * position to convert.
 */
public class PaySuccessOrderDetailsAdapter extends BaseQuickAdapter<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean> {

    private Context mContext;
    /**
     * These fields hold only the adapters of the most recently bound row, because each bind
     * overwrites them.
     */
    private PaySuccessOrderProductDetailsAdapter mProductAdapter = null;
    private PaySuccessOrderOtherAdapter mOtherAdapter = null;
    private OrderDetails3Adapter mOrderAdapter = null;

    public PaySuccessOrderDetailsAdapter(Context context, List<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean> data) {
        super(context, R.layout.rv_pay_success_order_details_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean item, final int position) {
        final TextView group_name = helper.getView(R.id.group_name);
        LinearLayout companyLayout = helper.getView(R.id.llCompany);
        Button btn_relation = helper.getView(R.id.btn_relation);
        ImageLoad.getInstance().displayImage(((ImageView) helper.getView(R.id.group_img)), item.getCompany_logo());
        group_name.setText(item.getCompany_name());

        RecyclerView recyclerView = helper.getView(R.id.rv_view);
        // A new LinearLayoutManager is set on each bind, since the row's RecyclerView can be
        // reused for another company.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mProductAdapter = new PaySuccessOrderProductDetailsAdapter(mContext, item.getProduct_list());
        recyclerView.setAdapter(mProductAdapter);

        RecyclerView recyclerView1 = helper.getView(R.id.rv_view1);
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        // PaySuccessOrderOtherAdapter comes from the com.chad library and takes no context.
        mOtherAdapter = new PaySuccessOrderOtherAdapter(item.getOther_info());
        recyclerView1.setAdapter(mOtherAdapter);

        RecyclerView recyclerView2 = helper.getView(R.id.rv_view2);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        // OrderDetails3Adapter receives the item's order_info list.
        mOrderAdapter = new OrderDetails3Adapter(mContext, item.getOrder_info());
        recyclerView2.setAdapter(mOrderAdapter);

        btn_relation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens contact through CommonUntil.ToRongYun with the company id and name.
                CommonUntil.ToRongYun(mContext, item.getCompany_id(), item.getCompany_name());
            }
        });
        companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The company screen receives the company id under the key "id" through
                // GoToActivity.gotoCompany.
                bundle.putString("id", item.getCompany_id());
                GoToActivity.gotoCompany(mContext, bundle);
            }
        });
    }



}
