/*
 * Checks the mine tab: the member's name, company and counts, the 申请入驻 entry shown to a member
 * without a shop, and what the entries open. Also checks the guide picture laid over the page on
 * later starts, and the log-out that follows a session ended elsewhere. mineTab, shopEntry and
 * entry are public static so other tests can reach the tab and the shop dashboard. entry and find
 * search the mine fragment's list by each row's tv_title label.
 */
package com.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityMainHome;
import com.activity.ActivityMyCollect;
import com.activity.ActivityPersonData;
import com.activity.ActivityShopManagement;
import com.common.UserUntil;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A5: the mine tab shows the member, the counts of their things and the entries their account has. */
public class FragmentMyNewTest extends AppTestCase {

    /** The main screen reached from the launcher, switched to the mine tab. */
    public static ActivityMainHome mineTab() {
        // Reached from the launcher path, then switched by the tab's label.
        ActivityMainHome main = mainScreen();
        tab(main, "我的");
        return main;
    }

    /**
     * The logged-in member's 店铺管理 from the mine tab, its guide picture tapped away, then the dashboard's entry
     * with the title: the screen that entry opens.
     */
    public static Activity shopEntry(String title) {
        logIn();
        ActivityMainHome main = mineTab();
        waitFor("the mine page", () -> screenTexts(main).contains("店铺管理"));
        tap(entry(main, "店铺管理"));
        ActivityShopManagement shop = (ActivityShopManagement) follow(main);
        // The guide picture covers the dashboard and is tapped away first, so the later tap
        // reaches the entry.
        tap(shop.findViewById(R.id.iv_iamge));
        waitFor("the dashboard", () -> screenTexts(shop).contains(title));
        tap(row((ViewGroup) shop.findViewById(R.id.rv_view), title));
        return follow(shop);
    }

    public static View entry(ActivityMainHome main, String title) {
        // The mine fragment is found by its tag "mine". Only laid-out rows are searched.
        RecyclerView rows = main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.rv_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View found = find(rows.getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        // Fails by naming the missing title rather than returning null.
        throw new AssertionError("no entry " + title);
    }

    /**
     * Searches depth-first for a clickable child whose tv_title reads exactly the title.
     * findViewById looks at the child and its descendants and checks only the first tv_title it
     * meets. If that one doesn't match, the search goes one level deeper.
     */
    private static View find(View view, String title) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                TextView text = child.findViewById(R.id.tv_title);
                if (text != null && title.equals(text.getText().toString()) && child.isClickable()) {
                    return child;
                }
                View deeper = find(child, title);
                if (deeper != null) {
                    return deeper;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheMemberAndTheirCounts() {
        logIn();
        ActivityMainHome main = mineTab();
        waitFor("the mine page", () -> screenTexts(main).contains("我的钱包"));
        List<String> texts = screenTexts(main);
        assertTrue(texts.containsAll(java.util.Arrays.asList("张三", "鲜丰食品商行", "¥500.00", "¥36.50", "店铺管理", "关于我们")));
        assertFalse(texts.contains("申请入驻"));
        // one coupon, one product favourite, four unread messages, three people invited
        int wallet = texts.indexOf("我的钱包");
        // The eight texts starting at 我的钱包 alternate label and value: if 我的钱包 is at index k, its
        // amount is at k+1 and the unread count at k+7.
        assertEquals(java.util.Arrays.asList("我的钱包", "¥500.00", "我的优惠券", "1", "我的收藏", "1", "我的消息", "4"),
                texts.subList(wallet, wallet + 8));
        // The invited count is the text right after its label.
        assertEquals("3", texts.get(texts.indexOf("我的人脉") + 1));
    }

    @Test
    public void memberWithoutShopIsOfferedTheApplication() {
        // An empty company_id makes member 1 a member without a shop.
        server.store().row("users", "uid", "1").put("company_id", "");
        logIn();
        ActivityMainHome main = mineTab();
        waitFor("the mine page", () -> screenTexts(main).contains("申请入驻"));
        assertFalse(screenTexts(main).contains("店铺管理"));
    }

    @Test
    public void entriesOpenTheirScreens() {
        logIn();
        ActivityMainHome main = mineTab();
        waitFor("the mine page", () -> screenTexts(main).contains("我的收藏"));
        tap(entry(main, "我的收藏"));
        Activity collect = follow(main);
        assertTrue(collect instanceof ActivityMyCollect);
        // getIntExtra returns 0 when the extra is absent, so a missing category fails instead of
        // passing.
        assertEquals(2, collect.getIntent().getIntExtra("favorite_category", 0));
        RecyclerView rows = main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.rv_view);
        // The list's first row, the member header, opens the personal data screen.
        rows.getChildAt(0).performClick();
        assertEquals(ActivityPersonData.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a start after the first the guide picture shows again, over the page: the entries keep their place. */
    @Test
    public void laterStartsLayTheGuidePictureOverTheEntries() {
        logIn();
        // Marks the guide as seen once before, so this start counts as a later one.
        UserUntil.setGuideMy(RuntimeEnvironment.getApplication(), "guidemy");
        ActivityMainHome main = mineTab();
        waitFor("the mine page", () -> screenTexts(main).contains("我的钱包"));
        View page = main.getSupportFragmentManager().findFragmentByTag("mine").getView();
        RecyclerView rows = page.findViewById(R.id.rv_view);
        View guide = page.findViewById(R.id.iv_image);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The guide is laid over the list at the list's full height, rather than pushing the
        // entries down.
        assertEquals(rows.getHeight(), guide.getHeight());
        // The entries under the guide still have their height, so they keep their place.
        assertTrue(entry(main, "我的钱包").getHeight() > 0);
        tap(guide);
        assertEquals(View.GONE, guide.getVisibility());
    }

    @Test
    public void sessionEndedElsewhereSendsTheAppHome() {
        logIn();
        // The test expects the server to refuse this token, ending the session.
        UserUntil.setToken(RuntimeEnvironment.getApplication(), "expired-token");
        ActivityMainHome main = mineTab();
        waitFor("the log-out", () -> !UserUntil.getLogin(RuntimeEnvironment.getApplication()));
        // After the log-out the mine tab is hidden.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mine").isHidden());
    }
}
