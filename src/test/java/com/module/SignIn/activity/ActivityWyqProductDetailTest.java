/*
 * Checks the points product screen. open() launches it with a product id and waits until the title
 * is filled, which means the server has answered. The screen shows the price as money plus points.
 * It enables buying when the member has enough points, and its confirm dialog starts the order
 * screen with the product id, an operate code and the points to spend. With too few points the buy
 * button is disabled, and reached from the home banner it is also greyed.
 */
package com.module.SignIn.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityConfirmOrder;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import apptest.AppTestCase;

import static com.activity.ActivityMainHomeLinksTest.banner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H2: a points product: its price in money and points, bought for points when the member has enough. */
public class ActivityWyqProductDetailTest extends AppTestCase {

    private static ActivityWyqProductDetail open(String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        ActivityWyqProductDetail screen = launch(ActivityWyqProductDetail.class, extras);
        // An empty title means the answer has not arrived yet.
        waitFor("the product", () -> !((TextView) screen.findViewById(R.id.title)).getText().toString().isEmpty());
        return screen;
    }

    @Test
    public void buysThePointsProduct() {
        logIn();
        ActivityWyqProductDetail screen = open("1");
        assertEquals("金龙鱼食用油 5L", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // Money and points are shown as one text, "¥9.90+100积分".
        assertEquals("¥9.90+100积分", ((TextView) screen.findViewById(R.id.tvoldmoney)).getText().toString());
        assertEquals("鲜丰食品商行", ((TextView) screen.findViewById(R.id.companyName)).getText().toString());
        // Other products are listed on the same screen.
        assertTrue(screenTexts(screen).contains("纯牛奶 250ml×24盒"));
        assertTrue(screen.findViewById(R.id.tv_buy).isEnabled());
        screen.findViewById(R.id.tv_buy).performClick();
        // Buying first asks for confirmation in a dialog; only its OK button starts the order.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityConfirmOrder.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("id"));
        // The extras carry operate "2" and the same 100 points the price shows.
        assertEquals("2", order.getStringExtra("operate"));
        assertEquals("100", order.getStringExtra("score"));
    }

    @Test
    public void tooFewPointsDisableBuying() {
        logIn();
        ActivityWyqProductDetail screen = open("2");
        assertEquals("¥0.00+500积分", ((TextView) screen.findViewById(R.id.tvoldmoney)).getText().toString());
        // Product 2 costs 500 points, more than this member has, so the button is disabled.
        assertFalse(screen.findViewById(R.id.tv_buy).isEnabled());
    }

    @Test
    public void tooFewPointsGreyTheExchange() {
        // 80 points is fewer than the 100 the product costs.
        server.store().row("users", "mphone", "13800000000").put("score", "80");
        logIn();
        // Opens the product the way a member would, through the home screen's banner link.
        Activity product = banner(mainScreen(), "score_product_detail");
        waitFor("the product", () -> screenTexts(product).contains("¥9.90+100积分"));
        View buy = product.findViewById(R.id.tv_buy);
        assertFalse(buy.isEnabled());
        // getCurrent returns the drawable for the button's present state, whose colour must be the
        // grey one.
        assertEquals(ContextCompat.getColor(product, R.color.app_text_gray), ((ColorDrawable) buy.getBackground().getCurrent()).getColor());
    }
}
