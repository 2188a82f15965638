/*
 * Turns each order-action label into a clickable button and runs the matching order operation when
 * it is tapped. convert compares the label with localized string resources to pick a text color
 * and a click action. Each action either opens another screen, starts a payment, or posts a form
 * through mHttpRequest with request code 0, sometimes after a confirmation dialog. Order id,
 * company, reason and product data come from static fields of ActivityOrderDetails, which must be
 * filled before any button is tapped. Every successful post is handled the same way in
 * responseSucceed: it shows the server hint and closes the host activity.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityApplySubmit;
import com.activity.ActivityComment;
import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDetails;
import com.activity.ActivityOrderLookReason;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.PayUtils;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.OrderDetailsEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;

/**
 * Implements IHttpRequest so that it can receive the results of the requests it posts itself.
 */
public class OrderDetails4Adapter extends BaseQuickAdapter<String> implements IHttpRequest {
    private Context mContext;
    private HttpRequestPresenter mHttpRequest = null;
    private Activity mActivity;
    private PayUtils mPayUtils;

    /**
     * The context must be an Activity, because the cast below throws ClassCastException otherwise,
     * and responseSucceed later finishes that activity.
     */
    public OrderDetails4Adapter(Context mContext, List<String> data) {
        super(R.layout.recycleview_orderdetails4_item, data);
        this.mContext = mContext;
        mActivity = (Activity) mContext;

        // Passes this adapter as the IHttpRequest receiver, so request results are routed to
        // responseSucceed and requestFailure below.
        mHttpRequest = new HttpRequestPresenter(this);

        mPayUtils = new PayUtils(mContext, "");
    }

    @Override
    protected void convert(BaseViewHolder helper, final String s) {
        // Each list item is a single label; its text is both what is shown and the key that
        // selects the button's behaviour.
        TextView button_left = helper.getView(R.id.tv_other_left);

        button_left.setText(s);
        if (s.equals(mContext.getString(R.string.tips_pay_money))
                || s.equals(mContext.getString(R.string.tips_delivery))
                || s.equals(mContext.getString(R.string.tips_confirm_get_money))
                || s.equals(mContext.getString(R.string.tips_comment))
                || s.equals(mContext.getString(R.string.tips_pay))
                || s.equals(mContext.getString(R.string.tips_confirm_receipt))) {
            // Only these six labels are recolored to R.color.app_btn; any other label keeps the
            // text color it already has.
            button_left.setTextColor(ContextCompat.getColor(mContext, R.color.app_btn));
        }


        // The label is checked against the string resources in order and the first match wins; a
        // label that matches none does nothing when tapped.
        button_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Bundle bundle = new Bundle();
                if (s.equals(mContext.getString(R.string.tips_look_reason))) {
                    // The reason shown comes from the static ActivityOrderDetails.mReason, not
                    // from this adapter's data.
                    bundle.putString("reason", ActivityOrderDetails.mReason);
                    CommonUntil.StartActivity(mContext, ActivityOrderLookReason.class, bundle);
                } else if (s.equals(mContext.getString(R.string.Contact_the_merchant))) {
                    CommonUntil.ToRongYun(mContext, ActivityOrderDetails.mCompanyId, ActivityOrderDetails.mCompanyName);
                } else if (s.equals(mContext.getString(R.string.tips_delete_order))) {
                    // The button labelled confirm is set as the negative button and sends the
                    // delete; the cancel button only closes the dialog.
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage(mContext.getString(R.string.tips_confirm_delete_order))
                            .setNegativeButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    FormBody.Builder build = new FormBody.Builder();
                                    build.add("token", UserUntil.getToken(mContext));
                                    build.add("id", ActivityOrderDetails.mId);
                                    // Code 0 routes the reply to case 0 of responseSucceed, which
                                    // closes the screen once the delete succeeds.
                                    mHttpRequest.httpPostRequset("apps/order/del", build, null, null, 0);
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(mContext.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    CustomDialog dialog1 = builder.create();
                    dialog1.show();

                } else if (s.equals(mContext.getString(R.string.tips_pay))) {
                    //去支付
                    mPayUtils.initD(4, ActivityOrderDetails.payment_id, ActivityOrderDetails.mId);
                } else if (s.equals(mContext.getString(R.string.tips_refund))) {
                    bundle.putString("id", ActivityOrderDetails.mId);
                    bundle.putString("type", "type");
                    CommonUntil.StartActivity(mContext, ActivityApplySubmit.class, bundle);
                } else if (s.equals(mContext.getString(R.string.tips_delivery))) {
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("token", UserUntil.getToken(mContext));
                    builder.add("id", ActivityOrderDetails.mId);
                    builder.add("company_id", ActivityOrderDetails.mCompanyId);
                    // Unlike receive or refund cancel, this reminder also sends company_id
                    // alongside the token and order id.
                    mHttpRequest.httpPostRequset("apps/order/remind", builder, null, null, 0);
                } else if (s.equals(mContext.getString(R.string.tips_logistics))) {
                    bundle.putString("id", ActivityOrderDetails.mId);
                    CommonUntil.StartActivity(mContext, ActivityLogistics.class, bundle);
                } else if (s.equals(mContext.getString(R.string.tips_confirm_receipt))) {
                    FormBody.Builder builder = new

                            FormBody.Builder();
                    builder.add("token", UserUntil.getToken(mContext));
                    builder.add("id", ActivityOrderDetails.mId);
                    mHttpRequest.httpPostRequset("apps/order/receive", builder, null, null, 0);
                } else if (s.equals(mContext.getString(R.string.tips_comment))) {
                    // Collects the goodid of every product in the order, in list order; two
                    // products give a two-element list. The entity and its nested lists must be
                    // non-null, or this throws NullPointerException.
                    List<String> productid = new ArrayList<>();
                    for (int i = 0; i < ActivityOrderDetails.mEntity.getList().getOrder_detail()
                            .getProduct_list().size(); i++) {
                        productid.add(ActivityOrderDetails.mEntity.getList().getOrder_detail()
                                .getProduct_list().get(i).getGoodid());
                    }
                    // A separate Bundle is built here, so the outer bundle stays unused in this
                    // branch.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", ActivityOrderDetails.mId);
                    bundle1.putString("type", "type");
                    bundle1.putString("companyid", ActivityOrderDetails.mCompanyId);
                    // The cast holds because productid was created as an ArrayList, which
                    // putStringArrayList requires.
                    bundle1.putStringArrayList("productid", (ArrayList<String>) productid);
                    CommonUntil.StartActivity(mContext, ActivityComment.class, bundle1);
                } else if (s.equals(mContext.getString(R.string.tips_refund_cancle))) {
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("token", UserUntil.getToken(mContext));
                    builder.add("id", ActivityOrderDetails.mId);
                    mHttpRequest.httpPostRequset("apps/order/refundCancle", builder, null, null, 0);
                } else if (s.equals(mContext.getString(R.string.tips_confirm_get_money))) {
                    // Same confirm-first pattern as delete, but it posts refundConfirm after the
                    // user accepts.
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage(mContext.getString(R.string.tips_get_refund))
                            .setNegativeButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    FormBody.Builder build = new FormBody.Builder();
                                    build.add("token", UserUntil.getToken(mContext));
                                    build.add("id", ActivityOrderDetails.mId);
                                    mHttpRequest.httpPostRequset("apps/order/refundConfirm", build, null, null, 0);
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(mContext.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    CustomDialog dialog1 = builder.create();
                    dialog1.show();
                } else if (s.equals(mContext.getString(R.string.tips_pay_money))) {
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("company_id", ActivityOrderDetails.mCompanyId);
                    builder.add("id", ActivityOrderDetails.mId);
                    builder.add("token", UserUntil.getToken(mContext));
                    // Code 0 here too, so even a reminder closes the order screen once the server
                    // replies with success.
                    mHttpRequest.httpPostRequset("apps/order/remindRemittance", builder, null, null, 0);
                }
            }
        });
    }

    @Override
    public void responseSucceed(int code, String result, Object o) {
        // Every request in this adapter uses code 0, so this single case covers them all.
        switch (code) {
            case 0:
                try {
                    JSONObject mJsonObject = new JSONObject(result);
                    // optString returns an empty string when "hint" is missing, so the toast still
                    // shows, just with no text.
                    CommonUntil.Toast(mContext, mJsonObject.optString("hint").toString());
                    // The activity is closed after the toast; the JSON must parse, because on
                    // JSONException only a stack trace is printed and the screen stays open.
                    mActivity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Network failures are ignored here: no message is shown and the screen stays open.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
