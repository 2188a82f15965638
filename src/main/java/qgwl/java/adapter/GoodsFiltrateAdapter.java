/*
 * Binds goods search results with the same row layout and behaviour as the goods index list. Each
 * row shows the route, goods details, the poster and the loading date. The contact button confirms
 * and then calls the poster, and tapping the row opens the goods detail web page for that listing.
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
import qgwl.java.entity.GoodsSearchEntity;

public class GoodsFiltrateAdapter extends BaseQuickAdapter<GoodsSearchEntity.ListBean.DatasBean> {
    private Context mContext;
    private Activity mActivity;

    public GoodsFiltrateAdapter(Context mContext, List<GoodsSearchEntity.ListBean.DatasBean> list) {
        super(R.layout.rv_supply_of_goods_item, list);
        this.mContext = mContext;
        // The context must be an Activity for this cast; it is used to start the call intent.
        mActivity = (Activity) mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsSearchEntity.ListBean.DatasBean item) {
        // Rows are not recycled, so each keeps its own button and row listeners.
        holder.setIsRecyclable(false);
        Button btn_contact = holder.getView(R.id.btn_contact);
        holder.setText(R.id.tv_start_place, item.getOrigin());
        holder.setText(R.id.tv_destination, item.getBourn());
        holder.setText(R.id.tv_name, "货名：" + item.getTitle());
        holder.setText(R.id.tv_type, "车型：" + item.getTruck_type());
        holder.setText(R.id.tv_length, "车长：" + item.getTruck_length());
        holder.setText(R.id.tv_freight, "运费：" + item.getFreight());
        ImageLoad.glideLoader(mContext, (ImageView) holder.getView(R.id.iv_logo), item.getHead_pic(), 180);
        holder.setText(R.id.tv_user_name, item.getUsername());
        TextView tv_time = holder.getView(R.id.tv_time);
        // "0" stands for no loading time, and a placeholder is shown instead.
        if (item.getStart_time().equals("0")) {
            tv_time.setText("装货：暂无");
        } else {
            // Seconds times 1000 gives milliseconds; a non-numeric start time makes parsing throw.
            String a = CommonUntil.getDateToString(Long.parseLong(item.getStart_time()) * 1000);
            // Cuts the formatted text to the characters from index 5 up to the first colon, e.g.
            // MM-dd HH out of yyyy-MM-dd HH:mm; without a colon past index 5, substring throws.
            a = a.substring(5, a.indexOf(":"));
            tv_time.setText("装货：" + a);
        }
        btn_contact.setOnClickListener(v -> {
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            // Confirm sits in the negative slot and cancel in the positive slot; only confirm
            // builds the ACTION_CALL intent from the tel prefix and the listing's mobile number.
            builder.setMessage(mContext.getString(R.string.tips_callphone)).setNegativeButton(mContext.getString(R.string.confirm), (dialog, which) -> {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse(mContext.getString(R.string.tips_tel) + item.getMobile());
                intent.setData(data);
                mActivity.startActivity(intent);
                dialog.dismiss();
            }).setPositiveButton(mContext.getString(R.string.cancle), (dialog, which) -> {
                dialog.dismiss();
            }).create();
            builder.create().show();
        });
        // The detail URL carries the listing id and opens in ActivityWebNew with the goods detail
        // title.
        holder.getConvertView().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://qgwl.m.app.example/?g=app&m=goods&a=detail&appsign=1&id=" + item.getId());
            bundle.putString("title", "货源详情");
            CommonUntil.StartActivity(mContext, ActivityWebNew.class, bundle);
        });
    }
}
