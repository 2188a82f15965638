/*
 * Exercises a shop owner's promotions screen, which is reached from the mine tab's shop entry.
 * Each of its tabs is a FragmentActivityMyJoin, told apart by its pos argument. tab finds a tab's
 * view by that argument and row narrows it to one product, so assertions stay inside one tab. The
 * first test pauses a promoted product from tab 0; the second joins an unpromoted product from tab
 * 4 through a choice dialog. Both then check the server store's activity_products table.
 */
package com.activity;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.fragment.FragmentActivityMyJoin;
import com.fragment.FragmentMyNewTest;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** M6: the shop's products in promotions, joined to and paused from them. */
public class ActivityAddActivityProductTest extends AppTestCase {

    /**
     * The mine tab's 店铺管理, its 营销工具, then the promotions screen (限时活动), with the five tabs the splash's
     * acitve_version "1" gives.
     */
    private static ActivityAddActivityProduct open() {
        ActivityMarketingActivity marketing = (ActivityMarketingActivity) FragmentMyNewTest.shopEntry("营销工具");
        // rel_2 is the marketing screen's entry to the promotions list that follow then picks up.
        tap(marketing.findViewById(R.id.rel_2));
        return (ActivityAddActivityProduct) follow(marketing);
    }

    private static View tab(ActivityAddActivityProduct screen, int pos) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Tabs are matched on their pos argument, so the lookup does not depend on the order
            // the fragment manager lists them in. getArguments() is read without a null check, so
            // every FragmentActivityMyJoin present must have arguments.
            if (f instanceof FragmentActivityMyJoin && f.getArguments().getInt("pos") == pos) {
                return f.getView();
            }
        }
        // A tab's fragment can be missing until its tab has been shown, which is why the second
        // test taps 未参与 before looking up tab 4.
        throw new AssertionError("no tab " + pos);
    }

    private static View row(View tab, String title) {
        return row((ViewGroup) tab.findViewById(R.id.main_rv), title);
    }

    @Test
    public void promotedProductsShowTheirPromotionAndCanBePaused() {
        ActivityAddActivityProduct screen = open();
        waitFor("the promoted products", () -> texts(tab(screen, 0)).contains("进口橄榄油 1L"));
        assertTrue(texts(row(tab(screen, 0), "进口橄榄油 1L")).contains("该商品已参与限时抢购"));
        assertFalse(texts(tab(screen, 0)).contains("东北五常大米 10kg"));

        // Called before the server data changes, as in the second test, so that the list reloaded
        // after the change is the one the wait below inspects.
        outlastCache();
        row(tab(screen, 0), "进口橄榄油 1L").findViewById(R.id.ll_pause).performClick();
        waitFor("the list without it", () -> !texts(tab(screen, 0)).contains("进口橄榄油 1L"));
        // Product 6 is the row paused above; pausing deletes its activity_products row rather than
        // flagging it.
        assertNull(server.store().row("activity_products", "product_id", "6"));
    }

    @Test
    public void aProductInNoPromotionJoinsTheOneChosen() {
        ActivityAddActivityProduct screen = open();
        // The tab label is a text inside the tab view, so its parent is tapped to switch to the
        // unpromoted tab, pos 4.
        tap((View) text(screen.findViewById(R.id.top_tab), "未参与").getParent());
        waitFor("the products in no promotion", () -> texts(tab(screen, 4)).contains("东北五常大米 10kg"));
        outlastCache();
        View join = row(tab(screen, 4), "东北五常大米 10kg");
        assertTrue(texts(join).containsAll(Arrays.asList("参与活动", "删除")));
        tap(join.findViewById(R.id.ll_pause));
        Dialog choose = ShadowDialog.getLatestDialog();
        // Choosing rb2 in the dialog is what makes the stored type 4 checked at the end.
        tap(choose.findViewById(R.id.rb2));
        tap(choose.findViewById(R.id.confirm));

        waitFor("the list without it", () -> !texts(tab(screen, 4)).contains("东北五常大米 10kg"));
        // Product 1 is the row joined above; it now has an activity_products row carrying the
        // chosen type.
        assertEquals("4", server.store().row("activity_products", "product_id", "1").getString("type"));
    }
}
