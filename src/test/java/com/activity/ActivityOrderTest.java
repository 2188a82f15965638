/*
 * Tests the buyer's own orders screen, opened at a chosen tab, and the order details screen. They
 * cover listing by state, paying with the balance, confirming receipt, cancelling, an empty tab,
 * appending a second page, and reminding the shop to ship. orders() sets the starting tab through
 * the "index" extra. page() finds the shown tab's fragment through TAB_STATES. loaded() waits
 * until that tab has both shown its rows and received its follow-up page before a test acts on it.
 * Results are checked against the toast, the next started activity, and server.store().
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.adapter.OrderAdapter;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by state, their actions, and an order's details. */
public class ActivityOrderTest extends AppTestCase {

    private static ActivityOrder orders(int tab) {
        // The tab goes in as the "index" extra; setup() then runs the screen through create, start
        // and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOrder.class).putExtra("index", tab);
        return Robolectric.buildActivity(ActivityOrder.class, intent).setup().get();
    }

    /**
     * Indexed by the pager's current item and compared with each fragment's "id" argument;
     * orders(n) starts on index n, so orders(5) shows the fragment with id "4".
     */
    private static final String[] TAB_STATES = {"-2", "0", "1", "2", "3", "4"};

    /** The view of the tab shown (its fragment has the tab's state as its "id"). */
    private static View page(ActivityOrder orders) {
        // Unlike the shop's version, this one does not wait: it only reports the fragment as it is
        // now.
        String state = TAB_STATES[((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem()];
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (state.equals(fragment.getArguments().getString("id")) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        // Thrown whenever no fragment of the current state has a view yet.
        throw new AssertionError("the tab is not made yet");
    }

    /**
     * Waits for the tab to show the text and to have asked for its next page, which comes back empty: the list
     * asks for it when its last row is bound, and acting on the list before that answer mixes the two up.
     */
    private static View loaded(ActivityOrder orders, String shows) {
        waitFor("the tab showing " + shows, () -> {
            if (!texts(page(orders)).contains(shows)) {
                return false;
            }
            // page() is looked up again rather than kept, so the adapter of the current fragment
            // view is read.
            OrderAdapter adapter = (OrderAdapter) ((RecyclerView) page(orders).findViewById(R.id.rv_view)).getAdapter();
            // Passes once the adapter counts more items than its data rows. For example, one order
            // gives data size 1, and the check passes at item count 2.
            return adapter.getItemCount() > adapter.getData().size();
        });
        return page(orders);
    }

    private static ActivityOrderDetails details(String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        ActivityOrderDetails details = launch(ActivityOrderDetails.class, extras);
        // Waiting for this order's own number from the store ties the wait to this order's data,
        // not to any loaded screen.
        waitFor("the order", () -> screenTexts(details).contains("订单编号：" + server.store().row("orders", "order_id", id).getString("order_no")));
        return details;
    }

    @Test
    public void allOrdersShowTheirStateAndActions() {
        logIn();
        ActivityOrder orders = orders(0);
        // The last order's product is awaited before reading, so the whole first tab is present.
        waitFor("the orders", () -> texts(page(orders)).contains("不锈钢膨胀螺丝 100只"));
        List<String> texts = texts(page(orders));
        assertTrue(texts.containsAll(Arrays.asList("家用电热水壶 1.7L", "男士休闲夹克", "等待付款", "卖家已发货", "交易成功",
                "去支付", "确认收货", "评价", "共2件商品 合计：¥50.00（含运费¥0.00）")));
        // The rice order must not show in this user's list.
        assertFalse(texts.contains("东北五常大米 10kg"));
    }

    @Test
    public void unpaidOrderIsPaidWithTheBalance() {
        logIn();
        ActivityOrder orders = orders(1);
        View page = loaded(orders, "家用电热水壶 1.7L");
        // Tab 1 holds the unpaid order, so the jacket order must not be listed.
        assertFalse(texts(page).contains("男士休闲夹克"));
        page.findViewById(R.id.btn_pay).performClick();
        tapInDialog("确定");
        // peek leaves the intent in place; getNextStartedActivity below takes it.
        waitFor("the paid order", () -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(ActivityOrderDetails.class.getName(), next.getComponent().getClassName());
        // Paying opens the details of the order that was paid, order 1.
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("1", server.store().row("orders", "order_id", "1").getString("state"));
        // The balance left after paying from it must be 371.00.
        assertEquals("371.00", server.store().row("users", "uid", "1").getString("balance"));
    }

    @Test
    public void receivedOrderLeavesTheTab() {
        logIn();
        ActivityOrder orders = orders(3);
        View page = loaded(orders, "男士休闲夹克");
        outlastCache();
        // Confirming receipt moves order 2 out of tab 3.
        page.findViewById(R.id.btn_confirm_receipt).performClick();
        tapInDialog("确定");
        // The no-data view shows once the tab has reloaded without the order.
        waitFor("the emptied tab", () -> page(orders).findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        assertEquals("确认收货成功", lastToast());
        assertEquals("3", server.store().row("orders", "order_id", "2").getString("state"));
    }

    @Test
    public void cancelledUnpaidOrderGivesItsStockBack() {
        logIn();
        ActivityOrder orders = orders(1);
        View page = loaded(orders, "家用电热水壶 1.7L");
        outlastCache();
        page.findViewById(R.id.btn_cancel_order).performClick();
        tapInDialog("确定");
        waitFor("the emptied tab", () -> page(orders).findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        JSONObject order = server.store().row("orders", "order_id", "1");
        assertEquals("5", order.getString("state"));
        // Cancelling also marks the order with buyer_del "1", besides setting state "5".
        assertEquals("1", order.getString("buyer_del"));
        // The stock of the product's first spec must be back at 41 after the cancel.
        assertEquals("41", server.store().row("products", "product_id", "3").getJSONArray("spec").getJSONObject(0).getString("stock"));
    }

    @Test
    public void refundTabWithoutOrdersSaysSo() {
        logIn();
        ActivityOrder orders = orders(5);
        waitFor("the empty tab", () -> page(orders).findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        // An empty tab counts no items at all, so loaded()'s check could never pass here; that is
        // why this test waits on the no-data view instead.
        assertEquals(0, ((RecyclerView) page(orders).findViewById(R.id.rv_view)).getAdapter().getItemCount());
    }

    @Test
    public void secondPageIsAppended() {
        logIn();
        // Twelve copies of order 3 get fresh ids; nextId is called after each add, so every copy's
        // id differs. Together with the user's three orders this makes 15.
        for (int i = 0; i < 12; i++) {
            JSONObject copy = server.store().row("orders", "order_id", "3").clone();
            copy.put("order_id", server.store().nextId("orders", "order_id"));
            server.store().table("orders").add(copy);
        }
        ActivityOrder orders = orders(0);
        RecyclerView list = (RecyclerView) page(orders).findViewById(R.id.rv_view);
        // The item count may exceed the data by one, so it only has to reach 15, while the data
        // size must be exactly 15.
        waitFor("both pages", () -> list.getAdapter().getItemCount() >= 15);
        assertEquals(15, ((OrderAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void detailsShowTheOrderAndConfirmReceipt() {
        logIn();
        ActivityOrderDetails details = details("2");
        assertTrue(screenTexts(details).containsAll(Arrays.asList("卖家已发货", "收货人：张三  13800000000", "商品总价",
                "¥199.00", "【上海市】快件已到达上海浦东营业点，派件员正在派件", "申请退款", "查看物流", "确认收货")));
        // Receipt is confirmed from the details screen, which finishes afterwards.
        text(details.getWindow().getDecorView(), "确认收货").performClick();
        waitFor("the receipt", details::isFinishing);
        assertEquals("确认收货成功", lastToast());
        assertEquals("3", server.store().row("orders", "order_id", "2").getString("state"));
    }

    @Test
    public void deliveryIsRemindedOnce() {
        logIn();
        // Setting order 1 to state "1" makes its details offer the reminder.
        server.store().row("orders", "order_id", "1").put("state", "1");
        ActivityOrderDetails details = details("1");
        text(details.getWindow().getDecorView(), "提醒发货").performClick();
        waitFor("the reminder", () -> "已提醒商家尽快发货".equals(lastToast()));
        // A second details screen of the same order gets the refusal, so the server keeps track of
        // the first reminder.
        ActivityOrderDetails again = details("1");
        text(again.getWindow().getDecorView(), "提醒发货").performClick();
        waitFor("the refusal", () -> "您已提醒过商家了，请耐心等待".equals(lastToast()));
    }
}
