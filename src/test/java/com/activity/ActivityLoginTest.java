/*
 * Checks the login screen against the test server. logIn fills the phone and password fields and
 * clicks the button without waiting. Each test then waits on its own outcome, the screen finishing
 * or the error toast, before reading the session that UserUntil and LSharePreference keep.
 */
package com.activity;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.common.LSharePreference;
import com.common.UserUntil;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A1: logging in keeps the session the server hands out; a wrong password is refused with its hint. */
public class ActivityLoginTest extends AppTestCase {

    private static ActivityLogin logIn(String phone, String password) {
        ActivityLogin login = launch(ActivityLogin.class, null);
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    public void logInKeepsTheServersTokenAndChatId() {
        ActivityLogin login = logIn("13800000000", "123456");
        // Finishing is the success signal; the session is read only afterwards.
        waitFor("the log-in", login::isFinishing);
        JSONObject user = server.store().row("users", "mphone", "13800000000");
        assertEquals("登录成功", lastToast());
        assertTrue(UserUntil.getLogin(RuntimeEnvironment.getApplication()));
        // The kept token must equal the one stored on the server's user row, so a token made up on
        // the client would fail.
        assertEquals(user.getString("token"), UserUntil.getToken(RuntimeEnvironment.getApplication()));
        // "m_1" is the rid the client keeps for this seed user.
        assertEquals("m_1", LSharePreference.getInstance(RuntimeEnvironment.getApplication()).getString("rid"));
    }

    @Test
    public void wrongPasswordShowsTheHintAndStays() {
        ActivityLogin login = logIn("13800000000", "654321");
        waitFor("the hint", () -> "手机号或密码错误".equals(lastToast()));
        // A refused login leaves the screen open and no logged-in flag set.
        assertFalse(login.isFinishing());
        assertFalse(UserUntil.getLogin(RuntimeEnvironment.getApplication()));
    }
}
