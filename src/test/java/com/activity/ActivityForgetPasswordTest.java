/*
 * Tests the password screen in the two modes chosen by the "type" extra: 1 shows the SMS-code
 * form, and 0 shows the company's contacts loaded from the server. In the code flow the test sends
 * a code, reads the captcha the server stored for the phone, and submits it with a new password,
 * which must reach user 1's row. Sending a code starts a countdown thread, so the screen is kept
 * in counting for the @After step to end it.
 */
package com.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.obvaren.dddc.R;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;

/** A3: a new password with the SMS code; without the code form the screen shows the company's contacts. */
public class ActivityForgetPasswordTest extends AppTestCase {

    private static ActivityForgetPassword form(String type) {
        Bundle extras = new Bundle();
        extras.putString("type", type);
        return launch(ActivityForgetPassword.class, extras);
    }

    /** The form whose 获取验证码 started its 60 s countdown. */
    private ActivityForgetPassword counting;

    /** Ends the countdown as the form does when it runs out, so that its thread ends with the test. */
    @After
    public void countdownEnds() {
        // Only a test that started a countdown sets counting; the others leave it null and skip
        // this step.
        if (counting != null) {
            counting.handler.sendEmptyMessage(2);
        }
    }

    @Test
    public void newPasswordWithTheSmsCode() {
        ActivityForgetPassword screen = form("1");
        // Set before the click, so the countdown still ends if a later step fails.
        counting = screen;
        ((EditText) screen.findViewById(R.id.forgetpwd_phone)).setText("13800000000");
        screen.findViewById(R.id.forgetpwd_sendcode).performClick();
        // The code is read from the store, because the screen never shows it.
        waitFor("the code", () -> server.store().row("sms", "mphone", "13800000000") != null);
        String code = server.store().row("sms", "mphone", "13800000000").getString("captcha");
        ((EditText) screen.findViewById(R.id.forgetpwd_code)).setText(code);
        ((EditText) screen.findViewById(R.id.forgetpwd_pwd)).setText("newpass1");
        screen.findViewById(R.id.btn).performClick();
        // The stored password and the toast are waited for separately, since either one may arrive
        // first.
        waitFor("the new password", () -> "newpass1".equals(server.store().row("users", "uid", "1").getString("password")));
        waitFor("the hint", () -> "密码修改成功".equals(lastToast()));
    }

    @Test
    public void unknownPhoneIsRefused() {
        ActivityForgetPassword screen = form("1");
        ((EditText) screen.findViewById(R.id.forgetpwd_phone)).setText("13511112222");
        ((EditText) screen.findViewById(R.id.forgetpwd_code)).setText("123456");
        ((EditText) screen.findViewById(R.id.forgetpwd_pwd)).setText("newpass1");
        screen.findViewById(R.id.btn).performClick();
        // The phone has no user, so the refusal is about the phone whatever code is typed.
        waitFor("the hint", () -> "该手机号未注册".equals(lastToast()));
    }

    @Test
    public void withoutTheCodeFormShowsTheContacts() {
        ActivityForgetPassword screen = form("0");
        // In mode 0 the contacts come from the server, so the phone is waited for before the email
        // is read.
        waitFor("the contacts", () -> "4008001234".equals(((TextView) screen.findViewById(R.id.phone)).getText().toString()));
        assertEquals("service@example.com", ((TextView) screen.findViewById(R.id.email)).getText().toString());
    }
}
