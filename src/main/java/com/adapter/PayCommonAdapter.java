/*
 * Shows payment methods as a single-choice list of check boxes. positionMap holds one flag per row
 * index, all set to false in the constructor. A click on an unselected row clears every flag, sets
 * its own flag, stores that method's id in the static mPayId and redraws all rows. The selected
 * row's box is drawn checked and disabled, so tapping it again cannot clear it.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.PayCommonEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * Uses the com.custom BaseQuickAdapter, whose constructor takes the context and whose convert
 * receives the position directly.
 */
public class PayCommonAdapter extends BaseQuickAdapter<PayCommonEntity> {

    private Context mContext;
    List<PayCommonEntity> data;
    public CheckBox checkBox;
    /**
     * Keys are the indexes 0 to data.size()-1 as they were at construction.
     */
    private HashMap<Integer, Boolean> positionMap;
    /**
     * Being static, one value is shared by every instance and remains after the adapter is gone;
     * it stays empty until a row is picked.
     */
    public static String mPayId = "";
    public PayCommonAdapter(Context context, List<PayCommonEntity> data) {
        super(context, R.layout.recycleview_expressage_item, data);
        this.mContext = context;
        this.data = data;
        positionMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            positionMap.put(i, false);
        }
    }

        @Override
        protected void convert(final BaseViewHolder helper, final PayCommonEntity item, final int position) {
        helper.setText(R.id.tv_name, item.getPayment_title());
        ImageView iv_image = helper.getView(R.id.iv_image);
        iv_image.setVisibility(View.VISIBLE);
            ImageLoad.getInstance().displayImage(iv_image,item.getPayment_icon());
        checkBox = helper.getView(R.id.cbx_item);
        checkBox.setEnabled(true);
        // Unboxes the stored flag, so position must be one of the keys seeded by the constructor.
        if (positionMap.get(position)) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
        }
        // A final local is needed so the anonymous listener can read this row's box.
        final CheckBox checkBox = helper.getView(R.id.cbx_item);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked reads the state after the click has toggled it; enabled boxes are
                // always unchecked, so a click on one leaves it checked.
                if (checkBox.isChecked()) {
                    for (int i = 0; i < data.size(); i++) {
                        positionMap.put(i, false);
                    }
                    positionMap.put(position, true);
                    mPayId = item.getPayment_id();
                    // Redraws every row so the previously selected box becomes unchecked and
                    // enabled again.
                    notifyDataSetChanged();
                }
            }
        });


    }
}
