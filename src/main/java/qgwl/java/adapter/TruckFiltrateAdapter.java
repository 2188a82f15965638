/*
 * Binds truck listings into rows that show the route, plate, length, type, the poster's logo and
 * name, and the departure time. The contact button opens a confirm dialog that calls the poster's
 * mobile number. Tapping the row opens the truck's detail page in ActivityWebNew. The
 * constructor's context must be an Activity, because the cast requires it and the call is started
 * through it.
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
import qgwl.java.entity.TruckSearchEntity;

public class TruckFiltrateAdapter extends BaseQuickAdapter<TruckSearchEntity.ListBean.DatasBean> {
    private Context mContext;
    private Activity mActivity;

    public TruckFiltrateAdapter(Context context, List<TruckSearchEntity.ListBean.DatasBean> datas) {
        super(R.layout.rv_car_source_item, datas);
        mContext = context;
        mActivity = (Activity) mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TruckSearchEntity.ListBean.DatasBean item) {
        // Keeps the holder out of the recycle pool, so the listeners set below stay with this
        // row's views.
        helper.setIsRecyclable(false);
        Button mBtnContact=helper.getView(R.id.btn_contact);
        helper.setText(R.id.tv_start_place,item.getOrigin());
        helper.setText(R.id.tv_destination,item.getBourn());
        helper.setText(R.id.tv_plate_number,"车牌："+item.getLicense());
        helper.setText(R.id.tv_length,"车长："+item.getLength());
        helper.setText(R.id.tv_type,"车型："+item.getType());
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_logo),
                item.getHead_pic(), 180);
        helper.setText(R.id.tv_user_name,item.getUsername());

        TextView mTvTime=helper.getView(R.id.tv_time);
        // A start time of "0" means there is no departure time. Any other value must be a whole
        // number of seconds, or Long.parseLong throws NumberFormatException.
        if(item.getStart_time().equals("0")){
            mTvTime.setText("发车：暂无");
        }else {
            // Scales seconds to milliseconds before formatting, so "1000" becomes 1000000.
            String time = CommonUntil.getDateToString(Long.parseLong(item.getStart_time()) * 1000L);
            // Keeps the formatted text from index 5 up to the first colon. The formatted string
            // must therefore contain a colon at index 5 or later.
            mTvTime.setText("发车：" + time.substring(5, time.indexOf(":")));
        }

        mBtnContact.setOnClickListener(v->{

            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setMessage(mContext.getString(R.string.tips_callphone))
                    .setNegativeButton(mContext.getString(R.string.confirm),
                            (dialog, which) -> {
                                // The confirm action on the negative button dials item.getMobile()
                                // directly with a CALL intent, which needs CALL_PHONE. Unlike the
                                // logistics rows, this button sends no contact report to the
                                // server.
                                Intent intent = new Intent("android.intent.action.CALL");
                                intent.setData(Uri.parse(mContext.getString(R.string.tips_tel) + item.getMobile()));
                                mActivity.startActivity(intent);
                                dialog.dismiss();
                            })
                    .setPositiveButton(mContext.getString(R.string.cancle),
                            (dialog, which) -> dialog.dismiss())
                    .create();

            builder.create().show();
        });

        helper.getConvertView().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The detail page URL uses the truck endpoint with the item id as its id parameter.
            bundle.putString("url", "http://m.example/?g=app&m=truck&a=detail&appsign=1&id=" + item.getId());
            bundle.putString("title", "车源详情");
            CommonUntil.StartActivity(mContext, ActivityWebNew.class, bundle);
        });

    }
}
