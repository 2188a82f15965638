/*
 * Drives the coupon list, coupon detail and my-coupons screens as members uid 1 and uid 2 against
 * the fixture server. Each test opens its screen through open(), waits for the asynchronous load,
 * reads rows back as flattened text lists, and checks the server store after an action.
 */
package coupon.java.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The coupons on offer, taking one from its detail, and the member's own coupons. */
public class ActivityGetCouponTest extends FreightTestCase {

    @Test
    public void takesACouponFromItsDetail() {
        ActivityGetCoupon list = open(ActivityGetCoupon.class, "uid", "2");
        RecyclerView rows = list.findViewById(R.id.rv_view);
        waitFor("the coupons", () -> find(rows, "订单满90使用") != null);
        List<String> texts = texts(rows);
        // Each coupon row flattens to four texts: amount, condition, expiry and claim state. uid 2
        // already holds the 400 coupon, so only that row reads 已经领取.
        assertEquals(Arrays.asList("30", "订单满300使用", "有效期至2030-12-31", "立即领取", "20", "订单满90使用",
                "有效期至2030-12-31", "立即领取", "50", "订单满400使用", "有效期至2030-12-31", "已经领取"), texts);

        tap(rows, "订单满90使用");
        Activity detail = follow(list);
        TextView button = detail.findViewById(R.id.btn_status);
        waitFor("the detail", () -> "新人立减券".equals(((TextView) detail.findViewById(R.id.tv_coupon_title)).getText().toString()));
        assertEquals("开通会员满90元可用", ((TextView) detail.findViewById(R.id.tv_condition)).getText().toString());
        assertEquals("立即领取", button.getText().toString());
        outlastCache();
        // The claim goes out only when the button is clicked. The toast and the store's
        // receive_num, which now reads 2, confirm that the server took it.
        button.performClick();
        waitFor("the coupon taken", () -> "已经领取".equals(button.getText().toString()));
        assertEquals("领取成功", lastToast());
        assertEquals("2", server.store().row("freight_coupons", "id", "2").getString("receive_num"));
        // The list reloads after the claim, so two rows now read 已经领取: the 400 coupon held before
        // and the 90 coupon just taken.
        waitFor("the list again", () -> Collections.frequency(texts(rows), "已经领取") == 2);
    }

    @Test
    public void couponsAllTakenAreOnlyShownToTheirHolders() {
        ActivityGetCoupon list = open(ActivityGetCoupon.class, "uid", "1");
        RecyclerView rows = list.findViewById(R.id.rv_view);
        waitFor("the coupons", () -> find(rows, "订单满800使用") != null);
        // As the test name says, a fully taken coupon is listed only for members who hold one. uid
        // 1 sees the 800 coupon but not the 50 one, while uid 2 does not see the 800 one.
        assertFalse(texts(rows).contains("订单满50使用"));

        ActivityGetCoupon other = open(ActivityGetCoupon.class, "uid", "2");
        RecyclerView others = other.findViewById(R.id.rv_view);
        waitFor("the coupons", () -> find(others, "订单满400使用") != null);
        assertFalse(texts(others).contains("订单满800使用"));
    }

    @Test
    public void myCouponsAreTheUnusedOnesStillValid() {
        ActivityMyCouponNew mine = open(ActivityMyCouponNew.class, "uid", "1");
        RecyclerView rows = mine.findViewById(R.id.rv_view);
        waitFor("my coupons", () -> find(rows, "年卡优惠券") != null);
        List<String> texts = texts(rows);
        assertTrue(texts.containsAll(Arrays.asList("会员专享券", "满400元可用", "50")));
        // The used 新人立减券 and the expired 限时体验券 are left out here. ActivityMyCouponTest shows them
        // in its used and expired tabs.
        assertFalse(texts.contains("新人立减券"));
        assertFalse(texts.contains("限时体验券"));
    }

    @Test
    public void noCouponsShowsTheEmptyView() {
        // Setting row 5 to state 1 before the screen opens leaves uid 2 with nothing listed. The
        // empty view then appears instead of the list.
        server.store().row("freight_user_coupons", "id", "5").put("state", "1");
        ActivityMyCouponNew mine = open(ActivityMyCouponNew.class, "uid", "2");
        waitFor("the empty view", () -> mine.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
    }
}
