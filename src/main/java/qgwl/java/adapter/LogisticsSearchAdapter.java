/*
 * Binds logistics search results as compact rows. Each row shows the route as start and end joined
 * by a hyphen, plus the labelled company name and address. Tapping a row opens the line's detail
 * page in ActivityWebNew.
 */
package qgwl.java.adapter;

import android.content.Context;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;

import java.util.List;

import org.obvaren.dddc.R;

import qgwl.java.activity.ActivityWebNew;
import qgwl.java.entity.LogisticsSearchEntity;

public class LogisticsSearchAdapter extends BaseQuickAdapter<LogisticsSearchEntity.ListBean.DatasBean> {
    private Context mContext;

    public LogisticsSearchAdapter(Context context, List<LogisticsSearchEntity.ListBean.DatasBean> data) {
        super(R.layout.rv_logistics_search_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsSearchEntity.ListBean.DatasBean item) {
        helper.setIsRecyclable(false);
        // For a start of "A" and an end of "B", the first line reads "A-B". Null values would
        // print as "null".
        helper.setText(R.id.tv_address,item.getStart()+"-"+item.getEnd());
        helper.setText(R.id.tv_company_name,"公司名字："+item.getCompany());
        helper.setText(R.id.tv_company_address,"公司地址："+item.getAddress());
        // The URL carries the item id. The page title is fixed.
        helper.getConvertView().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://m.example/?g=app&m=logistics&a=logistics_detail&appsign=1&id=" + item.getId());
            bundle.putString("title", "物流专线详情");
            CommonUntil.StartActivity(mContext, ActivityWebNew.class, bundle);
        });

    }
}
