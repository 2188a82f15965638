/*
 * Screen for adding a withdrawal bank account. The user picks a bank in
 * ActivityMySelectOpenAccount, whose result fills mBankCard, then asks for an SMS code. That
 * starts a 60-second countdown on the code button and posts the stored phone number. Saving
 * validates the fields and posts the form. Both posts report back to responseSucceed or
 * requestFailure on this fragment, told apart by request type 0 (save) and 1 (code). A server code
 * of "40000" counts as success, and a failed code request restores the button through setBtnPhone.
 */
package com.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityMySelectOpenAccount;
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
import org.obvaren.dddc.databinding.FragmentMyAddBankCardBinding;

public class FragmentMyAddBankCard extends BaseFragment implements IHttpRequest {
    private FragmentMyAddBankCardBinding mBinding = null;
    private static FragmentMyAddBankCard mFragmentMyAddBankCard = null;
    private static final String MURL_ADD = "apps/member/withdrawalsAccountAdd";
    private String mBankCard = "";
    private CountDownTimer countDownTimer;
    private static final String MURL_PHONE = "apps/register/smsVerify";
    /**
     * Returns one instance cached in a static field, so every call after the first gives back the
     * same fragment, and its instance fields such as mBankCard carry over between uses.
     */
    public static FragmentMyAddBankCard newFragmentMyAddBankCard() {
        if (mFragmentMyAddBankCard == null) {
            mFragmentMyAddBankCard = new FragmentMyAddBankCard();
        }
        return mFragmentMyAddBankCard;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_add_bank_card, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mBinding is already inflated when the click listeners are
        // attached.
        initView();
        initClick();
    }

    private void initClick() {
        mBinding.rlSelect.setOnClickListener(v -> {
            // Request code 0 is the one onActivityResult checks when it reads the chosen bank.
            StartActivityForResult(ActivityMySelectOpenAccount.class, 0);
        });
        mBinding.btnSave.setOnClickListener(v -> {
            // When CommonUntil.onClick() returns true the tap is dropped and nothing is sent.
            if (CommonUntil.onClick()) {
                return;
            } else {
                setAddData();
            }
        });
        mBinding.btnCode.setOnClickListener(v -> {
            // A new timer is built on each tap. The button is disabled right after start, so it
            // cannot be tapped again until onFinish or setBtnPhone enables it.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left, truncated by integer division: 59999 ms left shows
                    // "59", and 1500 ms shows "1".
                    mBinding.btnCode.setText((millisUntilFinished / 1000) + "");
                }

                @Override
                public void onFinish() {
                    mBinding.btnCode.setText(context.getString(R.string.get_verification_code));
                    mBinding.btnCode.setEnabled(true);
                }
            };
            countDownTimer.start();
            mBinding.btnCode.setEnabled(false);
            // The loader started here is stopped in whichever response callback runs.
            startLoad(1);
            initDataPhone();//获取验证码
        });
    }

    /**
     * Checks the bank, account, name and address in that order and shows the toast for the first
     * one that is empty. The form is sent only when all four are filled.
     */
    private void setAddData() {
        if (mBankCard.equals("")) {
            Toast(context.getString(R.string.tips_input_bank));
        } else if (CommonUntil.isEmpty(mBinding.etAccount.getText().toString())) {
            Toast(context.getString(R.string.tips_input_card));
        } else if (CommonUntil.isEmpty(mBinding.etName.getText().toString())) {
            Toast(context.getString(R.string.tips_input_name));
        } else if (CommonUntil.isEmpty(mBinding.etBankAddress.getText().toString())) {
            Toast(context.getString(R.string.tips_input_bank_address));
        } else {
            initData();
        }
    }

    private void initData() {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        // The form always sends type "2" with the account details and the typed captcha. The reply
        // arrives as request type 0.
        builder.add("type", "2");
        builder.add("account", mBinding.etAccount.getText().toString());
        builder.add("bank_card", mBankCard);
        builder.add("truename", mBinding.etName.getText().toString());
        builder.add("bank_address", mBinding.etBankAddress.getText().toString());
        builder.add("captcha",mBinding.etCode.getText().toString());
        httpPostRequset(this, MURL_ADD, builder, null, null, 0);
    }

    private void initView() {

    }

    private void initDataPhone() {//获取验证码
        FormBody.Builder builder = new FormBody.Builder();
        // The phone number comes from shared preferences under "mphone", not from a field on this
        // screen. The reply arrives as request type 1.
        builder.add("mphone", LSharePreference.getInstance(context).getString("mphone"));
        httpPostRequset(this, MURL_PHONE, builder, null, null, 1);
    }
    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // This callback gets no request type, so failures are told apart by URL. Only a failed
        // code request resets the countdown button, and every failure shows the exception message.
        if (request.url().toString().contains(MURL_PHONE)) {
            setBtnPhone();
        }
        Toast(String.valueOf(e.getMessage()));
    }

    @Override
    public void responseSucceed(int requestType, String result, Object flag) {
        stopLoad();
        // Save reply: on "40000" the hint is shown and the hosting activity is closed. Any other
        // code leaves the screen open with the hint.
        if (requestType == 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint").toString());
                    context.finish();
                } else {
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } if (requestType == 1) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Code reply: on "40000" the countdown keeps running, while any other code stops
                // it and re-enables the button.
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint").toString());
                } else {
                    setBtnPhone();
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Puts the code button back to its idle text, stops the countdown and re-enables the button.
     * It relies on countDownTimer having been created by a tap on btnCode.
     */
    private void setBtnPhone() {

        mBinding.btnCode.setText(context.getString(R.string.get_verification_code));
        countDownTimer.cancel();
        mBinding.btnCode.setEnabled(true);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and a pick that returns no data. The "backname" extra is
        // both shown and kept as the bank value sent on save.
        if (requestCode == 0 && data != null) {
            String bk = data.getStringExtra("backname");
            mBinding.tvBackName.setText(bk);
            mBankCard = bk;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cached instance from the factory outlives its view, so clearing this field makes a
        // later screen start with no bank chosen.
        mBankCard = "";
    }
}
