/*
 * Tests the shop owner's order screens against the test server's store. They cover the tabs listed
 * by state, shipping an order with a chosen courier and tracking number, agreeing to or refusing a
 * refund, closing an unpaid order with a reason, searching by product name, and an order of
 * another shop. Each test logs in, drives the screens through clicks and dialogs, and waits for
 * the asynchronous answer. It then checks the last toast and the rows that server.store() holds.
 * page() maps the pager's current item to its fragment through TAB_STATES.
 */
package com.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** M8: the orders the shop received: the tabs by state, shipping, refunds, closing and searching. */
public class ActivityOrderManagerTest extends AppTestCase {

    /**
     * Indexed by the ViewPager's current item and compared with each fragment's "id" argument, so
     * the order must follow the screen's tab order: index 5 maps to "8" and index 6 to "5", not to
     * ascending states.
     */
    private static final String[] TAB_STATES = {"0", "1", "2", "3", "4", "8", "5"};

    /** The view of the tab shown (its fragment has the tab's state as its "id") once it shows the text. */
    private static View page(ActivityOrderManager orders, String shows) {
        // The state is read once, before waiting, so a tab switched during the wait is not
        // followed.
        String state = TAB_STATES[((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem()];
        // A one-element array carries the found view out of the lambda, which can only capture
        // effectively final locals.
        View[] page = new View[1];
        waitFor("the tab showing " + shows, () -> {
            // The pager can keep several tab fragments alive at once, so each candidate must match
            // the state, have a view, and already show the text.
            for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
                if (state.equals(fragment.getArguments().getString("id")) && fragment.getView() != null
                        && texts(fragment.getView()).contains(shows)) {
                    page[0] = fragment.getView();
                }
            }
            // This stays false until a matching fragment shows the text; before that, its rows may
            // still be loading.
            return page[0] != null;
        });
        return page[0];
    }

    /**
     * The order id goes into the "id" extra, which the detail, refusal and delivery screens read.
     */
    private static Activity open(Class<? extends Activity> screen, String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        return launch(screen, extras);
    }

    @Test
    public void tabsListTheShopsOrdersByState() {
        // Every test logs in first, because these screens act for the logged-in shop.
        logIn();
        // With null extras the pager starts on item 0, so page() looks for the fragment whose id
        // is "0".
        ActivityOrderManager orders = launch(ActivityOrderManager.class, null);
        List<String> unpaid = texts(page(orders, "进口橄榄油 1L"));
        assertTrue(unpaid.containsAll(Arrays.asList("李四", "待付款", "6", "共1件商品 合计：¥78.00（含运费¥0.00）")));
        // Orders of other states must stay off this tab, so these products must not appear.
        assertFalse(unpaid.contains("东北五常大米 10kg"));
        assertFalse(unpaid.contains("家用电热水壶 1.7L"));

        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(1);
        // After setCurrentItem(1), page() reads item 1 and looks for the fragment with id "1".
        assertTrue(texts(page(orders, "东北五常大米 10kg")).contains("待发货"));
    }

    @Test
    public void paidOrderIsShipped() {
        logIn();
        ActivityOrderManager orders = launch(ActivityOrderManager.class, null);
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(1);
        page(orders, "东北五常大米 10kg").findViewById(R.id.lin_waitdelivery_delivery).performClick();
        // The ship button starts the delivery screen, and follow() yields that started activity.
        Activity delivery = follow(orders);
        settle();
        delivery.findViewById(R.id.choose).performClick();
        // The courier chooser is a dialog, fetched as the most recently shown one.
        Dialog couriers = ShadowDialog.getLatestDialog();
        RecyclerView list = couriers.findViewById(R.id.recyclerview_closereason);
        // The couriers arrive asynchronously; choosing a row before all five are bound could miss
        // the wanted one.
        waitFor("the couriers", () -> list.getChildCount() == 5);
        rowHolding(list, "顺丰速运").findViewById(R.id.checkbox).performClick();
        couriers.findViewById(R.id.confirm).performClick();
        ((EditText) delivery.findViewById(R.id.et_ordernumber)).setText("SF1400000000001");
        delivery.findViewById(R.id.btn).performClick();
        // The delivery screen finishes itself after a successful save, so the test waits for that
        // before reading the store.
        waitFor("the shipping", delivery::isFinishing);
        assertEquals("发货成功", lastToast());
        JSONObject order = server.store().row("orders", "order_id", "4");
        assertEquals("2", order.getString("state"));
        assertEquals("SF1400000000001", order.getString("express_no"));
        // express_id must be the store's id for the courier chosen in the dialog.
        assertEquals("1", order.getString("express_id"));
    }

    @Test
    public void refundIsAgreedOnTheOrder() {
        logIn();
        Activity detail = open(ActivityOrderManageDetail.class, "5");
        // The detail loads asynchronously; the agree button's label shows that it has arrived.
        waitFor("the order", () -> screenTexts(detail).contains("同意退款"));
        assertTrue(screenTexts(detail).containsAll(Arrays.asList("退款中", "拒绝退款", "纯牛奶 250ml×24盒")));
        ((View) text(detail.getWindow().getDecorView(), "同意退款").getParent()).performClick();
        // Agreeing needs the confirmation in the dialog that the tap shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Success is awaited through the toast.
        waitFor("the agreement", () -> "已同意退款，请尽快打款".equals(lastToast()));
        assertEquals("4", server.store().row("orders", "order_id", "5").getString("state"));
    }

    @Test
    public void refundIsRefusedWithAReason() {
        logIn();
        Activity refuse = open(ActivityRefuseRefund.class, "5");
        ((EditText) refuse.findViewById(R.id.et)).setText("商品已拆封，不支持退款");
        refuse.findViewById(R.id.btn).performClick();
        waitFor("the refusal", refuse::isFinishing);
        JSONObject order = server.store().row("orders", "order_id", "5");
        // The typed text must be stored unchanged as the order's reason.
        assertEquals("7", order.getString("state"));
        assertEquals("商品已拆封，不支持退款", order.getString("reason"));
    }

    @Test
    public void unpaidOrderIsClosedWithAReason() {
        logIn();
        ActivityOrderManager orders = launch(ActivityOrderManager.class, null);
        page(orders, "进口橄榄油 1L").findViewById(R.id.lin_waitpay_close).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView list = reasons.findViewById(R.id.recyclerview_closereason);
        // The close-reason dialog uses the same list id as the courier chooser and is also filled
        // asynchronously, hence the same wait for five rows.
        waitFor("the reasons", () -> list.getChildCount() == 5);
        rowHolding(list, "卖家缺货").findViewById(R.id.checkbox).performClick();
        reasons.findViewById(R.id.confirm).performClick();
        waitFor("the closing", () -> "订单已关闭".equals(lastToast()));
        JSONObject order = server.store().row("orders", "order_id", "6");
        assertEquals("5", order.getString("state"));
        // The stored reason is the label of the row that was checked.
        assertEquals("卖家缺货", order.getString("reason"));
    }

    @Test
    public void searchFindsOrdersByProduct() {
        logIn();
        ActivityOrderManageSearch search = launch(ActivityOrderManageSearch.class, null);
        ((EditText) search.findViewById(R.id.edittext)).setText("牛奶");
        search.findViewById(R.id.btnsearch).performClick();
        RecyclerView list = search.findViewById(R.id.recyclerview);
        // Both halves are needed: the olive oil row disappearing shows the unfiltered list was
        // replaced, and the milk row showing shows the result arrived.
        waitFor("the result", () -> !texts(list).contains("进口橄榄油 1L") && texts(list).contains("纯牛奶 250ml×24盒"));
        // Exactly one order must match the query.
        assertEquals(1, ((com.adapter.OrderManageSearchAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void anotherShopsOrderIsRefused() {
        logIn();
        // Order 1 is another shop's, so the delivery screen is refused on opening.
        Activity delivery = open(ActivityOrderDelivery.class, "1");
        waitFor("the refusal", () -> "订单不存在".equals(lastToast()));
        ((EditText) delivery.findViewById(R.id.et_ordernumber)).setText("SF1400000000002");
        // The screen stays usable after the refusal, and the courier chooser answers with its own
        // hint.
        delivery.findViewById(R.id.choose).performClick();
        waitFor("no couriers", () -> "暂无可选的快递公司".equals(lastToast()));
        // The order's state must be left at "0".
        assertEquals("0", server.store().row("orders", "order_id", "1").getString("state"));
    }
}
