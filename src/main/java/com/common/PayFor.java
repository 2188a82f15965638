/*
 * Each method takes the pay parameters the server issued and starts one payment. The WeChat path
 * saves the order keys to LSharePreference, checks that WeChat is installed and sends a PayReq;
 * the result arrives outside this class. The Alipay path builds a key="value" order string, pays
 * on a background thread because PayTask blocks, reads resultStatus from the reply and reports to
 * GoToActivity.payResult on the UI thread.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands the server's pay parameters to WeChat or Alipay. WeChat answers in WXPayEntryActivity,
 * which reads the order keys stored here; the Alipay answer goes straight on to GoToActivity.
 */
public class PayFor {
    private Context mContext;

    /**
     * @param flag the paying screen ("Mywallet", "MemberRecharge", or an order screen); each pay
     *             call is handed the same flag again
     */
    public PayFor(Context context, String flag) {
        this.mContext = context;
    }

    /**
     * 微信支付
     */
    public void wxApi(String order_id, String appid, String appsecret, String partnerid, String prepayid,
                      String sign, String noncestr, String timestamp, String numOrderId, String order_num, String flag) {
        // WXPayEntryActivity reads these when WeChat reports the result.
        LSharePreference preference = LSharePreference.getInstance(mContext);
        // The keys are written before the install check, so they are replaced even when no request
        // is sent.
        preference.setString("numOrderId", numOrderId);
        preference.setString("order_num", order_num);
        preference.setString("wxorderid", order_id);
        preference.setString("wxmflag", flag);

        // The api object is created first because the install check is one of its methods.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appid);
        if (!api.isWXAppInstalled()) {
            CommonUntil.Toast(mContext, "请先安装微信客户端");
            return;
        }
        // The app is registered with this appid before sending, and the request carries the same
        // appid.
        api.registerApp(appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        api.sendReq(req);
    }

    /**
     * 支付宝支付: the order is paid on a worker thread, the result shown through GoToActivity.
     */
    public void getPayZhF(String product_title, String order_id, String order_total_price, String notify_url,
                          String alipay_account, String alipay_id, final String numOrderId, final String order_num,
                          final String flag) {
        // Values go inside double quotes as given, so a quote in a title or id would end its field
        // early.
        final String orderInfo = "partner=\"" + alipay_id + "\""
                + "&seller_id=\"" + alipay_account + "\""
                + "&out_trade_no=\"" + order_id + "\""
                + "&subject=\"" + product_title + "\""
                + "&body=\"" + product_title + "\""
                + "&total_fee=\"" + order_total_price + "\""
                + "&notify_url=\"" + notify_url + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"";
        // The context must be an Activity: PayTask and runOnUiThread both need one.
        final Activity activity = (Activity) mContext;
        final String outTradeNo = order_id;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                // Only the status 9000 counts as paid; any other status, or none, reports failure.
                final boolean paid = TextUtils.equals(getResultStatus(result), "9000");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GoToActivity.payResult(activity, "102", order_num, outTradeNo, numOrderId, paid,
                                paid ? "支付成功" : "支付失败", flag);
                    }
                });
            }
        }).start();
    }

    /**
     * The value between the braces of "resultStatus={...}".
     */
    private static String getResultStatus(String result) {
        if (result == null) {
            return "";
        }
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus=")) {
                // For "resultStatus={9000};memo={}" the part "resultStatus={9000}" is cut from
                // index 14, just past the brace, to the last '}', giving "9000".
                return part.substring("resultStatus={".length(), part.lastIndexOf("}"));
            }
        }
        return "";
    }
}
