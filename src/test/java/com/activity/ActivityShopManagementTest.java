/*
 * Tests the seller's dashboard: once logged in, the shop's name and its tool grid appear, the name
 * gets laid-out width, and the first grid cell opens the product management screen.
 */
package com.activity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertTrue;

/** M1: the seller's shop dashboard. */
public class ActivityShopManagementTest extends AppTestCase {

    @Test
    public void dashboardShowsTheShopAndOpensProductManagement() {
        logIn();
        ActivityShopManagement screen = launch(ActivityShopManagement.class, null);
        // The dashboard's texts are only awaited after this tap.
        screen.findViewById(R.id.iv_iamge).performClick();
        waitFor("the dashboard", () -> screenTexts(screen).contains("商品管理"));
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).containsAll(Arrays.asList("鲜丰食品商行", "商品管理", "店铺资产", "运费模板", "营销工具")));
        // A zero width would mean the layout squeezed the name out even though its text is set.
        assertTrue("the shop's name has no room", screen.findViewById(R.id.tv_username).getWidth() > 0);

        RecyclerView grid = screen.findViewById(R.id.rv_view);
        // The first cell of the grid is product management.
        grid.getChildAt(0).performClick();
        assertTrue(follow(screen) instanceof ActivityProductManageNew);
    }
}
