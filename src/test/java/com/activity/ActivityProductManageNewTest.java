/*
 * Tests the seller's product screen, which splits the shop's products into tabs by state, reached
 * either from the shop entry on the profile screen or by launching it directly after logging in.
 * Each test edits the fake server's store before or after opening the screen. It then drives the
 * UI through the tab fragments' views and checks both the rows shown and the stored product rows.
 * The helpers find a tab's fragment by its "id" argument and a row by its title. The tests rely on
 * tab "1" being the on-sale list and tab "2" the sold-out list.
 */
package com.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fragment.FragmentMyNewTest;
import com.fragment.FragmentProductManageNew;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** M2: the shop's products by tab, their actions, and the drawer's filters. */
public class ActivityProductManageNewTest extends AppTestCase {

    /**
     * Returns the live stored row, so a put on it changes what the server answers from then on.
     */
    private static JSONObject product(String id) {
        return server.store().row("products", "product_id", id);
    }

    /** The view of the tab whose "id" argument is tab. */
    private static View tab(ActivityProductManageNew screen, String tab) {
        // Walks every attached fragment because the pager keeps several tabs at once, and only the
        // argument tells them apart.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentProductManageNew && tab.equals(f.getArguments().getString("id"))) {
                return f.getView();
            }
        }
        // Fails the test at once rather than returning null, so a missing tab is not reported
        // later as a null pointer.
        throw new AssertionError("no tab " + tab);
    }

    /** The list row showing the text. */
    private static View row(View tab, String title) {
        return row((ViewGroup) tab.findViewById(R.id.rvorder), title);
    }

    /**
     * Logs in first because the screen lists the logged-in seller's own products; it returns only
     * once product 1's title is on screen.
     */
    private static ActivityProductManageNew open() {
        logIn();
        ActivityProductManageNew screen = launch(ActivityProductManageNew.class, null);
        waitFor("the products on sale", () -> screenTexts(screen).contains("东北五常大米 10kg"));
        return screen;
    }

    /** The bar shows one chevron, the toolbar's own, and a tap on it goes back. */
    @Test
    public void theBarsChevronGoesBack() {
        // Opens the screen through the profile's shop entry rather than a direct launch, so the
        // bar is the one a user sees.
        Activity screen = FragmentMyNewTest.shopEntry("商品管理");
        assertEquals(View.GONE, screen.findViewById(R.id.back).getVisibility());
        tapChevron(screen.findViewById(R.id.toolbar));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tabsListTheShopsOwnProductsByState() {
        // Product 2 with no stock must leave the on-sale tab and appear under sold-out.
        product("2").put("stock", "0");
        ActivityProductManageNew screen = open();
        List<String> onSale = texts(tab(screen, "1"));
        // The on-sale tab lists product 6 above product 1, which the drawer test below reverses by
        // sorting on price.
        assertTrue(onSale.indexOf("进口橄榄油 1L") < onSale.indexOf("东北五常大米 10kg"));
        assertFalse(onSale.contains("纯牛奶 250ml×24盒"));
        assertFalse(onSale.contains("家用电热水壶 1.7L"));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Paging to index 1 shows the tab whose id is "2"; its list loads only then, so the wait
        // is needed.
        waitFor("the sold-out tab", () -> texts(tab(screen, "2")).contains("纯牛奶 250ml×24盒"));
        assertFalse(texts(tab(screen, "2")).contains("东北五常大米 10kg"));
    }

    @Test
    public void addingStockToARowRaisesItsStock() {
        ActivityProductManageNew screen = open();
        outlastCache();
        row(tab(screen, "1"), "东北五常大米 10kg").findViewById(R.id.tv_add_stock).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_num)).setText("50");
        dialog.findViewById(R.id.confirm).performClick();

        // Adding 50 must give 250, so product 1 is seeded with a stock of 200.
        waitFor("the new stock", () -> texts(row(tab(screen, "1"), "东北五常大米 10kg")).toString().contains("250"));
        assertEquals("250", product("1").getString("stock"));
        assertEquals("库存添加成功", lastToast());
    }

    @Test
    public void batchTakingOffSaleMovesTheCheckedProductToTheStorehouse() {
        ActivityProductManageNew screen = open();
        View tab = tab(screen, "1");
        outlastCache();
        // The manage toggle shows the row checkboxes and the batch buttons, which the next taps
        // need.
        tab.findViewById(R.id.manage).performClick();
        row(tab, "纯牛奶 250ml×24盒").findViewById(R.id.cbCheckBox).performClick();
        tab.findViewById(R.id.down_sale).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

        waitFor("the list without it", () -> !texts(tab).contains("纯牛奶 250ml×24盒"));
        // Product 2 is checked and moves to status "0", while unchecked product 1 keeps "1".
        assertEquals("0", product("2").getString("status"));
        assertEquals("1", product("1").getString("status"));
        assertEquals("下架成功", lastToast());
    }

    @Test
    public void drawerFiltersByGroupAndSortsByPrice() {
        // Only products 1 and 6 get group 1, so product 2 must drop out once that group is chosen.
        product("1").put("group_id", "1");
        product("6").put("group_id", "1");
        ActivityProductManageNew screen = open();
        ViewGroup groups = screen.findViewById(R.id.tagview_group);
        ViewGroup orders = screen.findViewById(R.id.tagview_sort);
        // The first tag must be group 1, the group that products 1 and 6 were given.
        assertEquals("[主食粮油, 乳品饮料, 新品推荐]", texts(groups).toString());
        groups.getChildAt(0).performClick();
        // The third sort tag is the price order, which puts product 1 above product 6.
        orders.getChildAt(2).performClick();
        // The search is limited to the drawer so that the drawer's own confirm is tapped, not
        // another view with the same id.
        screen.findViewById(R.id.lin_right).findViewById(R.id.confirm).performClick();

        waitFor("the group's products", () -> !texts(tab(screen, "1")).contains("纯牛奶 250ml×24盒"));
        List<String> shown = texts(tab(screen, "1"));
        // Passing the list as the message shows the actual order if the assertion fails.
        assertTrue(shown.toString(), shown.indexOf("东北五常大米 10kg") < shown.indexOf("进口橄榄油 1L"));
    }
}
