/*
 * Lists saved freight templates, each row showing its title and an arrow; tapping a row's text
 * field opens ActivityAddFreightTemplate for that template's freight id. An operable mode,
 * switched through Opearable, shows a check box on each row. Its state is stored on the item and
 * each change is reported through CheckBoxChangeListener.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.activity.ActivityAddFreightTemplate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.FreightTemplateEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

public class FreightTemplateAdapter extends BaseQuickAdapter<FreightTemplateEntity.ListBean.FreightListBean> {
    private boolean flag = false;
    private Context mContext;
    /**
     * Static, so a single list is shared by every adapter instance.
     */
    public static List<Integer> mListId = new ArrayList<>();
    /**
     * Must be set before any check box changes, because the change handler calls it without a null
     * check.
     */
    private CheckBoxChangeListener checkBoxChangeListener;

    public interface CheckBoxChangeListener {
        public void checkBoxChange();
    }

    public void setCheckBoxChangeListener(CheckBoxChangeListener checkBoxChangeListener) {
        this.checkBoxChangeListener = checkBoxChangeListener;
    }

    public FreightTemplateAdapter(Context context, List<FreightTemplateEntity.ListBean.FreightListBean> data) {
        super(R.layout.rv_freight_template_item, data);
        mContext = context;

    }

    /**
     * Only stores the flag. Rows pick it up when they are next bound, so the list must be
     * refreshed for the check boxes to appear or hide.
     */
    public void Opearable(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FreightTemplateEntity.ListBean.FreightListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        CheckBox cbx_item = helper.getView(R.id.cbx_item);
        EditText etFTitle = helper.getView(R.id.etFTitle);
        LinearLayout ll_items = helper.getView(R.id.ll_items);
        ll_items.setVisibility(View.VISIBLE);
        iv_arrow.setVisibility(View.VISIBLE);

        if (flag) {
            cbx_item.setVisibility(View.VISIBLE);
        } else {
            cbx_item.setVisibility(View.GONE);
        }
        // The listener is attached before the saved state is restored. When the restore changes a
        // recycled box, it fires here as well, writes the item's own state back to it and calls
        // checkBoxChange during binding.
        cbx_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setCheck(isChecked?true:false);
                    checkBoxChangeListener.checkBoxChange();
            }
        });
        if (item.isCheck()) {
            cbx_item.setChecked(true);
        } else {
            cbx_item.setChecked(false);
        }

        etFTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The template is passed to the editor only by its id, under the key "freightid".
                bundle.putString("freightid", item.getFreight_id());
                CommonUntil.StartActivity(mContext, ActivityAddFreightTemplate.class, bundle);
            }
        });
    }

}
