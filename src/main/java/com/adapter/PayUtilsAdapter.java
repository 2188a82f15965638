/*
 * Binds each payment option into a row with its title, icon and a checkbox, and allows only one
 * option to be checked at a time. The selection is kept in positionMap, keyed by row position.
 * Checking a box clears every entry, marks that row, stores the option's payment id in the static
 * mPayId, and re-binds all rows so each checkbox follows the map.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ConfirmOrderEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.dddc.R;

public class PayUtilsAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.PaymentListBean> {


    public CheckBox checkBox;
    List<ConfirmOrderEntity.ListBean.PaymentListBean> data;

    private Context mContext;
    private HashMap<Integer, Boolean> positionMap;
    /**
     * Static, so every instance shares the last chosen payment id and it outlives the adapter. It
     * stays empty until a box is checked.
     */
    public static String mPayId = "";


    public PayUtilsAdapter(Context mContext, List<ConfirmOrderEntity.ListBean.PaymentListBean> data) {
        super(mContext, R.layout.recycleview_expressage_item, data);
        this.mContext = mContext;
        this.data = data;
        positionMap = new HashMap<Integer, Boolean>();

        // Seeds one false entry per row that exists at construction. convert unboxes
        // positionMap.get(position), so each bound position needs an entry here.
        for (int i = 0; i < data.size(); i++) {
            positionMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ConfirmOrderEntity.ListBean.PaymentListBean item, int position) {
        //判断是否正在使用这条数据


        holder.setText(R.id.tv_name, item.getPayment_title());

        ImageView mImageView = (ImageView) holder.getView(R.id.iv_image);
        mImageView.setVisibility(View.VISIBLE);
        ImageLoad.getInstance().displayImage(mImageView, item.getPayment_icon());

        checkBox = (CheckBox) holder.getView(R.id.cbx_item);
        checkBox.setEnabled(true);

        // The chosen row is also disabled, so it cannot be unticked. The choice only changes when
        // another row is ticked.
        if (positionMap.get(position)) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);// 设置grey背影
        } else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);// 设置可点击背景
        }
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cbx_item);
        checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // CheckBox toggles itself before onClick runs, so true here means this row was
                // just ticked.
                if (checkBox.isChecked()) {
                    for (int i = 0; i < data.size(); i++) {
                        positionMap.put(i, false);
                    }
                    positionMap.put(position, true);
                    mPayId = item.getPayment_id();
                    // Re-binding is what unticks the previous choice, because convert sets every
                    // box from the map.
                    notifyDataSetChanged();
                }
            }
        });
    }

}
