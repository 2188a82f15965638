/*
 * Tests the list of people the user follows. With the seed there is exactly one, shown with name,
 * company and the 已关注 button. Tapping tv_focus on that row toggles following: the first tap
 * deletes the circle_focus row and relabels the button "+ 关注", and the second creates a row for
 * uid 1 following 2 again. With circle_focus cleared, the list stays empty and shows no toast.
 */
package com.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The people the member follows; following is undone and redone from the list. */
public class ActivityFocusPersonTest extends AppTestCase {

    @Test
    public void listsThePeopleFollowed() {
        logIn();
        ActivityFocusPerson focus = launch(ActivityFocusPerson.class, null);
        RecyclerView list = focus.findViewById(R.id.recyclerview);
        waitFor("the list", () -> list.getChildCount() > 0);

        // The seed's single follow gives exactly one row.
        assertEquals(1, list.getChildCount());
        assertEquals(Arrays.asList("李四", "恒达五金电器", "已关注"), texts(list.getChildAt(0)));
    }

    @Test
    public void unfollowAndFollowAgainFromTheRow() {
        logIn();
        ActivityFocusPerson focus = launch(ActivityFocusPerson.class, null);
        RecyclerView list = focus.findViewById(R.id.recyclerview);
        waitFor("the list", () -> list.getChildCount() > 0);

        // The row stays in the list after unfollowing; only its button label changes.
        list.getChildAt(0).findViewById(R.id.tv_focus).performClick();
        waitFor("the unfollow", () -> "+ 关注".equals(button(list)));
        // The seed's only follow has been deleted, not hidden.
        assertEquals(0, server.store().table("circle_focus").size());
        assertEquals("已取消关注", lastToast());

        list.getChildAt(0).findViewById(R.id.tv_focus).performClick();
        waitFor("the follow", () -> "已关注".equals(button(list)));
        JSONObject row = server.store().row("circle_focus", "focus_uid", "2");
        assertEquals("1", row.getString("uid"));
    }

    @Test
    public void nobodyFollowedShowsAnEmptyList() {
        server.store().table("circle_focus").clear();
        logIn();
        ActivityFocusPerson focus = launch(ActivityFocusPerson.class, null);
        // No row will ever appear to wait for, so settle lets the load finish instead.
        settle();

        assertEquals(0, ((RecyclerView) focus.findViewById(R.id.recyclerview)).getChildCount());
        // An empty list must not bring an error toast.
        assertNull(lastToast());
    }

    private static String button(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_focus)).getText().toString();
    }
}
