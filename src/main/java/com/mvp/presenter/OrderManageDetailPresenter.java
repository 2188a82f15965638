/*
 * Drives the order-detail action dialogs (a confirm or notice box, a close-reason picker, a
 * remarks editor, a price changer and a refund-amount box) and passes the confirmed input on to
 * OrderManageDetailModel. The constructor inflates, binds and wraps each layout in an AlertDialog
 * once, so every later call reuses the same dialog and views. Each public show method refills the
 * bound views, shows the dialog and reattaches its button listeners, which capture that call's
 * TYPE, position and id. The price dialog keeps its running values in shared fields that its text
 * watchers, calculatePrice and its confirm button all read and write.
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
import com.mvp.model.OrderManageDetailModel;
import com.mvp.view.OrderManageDetailView;

import java.text.DecimalFormat;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogOrderManageAgreerefundBinding;
import org.obvaren.dddc.databinding.DialogOrderManageChangepriceBinding;
import org.obvaren.dddc.databinding.DialogOrderManageClosereasonBinding;
import org.obvaren.dddc.databinding.DialogOrderManageEditBinding;
import org.obvaren.dddc.databinding.DialogProductManageShowBinding;

public class OrderManageDetailPresenter {
    private Context context;
    private Dialog dialog_tips;
    private Dialog dialog_edit;
    private Dialog dialog_changeprice;
    private Dialog dialog_agreerefund;
    private Dialog dialog_close;
    private DialogProductManageShowBinding dialogProductManageShowBinding=null;
    private DialogOrderManageEditBinding dialogOrderManageEditBinding=null;
    private DialogOrderManageChangepriceBinding dialogOrderManageChangepriceBinding=null;
    private DialogOrderManageAgreerefundBinding dialogOrderManageAgreerefundBinding=null;
    private DialogOrderManageClosereasonBinding dialogOrderManageClosereasonBinding=null;
    private View dialog_tips_view;
    private View dialog_edit_view;
    private View dialog_changeprice_view;
    private View dialog_agreerefund_view;
    private View dialog_close_view;
    /**
     * Rebuilt on each showDialogClose call from the list passed in; the confirm button reads its
     * list field.
     */
    private OrderManageCloseReasonSelectAdapter adapter;
    private OrderManageDetailModel mModel;
    /**
     * Kept so the previous refund watcher can be removed before a new one is added.
     */
    private TextWatcher refundWatcher;
    public OrderManageDetailPresenter(OrderManageDetailView view, Context context) {
        // The model is given the same view and context this presenter receives.
        mModel=new OrderManageDetailModel(context,view);
        this.context=context;
        // Inflated with a null parent because the view becomes the whole content of the dialog
        // built just below.
        dialog_tips_view= LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show,null);
        dialogProductManageShowBinding= DataBindingUtil.bind(dialog_tips_view);
        dialog_tips=new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        // Tapping outside the box does not dismiss it, so the buttons are the normal way to close
        // it; the same is set on the four dialogs below.
        dialog_tips.setCanceledOnTouchOutside(false);

        dialog_edit_view= LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_edit,null);
        dialogOrderManageEditBinding= DataBindingUtil.bind(dialog_edit_view);
        dialog_edit=new AlertDialog.Builder(context).setView(dialog_edit_view).create();
        dialog_edit.setCanceledOnTouchOutside(false);

        dialog_changeprice_view= LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_changeprice,null);
        dialogOrderManageChangepriceBinding= DataBindingUtil.bind(dialog_changeprice_view);
        dialog_changeprice=new AlertDialog.Builder(context).setView(dialog_changeprice_view).create();
        dialog_changeprice.setCanceledOnTouchOutside(false);

        dialog_agreerefund_view= LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_agreerefund,null);
        dialogOrderManageAgreerefundBinding= DataBindingUtil.bind(dialog_agreerefund_view);
        dialog_agreerefund=new AlertDialog.Builder(context).setView(dialog_agreerefund_view).create();
        dialog_agreerefund.setCanceledOnTouchOutside(false);

        dialog_close_view= LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_closereason,null);
        dialogOrderManageClosereasonBinding= DataBindingUtil.bind(dialog_close_view);
        dialog_close=new AlertDialog.Builder(context).setView(dialog_close_view).create();
        dialog_close.setCanceledOnTouchOutside(false);
    }


    /**
     * Shows the shared notice box for TYPE 4 or 5 with fixed text, or for TYPE 2 with the given
     * reason as its content; any other TYPE leaves the box hidden but still rewires its buttons.
     */
    public void showDialogTips(final int TYPE, final int position, final String id,String reason){
        if(TYPE==4)
        {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_order_delivery));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_order_delivery));
            dialog_tips.show();
        }
        else  if(TYPE==5)
        {
            dialogProductManageShowBinding.title.setText(R.string.tips_agree_refund);
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_order_agree));
            dialog_tips.show();
        } else  if(TYPE==2)
        {
            dialogProductManageShowBinding.title.setText(R.string.dialog_title_close_reason);
            dialogProductManageShowBinding.content.setText(reason);
            dialog_tips.show();
        }
        // setOnClickListener replaces the earlier listener, so the buttons always act on the
        // arguments of the latest call.
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog_tips.dismiss();
            }
        });
        // Only TYPE 4 and 5 start an action on confirm; for TYPE 2 confirm just closes the box.
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TYPE == 4){
                    delivery(TYPE, position, id);
                }
                else if (TYPE == 5){
                    agree(TYPE, position, id);
                }


                dialog_tips.dismiss();
            }
        });
    }
    //拒绝理由
    public void showDialogClose(final int TYPE, final int position, final String id, List<String> list){
        // A new adapter is made for every opening, so the list shown is always the one passed to
        // this call.
        adapter=new OrderManageCloseReasonSelectAdapter(context,list);
        dialogOrderManageClosereasonBinding.recyclerviewClosereason.setLayoutManager(new LinearLayoutManager(context));
        dialogOrderManageClosereasonBinding.recyclerviewClosereason.setAdapter(adapter);

        dialog_close.show();
        dialogOrderManageClosereasonBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_close.dismiss();
            }
        });
        dialogOrderManageClosereasonBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty adapter list shows a hint instead of closing the order; otherwise its
                // first entry is sent as the reason. The dialog is dismissed in both cases.
                if(adapter.list.size()==0)
                {
                    CommonUntil.Toast(context,context.getString(R.string.tips_choose_close_reason));
                }else {
                    close(TYPE, position, id,adapter.list.get(0));
                }
                dialog_close.dismiss();
            }
        });

    }

    /**
     * Prefills the remarks box with the current remarks so the user edits rather than retypes
     * them.
     */
    public void showDialogEdit(final int TYPE, final int position, final String id,String remarks){
        dialogOrderManageEditBinding.edit.setText(remarks);
        dialog_edit.show();
        dialogOrderManageEditBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_edit.dismiss();
            }
        });
        dialogOrderManageEditBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shows a hint and leaves the dialog open, unlike the close dialog,
                // which always dismisses.
                if (dialogOrderManageEditBinding.edit.getText().toString().equals("")){
                    CommonUntil.Toast(context,context.getString(R.string.tips_input_remarks));
                }else {
                    edit(TYPE, position, id, dialogOrderManageEditBinding.edit.getText().toString());
                    dialog_edit.dismiss();
                }
            }
        });
    }

    /**
     * Running freight value, first set from the caller's string and then updated by calculatePrice
     * as the user types.
     */
    double price_freight=0;
    double price_product=0;
    /**
     * Only for display; the confirm button sends the two parts, not this total.
     */
    String total_price="";
    /**
     * Always two decimals with at least one integer digit: 0.5 becomes "0.50" and 3 becomes
     * "3.00".
     */
    DecimalFormat df   = new DecimalFormat("######0.00");
    /**
     * Opens the price dialog with the original product and freight prices shown as fixed labels
     * and as editable starting values; PRODUCT_PRICE and FREIGHT_PRICE must parse as doubles, or
     * Double.valueOf throws before the dialog opens.
     */
    public void showDialogChangePrice(final int TYPE, final int position, final String id,final String PRODUCT_PRICE,final String FREIGHT_PRICE,final String TOTAL_PRICE){
        //原始价格
        price_product= Double.valueOf(PRODUCT_PRICE);
        price_freight= Double.valueOf(FREIGHT_PRICE);
        // The labels show the original values through df, while the edit boxes get the raw strings
        // as passed in.
        dialogOrderManageChangepriceBinding.oldPrice.setText(context.getString(R.string.The_original_order_price)+df.format(price_product));
        dialogOrderManageChangepriceBinding.oldFreight.setText(context.getString(R.string.The_original_shipping)+df.format(price_freight));
        dialogOrderManageChangepriceBinding.etPrice.setText(PRODUCT_PRICE);
        dialogOrderManageChangepriceBinding.etFreight.setText(FREIGHT_PRICE);

        // The starting total is the caller's TOTAL_PRICE text as given; only after an edit does
        // calculatePrice replace it with a sum it formats itself.
        dialogOrderManageChangepriceBinding.totalprice.setText(context.getString(R.string.now_total_price)+TOTAL_PRICE);
        dialog_changeprice.show();
        dialogOrderManageChangepriceBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_changeprice.dismiss();
            }
        });
        dialogOrderManageChangepriceBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("123","上传的修改价格是:现订单价格"+price_product+"-----运费:"+price_freight);
                // Sends the double values as Java strings, so 12.5 goes as "12.5" and 10 goes as
                // "10.0", without df formatting.
                changePrice(TYPE, position, id,price_product+"",price_freight+"");
                dialog_changeprice.dismiss();
            }
        });

        dialogOrderManageChangepriceBinding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." is cleared because Double.valueOf(".") would throw in calculatePrice;
                // clearing it fires this watcher again with empty text, which counts as 0.
                if(s.toString().equals("."))
                {
                    dialogOrderManageChangepriceBinding.etPrice.setText("");
                }else
                calculatePrice();
            }
        });
        dialogOrderManageChangepriceBinding.etFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same guard as the product price box, applied to the freight box.
                if(s.toString().equals("."))
                {
                    dialogOrderManageChangepriceBinding.etFreight.setText("");
                }else
                calculatePrice();
            }
        });
    }
    /**
     * Reads both edit boxes, treats empty as "0", stores the parsed values for the confirm button
     * and shows their formatted sum. For example, product "12.5" and freight "" give 12.5 + 0 =
     * 12.5, shown as "12.50".
     */
    private  void calculatePrice()
    {
        price_freight= Double.valueOf(dialogOrderManageChangepriceBinding.etFreight.getText().toString().equals("")?"0":dialogOrderManageChangepriceBinding.etFreight.getText().toString());
        price_product= Double.valueOf(dialogOrderManageChangepriceBinding.etPrice.getText().toString().equals("")?"0":dialogOrderManageChangepriceBinding.etPrice.getText().toString());
        double total=price_product+price_freight;
        total_price=df.format(total);
        dialogOrderManageChangepriceBinding.totalprice.setText(context.getString(R.string.now_total_price)+total_price);
    }



    /**
     * Opens the refund box with MAX_MARK shown as the cap and keeps the typed amount from going
     * above it.
     */
    public void showDialogEditRefund(final int TYPE, final int position, final String id, final double MAX_MARK){
        dialogOrderManageAgreerefundBinding.maxMoney.setText(context.getString(R.string.Up_to_a_refund_head)+MAX_MARK+context.getString(R.string.yuan));
        dialog_agreerefund.show();
        dialogOrderManageAgreerefundBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_agreerefund.dismiss();
            }
        });
        dialogOrderManageAgreerefundBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast shows the raw typed amount, which is then sent unchanged to the model.
                CommonUntil.Toast(context,dialogOrderManageAgreerefundBinding.etNum.getText().toString());
                agreeEdit(TYPE, position, id,dialogOrderManageAgreerefundBinding.etNum.getText().toString());
                dialog_agreerefund.dismiss();
            }
        });
        // Without this removal, each opening would add another watcher to the same reused edit
        // box, and the old watchers would keep clamping to earlier maximums.
        if (refundWatcher != null) {
            dialogOrderManageAgreerefundBinding.etNum.removeTextChangedListener(refundWatcher);
        }
        refundWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null&&!s.equals(""))
                {
                    double eidt;
                    try {
                        // Text that does not parse, such as ".", counts as 0 and is left as typed.
                        eidt = Double.valueOf(s.toString());
                    }catch (NumberFormatException e){
                        eidt=0;
                    }
                    // clamp the refund amount to the allowed maximum
                    if(eidt>MAX_MARK)
                    {
                        // With MAX_MARK 50.0, typing "60" rewrites the box to "50.0". That rewrite
                        // fires this watcher again, but 50.0 is not greater than 50.0, so it stops
                        // there.
                        dialogOrderManageAgreerefundBinding.etNum.setText(String.valueOf(MAX_MARK));
                    }
                }
            }
        };
        dialogOrderManageAgreerefundBinding.etNum.addTextChangedListener(refundWatcher);
    }



    /**
     * These private helpers forward a confirmed action to the model with the same TYPE, position
     * and id the dialog captured.
     */
    private void agree(int TYPE, int position, String id){
        mModel.agree(TYPE, position, id);
    }
    private void agreeEdit(int TYPE, int position, String id,String amount){
        mModel.agreeEdit(TYPE, position, id,amount);
    }

    private void edit(int TYPE, int position, String id,String remarks){
        mModel.edit(TYPE, position, id,remarks);
    }
    private void changePrice(int TYPE, int position, String id,String product_price,String freight_price){
        mModel.changePrice(TYPE, position, id,product_price,freight_price);
    }
    private void delivery(int TYPE, int position, String id){
    }
    private void close(int TYPE, int position, String id,String close_reason){
        mModel.close(TYPE, position, id,close_reason);
    }

    /**
     * A public entry that passes the action straight to the model without showing any dialog.
     */
    public void tips(int TYPE, int position, String id){
        mModel.tips(TYPE, position, id);
    }
}
