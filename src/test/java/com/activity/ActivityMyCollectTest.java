/*
 * Checks the favourites screen for each category and the shop collect button on the shop's product
 * list. The category is passed as the "favorite_category" int extra. In the seed, 1 holds news, 2
 * products, 3 shops and 4 nothing. Tests that change favourites check the store's favorites table
 * as well as the screen.
 */
package com.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.fragment.FragmentMyNewTest;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The favourites of a category as the things collected show now; collecting a shop and letting go of it. */
public class ActivityMyCollectTest extends AppTestCase {

    /**
     * The category travels as an int extra, matching the mine page's grid.
     */
    private static ActivityMyCollect favourites(int category) {
        Bundle extras = new Bundle();
        extras.putInt("favorite_category", category);
        return launch(ActivityMyCollect.class, extras);
    }

    /** The shop's product list, as the company page opens it. */
    private static ActivityCategoryProduct shopProducts(String collectCode) {
        // Opens company "2" with the collect_code the collect button sends.
        Bundle extras = new Bundle();
        extras.putString("company_id", "2");
        extras.putString("title", "恒达五金电器");
        extras.putString("collect_code", collectCode);
        return launch(ActivityCategoryProduct.class, extras);
    }

    @Test
    public void barShowsTheEntrysTitle() {
        logIn();
        ActivityMainHome main = FragmentMyNewTest.mineTab();
        waitFor("the mine page", () -> screenTexts(main).contains("更多收藏"));
        tap(FragmentMyNewTest.entry(main, "店铺"));
        Activity screen = follow(main);
        // The bar shows the label of the grid entry that was tapped.
        assertEquals("店铺", ((TextView) screen.findViewById(R.id.tv_collect_title_id)).getText().toString());
    }

    @Test
    public void listsTheProductsCollected() {
        logIn();
        ActivityMyCollect screen = favourites(2);
        waitFor("the favourites", () -> screenTexts(screen).contains("纯牛奶 250ml×24盒"));
        List<String> texts = screenTexts(screen);
        assertTrue(texts.containsAll(Arrays.asList("整箱装", "59")));
        // A product that is not collected must not show.
        assertFalse(texts.contains("东北五常大米 10kg"));
    }

    @Test
    public void shopsShowTheirNameAndBusiness() {
        logIn();
        ActivityMyCollect screen = favourites(3);
        waitFor("the shops", () -> screenTexts(screen).contains("恒达五金电器"));
        assertTrue(screenTexts(screen).contains("小家电、五金建材批发"));
    }

    @Test
    public void emptyCategoryShowsNoData() {
        logIn();
        ActivityMyCollect screen = favourites(4);
        waitFor("the empty list", () -> screen.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deletesTheSelectedFavourites() {
        logIn();
        ActivityMyCollect screen = favourites(1);
        waitFor("the favourites", () -> screenTexts(screen).contains("春季物流运价平稳回落"));
        outlastCache();
        ((CompoundButton) screen.findViewById(R.id.btn_manage_or_complete)).setChecked(true);
        RecyclerView rows = screen.findViewById(R.id.rv_collect);
        rows.getChildAt(0).findViewById(R.id.cbx).performClick();
        screen.findViewById(R.id.tvDelete).performClick();
        tapInDialog("确认删除");
        waitFor("the empty list", () -> screen.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        // Only the ticked row, collect_id 3, is removed; the other three seed favourites stay.
        assertNull(server.store().row("favorites", "collect_id", "3"));
        assertEquals(3, server.store().table("favorites").size());
    }

    /** After 全选 and a pull to refresh no row is ticked, so 删除 takes none of them. */
    @Test
    public void refreshAfterSelectingAllLeavesNothingToDelete() {
        logIn();
        ActivityMyCollect screen = favourites(2);
        waitFor("the favourites", () -> screenTexts(screen).contains("纯牛奶 250ml×24盒"));
        outlastCache();
        ((CompoundButton) screen.findViewById(R.id.btn_manage_or_complete)).setChecked(true);
        // Select all, then refresh and manage again: the refreshed rows come back unticked, so
        // delete must ask for a selection and keep row 1.
        tap(screen.findViewById(R.id.cbx_collect_all));
        ((MaterialRefreshLayout) screen.findViewById(R.id.refresh)).autoRefresh();
        settle();
        ((CompoundButton) screen.findViewById(R.id.btn_manage_or_complete)).setChecked(true);
        tap(screen.findViewById(R.id.tvDelete));
        tapInDialog("确认删除");
        waitFor("the answer", () -> lastToast() != null);
        assertEquals("请选择要删除的收藏", lastToast());
        assertNotNull(server.store().row("favorites", "collect_id", "1"));
    }

    @Test
    public void collectingAShopAndLettingGo() {
        // Removes the seeded shop favourite, collect_id 2, so the shop starts out not collected.
        server.store().table("favorites").remove(server.store().row("favorites", "collect_id", "2"));
        logIn();
        ActivityCategoryProduct shop = shopProducts("40005");
        shop.findViewById(R.id.iv_collect).performClick();
        waitFor("the favourite", () -> "收藏成功".equals(lastToast()));
        ActivityMyCollect screen = favourites(3);
        waitFor("the shop", () -> screenTexts(screen).contains("恒达五金电器"));
        // The second click on the same screen lets go of the favourite, and no category-3 row is
        // left.
        shop.findViewById(R.id.iv_collect).performClick();
        waitFor("the letting go", () -> "已取消收藏".equals(lastToast()));
        assertTrue(server.store().rows("favorites", "favorite_category", "3").isEmpty());
    }

    @Test
    public void collectingTwiceIsRefused() {
        logIn();
        ActivityCategoryProduct shop = shopProducts("40005");
        shop.findViewById(R.id.iv_collect).performClick();
        waitFor("the hint", () -> "您已经收藏过了".equals(lastToast()));
        // The seeded shop favourite stays the only one, so the refused click adds no duplicate.
        assertEquals(1, server.store().rows("favorites", "favorite_category", "3").size());
    }
}
