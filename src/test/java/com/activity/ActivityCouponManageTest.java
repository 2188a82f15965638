/*
 * Covers a shop's coupons. Before each test, the seed's coupon 1 is given dates around today, and
 * two copies are added, one not yet started and one already ended, so each tab has a coupon of its
 * own. The form tests drive ActivityAddNewCoupon and ActivityCouponManageDetail through their
 * RecyclerView rows by index, typing into each row's et field and picking dates through the row's
 * dialog. Each test then reads the stored row back.
 */
package com.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fragment.FragmentCouponManage;

import org.junit.Before;
import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** M9: the shop's coupons by state, a new coupon, and a coupon's detail edited or made void. */
public class ActivityCouponManageTest extends AppTestCase {
    /**
     * Every date is relative to the day the tests run, so the seed's coupons keep their states
     * whatever day that is.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /** The seed's coupon 1 runs now; a second has not started, a third has ended. */
    @Before
    public void couponsAroundToday() {
        JSONObject running = server.store().row("coupons", "coupon_id", "1");
        // Coupon 1 began 10 days ago and ends in 30, so it is under way.
        running.put("effect_time", TODAY.minusDays(10).toString());
        running.put("end_time", TODAY.plusDays(30).toString());
        // Starts in 5 days: not started yet.
        coupon("3", "新春满300减50", TODAY.plusDays(5), TODAY.plusDays(40));
        // Ended yesterday.
        coupon("4", "双十二满50减5", TODAY.minusDays(20), TODAY.minusDays(1));
    }

    private static void coupon(String id, String title, LocalDate from, LocalDate to) {
        // The copy keeps coupon 1's other fields; only its id, title and dates are set here.
        JSONObject c = server.store().row("coupons", "coupon_id", "1").clone();
        c.put("coupon_id", id);
        c.put("title", title);
        c.put("effect_time", from.toString());
        c.put("end_time", to.toString());
        server.store().table("coupons").add(c);
    }

    /**
     * Finds the FragmentCouponManage whose "id" argument matches: "1" holds not-started coupons,
     * "2" those under way, and "3" ended ones, as the tests read them. It throws when no such
     * fragment exists yet.
     */
    private static View tab(Activity screen, String id) {
        for (Fragment f : ((ActivityCouponManage) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentCouponManage && id.equals(f.getArguments().getString("id"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + id);
    }

    /** The form's rows, in order. */
    private static ViewGroup form(Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    private static void type(Activity screen, int row, String text) {
        ((EditText) form(screen).getChildAt(row).findViewById(R.id.et)).setText(text);
    }

    /** Picks the day in the date row's dialog. */
    private static void pick(Activity screen, int row, LocalDate day) {
        // The date row's lin opens the date dialog, which is taken as the latest dialog.
        form(screen).getChildAt(row).findViewById(R.id.lin).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        // DatePicker counts months from 0, so March, with a month value of 3, is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picked date come back into the row before the next step.
        settle();
    }

    /**
     * Searches depth-first and returns the first view of the type, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The first tab, shown before its fragment has read its "id", asks for no state and stays empty; it lists its
     * coupons once shown again, so the tabs are visited under way, ended, not started.
     */
    @Test
    public void tabsSortTheShopsCouponsByTheirDays() {
        logIn();
        ActivityCouponManage screen = launch(ActivityCouponManage.class, null);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Tab 1 is shown before tab 0 is revisited, as the test's comment requires.
        pager.setCurrentItem(1);
        waitFor("the coupons under way", () -> texts(tab(screen, "2")).contains("满100减10"));
        assertTrue(texts(tab(screen, "2")).containsAll(Arrays.asList("满100元可用", "1人", "0次")));
        assertFalse(texts(tab(screen, "2")).contains("新春满300减50"));
        // Tab "2" must hold neither the not-started copy nor 满200减30.
        assertFalse(texts(tab(screen, "2")).contains("满200减30"));

        pager.setCurrentItem(2);
        waitFor("the coupons ended", () -> texts(tab(screen, "3")).contains("双十二满50减5"));
        pager.setCurrentItem(0);
        // Tab 0 is visited last, once its fragment has read its id, and then lists the not-started
        // coupon.
        waitFor("the coupons not started", () -> texts(tab(screen, "1")).contains("新春满300减50"));
        assertFalse(texts(tab(screen, "1")).contains("满100减10"));
    }

    @Test
    public void couponsThatCannotComeSayNetworkError() {
        logIn();
        ActivityCouponManage screen = launch(ActivityCouponManage.class, null);
        // Lets the first tab's load finish, so only the swipe's request meets the dead network.
        settle();
        network(false);
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor("the hint", () -> "网络出错".equals(lastToast()));
        // The loading dialog must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNewCouponIsSavedFromTheForm() {
        logIn();
        ActivityAddNewCoupon screen = launch(ActivityAddNewCoupon.class, null);
        waitFor("the form", () -> screenTexts(screen).contains("优惠券名称"));
        // Rows by index: 1 is the name, 2 the amount, 3 the condition and 4 the number, as the
        // stored fields checked below show.
        type(screen, 1, "周末满80减8");
        type(screen, 2, "8");
        type(screen, 3, "80");
        type(screen, 4, "200");
        // Rows 5 and 6 take the start day (tomorrow) and the end day (three days on).
        pick(screen, 5, TODAY.plusDays(1));
        pick(screen, 6, TODAY.plusDays(3));
        screen.findViewById(R.id.confirm).performClick();
        // The form closes only after a successful save.
        waitFor("the form to close", screen::isFinishing);
        assertEquals("保存成功", lastToast());
        JSONObject saved = server.store().row("coupons", "title", "周末满80减8");
        // The stored coupon must carry company 1 and the values from rows 2 to 6, in row order.
        assertEquals(Arrays.asList("1", "8", "80", "200", TODAY.plusDays(1).toString(), TODAY.plusDays(3).toString()),
                Arrays.asList(saved.getString("company_id"), saved.getString("money"), saved.getString("condition"),
                        saved.getString("num"), saved.getString("effect_time"), saved.getString("end_time")));
    }

    @Test
    public void aCouponWithoutAnAmountIsRefused() {
        logIn();
        ActivityAddNewCoupon screen = launch(ActivityAddNewCoupon.class, null);
        waitFor("the form", () -> screenTexts(screen).contains("优惠券名称"));
        type(screen, 1, "周末满80减8");
        // Only the name is typed, so the amount is empty when saving.
        screen.findViewById(R.id.confirm).performClick();

        waitFor("the refusal", () -> "请输入正确的优惠金额".equals(lastToast()));
        // A refused coupon leaves the form open.
        assertFalse(screen.isFinishing());
    }

    /** The detail as the list opens it: type the tab, id and title of the coupon. */
    private static ActivityCouponManageDetail detail() {
        logIn();
        Bundle extras = new Bundle();
        // Type "2" is the under-way tab, as if coupon 1 had been opened from there.
        extras.putString("type", "2");
        extras.putString("id", "1");
        extras.putString("title", "满100减10");
        ActivityCouponManageDetail screen = launch(ActivityCouponManageDetail.class, extras);
        waitFor("the coupon", () -> screenTexts(screen).contains("优惠券名称"));
        return screen;
    }

    @Test
    public void aCouponsDetailIsEditedAndSaved() {
        ActivityCouponManageDetail screen = detail();
        assertEquals("满100减10", ((EditText) form(screen).getChildAt(1).findViewById(R.id.et)).getText().toString());
        // Changes only the amount row, from the seed's value to 15.
        type(screen, 2, "15");
        screen.findViewById(R.id.confirm).performClick();

        waitFor("the detail to close", screen::isFinishing);
        assertEquals("15", server.store().row("coupons", "coupon_id", "1").getString("money"));
    }

    @Test
    public void aCouponMadeVoidEndsYesterday() {
        ActivityCouponManageDetail screen = detail();
        // The bottom bar opens a confirm dialog, and its own confirm view makes the coupon void.
        screen.findViewById(R.id.rel_bottom).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm).performClick();

        waitFor("the detail to close", screen::isFinishing);
        assertEquals("优惠券已失效", lastToast());
        // Making a coupon void sets its end_time to yesterday.
        assertEquals(TODAY.minusDays(1).toString(), server.store().row("coupons", "coupon_id", "1").getString("end_time"));
    }
}
