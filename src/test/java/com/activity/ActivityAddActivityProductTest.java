package com.activity;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.common.LSharePreference;
import com.quarevex.FragmentActivityMyJoin;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** M6: the shop's products in promotions, joined to and paused from them. */
public class ActivityAddActivityProductTest extends AppTestCase {

    /** Marketing tools, then the promotions screen, with the five tabs the splash's acitve_version "1" gives. */
    private static ActivityAddActivityProduct open() {
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("acitve_version", "1");
        logIn();
        ActivityMarketingActivity marketing = launch(ActivityMarketingActivity.class, null);
        marketing.findViewById(R.id.rel_2).performClick();
        return (ActivityAddActivityProduct) follow(marketing);
    }

    private static View tab(ActivityAddActivityProduct screen, int pos) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentActivityMyJoin && f.getArguments().getInt("pos") == pos) {
                return f.getView();
            }
        }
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

        outlastCache();
        row(tab(screen, 0), "进口橄榄油 1L").findViewById(R.id.ll_pause).performClick();
        waitFor("the list without it", () -> !texts(tab(screen, 0)).contains("进口橄榄油 1L"));
        assertNull(server.store().row("activity_products", "product_id", "6"));
    }

    @Test
    public void aProductInNoPromotionJoinsTheOneChosen() {
        ActivityAddActivityProduct screen = open();
        // Swiped tab by tab: a tab jumped to directly loads before it has read its position, as tab 0.
        ViewPager pager = screen.findViewById(R.id.vp_container);
        for (int i = 1; i <= 4; i++) {
            pager.setCurrentItem(i);
            settle();
        }
        waitFor("the products in no promotion", () -> texts(tab(screen, 4)).contains("东北五常大米 10kg"));
        outlastCache();
        // The row's "参与活动" button (the adapter labels it so in this tab, but leaves it hidden).
        row(tab(screen, 4), "东北五常大米 10kg").findViewById(R.id.ll_pause).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        ((RadioButton) choose.findViewById(R.id.rb2)).setChecked(true);
        choose.findViewById(R.id.confirm).performClick();

        waitFor("the list without it", () -> !texts(tab(screen, 4)).contains("东北五常大米 10kg"));
        assertEquals("4", server.store().row("activity_products", "product_id", "1").getString("type"));
    }
}
