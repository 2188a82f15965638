/*
 * Follows an order's refund through the order details screen and ActivityApplySubmit. details
 * opens an order by id and waits for a given text to show. Afterwards the tests read the order's
 * row in the server store. A refund request sets the state to 6 with its reason, an unpaid order
 * is refused and stays at 0, and a refused refund shows its reason and can be cancelled back to
 * state 2.
 */
package com.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Asking for a refund from the order, a refusal's reason, and taking the request back. */
public class ActivityApplySubmitTest extends AppTestCase {

    /**
     * The shows text serves both as the load signal and as a check that the order is in the
     * expected state.
     */
    private static ActivityOrderDetails details(String id, String shows) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        ActivityOrderDetails details = launch(ActivityOrderDetails.class, extras);
        waitFor("the order", () -> screenTexts(details).contains(shows));
        return details;
    }

    @Test
    public void refundIsAskedFromTheOrder() {
        logIn();
        ActivityOrderDetails details = details("2", "申请退款");
        // The button is found by its text anywhere in the window, wherever the details layout
        // places it.
        text(details.getWindow().getDecorView(), "申请退款").performClick();
        Activity apply = follow(details);
        ((EditText) apply.findViewById(R.id.et)).setText("尺码不合适");
        apply.findViewById(R.id.rel_submit).performClick();
        // The request screen finishes itself after a successful submit; the toast is read only
        // after that.
        waitFor("the request", apply::isFinishing);
        assertEquals("退款申请已提交，请等待商家处理", lastToast());
        JSONObject order = server.store().row("orders", "order_id", "2");
        assertEquals("6", order.getString("state"));
        assertEquals("尺码不合适", order.getString("reason"));
        // refund_from holds 2, the state that the cancellation in the last test returns the order
        // to.
        assertEquals("2", order.getString("refund_from"));
    }

    @Test
    public void unpaidOrderCannotBeRefunded() {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        // With the type extra, the request screen is opened directly for order 1 instead of
        // through the details screen.
        extras.putString("type", "type");
        ActivityApplySubmit apply = launch(ActivityApplySubmit.class, extras);
        ((EditText) apply.findViewById(R.id.et)).setText("不想要了");
        apply.findViewById(R.id.rel_submit).performClick();
        waitFor("the refusal", () -> "当前订单不能申请退款".equals(lastToast()));
        assertFalse(apply.isFinishing());
        // Order 1 is unpaid at state 0, and the refusal leaves it there.
        assertEquals("0", server.store().row("orders", "order_id", "1").getString("state"));
    }

    @Test
    public void refusedRefundShowsTheReasonAndIsTakenBack() {
        logIn();
        // The row is changed in place before the screen loads, so the details show a refused
        // refund at state 7 with the stored reason. The same object is asserted on at the end, so
        // the cancellation's change is seen through it.
        JSONObject order = server.store().row("orders", "order_id", "2");
        order.put("state", "7");
        order.put("refund_from", "2");
        order.put("reason", "商品已影响二次销售");
        ActivityOrderDetails details = details("2", "商家拒绝退款");
        assertTrue(screenTexts(details).contains("拒绝原因：商品已影响二次销售"));
        text(details.getWindow().getDecorView(), "查看原因").performClick();
        Activity reason = follow(details);
        assertEquals("商品已影响二次销售", ((TextView) reason.findViewById(R.id.tv)).getText().toString());

        text(details.getWindow().getDecorView(), "取消退款").performClick();
        // Cancelling finishes the details screen and puts the order back to its refund_from state,
        // 2.
        waitFor("the cancellation", details::isFinishing);
        assertEquals("已取消退款申请", lastToast());
        assertEquals("2", order.getString("state"));
    }
}
