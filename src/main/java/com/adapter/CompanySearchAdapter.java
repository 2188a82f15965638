/*
 * Binds company search results to a layout chosen by the caller, showing name, business and logo,
 * and lets the caller swap in a new result list.
 */
package com.adapter;

import android.content.Context;

import com.base.BaseCommonAdapter;
import com.common.CommonUntil;
import com.entity.CompanyListEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class CompanySearchAdapter extends BaseCommonAdapter<CompanyListEntity.ListBean.CompanyListBean> {

    private int mLayoutId;
    private Context context;
    private List<CompanyListEntity.ListBean.CompanyListBean> mList;

    public CompanySearchAdapter(Context context, List<CompanyListEntity.ListBean.CompanyListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
        this.mLayoutId = layoutId;
        this.mList = data;

    }

    @Override
    public void convert(CommonViewolder holder, final CompanyListEntity.ListBean.CompanyListBean companyListEntity, int position) {
        holder.setText(R.id.tv_name, companyListEntity.getName());
        holder.setText(R.id.tv_business, companyListEntity.getBusiness());
        // If the logo URL is empty, a bundled placeholder is shown instead, which also covers a
        // recycled row's previous logo.
        if(!CommonUntil.isEmpty(companyListEntity.getLogo())){
            holder.setLoadImage(R.id.iv_logo,companyListEntity.getLogo());
        }else{
            holder.setImageResource(R.id.iv_logo, R.mipmap.ic_acquiescent);
        }
    }

    public void refresh(List<CompanyListEntity.ListBean.CompanyListBean> data) {
        // Replaces the list the base adapter reads and redraws all rows. The mList field still
        // refers to the list passed to the constructor.
        this.mDatas = data;
        notifyDataSetChanged();
    }
}
