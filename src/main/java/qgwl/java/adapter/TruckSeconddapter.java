/*
 * Binds second-hand truck listings, showing brand, region, license time, load, transfer price and
 * an image, and opens the second-hand detail web page for the row's id in ActivityWebNew on tap.
 */
package qgwl.java.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;

import java.util.List;

import org.obvaren.dddc.R;

import qgwl.java.activity.ActivityWebNew;
import qgwl.java.entity.TruckSecondEntity;

public class TruckSeconddapter extends BaseQuickAdapter<TruckSecondEntity.ListBean.DatasBean>{
    private Context mContext;
    private Activity mActivity;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public TruckSeconddapter(Context context, List<TruckSecondEntity.ListBean.DatasBean> data)
    {
        super(R.layout.rv_truck_second_item,data);
        mContext=context;
        mActivity=(Activity)context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TruckSecondEntity.ListBean.DatasBean item) {
        // Each bound holder is kept out of the recycle pool, so its views are not reused for
        // another row while this flag holds.
        helper.setIsRecyclable(false);
        // Values are set as given, with no label prefixes.
        helper.setText(R.id.tv_brand,item.getBrand());
        helper.setText(R.id.tv_home_location,item.getRegions());
        helper.setText(R.id.tv_license_time,item.getLicense_time());
        helper.setText(R.id.tv_load,item.getLoad());
        helper.setText(R.id.tv_transfer_price,item.getPrice());
        ImageLoad.glideL(mContext,(ImageView)helper.getView(R.id.iv_logo),item.getImage());
        helper.getConvertView().setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            bundle.putString("url","http://m.freight.example/?g=app&m=truck&a=secondDetail&appsign=1&id="+item.getId());
            bundle.putString("title","二手车详情");
            CommonUntil.StartActivity(mContext, ActivityWebNew.class,bundle);
        });
    }
}
