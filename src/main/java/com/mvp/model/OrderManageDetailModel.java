/*
 * Sends merchant order actions and asks OrderManageDetailView to reload when the server accepts
 * one. The actions are refund agreement, refund completion with an amount, remark, price change,
 * close with a reason, reminder, and a delivery call. Each action method stores its type and
 * position and sets url. It then builds a form with the order id, any extra fields and the user
 * token, and posts it through the inherited helper using type as the request code. responseSucceed
 * toasts the server's hint for any parsed reply and calls refreshData only when code equals
 * "40000". It does not read type, position or the request code.
 */
package com.mvp.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.mvp.view.OrderManageDetailView;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity for its POST helper, and serves as the callback for its own requests.
 */
public class OrderManageDetailModel extends BaseActivity implements IHttpRequest {

    /*引用*/
    private Context context;
    /**
     * Receives refreshData after an accepted action.
     */
    private OrderManageDetailView mView;

    /*变量*/
    private int type;
    private int position;

    private String url = "";

    /**
     * Both arguments are kept for the object's lifetime: context for the token and toasts, mView
     * for refreshes.
     */
    public OrderManageDetailModel(Context context, OrderManageDetailView mView) {

        this.context = context;
        this.mView = mView;
    }

    public void agree(int type, int position, String id) {

        this.type = type;
        this.position = position;

        url = "apps/merchantsOrder/refundAgree";

        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("id", id);
        formBody.add("token", UserUntil.getToken(context));

        // type doubles as the request code, though responseSucceed handles every code the same
        // way.
        httpPostRequset(OrderManageDetailModel.this, url, formBody, null, null, this.type);
    }

    public void agreeEdit(int type, int position, String id, String money) {

        this.type = type;
        this.position = position;

        url = "apps/merchantsOrder/refundComplete";

        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("id", id);
        // money is sent as the caller's string, with no formatting here.
        formBody.add("money", money);
        formBody.add("token", UserUntil.getToken(context));

        httpPostRequset(OrderManageDetailModel.this, url, formBody, null, null, this.type);
    }

    public void delivery(int type, int position, String id) {

        this.type = type;
        this.position = position;

        url = "";

        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("id", id);
        formBody.add("token", UserUntil.getToken(context));

        httpPostRequset(OrderManageDetailModel.this, url, formBody, null, null, this.type);
    }

    public void edit(int type, int position, String id, String remark) {

        this.type = type;
        this.position = position;

        url = "apps/merchantsOrder/remark";

        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("id", id);
        formBody.add("remark", remark);
        formBody.add("token", UserUntil.getToken(context));

        httpPostRequset(OrderManageDetailModel.this, url, formBody, null, null, this.type);
    }

    public void changePrice(int type, int position, String id, String product_price, String freight_price) {

        this.type = type;
        this.position = position;

        url = "apps/merchantsOrder/editPrice";

        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("id", id);
        // product_price goes out as the pay_price field, next to freight_price.
        formBody.add("pay_price", product_price);
        formBody.add("freight_price", freight_price);
        formBody.add("token", UserUntil.getToken(context));

        httpPostRequset(OrderManageDetailModel.this, url, formBody, null, null, this.type);
    }

    public void close(int type, int position, String id, String value) {

        this.type = type;
        this.position = position;

        url = "apps/merchantsOrder/close";

        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("id", id);
        // value is sent as the close reason.
        formBody.add("reason", value);
        formBody.add("token", UserUntil.getToken(context));

        httpPostRequset(OrderManageDetailModel.this, url, formBody, null, null, this.type);
    }

    public void tips(int type, int position, String id) {

        this.type = type;
        this.position = position;

        url = "apps/merchantsOrder/remind";

        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("id", id);
        formBody.add("token", UserUntil.getToken(context));

        httpPostRequset(OrderManageDetailModel.this, url, formBody, null, null, this.type);
    }

    @Override
    public void responseSucceed(int RequestCode, String response, Object state) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when code or hint is absent. That lands in the catch
            // below and is only logged, so there is neither a toast nor a refresh.
            if (jsonObject.getString("code").equals("40000")) {
                CommonUntil.Toast(context, jsonObject.getString("hint"));
                mView.refreshData();
            } else {
                CommonUntil.Toast(context, jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
