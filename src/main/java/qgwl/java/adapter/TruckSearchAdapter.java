/*
 * Binds truck search results into rows showing the route as origin-destination, the contact name
 * and a truck summary, and opens the truck detail web page in ActivityWebNew when a row is tapped.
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
import qgwl.java.entity.TruckSearchEntity;

/**
 * 货车搜索适配器
 */
public class TruckSearchAdapter extends BaseQuickAdapter<TruckSearchEntity.ListBean.DatasBean> {
    private  Context mContext;
    public TruckSearchAdapter(Context context,List<TruckSearchEntity.ListBean.DatasBean> data) {
        super(context,R.layout.rv_truck_search_item,data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TruckSearchEntity.ListBean.DatasBean item, int position) {
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_address,item.getOrigin()+"-"+item.getBourn());
        helper.setText(R.id.tv_contact,"联系人："+item.getUsername());
        // Plate, type and length are joined with single spaces after the label.
        helper.setText(R.id.tv_information,"货车信息："+item.getLicense()+" "+item.getType()+" "+item.getLength());
        helper.getConvertView().setOnClickListener( view ->{
            Bundle bundle=new Bundle();
            bundle.putString("url","http://m.freight.example/?g=app&m=truck&a=detail&appsign=1&id="+item.getId());
            bundle.putString("title","车源详情");
            CommonUntil.StartActivity(mContext, ActivityWebNew.class,bundle);
        });
    }

}
