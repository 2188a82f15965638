/*
 * Shows one group's products as rows and tracks which ones are ticked for group actions. In
 * convert, each row is bound from its item, and isEdit decides whether the row shows a tick box or
 * opens the product detail screen. A tick is written straight into the item. The listener is then
 * told, so the owner can read the ticked items back from the list.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ProductManageGroupProductListEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * The products of one group: picture, title, stock and price. In edit mode (isEdit) each row shows
 * a tick box kept in the item's check, and every tick is reported to the CheckBoxChangeListener;
 * otherwise a tap opens the product.
 */
public class ProductManageGroupProductListAdapter extends BaseQuickAdapter<ProductManageGroupProductListEntity.ListBean.ProductListBean> {
    private Context mContext;
    /**
     * Read only in convert and in the row tap, so a change shows on rows only after they are bound
     * again.
     */
    public boolean isEdit = false;
    private CheckBoxChangeListener checkBoxChangeListener;

    public ProductManageGroupProductListAdapter(Context context, List<ProductManageGroupProductListEntity.ListBean.ProductListBean> data) {
        super(R.layout.recyclerview_product_manage_item, data);
        this.mContext = context;
    }

    public void setCheckBoxChangeListener(CheckBoxChangeListener checkBoxChangeListener) {
        this.checkBoxChangeListener = checkBoxChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageGroupProductListEntity.ListBean.ProductListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, mContext.getString(R.string.Inventory_) + item.getNum());
        TextViewPrice tvmPrice = helper.getView(R.id.tvmPrice);
        tvmPrice.setmPrice(item.getPrice());
        ImageLoad.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.ivImage), item.getImg());
        final CheckBox cbCheckBox = helper.getView(R.id.cbCheckBox);
        cbCheckBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // A click listener is used rather than a check-change listener, so this setChecked on a
        // recycled row never writes back into the item.
        cbCheckBox.setChecked(item.isCheck());
        cbCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the box has already toggled, so isChecked is the new
                // state the user chose.
                item.setCheck(cbCheckBox.isChecked());
                if (checkBoxChangeListener != null) {
                    // The callback carries no data; the listener must walk the items to find which
                    // are ticked.
                    checkBoxChangeListener.checkBoxChange();
                }
            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a row tap is ignored, so ticking cannot also open the detail
                // screen.
                if (isEdit) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id());
                CommonUntil.StartActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });
    }

    public interface CheckBoxChangeListener {
        void checkBoxChange();
    }
}
