/*
 * Checks the commission screen's sums against the seeded user and withdrawals. text reads a
 * TextView by id. The second test changes the user's commission and adds a pending withdrawal
 * before logging in, so the screen loads the changed figures.
 */
package com.activity;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** W3: the commission's sums, from what was earned and what was withdrawn. */
public class ActivityMyCommissionTest extends AppTestCase {

    private static String text(ActivityMyCommission screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSums() {
        logIn();
        ActivityMyCommission screen = launch(ActivityMyCommission.class, null);
        waitFor("the sums", () -> "¥ 6.00".equals(text(screen, R.id.tv_unconfirm)));
        // The withdrawable field is formatted with two spaces after the sign, unlike the other
        // sums.
        assertEquals("¥  36.50", text(screen, R.id.tv_withdraw));
        assertEquals("¥ 30.00", text(screen, R.id.tv_transfer));
        assertEquals("¥ 20.00", text(screen, R.id.tv_rest));
        assertEquals("¥ 3.20", text(screen, R.id.tv_loss));
        tap(screen.findViewById(R.id.btn_ti));
        Intent withdraw = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityMyWithdrawal.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw button passes "urlshop" as "1" to the withdrawal screen.
        assertEquals("1", withdraw.getStringExtra("urlshop"));
    }

    @Test
    public void withdrawalUnderReviewMovesOutOfTheWithdrawable() {
        // The commission is lowered to 26.50 and a 10.00 withdrawal in state "0" is added. The
        // withdrawable then shows the user's commission, and the rest grows from 20.00 to 30.00 by
        // the pending amount.
        JSONObject user = server.store().row("users", "uid", "1");
        user.put("commission", "26.50");
        JSONObject row = new JSONObject();
        row.put("id", "3");
        row.put("uid", "1");
        row.put("account_id", "1");
        row.put("money", "10.00");
        row.put("state", "0");
        row.put("addtime", "2026-12-13 09:00");
        server.store().table("withdrawals").add(row);
        logIn();
        ActivityMyCommission screen = launch(ActivityMyCommission.class, null);
        waitFor("the sums", () -> "¥ 30.00".equals(text(screen, R.id.tv_rest)));
        assertEquals("¥  26.50", text(screen, R.id.tv_withdraw));
    }
}
