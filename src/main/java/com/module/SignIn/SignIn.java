/*
 * Posts the daily sign-in with the user's token and acts as its own callback. Code 40000 opens a
 * dialog with the server hint, plus the score from list when there is one; any other code shows
 * the hint as a toast. The binding is touched only when the request fails.
 */
package com.module.SignIn;

import android.content.Context;
import android.view.View;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.CustomDialog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.Fragment1Binding;

/**
 * 每日签到：首页的签到条或签到按钮调用 initData，签到结果（得到的积分）弹框显示；
 * 请求失败时签到条重新显示，可以再签
 */
public class SignIn implements IHttpRequest {
    private Context mContext;
    private Fragment1Binding mBinding;

    public SignIn(Context context, Fragment1Binding binding) {
        this.mContext = context;
        this.mBinding = binding;
    }

    /**
     * 签到
     */
    public void initData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(mContext));
        // Passes this as the callback, so responseSucceed and requestFailure below handle the
        // answer.
        OkHttp.PostRequset(this, "apps/member/signIn", builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int actionId, String response, Object mClass) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("code") == 40000) {
                JSONObject list = json.optJSONObject("list");
                String message = json.optString("hint");
                // The score is added only when list exists and its score is not empty. For
                // example, hint "签到成功" with score 5 becomes "签到成功，获得5积分".
                if (list != null && !CommonUntil.isEmpty(list.optString("score"))) {
                    message = message + "，获得" + list.optString("score") + "积分";
                }
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage(message)
                        .setNegativeButton(mContext.getString(R.string.confirm), (dialog, which) -> dialog.dismiss());
                builder.create().show();
            } else {
                CommonUntil.Toast(mContext, json.optString("hint"));
            }
        } catch (JSONException e) {
            // A body that is not JSON is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Shows the sign-in bar again so the user can sign in once more.
        mBinding.relBottom.setVisibility(View.VISIBLE);
        CommonUntil.Toast(mContext, "网络出错");
    }
}
