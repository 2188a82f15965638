/*
 * Tests the change-password form, reached from account security. Each test logs in as member uid
 * 1, whose seeded password is 123456. It fills the old password and the new one twice, then
 * submits. The stored password changes only when both checks pass.
 */
package com.activity;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.obvaren.dddc.R;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A4: account security opens the change of password, which needs the old password and the new one twice. */
public class ActivityResetPasswordTest extends AppTestCase {

    /**
     * Opens the form the way a user does, through account security, and submits it at once; the
     * caller waits for the outcome.
     */
    private static Activity form(String old, String new1, String new2) {
        ActivityAccountSecurity security = launch(ActivityAccountSecurity.class, null);
        security.findViewById(R.id.rl_account_security).performClick();
        Activity reset = follow(security);
        assertTrue(reset instanceof ActivityResetPassword);
        ((EditText) reset.findViewById(R.id.login_pwd_old)).setText(old);
        ((EditText) reset.findViewById(R.id.login_pwd_new)).setText(new1);
        ((EditText) reset.findViewById(R.id.login_pwd_new_confirm)).setText(new2);
        reset.findViewById(R.id.submit).performClick();
        return reset;
    }

    @Test
    public void changesThePassword() {
        logIn();
        // The old password matches the seed, and both new ones agree.
        Activity reset = form("123456", "abcdef", "abcdef");
        waitFor("the change", reset::isFinishing);
        assertEquals("abcdef", server.store().row("users", "uid", "1").getString("password"));
        assertEquals("密码修改成功", lastToast());
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        logIn();
        Activity reset = form("000000", "abcdef", "abcdef");
        // The form stays open and shows the hint instead of finishing.
        waitFor("the hint", () -> "原密码错误".equals(lastToast()));
        assertEquals("123456", server.store().row("users", "uid", "1").getString("password"));
    }

    @Test
    public void differingNewPasswordsAreRefused() {
        logIn();
        // The two new passwords differ only in their last letter, which is enough to refuse them.
        form("123456", "abcdef", "abcdeg");
        waitFor("the hint", () -> "两次输入的密码不一致".equals(lastToast()));
        assertEquals("123456", server.store().row("users", "uid", "1").getString("password"));
    }
}
