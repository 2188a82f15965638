/*
 * Checks the two-level connection screen against the seeded server data. Page 0 of the pager must
 * show the first-level members with their commission amounts and a total. After the test switches
 * to page 1, the second-level list must show its member, time and amount first. Each read waits on
 * screenTexts first, because the lists fill after the screen has started.
 */
package com.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** W3: the people the member invited and those they invited, with the commission each brought. */
public class ActivityMyConnectionTest extends AppTestCase {

    /** Paged lists ask for their next page by themselves; those answers come in before the next test starts. */
    @After
    public void letThePagingFinish() {
        settle();
    }

    @Test
    public void showsBothLevels() {
        logIn();
        ActivityMyConnection screen = launch(ActivityMyConnection.class, null);
        ViewPager pager = screen.findViewById(R.id.vp_pager);
        waitFor("the first level", () -> screenTexts(screen).contains("赵六"));
        List<String> first = texts(pager.getChildAt(0));
        assertTrue(first.containsAll(Arrays.asList("36.50", "李四", "¥8.90", "王五", "¥12.00", "¥15.60")));
        // The first-level list is read through pager child 0, and the second-level one only after
        // its member's name has appeared on screen.
        pager.setCurrentItem(1);
        waitFor("the second level", () -> screenTexts(screen).contains("孙七"));
        View second = screen.findViewById(R.id.rv_view1);
        // The first three texts of rv_view1 are name, time and amount, in the order one row lays
        // them out.
        assertEquals(Arrays.asList("孙七", "2026-11-27 20:05", "¥50.00"), texts(second).subList(0, 3));
        assertEquals("50.00", texts(pager.getChildAt(1)).get(0));
    }
}
