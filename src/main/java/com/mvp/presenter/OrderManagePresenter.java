/*
 * Drives the pop-up dialogs of an order-management screen and passes each confirmed action to an
 * OrderManageModel built from the same view and context. The constructor inflates five layouts
 * once, binds each with data binding and wraps each in an AlertDialog. The show methods later
 * refill those same views and attach button listeners that capture the caller's type, list
 * position and order id. Confirm buttons go through small private wrappers to the matching model
 * call, so the model gets the same values the dialog was opened with. The price and refund dialogs
 * also keep running values in fields that text watchers update while the user types.
 */
package com.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.adapter.OrderManageCloseReasonSelectAdapter;
import com.common.CommonUntil;
import com.mvp.model.OrderManageModel;
import com.mvp.view.OrderManageView;

import java.text.DecimalFormat;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogOrderManageAgreerefundBinding;
import org.obvaren.dddc.databinding.DialogOrderManageChangepriceBinding;
import org.obvaren.dddc.databinding.DialogOrderManageClosereasonBinding;
import org.obvaren.dddc.databinding.DialogOrderManageEditBinding;
import org.obvaren.dddc.databinding.DialogProductManageShowBinding;

public class OrderManagePresenter {
    private Dialog dialog_tips;
    private View dialog_tips_view;
    private Dialog dialog_edit;
    private View dialog_edit_view;
    private Dialog dialog_changeprice ;
    private View dialog_changeprice_view ;
    private Dialog dialog_agreerefund;
    private View dialog_agreerefund_view;
    private Dialog dialog_close;
    private View dialog_close_view ;
    private Context context;
    private OrderManageModel mModel;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;
    private DialogOrderManageEditBinding dialogOrderManageEditBinding = null ;
    private DialogOrderManageChangepriceBinding dialogOrderManageChangepriceBinding = null ;
    private DialogOrderManageAgreerefundBinding dialogOrderManageAgreerefundBinding = null ;
    private DialogOrderManageClosereasonBinding dialogOrderManageClosereasonBinding = null ;
    //新价格
    private double price_freight = 0;//新运费
    /**
     * Follows the same life cycle as price_freight, but for the product price box.
     */
    private double price_product = 0;//新订单价格
    /**
     * Two-decimal text of product plus freight, written only by calculatePrice; confirm sends the
     * two parts, not this total.
     */
    private String total_price = "";//新的订单总价
    /**
     * Refund cap, set from the money argument of showDialogEditRefund and read by its text watcher
     * each time the text changes.
     */
    private double MAX_MARK; //最大值限制
    /**
     * Replaced on every showDialogClose call; the close confirm handler reads its list field.
     */
    private OrderManageCloseReasonSelectAdapter adapter ;
    /**
     * Always gives at least one integer digit and exactly two decimals, e.g. 3 becomes "3.00" and
     * 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    public OrderManagePresenter(OrderManageView v,Context context){
        // The presenter never uses the view directly; only the model receives it.
        mModel = new OrderManageModel(context,v) ;
        this.context = context ;
        // Inflated with a null parent because setView on the builder supplies the dialog's
        // container.
        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show,null) ;
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view) ;
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create() ;
        // Touches outside the dialog do not close it, so the cancel and confirm buttons below are
        // the way it is dismissed.
        dialog_tips.setCanceledOnTouchOutside(false) ;

        dialog_edit_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_edit,null) ;
        dialogOrderManageEditBinding = DataBindingUtil.bind(dialog_edit_view) ;
        dialog_edit = new AlertDialog.Builder(context).setView(dialog_edit_view).create() ;
        dialog_edit.setCanceledOnTouchOutside(false) ;

        dialog_changeprice_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_changeprice,null) ;
        dialogOrderManageChangepriceBinding = DataBindingUtil.bind(dialog_changeprice_view) ;
        dialog_changeprice = new AlertDialog.Builder(context).setView(dialog_changeprice_view).create() ;
        dialog_changeprice.setCanceledOnTouchOutside(false) ;

        dialog_agreerefund_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_agreerefund,null) ;
        dialogOrderManageAgreerefundBinding = DataBindingUtil.bind(dialog_agreerefund_view) ;
        dialog_agreerefund = new AlertDialog.Builder(context).setView(dialog_agreerefund_view).create() ;
        dialog_agreerefund.setCanceledOnTouchOutside(false) ;

        dialog_close_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_closereason,null) ;
        dialogOrderManageClosereasonBinding = DataBindingUtil.bind(dialog_close_view) ;
        dialog_close = new AlertDialog.Builder(context).setView(dialog_close_view).create() ;
        dialog_close.setCanceledOnTouchOutside(false) ;
    }
    /**
     * TYPE picks the text: 4 is delivery, 5 is agreeing to a refund, and 2 shows the caller's
     * close-reason content. Any other TYPE sets no text and shows nothing, though the listeners
     * are still attached.
     */
    public void showDialogTips(final int TYPE, final int position,final String id,String content){
        if(TYPE==4){//发货
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_order_delivery));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_order_delivery));
            dialog_tips.show();
        }else   if(TYPE==5){//同意退款
            dialogProductManageShowBinding.title.setText(context.getString(R.string.tips_agree_refund));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_order_agree));
            dialog_tips.show();
        }else if(TYPE==2){//关闭原因
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_close_reason));
            dialogProductManageShowBinding.content.setText(content);
            dialog_tips.show();
        }
        // Listeners are set again on each call, so the buttons act on the TYPE, position and id of
        // the latest call.
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_tips.dismiss();
            }
        });
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatches on the same TYPE as above; TYPE 2 only displays a reason, so confirm
                // just dismisses.
                if(TYPE==4){
                    delivery(TYPE,position,id);
                }else   if(TYPE==5){//同意退款
                    agree(TYPE,position,id);
                }else if(TYPE==2){

                }
                // Runs after whichever branch ran, so the dialog closes in every case.
                dialog_tips.dismiss();
            }
        });
    }
    public void showDialogClose(final int TYPE, final int position,final String id,List<String> list){
        // A fresh adapter is built from the given list on each call, so reasons from an earlier
        // call do not carry over.
        adapter = new OrderManageCloseReasonSelectAdapter(context,list) ;
        dialogOrderManageClosereasonBinding.recyclerviewClosereason.setLayoutManager(new LinearLayoutManager(context));
        dialogOrderManageClosereasonBinding.recyclerviewClosereason.setAdapter(adapter);
        dialog_close.show() ;
        dialogOrderManageClosereasonBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_close.dismiss() ;
            }
        });
        dialogOrderManageClosereasonBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the adapter's list is empty the user is asked to choose a reason; otherwise
                // its first entry is sent as the close reason.
                if(adapter.list.size()==0){
                    CommonUntil.Toast(context,context.getString(R.string.tips_choose_close_reason));;
                }else{
                    close(TYPE,position,id, adapter.list.get(0));
                }
                // Dismissed on both paths, so the toast for an empty list appears after the dialog
                // has closed.
                dialog_close.dismiss() ;
            }
        });
    }
    public void showDialogEdit(final int TYPE, final int position,final String id,String remarks){
        // Prefills the existing remarks so the user edits them rather than retyping them.
        dialogOrderManageEditBinding.edit.setText(remarks);
        dialog_edit.show();
        dialogOrderManageEditBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_edit.dismiss();
            }
        });
        dialogOrderManageEditBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交编辑字段
                if(dialogOrderManageEditBinding.edit.getText().toString().equals("")){//为空提醒用户输入备注
                    CommonUntil.Toast(context,context.getString(R.string.tips_input_remarks));
                }else{
                    edit(TYPE,position,id,dialogOrderManageEditBinding.edit.getText().toString());
                    // Dismissed only after a non-empty submission, so after the toast the dialog
                    // stays open for input.
                    dialog_edit.dismiss();
                }
            }
        });
    }

    /**
     * Both old values must parse as doubles, since Double.valueOf throws on other text. The labels
     * show them in two-decimal form, while the edit boxes keep the raw strings.
     */
    public void showDialogChangePrice(final int TYPE, final int position,final String id,
                                      String price_old, String price_freight_old, String price_amount){
        price_product = Double.valueOf(price_old);
        price_freight = Double.valueOf(price_freight_old);
        // For example, an old price of "8" is shown as "8.00" here but stays "8" in the edit box.
        dialogOrderManageChangepriceBinding.oldPrice.setText(context.getString(R.string.The_original_order_price)+df.format(price_product));;
        dialogOrderManageChangepriceBinding.oldFreight.setText(context.getString(R.string.The_original_shipping)+df.format(price_freight));
        dialogOrderManageChangepriceBinding.etPrice.setText(price_old);
        dialogOrderManageChangepriceBinding.etFreight.setText(price_freight_old);
        // Shows price_amount as passed until the first edit makes calculatePrice recompute it.
        dialogOrderManageChangepriceBinding.totalprice.setText(context.getString(R.string.now_total_price)+price_amount);
        dialog_changeprice.show() ;

        dialogOrderManageChangepriceBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改价格的取消点击
                dialog_changeprice.dismiss();
            }
        });
        dialogOrderManageChangepriceBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改价格的确认按钮的点击
                Log.e("123","上传的修改价格是:"+"现订单价格"+price_product+"-----运费:"+price_freight);
                // String concatenation uses Double.toString, so a price of 10 is sent as "10.0",
                // not "10.00". The values are those from the last calculatePrice, or the opening
                // ones if nothing was typed.
                changePrice(TYPE,position,id, price_product+"", price_freight+"");
                dialog_changeprice.dismiss();
            }
        });
        //修改价格的监听
        //订单的
        dialogOrderManageChangepriceBinding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // A lone "." would make Double.valueOf throw in calculatePrice, so it is cleared.
                // Clearing fires this watcher again with "", which calculatePrice reads as 0.
                if(editable.toString().equals(".")){
                    dialogOrderManageChangepriceBinding.etPrice.setText("");
                }else{
                    calculatePrice();
                }
            }
        });
        //运费的修改
        dialogOrderManageChangepriceBinding.etFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Same "." rule as the product price box, applied to freight.
                if(editable.toString().equals(".")){
                    dialogOrderManageChangepriceBinding.etFreight.setText("");
                }else{
                    calculatePrice();
                }
            }
        });
    }
    /**
     * Reads both boxes and counts an empty one as 0. For example, price "12.5" with an empty
     * freight box gives 12.5 + 0, shown as "12.50". Both fields are overwritten, so confirm sends
     * what is currently typed.
     */
    private void calculatePrice(){
        price_freight =  Double.valueOf(dialogOrderManageChangepriceBinding.etFreight.getText().toString().equals("")?"0":dialogOrderManageChangepriceBinding.etFreight.getText()+"");
        price_product =  Double.valueOf(dialogOrderManageChangepriceBinding.etPrice.getText().toString().equals("")?"0":dialogOrderManageChangepriceBinding.etPrice.getText()+"");
        double add = price_product+price_freight ;
        total_price =  df.format(add)  ;
        dialogOrderManageChangepriceBinding.totalprice.setText(context.getString(R.string.now_total_price)+total_price);
    }
    public void showDialogEditRefund(final int TYPE, final int position,final String id,double money){
        // The cap is shown by string concatenation of the double, so 50 appears as "50.0" between
        // the two label strings.
        dialogOrderManageAgreerefundBinding.maxMoney.setText(context.getString(R.string.Up_to_a_refund_head) + money + context.getString(R.string.yuan));
        // The box is cleared on each opening, so a previous refund amount is not offered again.
        dialogOrderManageAgreerefundBinding.etNum.setText("");
        dialogOrderManageAgreerefundBinding.etNum.setHint("在此输入打款金额(元)");
        dialog_agreerefund.show() ;
        dialogOrderManageAgreerefundBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_agreerefund.dismiss();
            }
        });
        dialogOrderManageAgreerefundBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //同意修改退款
                agreeEdit(TYPE,position,id,dialogOrderManageAgreerefundBinding.etNum.getText().toString());
                dialog_agreerefund.dismiss();
            }
        });
        //数据限制输入
        MAX_MARK =  money ;
        dialogOrderManageAgreerefundBinding.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.equals("")) {
                    double temp ;
                    try {
                        // Text that does not parse counts as 0 and is left as typed, so only
                        // numbers above the cap are changed.
                        temp = Double.valueOf(editable.toString()) ;
                    }catch (java.lang.NumberFormatException e){
                       temp = 0 ;
                    }
                    // Entries above the cap are replaced by String.valueOf(MAX_MARK). For example,
                    // with a cap of 50, typing 60 gives "50.0". That setText runs the watcher
                    // again; 50.0 is not above 50, so it stops there.
                    if (temp > MAX_MARK) {
                        dialogOrderManageAgreerefundBinding.etNum.setText(String.valueOf(MAX_MARK));
                    }
                }else{
                    dialogOrderManageAgreerefundBinding.etNum.setHint("在此输入打款金额(元)");
                }
            }
        });
    }
    /**
     * This and the following wrappers forward their arguments to the model unchanged.
     */
    private void agree(int type, int position,String id){
        mModel.agree(type,position,id);
    }
    private void agreeEdit(int type,int position,String id,String money){
        mModel.agreeEdit(type,position,id,money);
    }
    private void edit(int type,int position,String id,String remarks){
        mModel.edit(type, position,id,remarks);
    }
    private void changePrice(int type,int position,String id,String price_product,String price_freight){
        mModel.changePrice(type, position,id,price_product,price_freight);
    }
    private void close(int type,int position,String id,String close_reason){
        mModel.close(type, position,id,close_reason);
    }
    /**
     * Public and shows no dialog; callers reach the model's tips action directly.
     */
    public void tips(int type,int position,String id){
        mModel.tips(type,position,id);
    }
    private void delivery(int type,int position,String id){
    }
}
