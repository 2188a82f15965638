/*
 * Tests the order confirmation screen from the cart (operate 1, with subid naming the cart rows)
 * and from buy-now (operate 2, with id, specid, nums and optionally score), followed by submitting
 * and paying. The helpers chain together: confirm builds the extras and waits for the seeded
 * address, choose submits the order and ticks a payment in the pay dialog, and pay also waits for
 * the screen the payment leads to. Results are checked on the screen, in the static mTvPay total,
 * and in the store's orders, users, carts, coupons and stock rows. The asserted balances all imply
 * that user 1 starts with 500.00.
 */
package com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.obvaren.dddc.R;
import org.obvaren.dddc.wxapi.WXPayEntryActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming an order from the cart or "buy now", and paying it with the balance, WeChat or Alipay. */
public class ActivityConfirmOrderTest extends AppTestCase {

    /**
     * Runs before every test, so no earlier test's value reaches this test's totals.
     */
    @Before
    public void freshScreen() {
        // kept in a static until the screen is destroyed, which an earlier test's screen never is
        ActivityConfirmOrder.mIntegral = 0;
    }

    /**
     * The extras come as key, value pairs, so confirm("subid", "3", "operate", "1") gives subid=3
     * and operate=1. An odd count throws on the last key.
     */
    private static ActivityConfirmOrder confirm(String... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        ActivityConfirmOrder confirm = launch(ActivityConfirmOrder.class, bundle);
        // The seeded address line shows that the order has loaded. A user without an address never
        // sees it, which is why noAddressAsksForOne launches the screen by hand.
        waitFor("the order", () -> screenTexts(confirm).contains("收货地址：上海市浦东新区张江路100号"));
        return confirm;
    }

    /** Submits and pays with the payment named in the pay dialog, then waits for the screen it leads to. */
    private static Intent pay(ActivityConfirmOrder confirm, String payment) {
        choose(confirm, payment);
        // The payment outcome arrives later than the tap, so the test polls with peek before
        // taking the intent.
        waitFor("the payment result", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        return shadowOf(confirm).getNextStartedActivity();
    }

    private static void choose(ActivityConfirmOrder confirm, String payment) {
        confirm.findViewById(R.id.btn_submit_order).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup payments = dialog.findViewById(R.id.rv_view);
        // Exactly three payment rows are expected: the balance, WeChat and Alipay, which are the
        // names the tests pass in.
        waitFor("the payments", () -> payments.getChildCount() == 3);
        // rowHolding finds the row showing that payment's name, and ticking its checkbox selects
        // it before the confirm button is pressed.
        rowHolding(payments, payment).findViewById(R.id.cbx_item).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Order 7 is taken to be the first order the test creates. Every order that shares its
     * trade_no is returned, so one payment that spans two shops yields two orders.
     */
    private static List<JSONObject> newOrders() {
        return server.store().rows("orders", "trade_no", server.store().row("orders", "order_id", "7").getString("trade_no"));
    }

    @Test
    public void cartOrderIsPaidWithTheBalance() {
        logIn();
        ActivityConfirmOrder confirm = confirm("subid", "3,2,1", "operate", "1");
        assertTrue(screenTexts(confirm).containsAll(Arrays.asList("收货人：张三   13800000000", "恒达五金电器",
                "鲜丰食品商行", "男士休闲夹克", "大件物流 ¥40.00", "348.90")));

        Intent next = pay(confirm, "余额支付");
        assertEquals(ActivityPaySuccess.class.getName(), next.getComponent().getClassName());
        List<JSONObject> orders = newOrders();
        // The cart rows belong to two companies, so one trade produces two orders, and both are
        // paid (state 1).
        assertEquals(2, orders.size());
        assertEquals("1", orders.get(0).getString("state"));
        // 500.00 - 348.90 = 151.10 is left on the user's balance.
        assertEquals("151.10", server.store().row("users", "uid", "1").getString("balance"));
        assertEquals("289.00", server.store().row("shop_assets", "company_id", "2").getString("balance"));
        // Paying a cart order removes the user's cart rows.
        assertTrue(server.store().rows("carts", "uid", "1").isEmpty());
        assertEquals("498", server.store().row("products", "product_id", "5").getString("stock"));

        ActivityPaySuccess success = Robolectric.buildActivity(ActivityPaySuccess.class, next).setup().get();
        waitFor("the result", () -> screenTexts(success).contains("¥348.90"));
        assertTrue(screenTexts(success).contains("张三  13800000000"));
    }

    @Test
    public void buyNowTakesTheBestCoupon() {
        logIn();
        ActivityConfirmOrder confirm = confirm("id", "2", "specid", "201", "nums", "2", "operate", "2");
        assertTrue(screenTexts(confirm).containsAll(Arrays.asList("¥ 10.00", "(已优惠¥10.00)")));
        // mTvPay is static and is read straight from the class. 109.80 is after the 10.00 coupon,
        // so the two units cost 119.80 before it.
        assertEquals("109.80", ActivityConfirmOrder.mTvPay.getText().toString());

        pay(confirm, "余额支付");
        JSONObject order = newOrders().get(0);
        assertEquals("10.00", order.getString("coupon_money"));
        assertEquals("109.80", order.getString("pay_price"));
        // The user's coupon 1 goes to state 1 once the order that took it has been paid.
        assertEquals("1", server.store().row("user_coupons", "id", "1").getString("state"));
        assertTrue(server.store().rows("carts", "buy_now", "1").isEmpty());
    }

    @Test
    public void pointsPayPartOfTheOrder() {
        logIn();
        ActivityConfirmOrder confirm = confirm("subid", "3", "operate", "1");
        // 120 points are offered for 1.20, which is 100 points per yuan.
        assertTrue(screenTexts(confirm).contains("可用120积分抵扣¥1.20"));
        confirm.findViewById(R.id.cbx_integral).performClick();
        // Ticking the points recomputes the total: 59.90 - 1.20 = 58.70.
        waitFor("the total", () -> "58.70".contentEquals(ActivityConfirmOrder.mTvPay.getText()));

        pay(confirm, "余额支付");
        assertEquals("58.70", newOrders().get(0).getString("pay_price"));
        // All 120 points are spent, and the balance falls from 500.00 by 58.70 to 441.30.
        assertEquals("0", server.store().row("users", "uid", "1").getString("score"));
        assertEquals("441.30", server.store().row("users", "uid", "1").getString("balance"));
    }

    @Test
    public void buyerMessageStaysWhenPointsAreTicked() {
        logIn();
        ActivityConfirmOrder confirm = confirm("subid", "3", "operate", "1");
        ((EditText) confirm.findViewById(R.id.edit_liu)).setText("请下午送货");
        confirm.findViewById(R.id.cbx_integral).performClick();
        waitFor("the total", () -> "58.70".contentEquals(ActivityConfirmOrder.mTvPay.getText()));
        // Lets the work left over from the tick finish, so any redraw it causes has run before the
        // message is submitted.
        settle();

        pay(confirm, "余额支付");
        assertEquals("请下午送货", newOrders().get(0).getString("buyer_message"));
    }

    @Test
    public void pointsProductIsPaidInPointsAndMoney() {
        logIn();
        // score is the points price of this points product, and nums asks for one unit.
        ActivityConfirmOrder confirm = confirm("id", "1", "operate", "2", "specid", "", "nums", "1", "score", "100");
        assertTrue(screenTexts(confirm).containsAll(Arrays.asList("金龙鱼食用油 5L", "100积分", "9.90")));

        pay(confirm, "余额支付");
        assertEquals("100", newOrders().get(0).getString("score"));
        // 120 - 100 leaves 20 points, and 500.00 - 9.90 leaves 490.10.
        assertEquals("20", server.store().row("users", "uid", "1").getString("score"));
        assertEquals("490.10", server.store().row("users", "uid", "1").getString("balance"));
        assertEquals("29", server.store().row("score_products", "product_id", "1").getString("num"));
    }

    @Test
    public void shortBalanceLeavesTheOrderUnpaid() {
        logIn().put("balance", "10.00");
        ActivityConfirmOrder confirm = confirm("subid", "3", "operate", "1");
        Intent next = pay(confirm, "余额支付");
        // A failed balance payment leads to the order list, not the success screen, and the order
        // keeps state 0.
        assertEquals(ActivityOrder.class.getName(), next.getComponent().getClassName());
        assertEquals("余额不足，请充值或选择其他支付方式", lastToast());
        assertEquals("0", newOrders().get(0).getString("state"));
        assertEquals("10.00", server.store().row("users", "uid", "1").getString("balance"));
    }

    @Test
    public void alipayStandInLeavesTheOrderUnpaid() {
        logIn();
        ActivityConfirmOrder confirm = confirm("subid", "3", "operate", "1");
        // Choosing Alipay here ends in the failure toast and the order list, with the order still
        // unpaid.
        Intent next = pay(confirm, "支付宝支付");
        assertEquals(ActivityOrder.class.getName(), next.getComponent().getClassName());
        assertEquals("支付失败", lastToast());
        assertEquals("0", newOrders().get(0).getString("state"));
    }

    @Test
    public void weChatResultLandsOnTheOrders() {
        logIn();
        ActivityConfirmOrder confirm = confirm("subid", "3", "operate", "1");
        choose(confirm, "微信支付");
        // Without a WeChat client the screen only shows a toast, and the order stays at state 0.
        waitFor("the WeChat hand-over", () -> "请先安装微信客户端".equals(lastToast()));
        assertEquals("0", newOrders().get(0).getString("state"));

        // The WeChat result screen is built on its own and handed a cancelled PayResp directly. A
        // cancellation is reported as a failure and leads to the order list.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        result.onResp(cancelled);
        assertEquals("支付失败", lastToast());
        assertEquals(ActivityOrder.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noAddressAsksForOne() {
        logIn();
        server.store().table("addresses").removeAll(server.store().rows("addresses", "uid", "1"));
        Bundle bundle = new Bundle();
        bundle.putString("subid", "3");
        bundle.putString("operate", "1");
        // The screen is launched by hand because confirm would wait for an address that was just
        // removed.
        ActivityConfirmOrder confirm = launch(ActivityConfirmOrder.class, bundle);
        waitFor("the order", () -> screenTexts(confirm).contains("请选择收货地址"));
        confirm.findViewById(R.id.btn_submit_order).performClick();
        waitFor("the hint", () -> "请先选择收货地址".equals(lastToast()));
        // The user's three existing orders are all that remain, so the refused submit created
        // none.
        assertEquals(3, server.store().rows("orders", "uid", "1").size());
    }

    @Test
    public void rowsNotInTheUsersCartAreRefused() {
        logIn();
        Bundle bundle = new Bundle();
        bundle.putString("subid", "4");
        bundle.putString("operate", "1");
        ActivityConfirmOrder confirm = launch(ActivityConfirmOrder.class, bundle);
        // subid 4 leads to the refusal toast, and the submit button is disabled.
        waitFor("the refusal", () -> "商品已失效，请返回购物车重新选择".equals(lastToast()));
        assertFalse(confirm.findViewById(R.id.btn_submit_order).isEnabled());
    }
}
