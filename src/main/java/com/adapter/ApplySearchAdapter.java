package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.base.BaseCommonAdapter;
import com.common.ImageLoad;
import com.entity.ApplyClassifyEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Supply offers found by a search or listed by state: picture, title, price, company and time.
 */
public class ApplySearchAdapter extends BaseCommonAdapter<ApplyClassifyEntity.ListBean.NeedListBean> {

    public ApplySearchAdapter(Context context, List<ApplyClassifyEntity.ListBean.NeedListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(CommonViewolder holder, ApplyClassifyEntity.ListBean.NeedListBean item, int position) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvCompany, item.getCompany_name());
        holder.setText(R.id.tvTime, item.getAddtime());
        TextViewPrice tvmPrice = holder.getView(R.id.tvmPrice);
        tvmPrice.setmPrice(item.getPrice());
        ImageLoad.glideLoader(mContext, (ImageView) holder.getView(R.id.ivImage), item.getImg());
    }
}
