/*
 * Every action goes through post, which stores the row position and the number of ids sent, adds
 * id and token to the form, and posts with this object as the callback. The hint of any parsed
 * answer is shown as a toast, and only code "40000" calls refreshData with the stored position and
 * count.
 */
package com.mvp.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.mvp.presenter.ProductManagePresenter;
import com.mvp.view.ProductManageView;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product actions of the product management tabs; id is one product id or several joined with
 * commas. Each call posts with the caller's type as the request code, and a success code has the
 * view redraw the rows acted on.
 */
public class ProductManageModel extends BaseActivity implements IHttpRequest {

    /*引用*/
    private Context context;
    private ProductManagePresenter mPresenter;
    private ProductManageView mView;

    /*变量*/
    private int position;
    /**
     * The number of comma-separated ids in the latest request: "12,15,20" gives 3. responseSucceed
     * reads it back.
     */
    private int size;

    public ProductManageModel(Context context, ProductManagePresenter presenter, ProductManageView mView) {
        this.context = context;
        this.mPresenter = presenter;
        this.mView = mView;
    }

    /*上架*/
    public void upSale(int type, int position, String id) {
        post(type, position, id, "apps/merchantsProduct/upSale", new FormBody.Builder());
    }

    /*下架*/
    public void downSale(int type, int position, String id) {
        post(type, position, id, "apps/merchantsProduct/downSale", new FormBody.Builder());
    }

    /*删除*/
    public void delete(int type, int position, String id) {
        post(type, position, id, "apps/merchantsProduct/del", new FormBody.Builder());
    }

    /*添加到分组*/
    public void addGroup(int type, int position, String id, String gid) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("group_id", gid);
        post(type, position, id, "apps/merchantsProduct/moveGroup", formBody);
    }

    /*移入仓库*/
    public void moveStoreHouse(int type, int position, String id) {
        post(type, position, id, "apps/merchantsProduct/moveStorehouse", new FormBody.Builder());
    }

    /*添加库存*/
    public void addStock(int type, int position, String id, String stock) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("stock", stock);
        post(type, position, id, "apps/merchantsProduct/addStock", formBody);
    }

    /**
     * Switches the list in or out of edit mode.
     */
    public void refreshAdapter(boolean flag) {
        // Passed straight to the view; no request is sent.
        mView.refreshAdapter(flag);
    }

    private void post(int type, int position, String id, String url, FormBody.Builder formBody) {
        this.position = position;
        // Only the latest call's position and count are kept, and responseSucceed uses whichever
        // call set them last. split drops trailing empties, so "12,15," counts 2 and an empty id
        // counts 1.
        this.size = id.split(",").length;
        formBody.add("id", id);
        formBody.add("token", UserUntil.getToken(context));
        // type becomes the request code of the inherited httpPostRequset.
        httpPostRequset(ProductManageModel.this, url, formBody, null, null, type);
    }

    @Override
    public void responseSucceed(int RequestCode, String response, Object state) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The hint is toasted for every parsed answer, success or not.
            CommonUntil.Toast(context, jsonObject.optString("hint"));
            // optString turns a numeric 40000 into "40000" as well, so both number and string
            // codes match.
            if (jsonObject.optString("code").equals("40000")) {
                mView.refreshData(position, size);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
