/*
 * Shows express companies as checkbox rows and lets the user pick exactly one: tapping an
 * unchecked row clears every item's check flag in the data list, marks the tapped item, records
 * its express id in selectedExpressIds and redraws all rows. Checked rows are drawn disabled so a
 * tap cannot uncheck them.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.OrderDeliveryEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * Single-choice picker for an express company: at most one item is marked checked, and the id of
 * the last one picked is kept in selectedExpressIds.
 */
public class OrderManageSelectDeliveryAdapter extends
        BaseQuickAdapter<OrderDeliveryEntity.ListBean.ExpressListBean> {

    private Context context;
    /**
     * The list passed to the constructor; the click handler walks it to clear every item's check
     * flag.
     */
    List<OrderDeliveryEntity.ListBean.ExpressListBean> data = new ArrayList<>();
    /**
     * Holds at most one express id, because each new pick clears it first.
     */
    public ArrayList<String> selectedExpressIds = new ArrayList<>();

    public OrderManageSelectDeliveryAdapter(Context context, List<OrderDeliveryEntity.ListBean.ExpressListBean> data) {
        super(R.layout.item_productmanage_groupselect, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDeliveryEntity.ListBean.ExpressListBean item) {
        // An item already checked when the list loads does not put its id into selectedExpressIds;
        // the id list fills only from a tap.
        CheckBox checkBox = helper.getView(R.id.checkbox);
        TextView tv_title = helper.getView(R.id.title);
        tv_title.setText(item.getTitle());
        if (item.isCheck()) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked reads the state after the tap has toggled it, so only a tap that
                // checks the box goes on. Example: A checked, B tapped; A is cleared, B marked,
                // and selectedExpressIds becomes B's id alone.
                if (checkBox.isChecked()) {
                    selectedExpressIds.clear();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setCheck(false);
                    }
                    item.setCheck(true);
                    selectedExpressIds.add(item.getExpress_id());
                    // Rebinding every row redraws the previously checked item unchecked and
                    // enabled, and the new one checked and disabled.
                    notifyDataSetChanged();
                }
            }
        });
    }
}
