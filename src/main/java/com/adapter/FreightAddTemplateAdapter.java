/*
 * Shows each field group of the freight template form as a row with its own nested list. A
 * FreightAddTemplateItemAdapter lists the group's fields and is told the group's index.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.custom.FullyLinearLayoutManager;
import com.entity.FreightAddTemplateEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * The freight template form: one row per group of fields, each group listed by a
 * FreightAddTemplateItemAdapter that knows its group index.
 */
public class FreightAddTemplateAdapter extends BaseQuickAdapter<List<FreightAddTemplateEntity.ListBean.SectionBean>> {
    private Context mContext;

    public FreightAddTemplateAdapter(Context context, List<List<FreightAddTemplateEntity.ListBean.SectionBean>> data) {
        super(R.layout.rv_freight_add_template_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<FreightAddTemplateEntity.ListBean.SectionBean> item) {
        RecyclerView rvView = helper.getView(R.id.rv_view);
        // FullyLinearLayoutManager is used for the nested list inside the row; a new manager and
        // adapter are set on every bind.
        rvView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // The row's layout position is passed as the group index, so it stays correct for recycled
        // rows.
        rvView.setAdapter(new FreightAddTemplateItemAdapter(mContext, item, helper.getLayoutPosition()));
    }
}
