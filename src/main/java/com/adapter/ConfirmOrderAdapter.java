/*
 * Binds one row per shop on the order confirmation screen: name and logo, coupon choice, shop
 * total, freight, buyer message and a nested list of the shop's products. Coupon and total state
 * lives in the item (couponId, appliedCouponId, preferential_item, company_total_price_item), so a
 * rebind keeps the chosen coupon and adjusts the stored total once per coupon change. Static
 * fields expose the views and position of the last bound row, and each bind ends with
 * ActivityConfirmOrder.setMoney().
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityConfirmOrder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ExpressageUtils;
import com.common.ImageLoad;
import com.common.SelectCouponDialog;
import com.custom.Loger;
import com.entity.ConfirmOrderEntity;

import java.text.DecimalFormat;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * 类描述：ConfirmOrderAdapter  (店铺列表)
 */

public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean> {

    private Context mContext;
    private ExpressageUtils expressageUtils;
    private DecimalFormat decimalFormat;
    /**
     * Static, so one value is shared by every instance and can be read from other classes.
     */
    public static String mCoupon="0";
    public  static  String mLin="0";
    public static EditText mEditText;
    public static TextView mTv,mTvPayItem;
    private ConfirmOrderListAdapter confirmOrderListAdapter;
    /**
     * Overwritten on each bind, so it holds the position of the last bound row.
     */
    public static int footerLayoutCount=0;
    public ConfirmOrderAdapter(Context mContext, List<ConfirmOrderEntity.ListBean.OrderListBean> data) {
        super(R.layout.recycleview_confirm_order_item, data);
        this.mContext=mContext;
        expressageUtils=new ExpressageUtils(mContext);
        // Always two decimals, rounding half-even: 3.456 formats as "3.46".
        decimalFormat=new DecimalFormat(".00");
    }

    /**
     * Coupon state is settled first because the total step reads couponId and preferential_item,
     * then writes its adjusted total back into the item.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ConfirmOrderEntity.ListBean.OrderListBean item) {
        // Keeps the holder out of the recycle pool, so its nested list and listeners are not
        // handed to another shop's row.
        helper.setIsRecyclable(false);
        footerLayoutCount=helper.getLayoutPosition();
        Log.e("xx",footerLayoutCount+""+helper.getLayoutPosition());
        helper.setText(R.id.group_name,item.getCompany_name());
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.group_img), item.getCompany_logo());
        final TextView tvYouhui=helper.getView(R.id.tv_youhui_price);
        final TextView tvInstructions=helper.getView(R.id.tv_instructions);
        LinearLayout LinCoupon=helper.getView(R.id.ll_coupon);
        final ImageView ivInstructions=helper.getView(R.id.iv_instructions);
        //列出所有优惠券
        if(item.getCoupon_list().size()==0){
            // With no coupons the row is hidden and couponId is "0", which the total step reads as
            // no coupon.
            LinCoupon.setVisibility(View.GONE);
            item.setCouponId("0");
        }else{
            // A preferential of -1 in any of these spellings also hides the row, and setting
            // couponId "0" here keeps the default pick below from running.
            if(item.getPreferential().equals("-1")||item.getPreferential().equals("-1.00")||item.getPreferential().equals("-1.0")){
                item.setCouponId("0");
                LinCoupon.setVisibility(View.GONE);
            }
            // On the first bind the first coupon becomes the default; preferential_item takes that
            // coupon's money when preferential is zero and preferential itself otherwise, e.g.
            // preferential "0" and money "5" give "5".
            if(item.getCouponId()==null||item.getCouponId().equals("")){
                item.setCouponId(item.getCoupon_list().get(0).getCoupon_id());
                if (!item.getPreferential().equals("-1")||!item.getPreferential().equals("-1.00")||!item.getPreferential().equals("-1.0")){
                    if(item.getPreferential().equals("0")||item.getPreferential().equals("0.00")||item.getPreferential().equals("0.0")){
                        item.setPreferential_item(item.getCoupon_list().get(0).getMoney());
                    }else{
                        item.setPreferential_item(item.getPreferential());
                    }
                }
            }
            // With no name chosen yet, the label shows the first coupon's money, and the hint gets
            // preferential plus ")" only when preferential is non-zero.
            if(item.getCouponName()==null||item.getCouponName().equals("")){
                Log.e("xx","进来了初始化");
                if(item.getPreferential().equals("0")||item.getPreferential().equals("0.00")||item.getPreferential().equals("0.0")){
                    tvYouhui.setText("¥ "+item.getCoupon_list().get(0).getMoney());
                    Log.e("xx","进来了初始化11111");
                }else{
                    Log.e("xx","进来了初始化22222");
                    tvYouhui.setText("¥ "+item.getCoupon_list().get(0).getMoney());
                    tvInstructions.setText(mContext.getString(R.string.tips_coupon_less)+item.getPreferential()+")");
                }
            }else{
                Log.e("xx","进来了");
                // Once a name is set it is shown; the hint is left alone when preferential is
                // zero, cleared for the no-coupon name, and filled otherwise.
                if(item.getPreferential().equals("0")||item.getPreferential().equals("0.00")||item.getPreferential().equals("0.0")){
                    tvYouhui.setText(item.getCouponName());
                }else{
                    if(item.getCouponName().equals(mContext.getString(R.string.tips_no_use_coupon))){
                        tvYouhui.setText(item.getCouponName());
                        tvInstructions.setText("");
                    }else{
                        tvYouhui.setText(item.getCouponName());
                        tvInstructions.setText(mContext.getString(R.string.tips_coupon_less)+item.getPreferential()+")");
                    }
                }
            }
        }


        //所有合计价格
        TextView tvTotal=helper.getView(R.id.tv_heji_price);
        // With no stored total, company_total_price is shown if above zero, else "¥ 0.00"; a
        // non-numeric value makes Float.valueOf throw.
        if(item.getCompany_total_price_item()==null||item.getCompany_total_price_item().equals("")){
            if(Float.valueOf(item.getCompany_total_price())>0){
                tvTotal.setText("¥ "+decimalFormat.format(Float.valueOf(item.getCompany_total_price())));
                Loger.e("合计2--"+item.getCompany_total_price());
            }else{
                tvTotal.setText("¥ 0.00");
            }
        }else{
            tvTotal.setText("¥ "+decimalFormat.format(Float.valueOf(item.getCompany_total_price_item())));
            Loger.e("合计3--"+item.getCompany_total_price_item());


            if(item.getPreferential_item()==null||item.getPreferential_item().equals("")){

            }else if(!item.getCouponId().equals(item.getAppliedCouponId())){
                Log.e("xx", "优惠券进来了");
                // appliedCouponId marks whose adjustment is already in the stored total, so a
                // rebind with the same coupon changes nothing. E.g. total 100, preferential_item
                // 10, coupon "7" stores 90.0; switching to "0" adds the 10 back for 100.0.
                item.setAppliedCouponId(item.getCouponId());
                Float zoneinfo=0f;
                if(item.getCouponId().equals("0")){
                    if(item.getPreferential_item()==null){
                        zoneinfo=Float.valueOf(item.getCompany_total_price_item());
                    }else{
                        zoneinfo=Float.valueOf(item.getCompany_total_price_item())+Float.valueOf(item.getPreferential_item());
                    }
                }else{
                    zoneinfo=Float.valueOf(item.getCompany_total_price_item())-Float.valueOf(item.getPreferential_item());
                }
                // Stored as Float text, e.g. "90.0"; a negative result is kept but shown as "¥
                // 0.00".
                item.setCompany_total_price_item(zoneinfo+"");
                if(zoneinfo>0){
                    tvTotal.setText("¥ "+decimalFormat.format(zoneinfo));
                    Loger.e("合计1--"+zoneinfo);
                }else{
                    tvTotal.setText("¥ "+"0.00");
                }
            }
        }
        //快递价格
         mTv=helper.getView(R.id.tv_kd_price);
        // Without a stored freight text, the first freight option's title and price are shown, so
        // freight_list needs at least one entry.
        if(item.getCompany_price_kd()==null||item.getCompany_price_kd().equals("")){
            mTv.setText(item.getFreight_list().get(0).getFreight_title()+" ¥"+item.getFreight_list().get(0).getFreight_price());
        }else{
            mTv.setText(item.getCompany_price_kd());
        }
        //买家留言
        mEditText=helper.getView(R.id.edit_liu);
        // The field is filled from the item and the item from the field on every bind, so text
        // typed before a rebind stays in both.
        mEditText.setText(item.getBuyer_message());
        item.setBuyer_message(mEditText.getText().toString());
        // Every edit is copied into the item, so the message survives a rebind.
        mEditText.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               item.setBuyer_message(s.toString());
           }
        });

        //支付合计
         mTvPayItem=helper.getView(R.id.tv_heji_price);

       //获取内部Recycleview...
        final RecyclerView mRecyclerView=helper.getView(R.id.rv_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new product adapter is made on each bind; the field keeps only the last row's.
        confirmOrderListAdapter=new ConfirmOrderListAdapter(mContext,item.getProduct_list());
        mRecyclerView.setAdapter(confirmOrderListAdapter);

        final LinearLayout linlayout=helper.getView(R.id.ll_expressage);

        LinCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the coupons, the row position and the current couponId to the dialog.
                new SelectCouponDialog().initShow(mContext,item.getCoupon_list(),helper.getLayoutPosition(),item.getCouponId());
            }
        });
        helper.getView(R.id.btn_relation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this shop's id and name to CommonUntil.ToRongYun.
                CommonUntil.ToRongYun(mContext,item.getCompany_id(),item.getCompany_name());
            }
        });
        // Runs after this row's coupon and total state has been updated above.
        ActivityConfirmOrder.setMoney();
    }
}
