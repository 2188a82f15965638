/*
 * Shows logistics tracking entries as a timeline. Each row gets the entry's context text and time,
 * and a marker icon chosen by the row's position.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.LogisticsEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class LogisticsAdapter extends BaseQuickAdapter <LogisticsEntity.ListBean.ExpressListBean> {
    public LogisticsAdapter(Context context, List<LogisticsEntity.ListBean.ExpressListBean> list) {
        super(context, R.layout.recycler_item_logistics, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, LogisticsEntity.ListBean.ExpressListBean item, int position) {
        //物流圆圈图标
        ImageView logistics_img = holder.getView(R.id.logistics_img);
        TextView logistics_tv = holder.getView(R.id.logistics_tv);
        TextView logistics_time = holder.getView(R.id.logistics_time);
        logistics_tv.setText(item.getContext());
        logistics_time.setText(item.getTime());
        // Only layout position 0 gets the logistics_true mipmap, and every other row gets the
        // circle drawable. For example, with three entries, row 0 is marked and rows 1 and 2 both
        // show the circle.
        logistics_img.setImageResource(holder.getLayoutPosition() == 0 ? R.mipmap.logistics_true : R.drawable.btn_circle_background);
    }
}
