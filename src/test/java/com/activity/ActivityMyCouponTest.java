/*
 * Checks the coupon screens against rows that the tests add to the in-memory server store. own()
 * gives user "1" a coupon, copying coupon "1" as a template when the coupon id is not yet in the
 * store. The product and shop tabs of the pager are read for their unused coupons and for the
 * count of those about to end. The history screen, opened with a type extra, must show used and
 * ended coupons with their suffixes, or its no-data view when it has none. Every test logs in only
 * after its rows are added, so the screen's first request already sees them.
 */
package com.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.obvaren.dddc.R;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** W4: the member's unused coupons by kind, those about to end counted, and the used and ended ones apart. */
public class ActivityMyCouponTest extends AppTestCase {

    /** Paged lists ask for their next page by themselves; those answers come in before the next test starts. */
    @After
    public void letThePagingFinish() {
        settle();
    }

    /**
     * Adds an owned coupon; the end date is an ISO "yyyy-MM-dd" string and state "0" leaves it
     * unused.
     */
    private static void own(String couponId, String type, String end, String state) {
        if (server.store().row("coupons", "coupon_id", couponId) == null) {
            // The clone copies every field of coupon "1", so the new row has all the columns the
            // server returns, with its own id, title, amounts, type and end written over them.
            // When the coupon id already exists, its row is left untouched and the type and end
            // passed in have no effect.
            JSONObject coupon = server.store().row("coupons", "coupon_id", "1").clone();
            coupon.put("coupon_id", couponId);
            coupon.put("title", "满50减5");
            coupon.put("money", "5");
            coupon.put("condition", "50");
            coupon.put("type", type);
            coupon.put("end_time", end);
            server.store().table("coupons").add(coupon);
        }
        JSONObject owned = new JSONObject();
        // The next free id keeps user_coupons rows unique when one test calls own() more than
        // once.
        owned.put("id", server.store().nextId("user_coupons", "id"));
        owned.put("uid", "1");
        owned.put("coupon_id", couponId);
        owned.put("state", state);
        server.store().table("user_coupons").add(owned);
    }

    @Test
    public void shopCouponsTab() {
        logIn();
        ActivityMyCoupon screen = launch(ActivityMyCoupon.class, null);
        ((ViewPager) screen.findViewById(R.id.vp_pager)).setCurrentItem(1);
        waitFor("the shop coupons", () -> screenTexts(screen).contains("鲜丰食品商行"));
        assertTrue(screenTexts(screen).containsAll(Arrays.asList("满100元可用", "2026.12.01-2027.03.01")));
    }

    @Test
    public void productCouponsEndingSoonAreCounted() {
        // Ends three days from the run date, so it is still unused and falls within the
        // ending-soon window whatever day the test runs.
        own("3", "1", LocalDate.now().plusDays(3).toString(), "0");
        // Ended yesterday, so despite state "0" it must drop out of the unused list; the count of
        // "满50元可用" below is 1 and not 2 because of this.
        own("4", "1", LocalDate.now().minusDays(1).toString(), "0");
        logIn();
        ActivityMyCoupon screen = launch(ActivityMyCoupon.class, null);
        waitFor("the product coupons", () -> screenTexts(screen).contains("满50元可用"));
        View page = ((ViewPager) screen.findViewById(R.id.vp_pager)).getChildAt(0);
        assertEquals("您有1张优惠券即将过期", ((TextView) page.findViewById(R.id.tv_will_expire)).getText().toString());
        // Coupons 3 and 4 both carry condition 50, so exactly one match shows that only the
        // unexpired one is listed.
        assertEquals(1, texts(page).stream().filter("满50元可用"::equals).count());
    }

    @Test
    public void historyHoldsTheUsedAndEnded() {
        // Coupon "2" must already exist in the store, since the history expects its own title with
        // the used suffix; state "1" marks it used.
        own("2", "2", "2027-03-01", "1");
        // Unused by state but ended yesterday, so the history shows it with the expired suffix.
        own("5", "2", LocalDate.now().minusDays(1).toString(), "0");
        logIn();
        Bundle extras = new Bundle();
        extras.putString("type", "2");
        ActivityHistoryCoupon history = launch(ActivityHistoryCoupon.class, extras);
        waitFor("the history", () -> screenTexts(history).contains("满200减30（已使用）"));
        List<String> texts = screenTexts(history);
        assertTrue(texts.contains("满50减5（已过期）"));
        // Another coupon that is neither used nor ended must not appear in the history.
        assertFalse(texts.contains("满100减10"));
    }

    @Test
    public void emptyHistorySaysSo() {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        ActivityHistoryCoupon history = launch(ActivityHistoryCoupon.class, extras);
        // With no used or ended coupons of type "1", only the tv_nodata view tells the test that
        // the empty reply has arrived.
        waitFor("the empty history", () -> history.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
    }
}
