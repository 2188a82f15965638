/*
 * Lets the user write a reply to the comment whose id arrives in the Intent. The button checks
 * that there is text, then submit posts id, content and token as a form. A "40000" code shows the
 * server hint and closes the screen; any other code shows the hint and keeps the typed text for
 * another try.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductManageCommentReplyBinding;

public class ActivityProductManageCommentReply extends BaseActivity implements IHttpRequest {

    private ActivityProductManageCommentReplyBinding binding = null;

    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_comment_reply);

        id = getIntent().getStringExtra("id");

        initToolBar(binding.toolbar, getString(R.string.tips_my_comment));

        initClick();
    }


    private void initClick() {

        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty field is rejected; text made only of spaces passes and is
                // sent.
                if (binding.et.getText().toString().equals("")) {
                    Toast(getString(R.string.tips_input_my_comment));
                } else {
                    Log(id + "-----" + binding.et.getText().toString());
                    submit();
                }
            }
        });
    }


    private void submit() {
        FormBody.Builder builder = new FormBody.Builder();
        // Form fields are id, content and token, with content read again from the field at submit
        // time.
        builder.add("id", id);
        builder.add("content", binding.et.getText().toString());
        builder.add("token", UserUntil.getToken(context));

        /***
         * 0为提交回复请求
         */
        httpPostRequset(this, "apps/merchantsProduct/reply", builder, null, null, 0);
    }


    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        try {


            JSONObject jsonObject = new JSONObject(result);
            // Both branches show the server's hint, but only success closes the screen and returns
            // to the one that opened it.
            if (jsonObject.getString("code").equals("40000")) {
                Toast(jsonObject.getString("hint"));
                finish();
            } else {
                Toast(jsonObject.getString("hint"));
            }


        } catch (JSONException e) {
            // Malformed JSON, or a missing code or hint, is only logged, and the screen stays
            // open.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
