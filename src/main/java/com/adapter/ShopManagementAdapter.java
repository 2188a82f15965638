/*
 * Binds the shop dashboard entries into the base adapter's grid. Each cell is an icon over its
 * title, and no tap handling is set here.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ShopManagement;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * The shop dashboard's grid of entries, each an icon over its name; the screen routes taps by the
 * entry's href.
 */
public class ShopManagementAdapter extends BaseQuickAdapter<ShopManagement.ListBean.SectionBean> {

    public ShopManagementAdapter(Context context, List<ShopManagement.ListBean.SectionBean> data) {
        // This base adapter takes the context itself, which supplies the mContext used below.
        super(context, R.layout.recyclerview_shop_management_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopManagement.ListBean.SectionBean item, int position) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Icons are loaded through glideLoader straight from the item's icon address.
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_icon), item.getIcon());
    }
}
