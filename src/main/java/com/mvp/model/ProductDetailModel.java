/*
 * Loads one product's detail and adds it to the cart, reporting both through an
 * OnLoadCompleteListener. loadData issues a GET with the constructor's product id and the user
 * token under request code 0, and addShop posts id, nums and specid under request code 1. Both
 * store the listener they receive, and responseSucceed reports to it. On code "40000" either
 * request passes the raw response to onLoadRequest. On "40004" it toasts the hint and calls
 * onLoadError("40004"). On any other code it toasts and calls onLoadError with an empty message.
 */
package com.mvp.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.mvp.OnLoadCompleteListener;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailModel extends BaseActivity implements BaseModel, IHttpRequest, AddProductToShop {

    /*引用*/
    private Context context;
    /**
     * Replaced by each loadData or addShop call, so the latest listener receives every later
     * response.
     */
    OnLoadCompleteListener onLoadCompleteListener;

    /*变量*/
    private String mProductId = "";


    /*构造器*/
    public ProductDetailModel(Context context, String id) {

        this.context = context;
        this.mProductId = id;


    }

    /*加载所有订单*/
    @Override
    public void LoadAllOrder(OnLoadCompleteListener listener) {

    }

    @Override
    public void loadData(OnLoadCompleteListener listener) {
        this.onLoadCompleteListener = listener;
        /*绑定参数*/
        String mUrl = "apps/product/detail?id=" + mProductId + "&token=" + UserUntil.getToken(context);
        Log("url------" + mUrl);

        httpGetRequset(ProductDetailModel.this, mUrl, null, null, 0);
    }

    @Override
    public void responseSucceed(int RequestCode, String response, Object state) {

        try {
            JSONObject mObject = new JSONObject(response);
            if (mObject.optString("code").equals("40000")) {
                if (RequestCode == 0) {
                    onLoadCompleteListener.onLoadRequest(response);
                } else if (RequestCode == 1) {
                    onLoadCompleteListener.onLoadRequest(response);
                }

            } else {
                if (mObject.optString("code").equals("40004")) {
                    CommonUntil.Toast(context, mObject.optString("hint").toString());
                    onLoadCompleteListener.onLoadError("40004");
                } else {
                    CommonUntil.Toast(context, mObject.optString("hint").toString());
                    onLoadCompleteListener.onLoadError("");
                }
            }
        } catch (JSONException e) {
            // Unparseable replies are only logged, and the listener is not told.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void addShop(OnLoadCompleteListener listener, HashMap<String, String> params) {

        this.onLoadCompleteListener = listener;
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("token", UserUntil.getToken(context));
        formBody.add("id", params.get("id"));
        formBody.add("nums", params.get("nums"));
        // The params key spec_id is sent as the form field specid.
        formBody.add("specid", params.get("spec_id"));

        httpPostRequset(ProductDetailModel.this, "apps/cart/add", formBody, null, null, 1);
    }
}
