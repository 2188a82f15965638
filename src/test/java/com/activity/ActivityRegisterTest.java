/*
 * Tests registration against the fake server. The SMS form (type "1") needs a code that the server
 * stores in its "sms" table, and the tests read that code back instead of receiving a message. The
 * plain form (type "0") takes the phone number and the password twice. Tapping for a code starts a
 * countdown thread, so a teardown method stops it after each test. The assertions check the
 * toasts, the stored "users" rows and the login state the app saved.
 */
package com.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.common.UserUntil;

import org.junit.After;
import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A2: registering with the SMS code creates the member and logs in; a wrong code or a taken phone is refused. */
public class ActivityRegisterTest extends AppTestCase {

    /** The form whose 获取验证码 started its 60 s countdown. */
    private ActivityRegister counting;

    /** Ends the countdown as the form does when it runs out, so that its thread ends with the test. */
    @After
    public void countdownEnds() {
        // The field is null in tests that never asked for a code, and then there is no countdown
        // to stop.
        if (counting != null) {
            counting.handler.sendEmptyMessage(2);
        }
    }

    private ActivityRegister smsForm(String phone) {
        Bundle extras = new Bundle();
        // Type "1" shows the SMS-code form; the refused-phone test uses "0", which has the
        // repeat-password field instead.
        extras.putString("type", "1");
        ActivityRegister register = launch(ActivityRegister.class, extras);
        // Recorded before the tap so the teardown stops the countdown even if the wait below
        // fails.
        counting = register;
        ((EditText) register.findViewById(R.id.register_phone)).setText(phone);
        register.findViewById(R.id.register_sendcode).performClick();
        // The answer, not only the server's row: its toast must not come after the registration's.
        waitFor("the code", () -> "验证码发送成功".equals(lastToast()));
        ((EditText) register.findViewById(R.id.register_pwd)).setText("abc123");
        return register;
    }

    @Test
    public void registerWithTheSmsCodeCreatesTheMemberAndLogsIn() {
        ActivityRegister register = smsForm("13600000001");
        // Reads the code the server generated for this phone, which the form has no other way to
        // learn.
        String code = server.store().row("sms", "mphone", "13600000001").getString("captcha");
        ((EditText) register.findViewById(R.id.register_code)).setText(code);
        register.findViewById(R.id.register_btn).performClick();
        // The form finishes only after a successful registration, so this waits for the server's
        // answer.
        waitFor("the new member", register::isFinishing);
        JSONObject user = server.store().row("users", "mphone", "13600000001");
        assertNotNull(user);
        assertEquals("abc123", user.getString("password"));
        assertEquals("注册成功", lastToast());
        // The token the app saved locally must equal the new member's token on the server, which
        // shows the registration also logged in.
        assertEquals(user.getString("token"), UserUntil.getToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        ActivityRegister register = smsForm("13600000002");
        String code = server.store().row("sms", "mphone", "13600000002").getString("captcha");
        ((EditText) register.findViewById(R.id.register_code)).setText(code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.register_btn).performClick();
        waitFor("the hint", () -> "验证码错误".equals(lastToast()));
        assertNull(server.store().row("users", "mphone", "13600000002"));
        // A refused code leaves no login state saved.
        assertFalse(UserUntil.getLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void registeredPhoneIsRefused() {
        Bundle extras = new Bundle();
        extras.putString("type", "0");
        ActivityRegister register = launch(ActivityRegister.class, extras);
        ((EditText) register.findViewById(R.id.register_phone)).setText("13900000000");
        ((EditText) register.findViewById(R.id.register_pwd)).setText("abc123");
        ((EditText) register.findViewById(R.id.register_repeat_pwd)).setText("abc123");
        register.findViewById(R.id.register_btn).performClick();
        waitFor("the hint", () -> "该手机号已注册".equals(lastToast()));
        // The six seeded users are unchanged, so no member was added for the taken phone.
        assertEquals(6, server.store().table("users").size());
    }
}
