/*
 * Lists one order's freight options as tick boxes and keeps exactly one chosen at a time.
 * positionMap holds at most one entry, the ticked position. Ticking another box replaces that
 * entry, publishes the option's label and price into the static fields, and rebinds every row so
 * the old box unticks and becomes enabled again.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ConfirmOrderEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * The delivery choices of one shop's order on the confirm-order screen, one tick box each; the
 * ticked one is kept in mString (its text) and mKDPrice (its price) for ExpressageUtils.
 */
public class ExpressageAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean> {
    /**
     * Static, so the last choice stays until another row is ticked.
     */
    public static String mString = "";
    /**
     * The chosen option's price as a number; 0 until a row has been ticked.
     */
    public static double mKDPrice = 0;
    /**
     * Maps a row position to its ticked state; it is cleared before every put, so it never holds
     * more than one position.
     */
    private HashMap<Integer, Boolean> positionMap = new HashMap<>();

    public ExpressageAdapter(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean> data) {
        super(context, R.layout.recycleview_expressage_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean item, final int position) {
        helper.setText(R.id.tv_name, item.getFreight_title() + " ¥" + item.getFreight_price());
        final CheckBox checkBox = helper.getView(R.id.cbx_item);
        // The ticked box is disabled so it cannot be unticked; the choice only moves to another row.
        boolean checked = positionMap.containsKey(position) && positionMap.get(position);
        checkBox.setChecked(checked);
        checkBox.setEnabled(!checked);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs after the box has toggled; the ticked box is disabled, so only an
                // untick-to-tick change gets here.
                if (checkBox.isChecked()) {
                    positionMap.clear();
                    positionMap.put(position, true);
                    mString = item.getFreight_title() + " ¥" + item.getFreight_price();
                    // The price text is parsed as a double, so "12.5" gives 12.5; text that does
                    // not parse throws NumberFormatException.
                    mKDPrice = Double.valueOf(item.getFreight_price());
                    // Rebinds all rows, because both the old row and the new one must change their
                    // checked and enabled state.
                    notifyDataSetChanged();
                }
            }
        });
    }
}
