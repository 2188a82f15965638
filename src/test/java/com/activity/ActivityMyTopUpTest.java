/*
 * Checks a top-up on its own screen: it logs in, enters 88.8, asks to pay, picks payment way 0 in
 * the latest dialog and confirms. The recharge order is written to the store, and the test expects
 * the toast asking for the WeChat client to be installed while the balance stays unchanged.
 */
package com.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;

/** W1: the top-up screen: a WeChat top-up is an unpaid order handed to WeChat, which this device lacks. */
public class ActivityMyTopUpTest extends AppTestCase {

    @Test
    public void weChatTopUpWaitsForWeChat() {
        logIn();
        ActivityMyTopUp screen = launch(ActivityMyTopUp.class, null);
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so it is read only
        // after the tap and the settle that follow it.
        settle();
        ((EditText) screen.findViewById(R.id.edit_money)).setText("88.8");
        screen.findViewById(R.id.btn_top_ups).performClick();
        settle();
        Dialog pay = ShadowDialog.getLatestDialog();
        RecyclerView ways = pay.findViewById(R.id.rv_view);
        ways.getChildAt(0).findViewById(R.id.cbx_item).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
        waitFor("WeChat", () -> "请先安装微信客户端".equals(lastToast()));
        // Index 1 is the order added after the one seeded row; 88.8 is stored as "88.80", with
        // payment_id "1" for way 0 and state "0".
        JSONObject order = server.store().table("recharges").getJSONObject(1);
        assertEquals("88.80", order.getString("money"));
        assertEquals("1", order.getString("payment_id"));
        assertEquals("0", order.getString("state"));
        // The balance stays at 500.00 because the order is unpaid.
        assertEquals("500.00", server.store().row("users", "uid", "1").getString("balance"));
    }
}
