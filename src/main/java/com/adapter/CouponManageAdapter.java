/*
 * Binds coupons to rows showing price, title, receive count with 人, use count with 次 and
 * condition. In edit mode (isEdit "true") each row shows a checkbox whose state is written into
 * the item's check flag; otherwise tapping a row starts ActivityCouponManageDetail with the
 * coupon's type, id and title. The id passed in picks the price layout and is also sent as the
 * detail screen's type.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityCouponManageDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.CouponManageEntity;
import com.view.TextViewPrice;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

public class CouponManageAdapter extends BaseQuickAdapter<CouponManageEntity.ListBean.CouponListBean> {

    private List<CouponManageEntity.ListBean.CouponListBean> list=new ArrayList<>();
    /**
     * Compared as text: "true" shows checkboxes and "false" lets a tap open the detail screen; any
     * other value does neither.
     */
    private String isEdit="false";
    private String id="";
    private  Context context;

    public CouponManageAdapter(Context context, List<CouponManageEntity.ListBean.CouponListBean> list,String isEdit,String id) {
        super(R.layout.recycleview_item_couponmanage, list);
        this.isEdit=isEdit;
        this.context=context;
        this.id=id;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponManageEntity.ListBean.CouponListBean item) {
        CheckBox checkBox=helper.getView(R.id.checkbox);
        TextView mTextViewTitle=helper.getView(R.id.title);
        TextView mTextViewPerson=helper.getView(R.id.num_person);
        TextView mTextViewTimes=helper.getView(R.id.num_times);
        TextView mTextViewinfo=helper.getView(R.id.info);
        TextViewPrice mTextViewPrice=helper.getView(R.id.price);

        final LinearLayout linLayout=helper.getView(R.id.lin);
        // id "3" uses the four-argument setmPrice with false; other ids use the five-argument
        // form.
        if(id.equals("3")){
            mTextViewPrice.setmPrice(item.getMoney(),25,13,false);
        }else{
            mTextViewPrice.setmPrice(item.getMoney(),25,13,true,true);
        }
        mTextViewTitle.setText(item.getTitle());
        mTextViewPerson.setText(item.getReceive_num()+"人");
        mTextViewTimes.setText(item.getUse_num()+"次");
        mTextViewinfo.setText(item.getCondition());

        if(isEdit.equals("true")){
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }
        // The old listener is cleared first, so setting the checked state from this item does not
        // call a listener bound to another item.
        checkBox.setOnCheckedChangeListener(null);
        if(item.getCheck()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        // Keeps the item's check flag in step with the box, so the selection survives rebinding.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    item.setCheck(true);
                }else{
                    item.setCheck(false);
                }
            }
        });

        linLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isEdit.equals("false")){
                    Bundle bundle=new Bundle();
                    bundle.putString("type", id);
                    bundle.putString("id", item.getCoupon_id());
                    bundle.putString("title", item.getTitle());
                    StartActivity(ActivityCouponManageDetail.class,bundle);
                }

            }
        });
    }
    /**
     * Builds an explicit intent to pClass carrying the bundle as extras and starts it from the
     * adapter's context.
     */
    protected void StartActivity(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent(context, pClass);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
