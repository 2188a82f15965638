/*
 * Binds form sections of a coupon detail screen as hidden rows, text fields or date-time pickers,
 * chosen by each item's type. Input is not written to the bound item but to
 * ActivityCouponManageDetail.activity.entity, in its first section at the row's position. One
 * DateTimeDialog serves all rows: a click stores the row in changeposition, and onDateSet writes
 * the picked time there in seconds and rebinds. Type "3" makes every row read-only.
 */
package com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityCouponManageDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.DateTimeDialog;
import com.entity.CouponManageDetailEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.obvaren.dddc.R;

public class CouponManageDetailAdapter extends BaseQuickAdapter<CouponManageDetailEntity.ListBean.SectionBean> implements DateTimeDialog.MyOnDateSetListener {

    private List<CouponManageDetailEntity.ListBean.SectionBean> list=new ArrayList<>();
    private String type="";
    private Context context;
    private DateTimeDialog dateTimeDialog;
    /**
     * Holds the row of the last date-time click; onDateSet writes to this position.
     */
    private int  changeposition;
    public CouponManageDetailAdapter(Context context, List<CouponManageDetailEntity.ListBean.SectionBean> list,String type) {
        super(R.layout.recyclerview_addnewcoupon_item, list);
        this.context=context;
        // One dialog per adapter, reporting back to onDateSet here.
        dateTimeDialog=new DateTimeDialog(context, null,this);
        this.list=list;
        this.type=type;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final CouponManageDetailEntity.ListBean.SectionBean item) {
        final int position=helper.getLayoutPosition();
        final EditText editText=helper.getView(R.id.et);
        // The watcher is kept in the view's tag so a later bind can detach it before calling
        // setText, which would otherwise fire the old watcher and overwrite the previous row's
        // value.
        if(editText.getTag() instanceof TextWatcher){
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextView tvName=helper.getView(R.id.tv_name);
        TextView tvTime=helper.getView(R.id.tv_time);
        ImageView ivArrow=helper.getView(R.id.iv_arrows);
        LinearLayout Linitems=helper.getView(R.id.ll_items);
        LinearLayout linLayout=helper.getView(R.id.lin);

        tvName.setText(item.getTitle());

        if(item.getType().equals("hidden")){
            Linitems.setVisibility(View.GONE);
            // Cleared after the old watcher is detached, and hidden rows get no new watcher.
            editText.setText("");
        }else if(item.getType().equals("edit_text")){
            Linitems.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            editText.setEnabled(true);

            // The value list's first entry holds the text; when it is empty, the placeholder is
            // shown as the hint.
            if(item.getValue().get(0).equals("")){
                editText.setText("");
                editText.setHint(item.getPlaceholder());
            }else{
                editText.setText(item.getValue().get(0));
            }

            // The previous watcher of this view is removed above, so only this one writes to this position.
            TextWatcher watcher=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Uses the position captured at bind time, not the live adapter position.
                    ActivityCouponManageDetail.activity.entity.getList().getSection().get(0).get(position).getValue().set(0,editable.toString());
                }
            };
            editText.setTag(watcher);
            editText.addTextChangedListener(watcher);
        }else if(item.getType().equals("date_time")){
            Linitems.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            editText.setText("");
            editText.setVisibility(View.GONE);
            editText.setEnabled(false);
            if(!item.getValue().get(0).equals("")){
                SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The value is stored as epoch seconds in text and multiplied by 1000 for Date, so
                // "60" becomes 60000 ms; it is formatted in the default time zone.
                long aLong=Long.valueOf(item.getValue().get(0));
                tvTime.setText(simpleDateFormat.format(new Date(aLong*1000l)));
            }else{
                tvTime.setText("");
            }
        }

        linLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getType().equals("date_time")){

                    //时间控件
                    dateTimeDialog.hideOrShow();
                    // Stored after showing the dialog; only the latest clicked row is kept.
                    changeposition=position;
                }
            }
        });
        // Runs after the type branches, so it overrides the enabling above.
        if(type.equals("3")){
            editText.setEnabled(false);
            linLayout.setEnabled(false);
        }
    }

    @Override
    public void onDateSet( Date date) {
        // Milliseconds are divided by 1000 and stored as text, so 90500 ms becomes "90".
        ActivityCouponManageDetail
                .activity
                .entity
                .getList()
                .getSection()
                .get(0)
                .get(changeposition)
                .getValue()
                .set(0,(date.getTime()/1000)+"");
        // Rebinds the rows so the date row formats the new value.
        notifyDataSetChanged();
    }
}
