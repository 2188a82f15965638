/*
 * Tests the coupon screen for one shop, launched with the shop's companyid. rv_view lists coupons
 * that can still be received, while ll_lin and rv_view1 show those already received. The tests
 * cover receiving a coupon, a shop whose coupon was already received, and refusal when none are
 * left by the time of the tap.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.obvaren.dddc.R;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A shop's coupons to receive, one each while some are left, and those already received. */
public class ActivityGetCouponTest extends AppTestCase {

    private static ActivityGetCoupon shop(String companyId) {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("companyid", companyId);
        return launch(ActivityGetCoupon.class, extras);
    }

    @Test
    public void receivesACoupon() {
        ActivityGetCoupon screen = shop("2");
        waitFor("the coupons", () -> screenTexts(screen).contains("满200减30"));
        // The member has received none of shop 2's coupons yet, so ll_lin is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_lin).getVisibility());
        outlastCache();
        RecyclerView coupons = screen.findViewById(R.id.rv_view);
        tap(coupons.getChildAt(0).findViewById(R.id.btn_get));
        waitFor("the coupon received", () -> screen.findViewById(R.id.ll_lin).getVisibility() == View.VISIBLE);
        // The received coupon leaves the offered list, shows among received ones and raises
        // receive_num to 1. The member then holds 2 user_coupons, the seeded one plus this.
        assertEquals(0, coupons.getChildCount());
        assertTrue(texts(screen.findViewById(R.id.rv_view1)).contains("满200减30"));
        assertEquals("1", server.store().row("coupons", "coupon_id", "2").getString("receive_num"));
        assertEquals(2, server.store().rows("user_coupons", "uid", "1").size());
    }

    @Test
    public void receivedCouponIsNotOfferedAgain() {
        ActivityGetCoupon screen = shop("1");
        // Shop 1's only coupon was already received, so nothing is offered.
        waitFor("the hint", () -> "暂无可领取的优惠券".equals(lastToast()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_lin).getVisibility());
        assertTrue(texts(screen.findViewById(R.id.rv_view1)).contains("满100减10"));
    }

    @Test
    public void lastCouponTakenMeanwhileIsRefused() {
        ActivityGetCoupon screen = shop("2");
        waitFor("the coupons", () -> screenTexts(screen).contains("满200减30"));
        // receive_num is raised after the list loaded, so the server's count no longer allows the
        // tap and the member's coupons stay at 1.
        server.store().row("coupons", "coupon_id", "2").put("receive_num", "50");
        RecyclerView coupons = screen.findViewById(R.id.rv_view);
        tap(coupons.getChildAt(0).findViewById(R.id.btn_get));
        waitFor("the hint", () -> "优惠券已被领完".equals(lastToast()));
        assertEquals(1, server.store().rows("user_coupons", "uid", "1").size());
    }
}
