/*
 * Drives the membership purchase screen. choose() picks a package from its scrolling list,
 * useCoupon() goes through the coupon picker and delivers its result back by hand, and pay() ticks
 * a payment row and presses pay. Balance payments are checked in the store's users,
 * freight_user_coupons, freight_members and member_orders rows. The last tests cover the
 * confirmation screen shown after joining.
 */
package qgwl.java.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityMainHome;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import coupon.java.activity.ActivitySelectCoupon;
import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The membership: a package, a coupon from the member's own, and payment from the balance. */
public class ActivityMemberRechargeTest extends FreightTestCase {

    @Test
    public void paysHalfAYearWithACouponFromTheBalance() {
        ActivityMemberRecharge screen = choose("6个月");
        useCoupon(screen, "会员专享券");
        TextView total = screen.findViewById(R.id.tv_heji_price);
        // The 6-month price less 50 from 会员专享券 (满400元减50元) comes to 448.00.
        waitFor("the price less the coupon", () -> "448.00".equals(total.getText().toString()));
        // end_time is read before paying, so the extension can be checked as an increase rather
        // than as a fixed value.
        long endBefore = server.store().row("freight_members", "uid", "1").getLongValue("end_time");

        pay(screen, "余额支付");
        waitFor("the payment", () -> screen.isFinishing());
        assertEquals("支付成功", lastToast());
        // The 500.00 balance less 448.00 leaves 52.00.
        assertEquals("52.00", server.store().row("users", "uid", "1").getString("balance"));
        // The used coupon row moves to state 1, the state that takes a coupon out of my coupons.
        assertEquals("1", server.store().row("freight_user_coupons", "id", "1").getString("state"));
        assertTrue(server.store().row("freight_members", "uid", "1").getLongValue("end_time") > endBefore);
        JSONObject order = server.store().row("member_orders", "id", "2");
        assertEquals("448.00", order.getString("price"));
        // The new order, id 2, keeps the discounted price with state 1. An unpaid order stays at
        // 0, as the next test shows.
        assertEquals("1", order.getString("state"));
    }

    @Test
    public void certifiedMemberReachesThePackagesFromTheHomeAndPaysWithAClaimedCoupon() {
        ActivityMainHome main = FreightFrontDoorTest.mainScreenOf("13700000006");
        // uid 6 reaches the recharge screen from home through the gate at kind 3, then picks the
        // 1-month package.
        ActivityMemberRecharge screen = choose((ActivityMemberRecharge) FreightFrontDoorTest.throughTheGate(main, 3, "开通会员"), "1个月");
        pay(screen, "支付宝支付");
        waitFor("the unpaid order", screen::isFinishing);
        // Paying through 支付宝 finishes the screen but leaves the order at state 0, and no balance
        // is taken.
        assertEquals("0", server.store().row("member_orders", "uid", "6").getString("state"));

        ActivityMemberRecharge again = (ActivityMemberRecharge) FreightFrontDoorTest.throughTheGate(main, 3, "开通会员");
        // A fresh recharge screen opens through the gate again. Its ll_get_coupon leads to the
        // coupon list, where the 90 coupon is claimed from its detail.
        again.findViewById(R.id.ll_get_coupon).performClick();
        Activity offers = follow(again);
        waitFor("the coupons", () -> find(offers.findViewById(R.id.rv_view), "订单满90使用") != null);
        tap(offers.findViewById(R.id.rv_view), "订单满90使用");
        TextView claim = follow(offers).findViewById(R.id.btn_status);
        waitFor("the coupon", () -> "立即领取".equals(claim.getText().toString()));
        outlastCache();
        claim.performClick();
        waitFor("the coupon claimed", () -> "已经领取".equals(claim.getText().toString()));
        choose(again, "1个月");
        useCoupon(again, "新人立减券");
        // The package is chosen again on return. The just-claimed 新人立减券 (满90元减20元) takes 98.00
        // down to 78.00.
        waitFor("the price less the coupon", () -> "78.00".equals(((TextView) again.findViewById(R.id.tv_heji_price)).getText().toString()));
        pay(again, "余额支付");
        waitFor("the payment", again::isFinishing);
        TextView content = follow(again).findViewById(R.id.tvContent);
        waitFor("the membership", () -> content.getText().toString().contains("充值78.00，成功入驻专线"));
        // Paying 78.00 leaves 22.00, so uid 6 held 100.00 before.
        assertEquals("22.00", server.store().row("users", "uid", "6").getString("balance"));
    }

    @Test
    public void couponBelowItsConditionIsNotApplied() {
        ActivityMemberRecharge screen = choose("1个月");
        useCoupon(screen, "会员专享券");
        TextView coupon = screen.findViewById(R.id.tv_coupon);
        waitFor("the reason", () -> "未满400元，不能使用该优惠券".equals(coupon.getText().toString()));
        // 1个月 costs 98.00, which is under the coupon's 400 threshold. The coupon field shows why,
        // and the total keeps the full price.
        assertEquals("98.00", ((TextView) screen.findViewById(R.id.tv_heji_price)).getText().toString());
    }

    @Test
    public void balanceShortOfThePriceIsRefused() {
        ActivityMemberRecharge screen = choose("12个月");
        pay(screen, "余额支付");
        waitFor("the refusal", () -> "余额不足，请先充值".equals(lastToast()));
        assertEquals("500.00", server.store().row("users", "uid", "1").getString("balance"));
        // The refused 12-month payment leaves the 500.00 balance and adds no order to the one row
        // the table already has.
        assertEquals(1, server.store().table("member_orders").size());
    }

    @Test
    public void membershipConfirmationLeadsToPublishingALine() {
        ActivitySuccessIn screen = open(ActivitySuccessIn.class, "uid", "1");
        TextView content = screen.findViewById(R.id.tvContent);
        waitFor("the membership", () -> content.getText().toString().contains("成功入驻专线"));
        // uid 1's confirmation quotes the 880.00 it paid.
        assertTrue(content.getText().toString().contains("充值880.00"));
        screen.findViewById(R.id.btn_publish).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityPublishLogistics.class.getName(), next.getComponent().getClassName());
        // Publishing from the confirmation opens the line form with is_type "2", like the hub's
        // line entry.
        assertEquals("2", next.getStringExtra("is_type"));
    }

    @Test
    public void noMembershipIsExplained() {
        open(ActivitySuccessIn.class, "uid", "2");
        waitFor("the hint", () -> "您还未开通会员".equals(lastToast()));
    }

    private static ActivityMemberRecharge choose(String months) {
        return choose(open(ActivityMemberRecharge.class, "uid", "1"), months);
    }

    private static ActivityMemberRecharge choose(ActivityMemberRecharge screen, String months) {
        RecyclerView packages = screen.findViewById(R.id.rv_detatimes);
        waitFor("the packages", () -> find(packages, "1个月") != null);
        // The list scrolls one position at a time until the label is laid out, stopping at the
        // last item. tap() then fails its assertion if the label is still not found.
        for (int i = 1; find(packages, months) == null && i < packages.getAdapter().getItemCount(); i++) {
            packages.scrollToPosition(i);
            settle();
        }
        tap(packages, months);
        // The wait for a non-empty total makes sure the package is applied before the caller goes
        // on.
        waitFor("the price", () -> !((TextView) screen.findViewById(R.id.tv_heji_price)).getText().toString().isEmpty());
        return screen;
    }

    private static void useCoupon(ActivityMemberRecharge screen, String title) {
        screen.findViewById(R.id.ll_coupon).performClick();
        // The pending request is captured before follow(), so the picker's result can be delivered
        // to that same request.
        Intent pick = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity select = follow(screen);
        assertEquals(ActivitySelectCoupon.class, select.getClass());
        RecyclerView coupons = select.findViewById(R.id.rv_view);
        waitFor("the coupons", () -> find(coupons, title) != null);
        tap(coupons, title);
        // Tapping a coupon both sets the picker's result and finishes the picker.
        assertTrue(select.isFinishing());
        // The picker's result code and intent are handed to the screen explicitly. settle() then
        // lets the coupon field and total update.
        shadowOf(screen).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();
    }

    private static void pay(ActivityMemberRecharge screen, String way) {
        RecyclerView ways = screen.findViewById(R.id.rv_payment);
        // The payment row is the label's parent. Its checkbox must be ticked before pay is
        // pressed.
        View row = (View) find(ways, way).getParent();
        row.findViewById(R.id.cbx_item).performClick();
        screen.findViewById(R.id.btn_new_pay).performClick();
    }
}
