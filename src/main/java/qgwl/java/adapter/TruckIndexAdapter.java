/*
 * Binds each truck-source row with route, plate, length, type, avatar, user name and a departure
 * label. The contact button opens a confirm dialog that dials the row's mobile number. Tapping the
 * row opens ActivityWebNew with the detail page address for that truck's id and a title, both
 * passed in a Bundle.
 */
package qgwl.java.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.custom.CustomDialog;

import java.util.List;

import org.obvaren.dddc.R;

import qgwl.java.activity.ActivityWebNew;
import qgwl.java.entity.TruckEntity;

/**
 *车源适配器
 */
public class TruckIndexAdapter extends BaseQuickAdapter<TruckEntity.ListBean.DatasBean> {
    private Context mContext;
    private Activity mActivity;

    /**
     * The context must be an Activity, because it is cast here and later used to start the call
     * intent; any other Context throws ClassCastException at construction.
     */
    public TruckIndexAdapter(Context context, List<TruckEntity.ListBean.DatasBean> data) {
        super(R.layout.rv_car_source_item, data);
        mContext=context;
        mActivity=(Activity)context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TruckEntity.ListBean.DatasBean item) {
        // Keeps this holder out of RecyclerView's recycle pool while the flag holds, so its views
        // and click handlers are not handed to another row.
        helper.setIsRecyclable(false);
        Button btn_contact = helper.getView(R.id.btn_contact);
        helper.setText(R.id.tv_start_place,item.getOrigin());
        helper.setText(R.id.tv_destination,item.getBourn());
        helper.setText(R.id.tv_plate_number,"车牌：" + item.getLicense());
        helper.setText(R.id.tv_length,"车长：" + item.getLength());
        helper.setText(R.id.tv_type,"车型：" + item.getType());
        ImageLoad.glideLoader(mContext,(ImageView)helper.getView(R.id.iv_logo),item.getHead_pic(),180);
        helper.setText(R.id.tv_user_name,item.getUsername());
        TextView tv_time=helper.getView(R.id.tv_time);
        String time="";
        // A start_time of "0" means no departure time and shows the placeholder label. Other
        // values are epoch seconds, multiplied by 1000 into milliseconds; a non-numeric value
        // throws NumberFormatException.
        if(item.getStart_time().equals("0")){
            time="发车：暂无";
        }else{
            long deltime=Long.parseLong(item.getStart_time())*1000;
            String res = CommonUntil.getDateToString(deltime);
            // Keeps the text from index 5 up to the first colon; if the formatted string has the
            // shape yyyy-MM-dd HH:mm, this leaves MM-dd HH.
            time="发车："+res.substring(5,res.indexOf(":"));
        }
        tv_time.setText(time);
        btn_contact.setOnClickListener(view -> {
            CustomDialog.Builder builder=new CustomDialog.Builder(mContext);
            // The negative button carries the confirm label and places the call; ACTION_CALL dials
            // at once and needs the CALL_PHONE permission granted.
            builder.setMessage(mContext.getString(R.string.tips_callphone)).setNegativeButton(mContext.getString(R.string.confirm), (dialog, which) ->{
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse(mContext.getString(R.string.tips_tel) +item.getMobile());
                intent.setData(data);
                mActivity.startActivity(intent);
                dialog.dismiss();
            }).setPositiveButton(mContext.getString(R.string.cancle), (dialog, which) ->dialog.dismiss()).create();
            builder.create().show();
        });
        helper.getConvertView().setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            bundle.putString("url","http://m.freight.example/?g=app&m=truck&a=detail&appsign=1&id="+item.getId());
            bundle.putString("title","车源详情");
            CommonUntil.StartActivity(mContext, ActivityWebNew.class,bundle);
        });
    }
}
