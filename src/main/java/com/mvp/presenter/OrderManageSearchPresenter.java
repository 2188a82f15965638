/*
 * Drives the order-management dialogs of a search screen. The constructor builds five AlertDialogs
 * once. Each show method then fills one dialog with order data, shows it, and wires its buttons so
 * that confirm passes the caller's TYPE, position and id to the matching OrderManageSearchModel
 * call. The change-price dialog keeps price_product and price_freight in fields that its text
 * watchers recompute on every edit, and confirm sends whatever the last recalculation left there.
 * The refund dialog caps typed amounts at MAX_MARK, which is taken from the freight argument of
 * the latest showDialogEditRefund call.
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
import com.mvp.model.OrderManageSearchModel;
import com.mvp.view.OrderManageSearchView;

import java.text.DecimalFormat;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogOrderManageAgreerefundBinding;
import org.obvaren.dddc.databinding.DialogOrderManageChangepriceBinding;
import org.obvaren.dddc.databinding.DialogOrderManageClosereasonBinding;
import org.obvaren.dddc.databinding.DialogOrderManageEditBinding;
import org.obvaren.dddc.databinding.DialogProductManageShowBinding;

public class OrderManageSearchPresenter {

    private Context context;
    /**
     * Built with the same view the presenter receives; every confirmed dialog action in this class
     * ends in one of its methods.
     */
    private OrderManageSearchModel mModel;

    /**
     * The tips dialog is shared by the delivery, agree-refund and close-reason prompts, so
     * showDialogTips rewrites its title and content on every call.
     */
    private Dialog dialog_tips;
    private View dialog_tips_view;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;

    private Dialog dialog_edit;
    private View dialog_edit_view;
    private DialogOrderManageEditBinding dialogOrderManageEditBinding = null;

    private Dialog dialog_changeprice;
    private View dialog_changeprice_view;
    private DialogOrderManageChangepriceBinding dialogOrderManageChangepriceBinding = null;

    private Dialog dialog_agreerefund;
    private View dialog_agreerefund_view;
    private DialogOrderManageAgreerefundBinding dialogOrderManageAgreerefundBinding = null;

    private Dialog dialog_close;
    private View dialog_close_view;
    private DialogOrderManageClosereasonBinding dialogOrderManageClosereasonBinding = null;

    private OrderManageCloseReasonSelectAdapter adapter;

    /****
     * 修改价格时的运价
     ***/
    private double price_freight = 0;
    /****
     * 修改价格时的产品价格
     ***/
    private double price_product = 0;
    /****
     * 修改价格时的订单总价格
     ***/
    private String total_price = "";
    /****
     * 格式转换类
     ***/
    private DecimalFormat df = new DecimalFormat("######0.00");


    /**
     * Inflates all five layouts with a null parent, so each view is attached only through setView.
     * Every dialog is set so that a touch outside it does not dismiss it, which leaves the cancel
     * and confirm buttons to close it.
     */
    public OrderManageSearchPresenter(OrderManageSearchView orderManageSearchView, Context context) {
        mModel = new OrderManageSearchModel(context, orderManageSearchView);
        this.context = context;

        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        // bind returns the generated binding for the view that was just inflated, so the binding's
        // fields and the dialog point at the same widgets.
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = (Dialog) new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        dialog_tips.setCanceledOnTouchOutside(false);

        dialog_edit_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_edit, null);
        dialogOrderManageEditBinding = DataBindingUtil.bind(dialog_edit_view);
        dialog_edit = (Dialog) new AlertDialog.Builder(context).setView(dialog_edit_view).create();
        dialog_edit.setCanceledOnTouchOutside(false);

        dialog_changeprice_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_changeprice, null);
        dialogOrderManageChangepriceBinding = DataBindingUtil.bind(dialog_changeprice_view);
        dialog_changeprice = (Dialog) new AlertDialog.Builder(context).setView(dialog_changeprice_view).create();
        dialog_changeprice.setCanceledOnTouchOutside(false);

        dialog_agreerefund_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_agreerefund, null);
        dialogOrderManageAgreerefundBinding = DataBindingUtil.bind(dialog_agreerefund_view);
        dialog_agreerefund = (Dialog) new AlertDialog.Builder(context).setView(dialog_agreerefund_view).create();
        dialog_agreerefund.setCanceledOnTouchOutside(false);

        dialog_close_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_closereason, null);
        dialogOrderManageClosereasonBinding = DataBindingUtil.bind(dialog_close_view);
        dialog_close = (Dialog) new AlertDialog.Builder(context).setView(dialog_close_view).create();
        dialog_close.setCanceledOnTouchOutside(false);
    }

    /*******
     * 供货、同意退款、关闭原因
     *******/
    public void showDialogTips(final int TYPE, final int position, final String id, final String content) {
        // TYPE chooses the prompt. 4 and 5 use fixed strings, and 2 shows the caller's content.
        // Any other TYPE shows no dialog, but the listeners below are still replaced.
        if (TYPE == 4) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_order_delivery));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_order_delivery));
            dialog_tips.show();
        } else if (TYPE == 5) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.tips_agree_refund));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_order_agree));
            dialog_tips.show();
        } else if (TYPE == 2) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_close_reason));
            dialogProductManageShowBinding.content.setText(content);
            dialog_tips.show();
        }
        // setOnClickListener replaces the earlier handler, so after each call the buttons act on
        // the newest TYPE, position and id.
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_tips.dismiss();
            }
        });
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm branches on the same TYPE as the display above. 4 goes to delivery, 5
                // goes to agree, and 2 only dismisses.
                if (TYPE == 4) {// 供货
                    delivery(TYPE, position, id);
                } else if (TYPE == 5) {// 同意退款
                    agree(TYPE, position, id);
                } else if (TYPE == 2) {// 关闭原因

                }
                dialog_tips.dismiss();
            }
        });
    }

    /*******
     * 供货：id, type
     *******/
    private void delivery(int type, int position, String id) {

    }

    /*******
     * 同意退款：id, type
     *******/
    private void agree(int type, int position, String id) {
        // Passes the arguments to the model unchanged.
        mModel.agree(type, position, id);
    }

    /*******
     * 我的订单之关闭原因
     *******/
    public void showDialogClose(final int TYPE, final int position, final String id, final List<String> list) {
        // A new adapter wraps the caller's list on every call; the confirm handler reads
        // adapter.list, not the parameter.
        adapter = new OrderManageCloseReasonSelectAdapter(context, list);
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
                // adapter.list is read when confirm is clicked. If it is empty, a toast asks for a
                // reason; otherwise its first element is sent as the reason. The dialog closes in
                // both cases.
                if (adapter.list.size() == 0) {
                    CommonUntil.Toast(context, context.getString(R.string.tips_choose_close_reason));
                } else {
                    close(TYPE, position, id, adapter.list.get(0));
                }
                dialog_close.dismiss();
            }
        });
    }

    /*******
     * 我的订单之关闭原因
     *******/
    private void close(int type, int position, String id, String reason) {
        mModel.close(type, position, id, reason);
    }

    /*******
     * 订单关闭提醒操作
     *******/
    public void tips(int type, int position, String id) {
        mModel.tips(type, position, id);
    }

    /*******
     * 修改备注
     *******/
    public void showDialogEdit(final int TYPE, final int position, final String id, String remarks) {
        // Preloads the current remarks, so editing starts from the existing text.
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
                // Only a fully empty field is refused: a toast appears and the dialog stays open.
                // Text of spaces such as "  " is not empty here, so it is sent and the dialog
                // closes.
                if (dialogOrderManageEditBinding.edit.getText().toString().equals("")) {
                    CommonUntil.Toast(context, context.getString(R.string.tips_input_remarks));
                } else {
                    edit(TYPE, position, id, dialogOrderManageEditBinding.edit.getText().toString());
                    dialog_edit.dismiss();
                }
            }
        });
    }

    private void edit(int type, int position, String id, String remarks) {
        mModel.edit(type, position, id, remarks);
    }

    /*******
     * 修改价格
     *******/
    public void showDialogChangePrice(final int TYPE, final int position, final String id, String product, String freight, String total) {
        // product and freight must be decimal strings, because Double.valueOf throws
        // NumberFormatException otherwise. For example, "12.5" gives 12.5.
        price_product = Double.valueOf(product);
        price_freight = Double.valueOf(freight);
        // The pattern "######0.00" always shows two decimals: 12.5 becomes "12.50", and 0 becomes
        // "0.00".
        dialogOrderManageChangepriceBinding.oldPrice.setText(context.getString(R.string.The_original_order_price) + df.format(price_product));
        dialogOrderManageChangepriceBinding.oldFreight.setText(context.getString(R.string.The_original_shipping) + df.format(price_freight));
        // The edit fields receive the raw argument strings; only the "original" labels are
        // formatted.
        dialogOrderManageChangepriceBinding.etPrice.setText(product);
        dialogOrderManageChangepriceBinding.etFreight.setText(freight);
        // The total is shown exactly as passed until an edit triggers calculatePrice.
        dialogOrderManageChangepriceBinding.totalprice.setText(context.getString(R.string.now_total_price) + total);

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
                Log.e("123", "上传的修改价格是:现订单价格" + price_product + "-----运费:" + price_freight);
                // The doubles are turned into strings by concatenation, so 12.5 becomes "12.5" and
                // 10 becomes "10.0". If nothing was edited, these are the values parsed at the top
                // of this method.
                changePrice(TYPE, position, id, price_product + "", price_freight + "");
                dialog_changeprice.dismiss();
            }
        });
        /**
         * 产品价格变化
         */
        dialogOrderManageChangepriceBinding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." cannot be parsed, so it is cleared. Clearing fires this watcher again
                // with "", which calculatePrice counts as 0.
                if (s.toString().equals(".")) {
                    dialogOrderManageChangepriceBinding.etPrice.setText("");
                } else {
                    calculatePrice();
                }
            }
        });
        /**
         * 运费变化
         */
        dialogOrderManageChangepriceBinding.etFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the price field: a lone "." is cleared, and any other text goes to
                // calculatePrice.
                if (s.toString().equals(".")) {
                    dialogOrderManageChangepriceBinding.etFreight.setText("");
                } else {
                    calculatePrice();
                }
            }
        });
    }

    /*****
     * 修改价格动态修改界面显示
     ****/
    private void calculatePrice() {
        // Reads both fields again on every change, so an edit to one field keeps the value already
        // in the other. An empty field counts as 0. For example, price "12.5" with freight ""
        // gives total "12.50".
        if (dialogOrderManageChangepriceBinding.etFreight.getText().toString().equals("")) {
            price_freight = Double.valueOf("0");
        } else {
            price_freight = Double.valueOf(dialogOrderManageChangepriceBinding.etFreight.getText().toString());
        }

        if (dialogOrderManageChangepriceBinding.etPrice.getText().toString().equals("")) {
            price_product = Double.valueOf("0");
        } else {
            price_product = Double.valueOf(dialogOrderManageChangepriceBinding.etPrice.getText().toString());
        }
        // The sum is taken in double and only rounded for display. For example, 0.1 + 0.2 =
        // 0.30000000000000004 is shown as "0.30" by df.
        double total = (price_product + price_freight);
        total_price = df.format(total);
        // total_price is only displayed; changePrice sends the product and freight parts
        // separately.
        dialogOrderManageChangepriceBinding.totalprice.setText(context.getString(R.string.now_total_price) + total_price);
    }

    private void changePrice(int type, int position, String id, String product, String freight) {
        mModel.changePrice(type, position, id, product, freight);
    }

    /*****
     * 我的订单之同意退款
     ****/
    /* 同意退款属性 */
    private double MAX_MARK;

    /**
     * freight is the refund ceiling. The label joins it as a raw double, so 20 is shown as "20.0".
     */
    public void showDialogEditRefund(final int TYPE, final int position, final String id, double freight) {
        dialogOrderManageAgreerefundBinding.maxMoney.setText(context.getString(R.string.Up_to_a_refund_head) + freight + context.getString(R.string.yuan));
        // The field is cleared before MAX_MARK is updated. Clearing fires any watcher already
        // attached; "" fails to parse and leaves data at 0, so nothing is clamped.
        dialogOrderManageAgreerefundBinding.etNum.setText("");
        dialogOrderManageAgreerefundBinding.etNum.setHint("在此输入打款金额(元)");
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
                // Echoes the typed amount in a toast, then sends the raw text to the model.
                CommonUntil.Toast(context, dialogOrderManageAgreerefundBinding.etNum.getText().toString());
                agreeEdit(TYPE, position, id, dialogOrderManageAgreerefundBinding.etNum.getText().toString());
                dialog_agreerefund.dismiss();
            }
        });

       /* 同意退款输入框的变化 */
        MAX_MARK = freight;
        dialogOrderManageAgreerefundBinding.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.equals("")) {
                    double data = 0.00;
                    try {
                        // Text that cannot be parsed, such as "" or "-", leaves data at 0.00, so
                        // it is never clamped.
                        data = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                    }

                    // With MAX_MARK 20, typing "25" replaces the text with "20.0". The watcher
                    // then fires again with 20.0, which is not greater than 20, so the loop stops.
                    if (data > MAX_MARK) {
                        dialogOrderManageAgreerefundBinding.etNum.setText(String.valueOf(MAX_MARK));
                    }
                } else {
                    dialogOrderManageAgreerefundBinding.etNum.setHint("在此输入打款金额(元)");
                }
            }
        });
    }

    /*****
     * 我的订单之同意退款 agreeEdit
     ****/
    private void agreeEdit(int type, int position, String id, String agreeEdit) {
        // Passes the entered amount string to the model unchanged.
        mModel.agreeEdit(type, position, id, agreeEdit);
    }

}
