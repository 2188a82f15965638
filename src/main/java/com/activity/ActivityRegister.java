/*
 * Handles phone-number sign-up in one of two layouts chosen by the "type" intent extra. With "1"
 * the SMS code row is shown and the repeat-password row is hidden; with any other value it is the
 * reverse. Sending a code posts the phone number with request code 0, and a success reply starts a
 * one-second countdown thread that reports to the main-thread handler through the shared time and
 * flag fields. Registering posts the form with request code 1, and a success reply logs the user
 * in, saves the returned token and closes the screen. Both replies arrive in responseSucceed,
 * which branches on that request code.
 */
package com.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.base.BaseActivity;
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
import org.obvaren.dddc.databinding.ActivityRegisterBinding;

/**
 * 注册登陆界面
 */
public class ActivityRegister extends BaseActivity implements IHttpRequest {

    private ActivityRegisterBinding binding;
    /**
     * 1 means the first password field is masked and 0 means it shows plain text; each see1 tap
     * flips it.
     */
    private int isEye1 = 1;
    /**
     * Same masking state as isEye1, for the repeat-password field, flipped by see2.
     */
    private int isEye2 = 1;
    /**
     * Copied from the intent in onCreate; "1" selects the code-based layout and adds the captcha
     * to the register form.
     */
    private String type = "";
    /**
     * Keeps the countdown thread looping; it is set true before each code request and cleared by
     * the handler's message 2.
     */
    private boolean flag = true;
    /**
     * Seconds left in the countdown, read by the handler for the button label and decremented by
     * the worker thread.
     */
    private int time = 60;
    /**
     * Filled from the code field on each register tap, then sent by registerRequest.
     */
    private String captcha = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        initToolBar();
        // Expects the launching intent to carry a "type" string; the comparison below runs on it
        // directly.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            binding.registerRepeatView.setVisibility(View.GONE);
            binding.registerRepeatLine.setVisibility(View.GONE);
        } else {
            binding.registerCodeview.setVisibility(View.GONE);
            binding.registerCodeline.setVisibility(View.GONE);
            binding.registerSendcode.setVisibility(View.GONE);
        }
        initClick();
    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回按钮监听
                finish();
            }
        });
        // The invite row is shown only when the stored "distribution_flag" is "1"; registerRequest
        // checks the same flag before adding invite_code.
        if (LSharePreference.getInstance(context).getString("distribution_flag").equals("1")) {
            binding.registerRepeatInvite.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        // Tapping the form background moves focus to the container and toggles the soft keyboard;
        // returning false leaves the touch unconsumed.
        binding.registerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击控件获取焦点
                binding.registerView.setFocusable(true);
                binding.registerView.setFocusableInTouchMode(true);
                binding.registerView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });
        //获取验证码
        binding.registerSendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUntil.isEmpty(binding.registerPhone.getText().toString())) {
                    if (CommonUntil.isPhone(binding.registerPhone.getText().toString())) {
                        // Reset before each request so a repeated tap restarts the countdown at
                        // 60; the countdown itself starts only after the server confirms the send.
                        time = 60;
                        flag = true;
                        getCode();
                    } else {
                        Toast(getString(R.string.tips_input_phone_tips_error));
                    }
                } else {
                    Toast(getString(R.string.tips_input_phone_tips));
                }
            }
        });
        //注册点击事件
        binding.registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captcha = binding.registerCode.getText().toString();
                String pwd1 = binding.registerPwd.getText().toString();
                String pwd2 = binding.registerRepeatPwd.getText().toString();
                // Checks run in order and stop at the first failure: valid phone, code present
                // (type "1" only), password present, then at least six characters.
                if (!CommonUntil.isPhone(binding.registerPhone.getText().toString())) {
                    Toast(getString(R.string.tips_input_phone_tips_error));
                } else if (type.equals("1") && CommonUntil.isEmpty(captcha)) {
                    Toast(getString(R.string.tips_input_code_empty));
                } else if (CommonUntil.isEmpty(pwd1)) {
                    Toast(getString(R.string.tips_input_password_empty));
                } else if (pwd1.length() < 6) {
                    Toast(getString(R.string.tips_input_password_length));
                } else {
                    // Mismatched passwords still register when type is "1", because that layout
                    // hides the repeat field; otherwise the mismatch is reported.
                    if (pwd1.equals(pwd2)) {
                        registerRequest();
                    } else {
                        //密码不一致
                        if (type.equals("1")) {
                            registerRequest();
                        } else {
                            Toast(getString(R.string.tips_password_nosame));
                        }
                    }
                }
            }
        });
        //注册协议
        binding.registerAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityUserAgreement.class);
            }
        });
        //密码是否可见
        binding.see1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEye1 starts at 1, so the first tap reveals the password and swaps the icon,
                // and the next tap masks it again.
                if (isEye1 == 1) {
                    //显示1密码
                    binding.registerPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.see1.setBackgroundResource(R.mipmap
                            .closeeye);
                    isEye1 = 0;
                } else if (isEye1 == 0) {
                    //隐藏1密码
                    binding.registerPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.see1.setBackgroundResource(R.mipmap
                            .openeyes);
                    isEye1 = 1;
                }
            }
        });
        binding.see2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEye2 == 1) {
                    //密码可见显示明文
                    binding.registerRepeatPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.see2.setBackgroundResource(R.mipmap.closeeye);
                    isEye2 = 0;
                } else if (isEye2 == 0) {
                    //隐藏密码
                    binding.registerRepeatPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.see2.setBackgroundResource(R.mipmap
                            .openeyes);
                    isEye2 = 1;
                }
            }
        });
    }

    /**
     * 注册请求
     */
    private void registerRequest() {
        final FormBody.Builder body = new FormBody.Builder();
        // Fields are trimmed before sending; repassword is sent even in the type "1" layout where
        // its row is hidden.
        body.add("mphone", binding.registerPhone.getText().toString().trim());
        body.add("password", binding.registerPwd.getText().toString().trim());
        body.add("repassword", binding.registerRepeatPwd.getText().toString().trim());
        if (LSharePreference.getInstance(context).getString("distribution_flag").equals("1")) {
            binding.registerRepeatInvite.setVisibility(View.VISIBLE);
            body.add("invite_code", binding.registerInvite.getText().toString().trim());
        }
        if (type.equals("1")) {
            body.add("captcha", captcha);
        }
        // Request code 1 routes the reply to the registration branch of responseSucceed.
        httpPostRequset(this, "apps/register/register", body, null, null, 1);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The loading indicator started here is stopped in responseSucceed or requestFailure.
        startLoad(1);
        final FormBody.Builder body = new FormBody.Builder();
        body.add("mphone", binding.registerPhone.getText().toString().trim());
        // Request code 0 marks this as the SMS code request in responseSucceed.
        httpPostRequset(this, "apps/register/smsVerify", body, null, null, 0);
    }

    /**
     * 60s获取验证码
     */
    public void getTime() {
        // Each pass posts message 1 to show the current seconds, sleeps one second, then
        // decrements time; once time is down to 1 it posts message 2 instead. Starting from 60,
        // the label counts from 60 s down to 1 s, about a minute, before the button is restored.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Views are never touched here; the loop only posts to the handler, and it exits
                // once the handler's message 2 has cleared flag.
                while (flag) {
                    handler.sendEmptyMessage(1);
                    try {
                        Thread.sleep(1000);
                        if (time > 1) {
                            time--;
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        thread.start();
    }

    /**
     * Created with the activity, so handleMessage runs on the main thread, where the button can be
     * updated. Message 1 shows the seconds and blocks taps; message 2 restores the label,
     * re-enables the button and stops the loop.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                binding.registerSendcode.setText(time + " s");
                binding.registerSendcode.setClickable(false);
            }
            if (msg.what == 2) {
                binding.registerSendcode.setText(getString(R.string.tips_get_code));
                binding.registerSendcode.setClickable(true);
                flag = false;
            }
        }
    };


    @Override
    public void responseSucceed(int requestCode, String response, Object tag) {
        stopLoad();
        // Request code 0 is the SMS code reply; only code 40000 starts the countdown, and any
        // other code shows the server's hint.
        if (requestCode == 0) {
            try {
                JSONObject object = new JSONObject(response);
                if (object.optInt("code") == 40000) {
                    Toast(getString(R.string.tips_code_send_success));
                    getTime();
                } else {
                    Toast(object.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 1) {
            //注册
            try {
                JSONObject object = new JSONObject(response);
                if (object.optInt("code") == 40000) {
                    Toast(object.optString("hint"));
                    // The token is read from the "list" object before login is recorded; if that
                    // object is absent, getJSONObject throws and the catch leaves the user on this
                    // screen.
                    JSONObject jsonObject = object.getJSONObject("list");
                    UserUntil.Login(context);
                    UserUntil.setToken(context, jsonObject.optString("token"));
                    this.finish();
                } else {
                    Toast(object.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void requestFailure(Request request, IOException e) {
        // Only the loading indicator is cleared; no message is shown and the form keeps what was
        // entered.
        stopLoad();
    }
}
