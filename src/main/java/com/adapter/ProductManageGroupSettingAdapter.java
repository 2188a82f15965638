/*
 * Lists product groups with their counts. The tap on a row is routed by type. In edit mode, taps
 * are turned off and each group's tick box is shown instead. A tick is stored only in the item's
 * check, with no callback, so whoever runs a batch action must scan the items for checked groups.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.activity.ActivityCategoryProduct;
import com.activity.ActivityProductManageGroupProductList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.ProductManageGroupSettingEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Product groups with their product counts. For my own shop (type "true") a tap opens the group's
 * products to manage, and in edit mode (isEdit) each row shows a tick box kept in the item's check;
 * otherwise (type "false") a tap shows the group's products.
 */
public class ProductManageGroupSettingAdapter extends BaseQuickAdapter<ProductManageGroupSettingEntity.ListBean.GroupListBean> {
    private Context mContext;
    /**
     * Compared only with "true"; any other string sends a row tap to the category product screen.
     */
    private String type;
    public boolean isEdit = false;

    public ProductManageGroupSettingAdapter(Context context, List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data, String type) {
        super(R.layout.recyclerview_group_setting_item, data);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageGroupSettingEntity.ListBean.GroupListBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.tv_num, item.getNum());
        final CheckBox checkBox = helper.getView(R.id.checkbox);
        // isEdit is read at bind time, so toggling it shows only once rows are bound again.
        checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.isCheck());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so isChecked gives the new state.
                item.setCheck(checkBox.isChecked());
            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode blocks navigation so rows can be ticked without leaving the screen.
                if (isEdit) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The two screens use different keys: the group id goes under "id" with the type,
                // or under "cid" for the category screen.
                if (type.equals("true")) {
                    bundle.putString("title", item.getTitle());
                    bundle.putString("id", item.getGroup_id());
                    bundle.putString("type", type);
                    CommonUntil.StartActivity(mContext, ActivityProductManageGroupProductList.class, bundle);
                } else {
                    bundle.putString("cid", item.getGroup_id());
                    bundle.putString("title", item.getTitle());
                    CommonUntil.StartActivity(mContext, ActivityCategoryProduct.class, bundle);
                }
            }
        });
    }
}
