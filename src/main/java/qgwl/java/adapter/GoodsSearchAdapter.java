/*
 * Shows goods search hits as compact rows of route and contact name; tapping a row opens the goods
 * detail web page for that listing in ActivityWebNew.
 */
package qgwl.java.adapter;

import android.content.Context;
import android.os.Bundle;

import com.common.CommonUntil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.List;

import org.obvaren.dddc.R;

import qgwl.java.activity.ActivityWebNew;
import qgwl.java.entity.GoodsSearchEntity;

public class GoodsSearchAdapter extends BaseQuickAdapter<GoodsSearchEntity.ListBean.DatasBean> {
    private Context mContext;
    public GoodsSearchAdapter(Context mContext, List<GoodsSearchEntity.ListBean.DatasBean> list) {
        super(mContext, R.layout.rv_goods_search_item, list);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodsSearchEntity.ListBean.DatasBean item, int position) {
        // Kept out of recycling so each row keeps its own click listener.
        holder.setIsRecyclable(false);
        // The route is origin and destination joined by a hyphen: an origin of A and a destination
        // of B gives A-B.
        holder.setText(R.id.tv_address, item.getOrigin()+"-"+item.getBourn());
        holder.setText(R.id.tv_contact, "联系人："+item.getUsername());
        holder.getConvertView().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Uses the same detail URL as the goods lists, with the listing id appended.
            bundle.putString("url", "http://qgwl.m.app.example/?g=app&m=goods&a=detail&appsign=1&id="+item.getId());
            bundle.putString("title", "货源详情");
            CommonUntil.StartActivity(mContext, ActivityWebNew.class,bundle);
        });
    }
}
