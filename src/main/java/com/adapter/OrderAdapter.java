/*
 * Renders each order as a card with a shop header, product lines, a total and a group of action
 * buttons chosen by the order's state code, and turns button taps into navigation, payment or
 * server requests. convert sets the button labels for each state, and each click listener picks
 * its action by comparing the button's current text with string resources, so the label set in
 * convert decides what a tap does. Actions that change an order first ask for confirmation in a
 * CustomDialog, then post through httpRequestPresenter. responseSucceed receives every reply,
 * toasts its hint and, for successful requests sent with code 0, calls the RefreshData callback so
 * the owner can reload the list.
 */
package com.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityComment;
import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDetails;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.PayUtils;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.OrderEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;

/**
 * The adapter is also its own IHttpRequest listener: the presenter built in the field initialiser
 * reports back to responseSucceed and requestFailure in this class.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderEntity.ListBean.OrderListBean> implements IHttpRequest {
    private PayUtils payUtils = null;
    /**
     * Built with this adapter as listener; every request here goes out with request code 0 or 1,
     * which responseSucceed uses to decide whether to refresh the list.
     */
    private HttpRequestPresenter httpRequestPresenter = new HttpRequestPresenter(this);
    private Context context;
    /**
     * These hold the button groups of the row bound most recently; convert overwrites them on
     * every bind and dismissBtn acts on whatever they hold, so they describe the current row only
     * while convert runs.
     */
    private RelativeLayout rel_three;
    private RelativeLayout rel_two;
    /**
     * responseSucceed calls this after any successful code-0 request, so it must be set through
     * setRefreshData before a delete, receipt or refund confirmation can complete.
     */
    private RefreshData refreshData;

    public OrderAdapter(Context context, List<OrderEntity.ListBean.OrderListBean> data) {
        super(R.layout.recyclerview_waitpay_item, data);
        this.context = context;
        // One PayUtils per adapter, created with the "orderpay" tag; pay() hands it the payment id
        // and order id through initD.
        payUtils = new PayUtils(context, "orderpay");
    }

    /**
     * Callback to the screen holding the list, run after a change to an order succeeds on the
     * server.
     */
    public interface RefreshData {
        public void refreshData();
    }

    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderEntity.ListBean.OrderListBean orderEntity) {
        // The holder is kept out of the recycle pool, so a view hidden or relabelled for one
        // order, such as btnLogistics in state 5, is never reused for another order.
        helper.setIsRecyclable(false);
        ImageView companyImg = helper.getView(R.id.company_img);
        TextView companyName = helper.getView(R.id.company_name);
        TextView orderStatus = helper.getView(R.id.order_status);
        final LinearLayout linCompany = helper.getView(R.id.lin_company);
        final LinearLayout linProduct = helper.getView(R.id.lin_product);
        TextView tvMoney = helper.getView(R.id.tv_money);
        final Button btnPay = helper.getView(R.id.btn_pay);
        final Button btnCancelOrder = helper.getView(R.id.btn_cancel_order);
        final Button btnContact = helper.getView(R.id.btn_contact);
        final Button btnConfirmReceipt = helper.getView(R.id.btn_confirm_receipt);
        final Button btnLogistics = helper.getView(R.id.btn_logistics);
        Button btnDelete = helper.getView(R.id.btn_delete);
        // These must be assigned before the state branches run, because dismissBtn reads the
        // fields rather than local views.
        rel_three = helper.getView(R.id.rel_btn_three);
        rel_two = helper.getView(R.id.rel_btn_two);
        orderStatus.setText(orderEntity.getStatus());

        ImageLoad.getInstance().displayImage(context, companyImg, orderEntity.getCompany_logo());
        companyName.setText(orderEntity.getCompany_name());
        linCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderEntity.getCompany_id());
                GoToActivity.gotoCompany(context, bundle);
            }
        });

        // State is a string code; a null state skips all styling and visibility changes and leaves
        // both groups as the layout inflates them.
        String state = orderEntity.getState();
        if (state != null) {
            // Codes 5 to 9 give the receipt button the dark style; every other code, unknown ones
            // included, gives the login background with white text.
            if (state.equals("5") || state.equals("6") || state.equals("7") || state.equals("8") || state.equals("9")) {
                btnConfirmReceipt.setBackgroundResource(R.drawable.bg_btndark);
                btnConfirmReceipt.setTextColor(context.getResources().getColor(R.color.app_text_dark));
            } else {
                btnConfirmReceipt.setBackgroundResource(R.drawable.bg_btnlogin);
                btnConfirmReceipt.setTextColor(context.getResources().getColor(R.color.app_text_white));
            }
            // Each branch hides both groups and then shows one. Codes 0 and 3 show rel_three,
            // whose branches relabel btnContact, btnCancelOrder and btnPay; codes 1, 2 and 4 to 9
            // show rel_two and relabel btnLogistics and btnConfirmReceipt. A code outside 0 to 9
            // changes no visibility.
            if (state.equals("0")) {
                dismissBtn();
                rel_three.setVisibility(View.VISIBLE);

            } else if (state.equals("1")) {
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                // These labels double as action keys for the listeners below; in state 1 the
                // receipt button therefore sends a reminder through tips().
                btnLogistics.setText(context.getString(R.string.Contact_the_merchant));
                btnConfirmReceipt.setText(context.getString(R.string.tips_delivery));


            } else if (state.equals("2")) {
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
            } else if (state.equals("3")) {
                dismissBtn();
                rel_three.setVisibility(View.VISIBLE);
                // In state 3, btnContact deletes the order, btnCancelOrder opens logistics and
                // btnPay opens the comment screen.
                btnContact.setText(context.getString(R.string.tips_delete_order));
                btnCancelOrder.setText(context.getString(R.string.tips_logistics));
                btnPay.setText(context.getString(R.string.tips_comment));
            } else if (state.equals("4")) {
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btnLogistics.setText(context.getString(R.string.Contact_the_merchant));
                btnConfirmReceipt.setText(context.getString(R.string.tips_remind_pay));

            } else if (state.equals("5")) {
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btnLogistics.setText(context.getString(R.string.Contact_the_merchant));
                // State 5 is the only branch that hides a single button, leaving the delete action
                // on the receipt button.
                btnLogistics.setVisibility(View.GONE);
                btnConfirmReceipt.setText(context.getString(R.string.tips_delete_order));
            } else if (state.equals("6")) {
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btnLogistics.setText(context.getString(R.string.Contact_the_merchant));
                btnConfirmReceipt.setText(context.getString(R.string.tips_refund_cancle));
            } else if (state.equals("7")) {
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btnLogistics.setText(context.getString(R.string.Contact_the_merchant));
                btnConfirmReceipt.setText(context.getString(R.string.tips_refund_cancle));
            } else if (state.equals("8")) {
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                // In state 8 the roles are swapped: the left button deletes and the receipt button
                // opens logistics.
                btnLogistics.setText(context.getString(R.string.tips_delete_order));
                btnConfirmReceipt.setText(context.getString(R.string.tips_logistics));

            } else if (state.equals("9")) {
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btnLogistics.setText(context.getString(R.string.Contact_the_merchant));
                btnConfirmReceipt.setText(context.getString(R.string.tips_delete_order));
            }
        }


        // Removes the product rows from any earlier bind, so binding this holder again does not
        // stack duplicate rows.
        linProduct.removeAllViews();
        if (orderEntity.getProduct_list() != null && orderEntity.getProduct_list().size() > 0) {
            for (int i = 0; i < orderEntity.getProduct_list().size(); i++) {
                // Each product gets one row, inflated without a parent and appended in list order;
                // a null or empty list leaves the container empty.
                View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_order_product, null);
                ImageView imgChild = view.findViewById(R.id.img_child);
                TextView childName = view.findViewById(R.id.child_name);
                TextView childType = view.findViewById(R.id.child_type);
                TextView childPrice = view.findViewById(R.id.child_price);
                TextView childCount = view.findViewById(R.id.child_count);
                ImageView ivImage = view.findViewById(R.id.iv_image);
                OrderEntity.ListBean.OrderListBean.ProductListBean productBean = orderEntity.getProduct_list().get(i);
                ImageLoad.getInstance().displayImage(context, imgChild, productBean.getGpic());
                // The activity badge loads only for a non-empty URL; getActivity_img is expected
                // to be non-null here because equals is called on it.
                if (!productBean.getActivity_img().equals("")) {
                    ImageLoad.getInstance().displayImage(ivImage, productBean.getActivity_img());
                }
                childName.setText(productBean.getGoodname());
                childType.setText(productBean.getSpec_info());
                // Values are shown as returned, with no arithmetic: for example, unit price 9.90
                // and nums 2 show "¥ 9.90" and "×2". tvMoney also takes getOrder_bottom unchanged.
                childPrice.setText("¥ " + productBean.getUnitprice());
                childCount.setText("×" + productBean.getNums());
                linProduct.addView(view);
            }
        }
        tvMoney.setText(orderEntity.getOrder_bottom());


        // The listener sits on the container, so a tap anywhere in the product area opens the
        // details screen with the order id under "id".
        linProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderEntity.getOrder_id());
                CommonUntil.StartActivity(context, ActivityOrderDetails.class, bundle);
            }
        });


        // Handlers read the button text at tap time; a label that matches none of the branches
        // makes the tap do nothing.
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact label calls ToRongYun with the shop's id and name; the delete label
                // goes through the confirmation dialog in doDelete.
                if (btnContact.getText().equals(context.getString(R.string.Contact_the_merchant))) {
                    CommonUntil.ToRongYun(mContext, orderEntity.getCompany_id(), orderEntity.getCompany_name());
                } else if (btnContact.getText().equals(context.getString(R.string.tips_delete_order))) {
                    doDelete(orderEntity.getOrder_id());
                }
            }
        });

        btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnCancelOrder.getText().equals(context.getString(R.string.tips_delete_order))) {
                    doDelete(orderEntity.getOrder_id());
                } else if (btnCancelOrder.getText().equals(context.getString(R.string.tips_logistics))) {
                    lookOrder(orderEntity.getOrder_id());
                }
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay label hands off to pay(); the comment label opens the comment screen for
                // every product in the order.
                if (btnPay.getText().equals(context.getString(R.string.tips_pay))) {
                    pay(orderEntity.getPayment_id(), orderEntity.getOrder_id());
                } else if (btnPay.getText().equals(context.getString(R.string.tips_comment))) {
                    // This collects each product's goodid in row order, so an order with two
                    // products passes a two-element list to ActivityComment.
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i < orderEntity.getProduct_list().size(); i++) {
                        strings.add(orderEntity.getProduct_list().get(i).getGoodid());
                    }
                    comment(orderEntity.getOrder_id(), orderEntity.getCompany_id(), strings);
                }
            }

        });

        btnLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnLogistics.getText().equals(context.getString(R.string.tips_logistics))) {
                    lookOrder(orderEntity.getOrder_id());
                } else if (btnLogistics.getText().equals(context.getString(R.string.tips_delete_order))) {
                    doDelete(orderEntity.getOrder_id());
                } else if (btnLogistics.getText().equals(context.getString(R.string.Contact_the_merchant))) {
                    CommonUntil.ToRongYun(mContext, orderEntity.getCompany_id(), orderEntity.getCompany_name());
                }
            }
        });
        btnConfirmReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check runs first and returns early, so the delivery-reminder label never
                // reaches the chain of other labels.
                if (btnConfirmReceipt.getText().equals(context.getString(R.string.tips_delivery))) {
                    tips(orderEntity.getCompany_id(), orderEntity.getOrder_id());
                    return;
                }
                if (btnConfirmReceipt.getText().equals(context.getString(R.string.tips_confirm_receipt))) {
                    confirmOrder(orderEntity.getOrder_id());

                } else if (btnConfirmReceipt.getText().equals(context.getString(R.string.tips_refund_cancle))) {
                    cancleRebund(orderEntity.getOrder_id());

                } else if (btnConfirmReceipt.getText().equals(context.getString(R.string.tips_delete_order))) {
                    doDelete(orderEntity.getOrder_id());

                } else if (btnConfirmReceipt.getText().equals(context.getString(R.string.tips_logistics))) {
                    lookOrder(orderEntity.getOrder_id());

                } else if (btnConfirmReceipt.getText().equals(context.getString(R.string.tips_confirm_get_money))) {
                    confirmRebund(orderEntity.getOrder_id());

                } else if (btnConfirmReceipt.getText().equals(context.getString(R.string.tips_remind_pay))) {
                    rebundTips(orderEntity.getCompany_id(), orderEntity.getOrder_id());
                }
            }
        });


    }

    /**
     * Hides both groups through the shared fields, which refer to the row convert is binding at
     * that moment.
     */
    private void dismissBtn() {
        rel_two.setVisibility(View.GONE);
        rel_three.setVisibility(View.GONE);
    }

    /**
     * Posts a delivery reminder without a dialog; request code 1 makes responseSucceed toast the
     * hint but skip the list refresh.
     */
    private void tips(String company_id, String order_id) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("token", UserUntil.getToken(mContext));
        bodyBuilder.add("id", order_id);
        bodyBuilder.add("company_id", company_id);
        httpRequestPresenter.httpPostRequset("apps/order/remind", bodyBuilder, null, null, 1);
    }

    /**
     * Posts a remittance reminder the same way as tips(): no dialog, request code 1, and no
     * refresh on success.
     */
    private void rebundTips(String company_id, String order_id) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("token", UserUntil.getToken(mContext));
        bodyBuilder.add("id", order_id);
        bodyBuilder.add("company_id", company_id);
        httpRequestPresenter.httpPostRequset("apps/order/remindRemittance", bodyBuilder, null, null, 1);
    }

    /**
     * Payment id "3" first shows a balance-use dialog; any other id goes straight to initD with
     * the same arguments. In this dialog and all the others here, the confirm action sits on the
     * negative button and cancel sits on the positive button.
     */
    private void pay(final String payment_id, final String id) {
        if (payment_id.equals("3")) {
            new CustomDialog.Builder(context)
                    .setMessage(context.getString(R.string.tips_use_balance))
                    .setNegativeButton(context.getString(R.string.confirm),
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    payUtils.initD(4, payment_id, id);
                                }
                            }).setPositiveButton(context.getString(R.string.cancle),
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        } else {
            payUtils.initD(4, payment_id, id);
        }
    }

    /**
     * 查看物流
     */
    private void lookOrder(String order_id) {
        // The logistics screen receives the order id under the key "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", order_id);
        CommonUntil.StartActivity(context, ActivityLogistics.class, bundle);
    }


    /**
     * Only after the user confirms does this post the id and token to apps/order/receive with code
     * 0, so success refreshes the list; cancelling just closes the dialog.
     */
    private void confirmOrder(final String id) {
        new CustomDialog.Builder(context)
                .setMessage(context.getString(R.string.tips_get_receipt))
                .setNegativeButton(context
                        .getString(R.string.confirm), new
                        android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                FormBody.Builder bodyBuilder = new FormBody.Builder();
                                bodyBuilder.add("id", id);
                                bodyBuilder.add("token", UserUntil.getToken(context));
                                httpRequestPresenter.httpPostRequset("apps/order/receive", bodyBuilder, null, null, 0);
                            }
                        }).
                        setPositiveButton(
                                context
                                        .getString(R.string.cancle), new android.content.DialogInterface
                                        .OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
    }

    /**
     * ActivityComment gets the order id under "id", the shop under "companyid" and the product id
     * list under "productid".
     */
    private void comment(String id, String companyid, ArrayList<String> productid) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("companyid", companyid);
        bundle.putStringArrayList("productid", productid);
        CommonUntil.StartActivity(context, ActivityComment.class, bundle);
    }

    /**
     * 取消退款
     */
    private void cancleRebund(final String id) {
        // A confirmed refund cancellation posts to apps/order/refundCancle with code 0, so a
        // successful reply reloads the list through refreshData.
        new CustomDialog.Builder(context)
                .setMessage(context.getString(R.string.tips_cancle_refund))
                .setNegativeButton(context
                        .getString(R.string.confirm), new
                        android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                FormBody.Builder bodyBuilder = new FormBody.Builder();
                                bodyBuilder.add("token", UserUntil.getToken(mContext));
                                bodyBuilder.add("id", id);
                                httpRequestPresenter.httpPostRequset("apps/order/refundCancle", bodyBuilder, null, null, 0);
                            }
                        }).
                        setPositiveButton(
                                context
                                        .getString(R.string.cancle), new android.content.DialogInterface
                                        .OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
    }

    /**
     * A confirmed refund receipt posts to apps/order/refundConfirm with code 0, and a successful
     * reply refreshes the list.
     */
    private void confirmRebund(final String id) {
        new CustomDialog.Builder(context)
                .setMessage(context.getString(R.string.tips_get_refund))
                .setNegativeButton(context
                        .getString(R.string.confirm), new
                        android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                FormBody.Builder bodyBuilder = new FormBody.Builder();
                                bodyBuilder.add("token", UserUntil.getToken(mContext));
                                bodyBuilder.add("id", id);
                                httpRequestPresenter.httpPostRequset("apps/order/refundConfirm", bodyBuilder, null, null, 0);
                            }
                        }).
                        setPositiveButton(
                                context
                                        .getString(R.string.cancle), new android.content.DialogInterface
                                        .OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
    }


    /**
     * A confirmed delete posts the id and token to apps/order/del with code 0; the row disappears
     * only when the owner reloads through refreshData.
     */
    private void doDelete(final String id) {
        new CustomDialog.Builder(context)
                .setMessage(context.getString(R.string.tips_confirm_delete_order))
                .setNegativeButton(context
                        .getString(R.string.confirm), new
                        android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                FormBody.Builder bodyBuilder = new FormBody.Builder();
                                bodyBuilder.add("id", id);
                                bodyBuilder.add("token", UserUntil.getToken(context));
                                httpRequestPresenter.httpPostRequset("apps/order/del", bodyBuilder, null, null, 0);
                            }
                        }).
                        setPositiveButton(
                                context
                                        .getString(R.string.cancle), new android.content.DialogInterface
                                        .OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
    }


    @Override
    public void responseSucceed(int code, String result, Object tag) {
        // The hint is toasted before the code check, so failure messages are shown too. For
        // example, a "40000" reply to apps/order/del (sent with 0) toasts and refreshes, the same
        // reply to apps/order/remind (sent with 1) only toasts, and any other code toasts and
        // stops.
        try {
            JSONObject jsonObject = new JSONObject(result);
            CommonUntil.Toast(context, jsonObject.getString("hint"));
            // The server code is compared as the string "40000". A reply that is not JSON, or that
            // lacks "hint" or "code", throws JSONException, which is printed here.
            if (!jsonObject.getString("code").equals("40000")) {
                return;
            }
            if (code == 1) {
                return;
            }
            refreshData.refreshData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Transport failures end here: they show no toast and do not refresh the list.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
