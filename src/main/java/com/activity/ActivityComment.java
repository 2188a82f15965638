/*
 * Posts an order review to apps/order/comment. The single text and star rating the user enters are
 * copied for every product id passed in the intent, and are sent along with company fields. The
 * activity acts as its own IHttpRequest callback. On code 40000 it finishes, and, unless the
 * intent carried a "type" extra, it first posts RefreshOrderEvent("ORDER") on EventBus.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.friendcicle.RefreshOrderEvent;
import com.friendcicle.utils.InputMethodUtils;
import com.google.gson.Gson;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCommentBinding;

public class ActivityComment extends BaseActivity implements IHttpRequest {
    private ActivityCommentBinding binding = null;
    private String id = "";
    private String companyid = "";
    private ArrayList<String> product = new ArrayList<>();
    private ArrayList<String> productcontent = new ArrayList<>();
    private ArrayList<String> img = new ArrayList<>();
    private ArrayList<String> product_praise = new ArrayList<>();
    private ArrayList<String> company_img = new ArrayList<>();
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment);

        initToolBar(binding.toolbar, getString(R.string.title_publish_comment), binding.img);
        id = getIntent().getStringExtra("id");
        companyid = getIntent().getStringExtra("companyid");
        // The number of product ids sets how many entries each parallel list gets in submit.
        product = getIntent().getStringArrayListExtra("productid");
        // True only when the intent has no "type" extra; it decides whether the refresh event is
        // posted.
        flag = !getIntent().hasExtra("type");

        initClick();
    }


    private void initClick() {
        binding.relSubmit.setOnClickListener(v ->{
            // An empty review shows a tip instead of submitting.
            if (binding.et.getText().length() > 0){
                submit();
            } else {
                Toast(getString(R.string.tips_input_comment));
            }
        });

        // Touching the background runs clearFouse; returning false lets the touch keep flowing to
        // other handlers.
        binding.rel.setOnTouchListener((v, event) -> {
            if (getWindow().peekDecorView() != null) {
                clearFouse();
            }
            return false;
        });
    }

    private void submit() {
        // Cleared first so a repeated submit does not add duplicate entries.
        productcontent.clear();
        product_praise.clear();
        img.clear();
        company_img.clear();

        // For example, 3 product ids and rating 4.5 give content with the text three times,
        // product_praise ["4","4","4"] (the int cast truncates), and img and company_img with
        // three empty strings each.
        for (int i = 0; i < product.size(); i++) {
            productcontent.add(binding.et.getText().toString());
            product_praise.add(((int) binding.ratingbar.getRating() + ""));
            img.add("");
            company_img.add("");
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        builder.add("token", UserUntil.getToken(context));
        builder.add("company_id", companyid);
        // Each list is sent as a JSON array string in a single form field.
        builder.add("product_id", new Gson().toJson(product));
        builder.add("content", new Gson().toJson(productcontent));
        builder.add("product_praise", new Gson().toJson(product_praise));
        builder.add("img", new Gson().toJson(img));
        builder.add("company_img", new Gson().toJson(company_img));
        builder.add("company_content", binding.et.getText().toString());
        // company_praise is always "1", whatever the rating bar shows.
        builder.add("company_praise", "1");
        // The base-class POST helper reports back to this activity's responseSucceed or
        // requestFailure.
        httpPostRequset(this, "apps/order/comment", builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int status, String result, Object obj) {
        stopLoad();

        try {
            JSONObject json = new JSONObject(result);
            // The server's hint is shown for both success and failure codes.
            Toast(json.getString("hint"));
            if (json.getString("code").equals("40000")) {
                if (flag)
                    EventBus.getDefault().post(new RefreshOrderEvent("ORDER"));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    private void clearFouse() {
        if (getWindow().peekDecorView() != null) {
            // Hides the soft keyboard for et; the lines below then make et focusable and give it
            // focus.
            InputMethodUtils.hideInputMethod(binding.et);
        }
        binding.et.setFocusable(true);
        binding.et.setFocusableInTouchMode(true);
        binding.et.requestFocus();
    }
}
