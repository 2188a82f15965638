/*
 * Shows an invite-code dialog and submits the entered code to the server. dialogShow inflates and
 * binds the layout, shows the dialog with the keyboard forced open and wires the buttons. Confirm
 * posts the code with the user's token, and responseSucceed shows the server's hint, closing the
 * dialog and posting a FragmentMy event only on success. dialogShow must run first, because
 * mBinding and mDialog are null until then.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.view.event.FragmentMy;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogCodeItemBinding;

/**
 * 邀请奖励
 */

public class DialogCode extends BaseActivity implements IHttpRequest {

    private Context mContext;
    private View mDialogView = null;
    private Dialog mDialog = null;
    private DialogCodeItemBinding mBinding = null;

    public DialogCode(Context context) {
        this.mContext = context;
    }

    public void dialogShow() {

        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_code_item, null);
        mDialog = new AlertDialog.Builder(mContext)
                .setView(mDialogView)
                .create();

        mBinding = DataBindingUtil.bind(mDialogView);
        mDialog.show();
        // Keeps the soft keyboard visible so the code can be typed right away.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //点击确认
        onClick();
    }

    private void initData() {
        FormBody.Builder builders = new FormBody.Builder();
        builders.add("invite_code", mBinding.etGroupName.getText().toString());
        builders.add("token", UserUntil.getToken(mContext));
        // responseSucceed does not check the request code or the tag.
        httpPostRequset(this, "apps/member/fillInviteCode", builders, null, null, 0);
    }

    private void onClick(){
        mBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确认
                initData();
            }
        });

        mBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void responseSucceed(int requstCode, String responses, Object tag) {
        try {
            JSONObject jsonObject = new JSONObject(responses);
            // "40000" is treated as success: the hint is shown, FragmentMy("1") is posted and the
            // dialog closes. Any other code shows the hint and leaves the dialog open for another
            // try.
            if (jsonObject.optString("code").equals("40000")){
                CommonUntil.Toast(mContext,jsonObject.optString("hint").toString());
                EventBus.getDefault().post(new FragmentMy("1"));
                mDialog.dismiss();
            }else {
                CommonUntil.Toast(mContext,jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            // Unparseable responses are only logged, and the dialog stays open.
            e.printStackTrace();
        }
    }

    /**
     * Network failures are ignored, leaving the dialog open with no message.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
