/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app), which no registry here serves. There is no
 * Alipay client or payment service to reach, so no payment is ever made: every order is answered
 * as not paid (resultStatus 6001, the user left the payment).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /**
     * The activity is ignored here; Alipay's PayTask uses it to open the payment.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Pays the order described by orderInfo and answers "resultStatus={..};memo={..};result={..}";
     * here always the not-paid answer.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={未支付};result={}";
    }
}
