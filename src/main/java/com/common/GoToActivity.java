/*
 * Routes the user to the next screen, either a company home page chosen by a stored switch or the
 * screen that follows a payment. payResult first tries gotoBuyWeb, which takes over whenever the
 * stored "buy" preference is non-empty; otherwise it dispatches pay_type codes "101", "102" and
 * "103" to payYuE, payZFB and payWX. Those three handlers have identical bodies: toast the
 * message, then open order details, the pay-success screen or the order list, or just close, based
 * on flag, the caller tag this_class and the order type. The context is cast to Activity so that
 * it can be finished.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.MyApplication;
import com.activity.ActivityCompany;
import com.activity.ActivityCompanyNew;
import com.activity.ActivityOrder;
import com.activity.ActivityOrderDetails;
import com.activity.ActivityPaySuccess;
import com.activity.ActivityWeb;

import io.rong.eventbus.EventBus;

import qgwl.java.event.MemberRechargeEvent;

public class GoToActivity {

    /**
     * 根据开关判断进入正常或新版厂商首页
     *
     * @param context
     */
    public static void gotoCompany(Context context, Bundle bundle) {
        // Only the value "1" opens ActivityCompanyNew; every other value opens ActivityCompany.
        if (LSharePreference.getInstance(context).getString("company_flag").equals("1")) {
            CommonUntil.StartActivity(context, ActivityCompanyNew.class, bundle);
        } else {
            CommonUntil.StartActivity(context, ActivityCompany.class, bundle);
        }
    }

    /**
     * 支付成功的回调
     * * @param flag true进入支付成功网页，false进入订单详情
     */
    public static boolean gotoBuyWeb(Context context, String out_trade_no, boolean flag, String id) {

        // Returns true only when the "buy" preference is non-empty, after starting either the web
        // success page built from the token and out_trade_no or the order details for id. False
        // means nothing was started and the caller falls back to the per-method handlers.
        if (!CommonUntil.isEmpty(LSharePreference.getInstance(context).getString("buy", ""))) {
            if (flag) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constant.APP_BASE_URL + "?index.php&g=app&m=pay&a=successback&token=" + UserUntil.getToken(context)
                        + "&out_trade_no=" + out_trade_no);
                bundle.putString("flag", "");
                bundle.putString("guideurl", "");
                CommonUntil.StartActivity(context, ActivityWeb.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                CommonUntil.StartActivity(context, ActivityOrderDetails.class, bundle);
            }
            return true;
        } else {
            return false;
        }
    }

    //支付结果回调
    public static void payResult(Context context, String pay_type, String order_type, String out_trade_no, String id, boolean flag, String msg, String this_class) {
        // A null pay_type makes the string switch throw NullPointerException. A code outside the
        // three cases matches nothing, so there is no toast, no navigation and no finish.
        if (!gotoBuyWeb(context, out_trade_no, flag, id)) {
            switch (pay_type) {
                case "101":
                    payYuE(context, order_type, out_trade_no, id, flag, msg, this_class);
                    break;
                case "102":
                    payZFB(context, order_type, out_trade_no, id, flag, msg, this_class);
                    break;
                case "103":
                    payWX(context, order_type, out_trade_no, id, flag, msg, this_class);
                    break;
            }
        } else {
            // On the gotoBuyWeb path the current activity is closed here, because gotoBuyWeb
            // itself only starts the next screen.
            MyApplication.getInstance().finishActivity((Activity) context);
        }
    }

    /**
     * 余额支付
     *
     * @param flag ture代表支付成功回调，false代表进入子订单
     */
    private static void payYuE(Context context, String pay_type, String out_trade_no, String id, boolean flag, String msg, String this_class) {
        // The toast is shown before any branching, so it appears on every call, including the
        // recharge paths.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        if (flag) {
            // this_class tags the calling screen: "Mywallet" just closes, while "MemberRecharge"
            // closes and then posts a MemberRechargeEvent to the EventBus for any subscriber to
            // act on.
            if (this_class.equals("Mywallet")) {
                MyApplication.getInstance().finishActivity((Activity) context);
            } else if (this_class.equals("MemberRecharge")) {
                MyApplication.getInstance().finishActivity((Activity) context);
                EventBus.getDefault().post(new MemberRechargeEvent("member_recharge"));
                return;
            } else if (!CommonUntil.isEmpty(pay_type) && pay_type.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                CommonUntil.StartActivity(context, ActivityOrderDetails.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", out_trade_no);
                CommonUntil.StartActivity(context, ActivityPaySuccess.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        } else {
            // With flag false, both wallet tags just close; other callers go to order details for
            // type "1" or else to the general order list.
            if (this_class.equals("Mywallet") || this_class.equals("MemberRecharge")) {
                MyApplication.getInstance().finishActivity((Activity) context);
            } else if (!CommonUntil.isEmpty(pay_type) && pay_type.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                CommonUntil.StartActivity(context, ActivityOrderDetails.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            } else {
                CommonUntil.StartActivity(context, ActivityOrder.class);
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        }
    }


    /**
     * 支付宝
     *
     * @param flag ture代表支付成功回调，false代表进入子订单
     */
    public static void payZFB(Context context, String pay_type, String out_trade_no, String id, boolean flag, String msg, String this_class) {
        // Branches exactly like payYuE, so a routing change made in one of the three handlers has
        // to be repeated in the others to keep every payment method alike. Unlike payYuE this
        // method is public, and a direct call skips the gotoBuyWeb check made in payResult.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        if (flag) {
            if (this_class.equals("Mywallet")) {
                MyApplication.getInstance().finishActivity((Activity) context);
            } else if (this_class.equals("MemberRecharge")) {
                MyApplication.getInstance().finishActivity((Activity) context);
                EventBus.getDefault().post(new MemberRechargeEvent("member_recharge"));
                return;
            } else if (!CommonUntil.isEmpty(pay_type) && pay_type.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                CommonUntil.StartActivity(context, ActivityOrderDetails.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", out_trade_no);
                CommonUntil.StartActivity(context, ActivityPaySuccess.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        } else {
            if (this_class.equals("Mywallet") || this_class.equals("MemberRecharge")) {
                MyApplication.getInstance().finishActivity((Activity) context);
            } else if (!CommonUntil.isEmpty(pay_type) && pay_type.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                CommonUntil.StartActivity(context, ActivityOrderDetails.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            } else {
                CommonUntil.StartActivity(context, ActivityOrder.class);
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        }
    }


    /**
     * 微信支付
     *
     * @param flag ture代表支付成功回调，false代表进入子订单
     */
    public static void payWX(Context context, String pay_type, String out_trade_no, String id, boolean flag, String msg, String this_class) {
        // Same routing as payZFB and payYuE; also public, so a direct call bypasses the gotoBuyWeb
        // check in payResult.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        if (flag) {
            if (this_class.equals("Mywallet")) {
                MyApplication.getInstance().finishActivity((Activity) context);
            } else if (this_class.equals("MemberRecharge")) {
                MyApplication.getInstance().finishActivity((Activity) context);
                EventBus.getDefault().post(new MemberRechargeEvent("member_recharge"));
                return;
            } else if (!CommonUntil.isEmpty(pay_type) && pay_type.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                CommonUntil.StartActivity(context, ActivityOrderDetails.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", out_trade_no);
                CommonUntil.StartActivity(context, ActivityPaySuccess.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        } else {
            if (this_class.equals("Mywallet") || this_class.equals("MemberRecharge")) {
                MyApplication.getInstance().finishActivity((Activity) context);
            } else if (!CommonUntil.isEmpty(pay_type) && pay_type.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                CommonUntil.StartActivity(context, ActivityOrderDetails.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            } else {
                CommonUntil.StartActivity(context, ActivityOrder.class);
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        }
    }
}
