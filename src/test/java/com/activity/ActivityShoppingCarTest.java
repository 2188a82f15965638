/*
 * Tests the shopping cart, opened either as its own activity or as the main screen's cart tab. The
 * seed gives uid 1 three cart rows, subids 1 to 3, from two shops; subid 1 is product 4 and subid
 * 2 is product 5. Each test logs in, changes the store if needed, drives the cart's list, dialogs
 * and buttons, then checks the toasts and the stored "carts" rows. Several tests reach their rows
 * through the edit mode of the cart tab, where counts and specs can be changed.
 */
package com.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart by shop, its counts, clearing the rows off sale, and the way to the order. */
public class ActivityShoppingCarTest extends AppTestCase {

    /**
     * Returns once product 4's row is shown, so the cart's list has loaded.
     */
    private ActivityShoppingCar openCart() {
        ActivityShoppingCar cart = launch(ActivityShoppingCar.class, null);
        waitFor("the cart", () -> screenTexts(cart).contains("男士休闲夹克"));
        return cart;
    }

    /** The main screen's cart tab, in its edit mode. */
    private static View cartTabEditing() {
        // The tab's views come from the fragment tagged "cart", so the edit toggle tapped is the
        // tab's own and not one from another fragment.
        ActivityMainHome main = mainScreen();
        tab(main, "购物车");
        waitFor("the cart", () -> screenTexts(main).contains("男士休闲夹克"));
        View cartTab = main.getSupportFragmentManager().findFragmentByTag("cart").getView();
        tap(cartTab.findViewById(R.id.edit_all));
        return cartTab;
    }

    /** The change-spec dialog, once shown. */
    private static View specDialog() {
        // Looks only at dialogs still showing that hold the spec tags, so an earlier dialog left
        // in the shadow's list is not taken; it returns null until the dialog appears.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tag_spec_1) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    @Test
    public void cartShowsTheRowsByShopAndChecksThemOut() {
        logIn();
        ActivityShoppingCar cart = openCart();
        assertTrue(screenTexts(cart).containsAll(Arrays.asList("鲜丰食品商行", "恒达五金电器", "纯牛奶 250ml×24盒",
                "不锈钢膨胀螺丝 100只", "¥ 199.00", "×2")));

        cart.findViewById(R.id.checkbox_all).performClick();
        // With every row checked, the total sums all three rows at their counts.
        assertTrue(screenTexts(cart).contains("合计：¥ 308.90"));
        cart.findViewById(R.id.btn_total_number).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(ActivityConfirmOrder.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("operate"));
        // The ids are compared as a set because the order in which the cart joins them with commas
        // is not part of the check.
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "3")),
                new HashSet<>(Arrays.asList(next.getStringExtra("subid").split(","))));
    }

    @Test
    public void anotherSpecChosenInTheCartTabReachesTheServer() {
        logIn();
        View cartTab = cartTabEditing();
        // The row's spec area opens the spec dialog, which loads its choices before it shows,
        // hence the wait.
        tap(rowHolding((ViewGroup) cartTab.findViewById(R.id.expandlist), "男士休闲夹克").findViewById(R.id.lin_choosetype));
        waitFor("the specs", () -> specDialog() != null);
        View dialog = specDialog();
        tap(text(dialog, "XL"));
        // Lets the dialog apply the choice before its "chosen" text is read.
        settle();
        assertTrue(texts(dialog).contains("已选：'XL'"));
        tap(dialog.findViewById(R.id.btn_ok));
        waitFor("the change", () -> "修改成功".equals(lastToast()));
        // Choosing XL stores spec 402 on cart row 1.
        assertEquals("402", server.store().row("carts", "subid", "1").getString("spec_id"));
        assertTrue(texts(rowHolding((ViewGroup) cartTab.findViewById(R.id.expandlist), "男士休闲夹克")).contains("规格 ：XL"));
    }

    @Test
    public void clearedCountInTheCartTabsDialogIsRefusedByItsSteps() {
        logIn();
        View cartTab = cartTabEditing();
        tap(rowHolding((ViewGroup) cartTab.findViewById(R.id.expandlist), "男士休闲夹克").findViewById(R.id.tv_count_edit));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.tv_count_edit)).setText("");
        tap(dialog.findViewById(R.id.lin_sub));
        assertEquals("数量不能为空", lastToast());
        tap(dialog.findViewById(R.id.lin_add));
        assertEquals("数量不能为空", lastToast());
        // Row 1 keeps its count of 1, so nothing was sent.
        assertEquals("1", server.store().row("carts", "subid", "1").getString("nums"));
    }

    @Test
    public void countChangesOnTheServerAndItsStockRefusesMore() {
        logIn();
        ActivityShoppingCar cart = openCart();
        cart.findViewById(R.id.edit_all).performClick();
        ViewGroup list = cart.findViewById(R.id.expandlist);
        rowHolding(list, "男士休闲夹克").findViewById(R.id.lin_add).performClick();
        waitFor("the count", () -> "修改成功".equals(lastToast()));
        assertEquals("2", server.store().row("carts", "subid", "1").getString("nums"));

        // The first spec of product 5 is given a stock of 2, and its cart row already holds 2, so
        // one more must be refused.
        JSONObject spec = server.store().row("products", "product_id", "5").getJSONArray("spec").getJSONObject(0);
        spec.put("stock", "2");
        rowHolding(list, "不锈钢膨胀螺丝 100只").findViewById(R.id.lin_add).performClick();
        waitFor("the refusal", () -> "库存不足，仅剩2件".equals(lastToast()));
        // The refused step leaves the stored count at 2.
        assertEquals("2", server.store().row("carts", "subid", "2").getString("nums"));
    }

    @Test
    public void rowsOffSaleAreClearedTogether() {
        logIn();
        // Product 4 off sale makes cart row 1 invalid, and only that row should be cleared.
        server.store().row("products", "product_id", "4").put("status", "0");
        ActivityShoppingCar cart = openCart();
        View clear = text(cart.findViewById(R.id.expandlist), "清空失效商品");
        clear.performClick();
        tapInDialog("确定");
        waitFor("the clearing", () -> "清除成功".equals(lastToast()));
        assertNull(server.store().row("carts", "subid", "1"));
        // Two of uid 1's three rows remain after the clearing.
        assertEquals(2, server.store().rows("carts", "uid", "1").size());
    }

    @Test
    public void deletingOneRowOfAShopKeepsItsRowOffSale() {
        logIn();
        // The true flag keeps the keys in insertion order, like the other rows.
        JSONObject kettle = new JSONObject(true);
        kettle.put("subid", "5");
        kettle.put("uid", "1");
        kettle.put("product_id", "3");
        kettle.put("spec_id", "301");
        kettle.put("nums", "1");
        kettle.put("buy_now", "0");
        kettle.put("score", "0");
        // A fifth row for uid 1, product 3 with spec 301, is added straight into the store before
        // the tab loads.
        server.store().table("carts").add(kettle);
        server.store().row("products", "product_id", "4").put("status", "0");
        View cartTab = cartTabEditing();
        tap(rowHolding((ViewGroup) cartTab.findViewById(R.id.expandlist), "不锈钢膨胀螺丝 100只").findViewById(R.id.checkbox_child));
        tap(cartTab.findViewById(R.id.btnDelete));
        tapInDialog("确定");
        // Row 2 is the only one checked, so its removal from the store marks the deletion.
        waitFor("the deletion", () -> server.store().row("carts", "subid", "2") == null);
        // Lets any follow-up requests finish, so the check below would see it if the off-sale row
        // 1 were removed too.
        settle();
        assertNotNull(server.store().row("carts", "subid", "1"));
    }

    @Test
    public void emptyCartShowsItsPlaceholder() {
        logIn();
        // Removes only uid 1's rows, leaving other members' carts in place.
        server.store().table("carts").removeAll(server.store().rows("carts", "uid", "1"));
        ActivityShoppingCar cart = launch(ActivityShoppingCar.class, null);
        waitFor("the empty cart", () -> cart.findViewById(R.id.rel_center).getVisibility() == View.VISIBLE);
        // The list container is hidden while the empty placeholder shows.
        assertEquals(View.GONE, cart.findViewById(R.id.lin).getVisibility());
    }
}
