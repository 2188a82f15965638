/*
 * Binds need entries into a product-management row with an image, title, subtitle and price. The
 * checked state is kept on each item itself, so it survives row reuse. Tapping a row opens the
 * add-request screen with the need id under "productid" and the constructor flag under "flag".
 * Toggling the checkbox updates the item and calls the change listener.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.activity.ActivityAddAskToBuy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.CompanyNeddEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

public class CompanyNeddManageAdapter extends BaseQuickAdapter<CompanyNeddEntity.ListBean.NeedListBean> {

    private Context mContext;
    /**
     * Not used for display here; it is only passed on as the "flag" extra.
     */
    private int mFlag;
    private CheckBoxChangeListener checkBoxChangeListener;

    public CompanyNeddManageAdapter(Context context, List<CompanyNeddEntity.ListBean.NeedListBean> data, int flag) {
        super(R.layout.recyclerview_product_manage_item, data);
        this.mContext = context;
        this.mFlag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyNeddEntity.ListBean.NeedListBean item) {
        final CheckBox cbCheckBox = helper.getView(R.id.cbCheckBox);//复选框
        ImageView ivImage = helper.getView(R.id.ivImage);//图片
        TextViewPrice mPrice = helper.getView(R.id.tvmPrice);//价格

        ImageLoad.getInstance().displayImage(mContext, ivImage, item.getImg());
        helper.setText(R.id.tvTitle, item.getTitle())//标题
                .setText(R.id.tvContent, item.getShort_title());//副标题
        mPrice.setmPrice(item.getPrice());

        helper.getConvertView().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("productid", item.getNeed_id());
            bundle.putInt("flag", mFlag);
            CommonUntil.StartActivity(mContext, ActivityAddAskToBuy.class, bundle);
        });

        // The listener is set before setChecked, so when a reused box's state differs from the
        // item, restoring it fires the listener, which writes the same value back and calls
        // checkBoxChange. That call has no null check, so setCheckBoxChangeListener must be called
        // before binding. Replacing the listener first keeps a reused box from writing to its
        // previous item.
        cbCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            item.setCheck(b);
            checkBoxChangeListener.checkBoxChange();
        });
        cbCheckBox.setChecked(item.isCheck());
    }

    public void setCheckBoxChangeListener(CheckBoxChangeListener checkBoxChangeListener) {
        this.checkBoxChangeListener = checkBoxChangeListener;
    }

    public interface CheckBoxChangeListener {
        void checkBoxChange();
    }
}
