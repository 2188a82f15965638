/*
 * Walks the category browser down to a sub-category's products, then checks a category's product
 * list, its price sorting and its empty state. The browser opens on top category "2", and its side
 * list must show the four top categories in order. Tapping a sub-category starts the secondary
 * screen with cid "21", which is then followed to check that only that sub-category's products
 * appear. The sort test compares just the three known product titles, kept by the products helper,
 * as the price header is clicked twice. Taking product "4" off sale must leave category "3"
 * showing its load-end view.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;
import java.util.List;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H4: the category browser, a category's products, their sorting, and an empty category. */
public class ActivityClassifyProductTest extends ContentTestCase {

    @Test
    public void aTopCategoryShowsItsSubCategoriesWhichListTheirProducts() {
        started();
        Bundle extras = new Bundle();
        extras.putString("id", "2");
        ActivityClassifyProduct classify = launch(ActivityClassifyProduct.class, extras);
        waitFor("the sub-categories", () -> texts(classify.findViewById(R.id.rvProduct)).contains("厨房电器"));
        assertEquals(Arrays.asList("食品饮料", "家用电器", "服装鞋帽", "五金建材"), texts(classify.findViewById(R.id.listviews)));

        tap(classify.findViewById(R.id.rvProduct), "厨房电器");
        // peek rather than get leaves the intent queued for follow() just below.
        Intent next = shadowOf(classify).peekNextStartedActivity();
        assertEquals("21", next.getStringExtra("cid"));
        ActivitySecondaryClassify secondary = (ActivitySecondaryClassify) follow(classify);
        waitFor("the products", () -> screenTexts(secondary).contains("家用电热水壶 1.7L"));
        // The rice product is in another category, so its absence shows the secondary screen
        // filters by cid.
        assertTrue(!screenTexts(secondary).contains("东北五常大米 10kg"));
    }

    @Test
    public void aCategorysProductsSortByPriceBothWays() {
        started();
        Bundle extras = new Bundle();
        extras.putString("cid", "1");
        extras.putString("title", "食品饮料");
        ActivityCategoryProduct category = launch(ActivityCategoryProduct.class, extras);
        // products() keeps only the three known titles, so a size of 3 means all of them are
        // bound.
        waitFor("the products", () -> products(category).size() == 3);
        assertEquals("食品饮料", ((android.widget.TextView) category.findViewById(R.id.title)).getText().toString());

        // The first click sorts ascending: milk, olive oil, rice. The second click reverses that
        // order.
        category.findViewById(R.id.llPrice).performClick();
        waitFor("cheapest first", () -> products(category).equals(Arrays.asList("纯牛奶 250ml×24盒", "进口橄榄油 1L", "东北五常大米 10kg")));
        category.findViewById(R.id.llPrice).performClick();
        waitFor("dearest first", () -> products(category).equals(Arrays.asList("东北五常大米 10kg", "进口橄榄油 1L", "纯牛奶 250ml×24盒")));
    }

    /**
     * retainAll keeps the list's own order, so the result is the on-screen order of the three
     * titles, with prices and other texts dropped.
     */
    private static List<String> products(ActivityCategoryProduct category) {
        List<String> shown = texts(category.findViewById(R.id.rvProduct));
        shown.retainAll(Arrays.asList("东北五常大米 10kg", "纯牛奶 250ml×24盒", "进口橄榄油 1L"));
        return shown;
    }

    @Test
    public void aCategoryWithNothingOnSaleShowsTheEmptyView() {
        started();
        // Product "4" is set to status "0" in the store before the screen loads, and the test
        // expects category "3" then to have nothing on sale.
        server.store().row("products", "product_id", "4").put("status", "0");
        Bundle extras = new Bundle();
        extras.putString("cid", "3");
        extras.putString("title", "服装鞋帽");
        ActivityCategoryProduct category = launch(ActivityCategoryProduct.class, extras);
        waitFor("the empty view", () -> category.findViewById(R.id.loadend).getVisibility() == View.VISIBLE);
    }
}
