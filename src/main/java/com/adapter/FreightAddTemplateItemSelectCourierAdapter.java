/*
 * Renders the child rows of one href row on the courier selection screen; that row sits at section
 * mPosition0 and row mPosition of ActivityAddFreightTemplate.mEntity. Type strings drive
 * visibility as in the section adapter, but only radio rows react to taps, and a tap marks the
 * tapped child as the sole selected one. Each selection is written into two lists that are matched
 * by index: the children in mEntity and ActivityAddFreightTemplateSelestCourier.mChildBean. Both
 * lists therefore must hold the same children in the same order.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddFreightTemplate;
import com.activity.ActivityAddFreightTemplateSelestCourier;
import com.custom.Loger;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.FreightAddTemplateEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class FreightAddTemplateItemSelectCourierAdapter extends BaseQuickAdapter<FreightAddTemplateEntity.ListBean.SectionBean.ChildBean> {

    private Context mContext;
    /**
     * Index of the href row within its section; with mPosition0, the section index, it locates
     * this child list inside mEntity.
     */
    private int mPosition;
    private int mPosition0;

    List<FreightAddTemplateEntity.ListBean.SectionBean.ChildBean> data;

    public FreightAddTemplateItemSelectCourierAdapter(Context context, List<FreightAddTemplateEntity.ListBean.SectionBean.ChildBean> data, int position, int position0) {
        super(context, R.layout.rv_freight_template_item, data);
        mContext = context;
        mPosition = position;
        mPosition0=position0;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FreightAddTemplateEntity.ListBean.SectionBean.ChildBean item, final int position) {
        LinearLayout ll_items = helper.getView(R.id.ll_items);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_lin = helper.getView(R.id.tv_lin);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        CheckBox cbx_item = helper.getView(R.id.cbx_item1);
        SwitchCompat mSwitchCompat = helper.getView(R.id.switchc);
        TextView mTv_xing = helper.getView(R.id.tv_xing);
        TextView mTv_name = helper.getView(R.id.tv_name);
        EditText etFTitle = helper.getView(R.id.etFTitle);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        ll_items.setVisibility(View.VISIBLE);

        if (item.getType().equals("hidden")) {//如果是隐藏控件就隐藏
            ll_items.setVisibility(View.GONE);
        }
        if (item.getType().equals("href")) {   //如果是跳转就显示箭头
            iv_arrow.setVisibility(View.VISIBLE);
        }
        if (item.getType().equals("title")) {
            if (item.getName().equals("placeallid"))
                mTv_name.setText(item.getPlaceholder().toString());
        }
        if (item.getType().equals("edit_text")) {
            etFTitle.setVisibility(View.VISIBLE);
        } else {
            etFTitle.setVisibility(View.INVISIBLE);
        }

        if (item.getRequired().equals("0")) { //是否切换红*
            mTv_xing.setVisibility(View.INVISIBLE);
        } else {
            mTv_xing.setVisibility(View.VISIBLE);
        }
        tv_title.setText(item.getTitle());
        // Checked state is restored before the click listener is set. A value such as "7,1" checks
        // the box, and a value without a comma throws ArrayIndexOutOfBoundsException.
        if (item.getValue() != null && item.getValue().size() > 0) {
            if (item.getType().equals("radio")) {   //判断是否有选中
                if (item.getValue().get(0).split(",")[1].equals("1")) {
                    cbx_item.setChecked(true);
                } else {
                    cbx_item.setChecked(false);
                }
            }
        }
        if (item.getType().equals("radio")) {   //单选项显示勾选框
            cbx_item.setVisibility(View.VISIBLE);
            // Reads value[0] only when the value list has an entry; a radio child with no value
            // gets a click listener that does nothing.
            final String[] split = item.getValue() != null && item.getValue().size() > 0 ? item.getValue().get(0).split(",") : null;
            cbx_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (split == null) {
                        return;
                    }
                    // Unlike the section adapter, this reset covers every child whatever its type,
                    // so each child needs a value[0] that holds its id. Index i is used for both
                    // lists, so mChildBean needs at least as many entries as mEntity's child list.
                    for (int i = 0; i < ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().size(); i++) {
                        String[] split1 = ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().get(i).getValue().get(0).split(",");
                        // Logs the id of each child as it is cleared.
                        Loger.e("000-----"+split1[0]);
                        ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().get(i).getValue().set(0, split1[0] + ",0");
                        // The id written into mChildBean is taken from mEntity's child at the same
                        // index, not from mChildBean's own value.
                        ActivityAddFreightTemplateSelestCourier.mChildBean.get(i).getValue().set(0, split1[0] + ",0");
                    }
                    // For example, with children "4,1" and "9,0", a tap on the second turns both
                    // lists into "4,0", "9,0", and then position 1 becomes "9,1" in each.
                    ActivityAddFreightTemplateSelestCourier.mChildBean.get(position).getValue().set(0, split[0] + ",1");
                    ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().get(position).getValue().set(0, split[0] + ",1");
                    // Rebinds all rows so the check boxes are set again from the updated values.
                    notifyDataSetChanged();
                }
            });
        } else {
            cbx_item.setVisibility(View.GONE);
        }
        setItemLinHeight(item, tv_lin);

    }

    /**
     * Uses the same spacer rule as the section adapter: an empty string keeps the height, "0" or
     * "1" gives 1 pixel, and any other number is doubled, so "5" gives 10. Non-numeric text throws
     * NumberFormatException.
     */
    private void setItemLinHeight(FreightAddTemplateEntity.ListBean.SectionBean.ChildBean entity, TextView tv_lin) {
        if (!entity.getTop().equals("")) {
            if (entity.getTop().equals("1")) {
                LinearLayout.LayoutParams mLinLayoutParams = (LinearLayout.LayoutParams) tv_lin.getLayoutParams();
                mLinLayoutParams.height = Integer.parseInt(entity.getTop());
                tv_lin.setLayoutParams(mLinLayoutParams);
            } else if (entity.getTop().equals("0")) {
                LinearLayout.LayoutParams mLinLayoutParams = (LinearLayout.LayoutParams) tv_lin.getLayoutParams();
                mLinLayoutParams.height = 1;
                tv_lin.setLayoutParams(mLinLayoutParams);
            } else {
                LinearLayout.LayoutParams mLinLayoutParams = (LinearLayout.LayoutParams) tv_lin.getLayoutParams();
                mLinLayoutParams.height = Integer.parseInt(entity.getTop()) * 2;
                tv_lin.setLayoutParams(mLinLayoutParams);
            }
        }

    }
}
