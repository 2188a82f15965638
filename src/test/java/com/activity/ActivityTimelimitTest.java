/*
 * Checks the flash sale screen against the test server's store. Each test logs in and may first
 * edit store rows: joinFlashSale adds a product to the sale, and one test sets a product's status
 * to "0". It then opens the sale screen, either directly or from the home screen's 限时抢购 entry.
 * Because the list fills asynchronously, each test polls with waitFor until one expected name
 * shows, then asserts on the rest of that same list.
 */
package com.activity;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertTrue;

/** H6: the flash sale lists the products on sale in one. */
public class ActivityTimelimitTest extends ContentTestCase {

    /**
     * Adds a row to activity_products under the table's next free id, so repeated calls never
     * reuse an id. The tests expect the product to then appear in the sale list.
     */
    private static void joinFlashSale(String productId) {
        JSONObject joined = new JSONObject();
        joined.put("id", server.store().nextId("activity_products", "id"));
        joined.put("product_id", productId);
        // The company_id is read from the product's own row, so the sale row and the product
        // always name the same company.
        joined.put("company_id", server.store().row("products", "product_id", productId).getString("company_id"));
        joined.put("type", "1");
        joined.put("addtime", "2026-12-12 10:00");
        server.store().table("activity_products").add(joined);
    }

    @Test
    public void listsTheProductsInAFlashSale() {
        logIn();
        joinFlashSale("2");
        ActivityTimelimit flash = launch(ActivityTimelimit.class, null);
        waitFor("the sale", () -> texts(flash.findViewById(R.id.rv_view)).contains("进口橄榄油 1L"));
        assertTrue(texts(flash.findViewById(R.id.rv_view)).contains("纯牛奶 250ml×24盒"));
        // The kettle is never joined to the sale, so it must be absent even though the list has
        // loaded.
        assertTrue(!texts(flash.findViewById(R.id.rv_view)).contains("家用电热水壶 1.7L"));
    }

    @Test
    public void aProductTakenOffSaleLeavesTheSale() {
        logIn();
        joinFlashSale("2");
        // The status is changed before launch so that the screen's first request already sees
        // product 6 off sale.
        server.store().row("products", "product_id", "6").put("status", "0");
        ActivityTimelimit flash = launch(ActivityTimelimit.class, null);
        waitFor("the sale", () -> texts(flash.findViewById(R.id.rv_view)).contains("纯牛奶 250ml×24盒"));
        assertTrue(!texts(flash.findViewById(R.id.rv_view)).contains("进口橄榄油 1L"));
    }

    @Test
    public void aProductInTheSaleShowsItsTimeLeft() {
        logIn();
        ActivityMainHome main = mainScreen();
        noLastTap();
        tap(main.getWindow().getDecorView(), "限时抢购");
        Activity flash = follow(main);
        waitFor("the sale", () -> texts(flash.findViewById(R.id.rv_view)).contains("进口橄榄油 1L"));
        tap(flash.findViewById(R.id.rv_view), "进口橄榄油 1L");
        ActivityProductDetail detail = (ActivityProductDetail) follow(flash);
        // Polls for the countdown label in the detail's activity block before reading the time,
        // which is filled later.
        waitFor("the time left", () -> texts(detail.findViewById(R.id.llactivity)).contains("距结束"));
        // The time left must read as days, then hh:mm:ss, for example "3天 04:05:06".
        assertTrue(texts(detail.findViewById(R.id.tv_time)).get(0).matches("\\d+天 \\d\\d:\\d\\d:\\d\\d"));
    }
}
