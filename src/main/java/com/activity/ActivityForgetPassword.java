/*
 * Handles password recovery in one of two modes chosen by the intent extra "type": "1" shows a
 * form that resets the password with an SMS code, and any other value shows a contact view filled
 * from a GET for the company phone and mail. Requests pass result type 0 for the contact data, 1
 * for sending the code and 2 for the reset, and responseSucceed branches on that number. A
 * successful code send starts a background countdown thread that posts handler messages each
 * second. The handler updates the send button and clears flag to end the loop.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.custom.CustomDialog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityForgetpasswordBinding;

public class ActivityForgetPassword extends BaseActivity implements IHttpRequest {
    private ActivityForgetpasswordBinding binding;
    private String type;
    /**
     * Seconds left on the countdown; reset to 60 before each code request.
     */
    private int time = 60;
    /**
     * 1 while the password is hidden, 0 while it is shown; toggled by the eye button.
     */
    private int isEye = 1;
    private String captcha = "";
    /**
     * Keeps the countdown loop running; set true before each code request and false by handler
     * message 2.
     */
    private boolean flag = true;
    private String email,phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgetpassword);
        initToolBar();
        type = getIntent().getStringExtra("type");
        // The caller must supply the "type" extra. Only "1" picks the reset form; any other value
        // picks the contact view, which also loads its data.
        if (type.equals("1")) {
            binding.forgetpwdNocodeview.setVisibility(View.GONE);
            binding.forgetpwdHavecodeview.setVisibility(View.VISIBLE);
        } else {
            binding.forgetpwdHavecodeview.setVisibility(View.GONE);
            binding.forgetpwdNocodeview.setVisibility(View.VISIBLE);
            getDefaultData();
        }
        initClick();
    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 点击事件
     */
    private void initClick() {
        binding.forgetpwdSendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validates the phone before sending: an empty field shows one tip and a malformed
                // number another. Only a valid number resets the countdown and requests a code.
                if (!CommonUntil.isEmpty(binding.forgetpwdPhone.getText().toString())) {
                    if (CommonUntil.isPhone(binding.forgetpwdPhone.getText().toString())) {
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
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captcha = binding.forgetpwdCode.getText().toString();
                String password = binding.forgetpwdPwd.getText().toString();
                // Checks run in order: phone, code, empty password, then length. Only a password
                // of six or more characters reaches updatePassword, so "12345" shows the length
                // tip.
                if (!CommonUntil.isPhone(binding.forgetpwdPhone.getText().toString())) {
                    Toast(getString(R.string.tips_input_phone_tips_error));
                } else if (CommonUntil.isEmpty(captcha)) {
                    Toast(getString(R.string.tips_input_code_empty));

                } else if (CommonUntil.isEmpty(password)) {
                    Toast(getString(R.string.tips_input_password_empty));
                } else if (password.length() >= 6) {
                    updatePassword();
                } else {
                    Toast(getString(R.string.tips_input_password_length));
                }
            }
        });
        binding.phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDialog.Builder(context)
                        .setMessage(getString(R.string.tips_callphone)).setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dials the company phone loaded by getDefaultData. In this dialog the
                        // negative button carries the confirm text and places the call, and the
                        // positive one cancels. ACTION_CALL dials directly and needs the
                        // CALL_PHONE permission.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                        .setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });
        binding.see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the password field between input types 144 and 129 and swaps the eye
                // icon; isEye records which one is active.
                if (isEye == 1) {
                    binding.forgetpwdPwd.setInputType(144);
                    binding.see.setBackgroundResource(R.mipmap.closeeye);
                    isEye = 0;
                } else if(isEye == 0) {
                    binding.forgetpwdPwd.setInputType(129);
                    binding.see.setBackgroundResource(R.mipmap.openeyes);
                    isEye = 1;
                }
            }
        });
        binding.forgetpwdNocodebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The no-code view's button only closes the screen.
                finish();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        FormBody.Builder builder = new FormBody.Builder();
        // The trimmed phone is sent; the reply returns as type 1, where success starts the
        // countdown.
        builder.add("mphone", binding.forgetpwdPhone.getText().toString().trim());
        httpPostRequset(this, "apps/register/smsVerify", builder, null, null, 1);
    }

    /**
     * 验证码倒计时
     */

    public void getTime() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass posts message 1 to show the remaining seconds, waits one second, then
                // counts down. Once time is 1 it posts message 2, whose handling clears flag and
                // ends the loop. Starting from 60, the label runs from 60 s down to 1 s.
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
        }).start();
    }

    /**
     * 修改密码
     */
    private void updatePassword() {
        FormBody.Builder builder = new FormBody.Builder();
        // uid is sent as the fixed value "1", along with the trimmed phone, the trimmed password
        // and the code read at click time. The reply returns as type 2.
        builder.add("uid", "1");
        builder.add("mphone", binding.forgetpwdPhone.getText().toString().trim());
        builder.add("password", binding.forgetpwdPwd.getText().toString().trim());
        builder.add("captcha", captcha);
        httpPostRequset(this, "apps/register/forgetPassword", builder, null, null, 2);
    }
    /**
     * 获取默认数据
     */
    private void getDefaultData() {
        // A GET to the same path the reset POSTs to; reply type 0 carries the company contact
        // data.
        httpGetRequset(this, "apps/register/forgetPassword", null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String json, Object data) {
        stopLoad();
        if (type == 0) {
            try {
                JSONObject object = new JSONObject(json);
                // On code 40000 reads companymail and companphone from list and lets message 3
                // show them. A missing key throws JSONException, which is caught, so message 3 is
                // not sent. Other codes are ignored.
                if (object.optInt("code") == 40000) {
                    JSONObject object1 = object.getJSONObject("list");
                    email = object1.getString("companymail");
                    phone = object1.getString("companphone");
                    handler.sendEmptyMessage(3);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 1) {
            try {
                JSONObject object = new JSONObject(json);
                // Success shows a sent tip and starts the countdown; failure shows the server's
                // hint.
                if (object.optInt("code") == 40000) {
                    Toast(getString(R.string.tips_code_send_success));
                    getTime();
                } else {
                    Toast(object.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            try {
                JSONObject object = new JSONObject(json);
                // Success shows the hint and closes the screen; failure shows the hint and stays
                // open.
                if (object.optInt("code") == 40000) {
                    Toast(object.optString("hint"));
                    finish();
                }else
                    Toast(object.optString("hint"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failure only ends the loading state.
        stopLoad();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Shows the seconds left and blocks new code requests until message 2 re-enables
                // the button.
                binding.forgetpwdSendcode.setText(time + " s");
                binding.forgetpwdSendcode.setClickable(false);
            }
            if (msg.what == 2) {
                binding.forgetpwdSendcode.setText(getString(R.string.tips_get_code));
                binding.forgetpwdSendcode.setClickable(true);
                flag = false;
            }
            if (msg.what == 3) {
                binding.phone.setText(phone);
                binding.email.setText(email);
                // Hides the phone or mail row when its value is empty, so only available contacts
                // are shown and tappable.
                if(email.equals(""))
                    binding.emailView.setVisibility(View.GONE);
                if(phone.equals(""))
                    binding.phoneView.setVisibility(View.GONE);
            }
        }
    };
}
