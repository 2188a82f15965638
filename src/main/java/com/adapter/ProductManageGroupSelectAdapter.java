/*
 * Lets the user pick exactly one product group. Every item's check is kept in step, and the chosen
 * id is recorded in hashmap for the caller to read.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.ProductManageGroupSettingEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * Single-choice list of product groups for moving products; the chosen group's id is kept in
 * hashmap under key 0.
 */
public class ProductManageGroupSelectAdapter extends BaseQuickAdapter<ProductManageGroupSettingEntity.ListBean.GroupListBean> {
    private Context context;
    /**
     * The list handed in, kept so a pick can clear every row's check, not just the visible ones.
     */
    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data;
    /**
     * Empty until the first pick; after that, only key 0 is ever written, and each pick overwrites
     * it.
     */
    public HashMap<Integer, String> hashmap = new HashMap<>();

    public ProductManageGroupSelectAdapter(Context context, List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data) {
        super(R.layout.item_productmanage_groupselect, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageGroupSettingEntity.ListBean.GroupListBean item) {
        final CheckBox checkBox = helper.getView(R.id.checkbox);
        helper.setText(R.id.title, item.getTitle());
        // The chosen box is disabled, so the choice only moves by picking another group.
        checkBox.setChecked(item.isCheck());
        checkBox.setEnabled(!item.isCheck());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled box cannot be clicked, so this runs only when an unchecked box turns
                // on.
                if (checkBox.isChecked()) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setCheck(false);
                    }
                    item.setCheck(true);
                    hashmap.put(0, item.getGroup_id());
                    // Rebinds all rows so the old choice is drawn unchecked and enabled again, and
                    // the new one checked and disabled.
                    notifyDataSetChanged();
                }
            }
        });
    }
}
