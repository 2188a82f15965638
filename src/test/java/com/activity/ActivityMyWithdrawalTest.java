/*
 * Checks commission withdrawals against the in-memory server. form() opens the form with the extra
 * "urlshop" of "1" and returns only once tv_account shows the expected account. withdraw() types
 * an amount and taps submit. Against a commission of 36.50 and a minimum of 10, the tests check a
 * success that lowers the commission, a refusal for too much and one for too little. A last test
 * adds a bank card, which the form shows by default, and switches to the Alipay account through
 * the picker's result.
 */
package com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W2: withdrawing commission to an account, within what there is and above the minimum; choosing the account. */
public class ActivityMyWithdrawalTest extends AppTestCase {

    /** The form, showing the account added last. */
    private static ActivityMyWithdrawal form(String account) {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("urlshop", "1");
        ActivityMyWithdrawal form = launch(ActivityMyWithdrawal.class, extras);
        // The account's text appearing shows the form's data has arrived; the tests pass the
        // account they expect shown.
        waitFor("the account", () -> account.equals(text(form, R.id.tv_account)));
        return form;
    }

    /**
     * Reads a TextView's current text as a String, so that it can be compared by value.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void withdraw(ActivityMyWithdrawal form, String money) {
        ((EditText) form.findViewById(R.id.edit_money)).setText(money);
        tap(form.findViewById(R.id.btn_top_ups));
    }

    @Test
    public void withdrawsFromTheCommission() {
        ActivityMyWithdrawal form = form("支付宝 13800000000");
        // 36.50 is the seeded commission of user "1", which caps any withdrawal.
        assertEquals("(最多可提现 ¥36.50)", text(form, R.id.tv_withdrawals_money));
        assertEquals("提现申请提交后1-3个工作日内到账，单笔提现不少于10元。", text(form, R.id.tv_msg));
        withdraw(form, "20");
        waitFor("the withdrawal", form::isFinishing);
        assertEquals("提现申请已提交，请等待审核", lastToast());
        JSONObject row = server.store().row("withdrawals", "id", "3");
        assertEquals("20.00", row.getString("money"));
        assertEquals("0", row.getString("state"));
        // 36.50 minus 20 leaves 16.50; the new row takes id "3" after the two seeded withdrawals.
        assertEquals("16.50", server.store().row("users", "uid", "1").getString("commission"));
    }

    @Test
    public void moreThanTheCommissionIsRefused() {
        ActivityMyWithdrawal form = form("支付宝 13800000000");
        // 50 is above 36.50, so the request is refused and the commission is unchanged.
        withdraw(form, "50");
        waitFor("the hint", () -> "可提现金额不足".equals(lastToast()));
        assertFalse(form.isFinishing());
        assertEquals("36.50", server.store().row("users", "uid", "1").getString("commission"));
    }

    @Test
    public void lessThanTheMinimumIsRefused() {
        ActivityMyWithdrawal form = form("支付宝 13800000000");
        // 5 is below the 10 minimum, and the table keeps its two seeded rows.
        withdraw(form, "5");
        waitFor("the hint", () -> "单笔提现不能少于10元".equals(lastToast()));
        assertEquals(2, server.store().table("withdrawals").size());
    }

    @Test
    public void withdrawsToTheAccountChosen() {
        JSONObject card = new JSONObject();
        card.put("account_id", "7");
        card.put("uid", "1");
        card.put("type", "2");
        card.put("account", "6222020200001234");
        card.put("bank_card", "中国工商银行");
        card.put("truename", "张三");
        card.put("bank_address", "上海张江支行");
        // Added after the seeded Alipay account, so the form's default account becomes this card.
        server.store().table("withdrawal_accounts").add(card);
        ActivityMyWithdrawal form = form("中国工商银行 尾号1234");
        tap(form.findViewById(R.id.ll_select));
        // The intent is peeked before follow() so that it can be passed back with the picker's
        // result.
        Intent asked = shadowOf(form).peekNextStartedActivity();
        Activity accounts = follow(form);
        waitFor("the accounts", () -> screenTexts(accounts).contains("支付宝 13800000000"));
        RecyclerView rows = accounts.findViewById(R.id.rv_view);
        // The card is listed first and the Alipay account second.
        assertEquals("中国工商银行 尾号1234", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_account)).getText().toString());
        // Picking row 1 finishes the picker; its result is then delivered to the form by hand.
        rows.getChildAt(1).performClick();
        assertTrue(accounts.isFinishing());
        shadowOf(form).receiveResult(asked, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        waitFor("the Alipay account", () -> "支付宝 13800000000".equals(text(form, R.id.tv_account)));
        withdraw(form, "10");
        waitFor("the withdrawal", form::isFinishing);
        // account_id "1" shows the withdrawal went to the chosen Alipay account, not to card 7.
        assertEquals("1", server.store().row("withdrawals", "id", "3").getString("account_id"));
    }
}
