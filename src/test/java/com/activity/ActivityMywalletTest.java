/*
 * Checks the wallet's balance, promotion dialog and top-up against the in-memory server. wallet()
 * waits for the balance of ¥ 500.00. topUp() opens the top-up panel, enters the amount, and in the
 * latest dialog ticks the payment way at the given row and confirms. A valid top-up adds one
 * unpaid recharge order and leaves the balance alone; an amount of 0 is refused and adds none.
 */
package com.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** W1: the wallet's balance and promotion; a top-up is an order left unpaid until the payment is confirmed. */
public class ActivityMywalletTest extends AppTestCase {

    private static ActivityMywallet wallet() {
        logIn();
        ActivityMywallet wallet = launch(ActivityMywallet.class, null);
        // The seeded balance appearing shows the wallet's reply has arrived.
        waitFor("the balance", () -> "¥ 500.00".equals(((TextView) wallet.findViewById(R.id.tv_money)).getText().toString()));
        return wallet;
    }

    /** Asks for a top-up of the amount and pays it with the payment way at the position of the list. */
    private static void topUp(ActivityMywallet wallet, String money, int way) {
        wallet.findViewById(R.id.btn_top_up).performClick();
        // The top-up button reveals the ll_top_up panel; the amount field is used only once that
        // panel is visible.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_top_up).getVisibility());
        settle();
        ((EditText) wallet.findViewById(R.id.edit_money)).setText(money);
        wallet.findViewById(R.id.btn_top_ups).performClick();
        settle();
        Dialog pay = ShadowDialog.getLatestDialog();
        RecyclerView ways = pay.findViewById(R.id.rv_view);
        // Row 1 of the payment ways is Alipay, so the row index passed in selects the way.
        assertEquals("支付宝支付", ((TextView) ways.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        ways.getChildAt(way).findViewById(R.id.cbx_item).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void showsThePromotionRules() {
        ActivityMywallet wallet = wallet();
        wallet.findViewById(R.id.iv_image).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("活动截止时间：2027-01-31\n活动规则：活动期间单笔充值满500元送20元余额，每位用户限参加一次。"));
    }

    @Test
    public void topUpIsAnUnpaidOrder() {
        ActivityMywallet wallet = wallet();
        topUp(wallet, "100", 1);
        // The table goes from its one seeded row to two when the order arrives.
        waitFor("the order", () -> server.store().table("recharges").size() == 2);
        JSONObject order = server.store().table("recharges").getJSONObject(1);
        assertEquals("100.00", order.getString("money"));
        // Way 1 (Alipay) is stored as payment_id "2".
        assertEquals("2", order.getString("payment_id"));
        assertEquals("0", order.getString("state"));
        // The balance stays at 500.00 while the order is unpaid.
        assertEquals("500.00", server.store().row("users", "uid", "1").getString("balance"));
    }

    @Test
    public void zeroAmountIsRefused() {
        ActivityMywallet wallet = wallet();
        // An amount of 0 is refused; the payment way does not matter here.
        topUp(wallet, "0", 0);
        waitFor("the hint", () -> "请输入正确的充值金额".equals(lastToast()));
        // Only the seeded recharge row remains.
        assertEquals(1, server.store().table("recharges").size());
    }
}
