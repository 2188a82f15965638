/*
 * Form for adding an Alipay withdrawal account. The code button starts a 60-second countdown and
 * posts an SMS request (request 1) for the phone number stored under "mphone". Save checks that
 * the account and real name are filled in, then posts them with the entered code to
 * withdrawalsAccountAdd (request 0). Success closes the host activity. A rejected SMS request
 * cancels the countdown and re-enables the code button.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentAddAliPayBinding;

/**
 * add alipay account
 */
public class FragmentMyAddAliPay extends BaseFragment implements IHttpRequest {

    private static final String MURL_ADD = "apps/member/withdrawalsAccountAdd";
    private static final String MURL_PHONE = "apps/register/smsVerify";

    /**
     * Cached in a static field, so every call to newFragmentAddAliPay after the first returns the
     * same instance.
     */
    private static FragmentMyAddAliPay mFragmentAddAliPay;

    public static FragmentMyAddAliPay newFragmentAddAliPay() {
        if (mFragmentAddAliPay == null) {
            mFragmentAddAliPay = new FragmentMyAddAliPay();
        }
        return mFragmentAddAliPay;
    }

    private FragmentAddAliPayBinding mBinding = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_ali_pay, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();


    }

    private void initClick() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored whenever CommonUntil.onClick() returns true.
                if (CommonUntil.onClick()) {
                    return;
                }
                setAddData();

            }
        });
        mBinding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new timer is created on each tap and the button is disabled until onFinish or
                // setBtnPhone re-enables it.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Shows the whole seconds left; for example, 59400 ms shows "59".
                        mBinding.btnCode.setText(millisUntilFinished / 1000 + "");
                    }

                    public void onFinish() {
                        mBinding.btnCode.setText(context.getString(R.string.get_verification_code));
                        mBinding.btnCode.setEnabled(true);
                    }
                };
                countDownTimer.start();
                mBinding.btnCode.setEnabled(false);
                startLoad(1);
                // startLoad has already run here, because initDataPhone does not call it itself.
                initDataPhone();
            }
        });
    }

    private void setAddData() {
        // Only the account and name are checked; the code field is sent as it stands, even if
        // empty.
        if (CommonUntil.isEmpty(mBinding.etAccount.getText().toString())) {
            Toast(context.getString(R.string.tips_input_alipay_number));
            return;
        } else if (CommonUntil.isEmpty(mBinding.etName.getText().toString())) {
            Toast(context.getString(R.string.tips_input_real_name));
            return;
        } else {
            initData();
        }
    }

    private void initData() {
        startLoad(1);
        FormBody.Builder mFormBody = new FormBody.Builder();
        mFormBody.add("token", UserUntil.getToken(context));
        mFormBody.add("type", "1");
        mFormBody.add("account", mBinding.etAccount.getText().toString());
        // The bank fields are sent empty for this account type.
        mFormBody.add("bank_card", "");
        mFormBody.add("truename", mBinding.etName.getText().toString());
        mFormBody.add("bank_address", "");
        mFormBody.add("captcha", mBinding.etCode.getText().toString());
        // Request 0; its response either closes the screen or shows the server's hint.
        httpPostRequset(this, MURL_ADD, mFormBody, null, null, 0);
    }

    private void initDataPhone() {//发送验证码
        FormBody.Builder mFormBody = new FormBody.Builder();
        mFormBody.add("mphone", LSharePreference.getInstance(context).getString("mphone"));
        // Request 1; only a non-40000 reply resets the button, and a network failure leaves the
        // countdown running.
        httpPostRequset(this, MURL_PHONE, mFormBody, null, null, 1);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        stopLoad();
        if (requestCode == 0) {
            try {
                JSONObject obj = new JSONObject(result);
                // optString returns the code as a string whether the server sends it as a number
                // or as text.
                if (obj.optString("code").equals("40000")) {
                    Toast(obj.optString("hint").toString());
                    // Closes the host activity after the server accepts the account.
                    context.finish();
                } else {
                    Toast(obj.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 1) {
            try {
                JSONObject obj = new JSONObject(result);
                if (obj.optString("code").equals("40000")) {
                    Toast(obj.optString("hint").toString());
                } else {
                    // Cancels the countdown and re-enables the button so the user can ask for a
                    // new code at once.
                    setBtnPhone();
                    Toast(obj.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private CountDownTimer countDownTimer;

    private void setBtnPhone() {
        mBinding.btnCode.setText(context.getString(R.string.get_verification_code));
        // countDownTimer is created in the code button's click handler before the SMS request is
        // sent, so it exists when that request's response arrives.
        countDownTimer.cancel();
        mBinding.btnCode.setEnabled(true);
    }

    @Override
    public void requestFailure(final Request request, final IOException e) {
        stopLoad();
        // String.valueOf turns a null message into the text "null" rather than failing.
        Toast(String.valueOf(e.getMessage()));
    }

    private void initView() {

    }
}
