/*
 * Renders the rows of one section of the freight template being edited and writes what the user
 * enters back into the shared ActivityAddFreightTemplate.mEntity. Each row's type string picks its
 * widgets: hidden rows collapse, href rows show an arrow and open the courier selection screen,
 * edit_text rows show a text field that is edited through a dialog, switch rows show a toggle, and
 * radio rows show a check box. Every value change is written to mEntity at section mPosition0 and
 * at the bound row's adapter position, so the list passed in must hold that section's rows in the
 * same order. Switch and radio state live in value[0], radio values in the form "id,flag".
 */
package com.adapter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddFreightTemplate;
import com.activity.ActivityAddFreightTemplateSelestCourier;
import com.common.CommonUntil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.FreightAddTemplateEntity;
import com.google.gson.Gson;

import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogProductAddEditBinding;

public class FreightAddTemplateItemAdapter extends BaseQuickAdapter<FreightAddTemplateEntity.ListBean.SectionBean> {

    private Context mContext;
    /**
     * Index of this adapter's section inside mEntity.getList().getSection(); every write-back uses
     * it as the outer index.
     */
    private int mPosition0;
    /**
     * Dialog state shared by all rows: each tap on a text field replaces these three fields with a
     * fresh dialog, so they only ever refer to the most recent dialog.
     */
    private DialogProductAddEditBinding mDialogAddEditBinding = null;
    private View mDialogEditView = null;
    private Dialog mDialogEditAdd = null;
    private List<FreightAddTemplateEntity.ListBean.SectionBean> data;

    public FreightAddTemplateItemAdapter(Context context, List<FreightAddTemplateEntity.ListBean.SectionBean> data, int position0) {
        super(context, R.layout.rv_freight_template_item, data);
        mContext = context;
        mPosition0 = position0;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FreightAddTemplateEntity.ListBean.SectionBean item, final int position) {

        LinearLayout ll_items = helper.getView(R.id.ll_items);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_lin = helper.getView(R.id.tv_lin);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        final CheckBox cbx_item = helper.getView(R.id.cbx_item1);
        final SwitchCompat mSwitchCompat = helper.getView(R.id.switchc);
        TextView mTv_xing = helper.getView(R.id.tv_xing);
        TextView mTv_name = helper.getView(R.id.tv_name);
        final EditText etFTitle = helper.getView(R.id.etFTitle);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        // Reset to visible first, so a recycled view that last showed a hidden row appears again
        // unless this row is hidden too.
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

        // Any required value other than "0", including an empty string, shows the red mark.
        if (item.getRequired().equals("0")) { //是否切换红*
            mTv_xing.setVisibility(View.INVISIBLE);
        } else {
            mTv_xing.setVisibility(View.VISIBLE);
        }
        if (item.getType().equals("switch")) {    //确定是否有开关，如果有就设置相应的点击事件的值
            mSwitchCompat.setVisibility(View.VISIBLE);
            // The listener is attached before the saved state is restored further down, so when
            // that restore changes the switch it also fires here and writes value[0] back with the
            // value it was read from.
            mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // On writes "1" and off writes "0"; the restore step below reads the same
                        // encoding back.
                        ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(position).getValue().set(0, "1");
                    } else {
                        ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(position).getValue().set(0, "0");
                    }
                }
            });
        } else {
            mSwitchCompat.setVisibility(View.GONE);
        }
        if (item.getType().equals("radio")) {   //单选项显示勾选框
            cbx_item.setVisibility(View.VISIBLE);
            // Split once at bind time from this row's own value, so "12,0" gives split[0] = "12",
            // the id that is kept when this row becomes the selected one.
            final String[] split = item.getValue().get(0).split(",");
            cbx_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every radio row in the section to "id,0" first, then marks the clicked row
                    // "id,1", so at most one radio row stays selected. Reversing the order would
                    // clear the new selection.
                    for (FreightAddTemplateEntity.ListBean.SectionBean row : ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0)) {
                        // Only radio rows are rewritten, and other row types keep their values.
                        // For example, with rows "3,1" and "5,0", a click on the second makes them
                        // "3,0" and "5,0", and then the second becomes "5,1".
                        if (row.getType().equals("radio")) {
                            String[] split0 = row.getValue().get(0).split(",");
                            row.getValue().set(0, split0[0] + ",0");
                        }
                    }
                    ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(position).getValue().set(0, split[0] + ",1");
                    // Rebinds every row so each check box is set again from its row value.
                    notifyDataSetChanged();
                }
            });
        } else {
            cbx_item.setVisibility(View.GONE);
        }

        setItemLinHeight(item, tv_lin);
        tv_title.setText(item.getTitle());
        etFTitle.setHint(item.getPlaceholder());
        // Widget state is restored only when the row has at least one value, and value[0] is
        // copied into the text field for every type, even where the field is invisible.
        if (item.getValue() != null && item.getValue().size() > 0) {
            etFTitle.setText(item.getValue().get(0).toString());
            if (item.getType().equals("radio")) {   //判断是否有选中
                // A radio value must contain a comma: "12,1" checks the box, "12,0" or any other
                // flag unchecks it, and a value with no comma throws
                // ArrayIndexOutOfBoundsException.
                if (item.getValue().get(0).split(",")[1].equals("1")) {
                    cbx_item.setChecked(true);
                } else {
                    cbx_item.setChecked(false);
                }
            }
            if (item.getType().equals("switch")) {    //根据点击的值来设置开关的状态
                // Only an exact "1" turns the switch on.
                if (item.getValue().get(0).equals("1")) {
                    mSwitchCompat.setChecked(true);
                } else {
                    mSwitchCompat.setChecked(false);
                }
            }
        }
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only href rows react to a tap on the row; the child list goes as JSON together
                // with the row and section indices that locate this row in mEntity.
                if (item.getType().equals("href")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productlist", new Gson().toJson(item.getChild()));
                    bundle.putString("productname", item.getTitle().toString());
                    bundle.putInt("product_position", position);
                    bundle.putInt("product_position0", mPosition0);
                    CommonUntil.StartActivity(mContext, ActivityAddFreightTemplateSelestCourier.class, bundle);
                }
            }
        });

        etFTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds and binds a new dialog. The prompt is filled from the field's
                // current text and hint, the cursor is placed at the end, and the soft keyboard is
                // requested visible.
                mDialogEditView = LayoutInflater.from(mContext).inflate(R.layout.dialog_product_add_edit, null);
                mDialogEditAdd = new AlertDialog.Builder(mContext).setView(mDialogEditView).create();
                //把view与binding绑定
                mDialogAddEditBinding = DataBindingUtil.bind(mDialogEditView);
                mDialogEditAdd.show();
                mDialogAddEditBinding.etGroupName.setText(etFTitle.getText().toString());
                mDialogAddEditBinding.etGroupName.setHint(etFTitle.getHint().toString());
                mDialogAddEditBinding.etGroupName.setSelection(mDialogAddEditBinding.etGroupName.getText().length());
                mDialogEditAdd.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                mDialogAddEditBinding.cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel discards the typed text and changes neither the field nor
                        // mEntity.
                        mDialogEditAdd.dismiss();
                    }
                });

                mDialogAddEditBinding.confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm updates both the visible field and value[0] in mEntity before
                        // closing. set(0) replaces an entry and does not append one, so the row's
                        // value list must already have one.
                        etFTitle.setText(mDialogAddEditBinding.etGroupName.getText().toString());
                        ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(position).getValue().set(0, mDialogAddEditBinding.etGroupName.getText().toString());
                        mDialogEditAdd.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Sizes the tv_lin spacer in pixels from the row's top string. An empty string leaves the
     * height as it was, "1" and "0" both give 1, and any other number is doubled, so "8" gives 16.
     * A non-numeric top throws NumberFormatException.
     */
    private void setItemLinHeight(FreightAddTemplateEntity.ListBean.SectionBean entity, TextView tv_lin) {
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
