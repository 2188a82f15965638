/*
 * Checks that the tabbed coupon screen sorts the logged-in member's coupons by state into
 * fragments, each keyed by a "type" argument: 1 usable, 2 used, 3 expired. tab() finds a fragment
 * by that argument and reads its list only once the fragment has a view.
 */
package coupon.java.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;
import java.util.List;

import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;

/** The member's coupons in three tabs: usable, used, expired. */
public class ActivityMyCouponTest extends FreightTestCase {

    @Test
    public void tabsSortTheCouponsByState() {
        logIn();
        ActivityMyCoupon screen = launch(ActivityMyCoupon.class, null);
        ViewPager pages = screen.findViewById(R.id.vp);
        waitFor("the usable coupons", () -> tab(screen, "1").contains("年卡优惠券"));
        assertEquals(Arrays.asList("会员专享券", "满400元减50元", "有效期至2030-12-31", "年卡优惠券", "满800元减100元", "有效期至2030-12-31"),
                tab(screen, "1"));
        // The used tab is built without paging to it, as the neighbour of the first page. The
        // expired tab appears only after setCurrentItem(2).
        waitFor("the used coupons", () -> tab(screen, "2").equals(Arrays.asList("新人立减券", "满90元减20元", "有效期至2030-12-31")));
        pages.setCurrentItem(2);
        waitFor("the expired coupons", () -> tab(screen, "3").equals(Arrays.asList("限时体验券", "满50元减10元", "有效期至2025-12-31")));
    }

    /** The texts of the tab of the type, empty while it is not made. */
    private static List<String> tab(ActivityMyCoupon screen, String type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            // getView() is null for a fragment not yet laid out. Such a fragment is skipped
            // instead of having its list read.
            if (view != null && type.equals(fragment.getArguments().getString("type"))) {
                return texts(view.findViewById(R.id.list));
            }
        }
        // An empty list keeps waitFor polling instead of failing while the tab does not exist yet.
        return Arrays.asList();
    }
}
