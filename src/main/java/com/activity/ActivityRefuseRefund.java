/*
 * Lets a seller give a reason for refusing a refund and posts it with the refund's id to
 * apps/merchantsOrder/refundRefuse. The button checks for a non-blank reason before submitting. On
 * the success code the screen closes, and it posts FRAGMENT_REFRESH first when it was opened
 * without a "type" extra.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.friendcicle.RefreshOrderEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityRefuseRefundBinding;

/**
 * 拒绝退款：卖家填写拒绝理由并提交
 */
public class ActivityRefuseRefund extends BaseActivity implements IHttpRequest {

    private ActivityRefuseRefundBinding binding = null;
    private String id = "";
    /**
     * Without a "type" extra (opened from the order lists) a refusal posts FRAGMENT_REFRESH so the
     * list reloads; the order detail reloads itself on resume.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refuse_refund);
        initToolBar(binding.toolbar, getString(R.string.tips_refuse_refund), binding.img);
        // The id from the caller is posted without change as "id".
        id = getIntent().getStringExtra("id");
        // The "type" extra is only checked for presence; its value is never read.
        flag = !(getIntent().hasExtra("type"));
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped whenever CommonUntil.onClick() returns true, before the reason
                // is even checked.
                if (CommonUntil.onClick()) {
                    return;
                }
                // The reason is trimmed, so a text of only spaces counts as empty and is not sent.
                if (CommonUntil.isEmpty(binding.et.getText().toString().trim())) {
                    Toast("请输入拒绝退款的理由");
                } else {
                    submit();
                }
            }
        });
    }

    private void submit() {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", id);
        // The field is read and trimmed again here, so the posted reason is the same text that
        // passed the check.
        builder.add("reason", binding.et.getText().toString().trim());
        httpPostRequset(this, "apps/merchantsOrder/refundRefuse", builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        stopLoad();
        try {
            JSONObject jobj = new JSONObject(result);
            Toast(jobj.optString("hint"));
            // Only the "40000" code closes the screen; other codes show the hint and keep the
            // typed reason.
            if (jobj.optString("code").equals("40000")) {
                if (flag) {
                    EventBus.getDefault().post(new RefreshOrderEvent("FRAGMENT_REFRESH"));
                }
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure only ends the loading state; the reason stays in the field for another
        // try.
        stopLoad();
    }
}
