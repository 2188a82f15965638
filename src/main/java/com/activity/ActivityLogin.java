/*
 * Logs the user in with phone and password. It checks, in order, for an empty phone, a bad phone
 * format and an empty password, then posts to apps/login/index. A 40000 answer stores the login
 * flag, token, uid and chat id, then closes the screen. It also opens the register and
 * forgot-password screens, toggles password visibility, and hides the keyboard on a touch.
 * onRestart closes the screen once the login state has turned true elsewhere.
 */
package com.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import org.obvaren.dddc.databinding.ActivityLoginBinding;

/**
 * 登录界面：手机号和密码登录，登录后保存登录状态、token 和聊天 id
 */
public class ActivityLogin extends BaseActivity implements IHttpRequest {
    private ActivityLoginBinding binding;
    /**
     * 1 while the password is masked, 0 while it shows as plain text.
     */
    private int isEye = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        initToolBar(binding.toolbar, "登录");
        initClick();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registering logs the user in as well, so coming back from it closes this screen.
        if (UserUntil.getLogin(context)) {
            finish();
        }
    }

    private void initClick() {
        // Any touch on the form hides the keyboard. Returning false lets the touch carry on to the
        // view's normal handling.
        binding.loginView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.loginView.getWindowToken(), 0);
                return false;
            }
        });
        //登录
        binding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.loginPhone.getText().toString().trim();
                // The password is trimmed too, so leading and trailing spaces are never sent.
                String password = binding.loginPwd.getText().toString().trim();
                // Only the first failing check shows its toast, and nothing is sent until all of
                // them pass.
                if (CommonUntil.isEmpty(phone)) {
                    Toast(getString(R.string.tips_input_phone_tips));
                } else if (!CommonUntil.isPhone(phone)) {
                    Toast(getString(R.string.tips_input_phone_tips_error));
                } else if (CommonUntil.isEmpty(password)) {
                    Toast(getString(R.string.tips_input_password_empty));
                } else {
                    login(phone, password);
                }
            }
        });
        //注册: the form with the repeated password (ActivityRegister's SMS form, type "1", hides the
        // repeat field that its own check still compares)
        binding.loginRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Type "0" is passed to ActivityRegister.
                bundle.putString("type", "0");
                StartActivity(ActivityRegister.class, bundle);
            }
        });
        //忘记密码（"1" 为短信验证码找回）
        binding.loginForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                StartActivity(ActivityForgetPassword.class, bundle);
            }
        });
        //密码是否可见
        binding.see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEye tells which state to switch to. The eye icon and the flag change together
                // with the input type.
                if (isEye == 1) {
                    binding.loginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.see.setBackgroundResource(R.mipmap.closeeye);
                    isEye = 0;
                } else {
                    binding.loginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.see.setBackgroundResource(R.mipmap.openeyes);
                    isEye = 1;
                }
                // Changing the input type moves the cursor, so it is put back after the last
                // character.
                binding.loginPwd.setSelection(binding.loginPwd.getText().length());
            }
        });
    }

    /**
     * 登录请求
     */
    private void login(String phone, String password) {
        // Request code 0 is the only one this screen uses.
        startLoad(1);
        FormBody.Builder body = new FormBody.Builder();
        body.add("mphone", phone);
        body.add("password", password);
        httpPostRequset(this, "apps/login/index", body, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object tag) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(response);
            // The hint is shown for both success and failure.
            Toast(object.optString("hint"));
            if (object.optInt("code") == 40000) {
                // A 40000 answer without a "list" object throws here, before any login state is
                // saved, and the catch below only logs it.
                JSONObject list = object.getJSONObject("list");
                // The login flag, token and uid are all stored before the screen closes, so the
                // screen the user returns to already sees them.
                UserUntil.Login(context);
                UserUntil.setToken(context, list.optString("token"));
                UserUntil.setUid(context, list.optString("uid"));
                // The chat id, read back through UserUntil.getRid.
                LSharePreference.getInstance(context).setString("rid", list.optString("rid"));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Network failures only toast; the fields keep what was typed, so the user can tap again.
        Toast("网络出错");
    }
}
