/*
 * Tests the member card screen, which is opened with a member's uid in "id". The send button is
 * the follow button (关注) or the message button (发消息), depending on whether the logged-in user
 * follows that member. focaus_no is the unfollow button and is gone when the member is not
 * followed. The tests change circle_focus in the store and check it, and outlastCache runs before
 * each click that changes following.
 */
package com.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A member's card, reached from the circle; follow and unfollow. */
public class ActivityFocusPersonDetailTest extends AppTestCase {

    @Test
    public void followedMemberShowsMessageAndUnfollowButtons() {
        logIn();
        ActivityFocusPersonDetail card = open("2");

        assertTrue(screenTexts(card).containsAll(Arrays.asList("李四", "139****0000", "恒达五金电器")));
        // The seed already has user 1 following member 2, so the button offers a message.
        assertEquals("发消息", text(card, R.id.send));
        assertEquals(View.VISIBLE, card.findViewById(R.id.focaus_no).getVisibility());
    }

    @Test
    public void followIsStoredAndTheButtonTurnsToMessage() {
        // Clearing circle_focus leaves member 2 unfollowed, so the button starts as 关注.
        server.store().table("circle_focus").clear();
        logIn();
        ActivityFocusPersonDetail card = open("2");
        assertEquals("关注", text(card, R.id.send));
        outlastCache();

        card.findViewById(R.id.send).performClick();
        // On success the same button switches its label to 发消息.
        waitFor("the follow", () -> "发消息".equals(text(card, R.id.send)));
        assertNotNull(server.store().row("circle_focus", "focus_uid", "2"));
        assertEquals("关注成功", lastToast());
    }

    @Test
    public void unfollowAfterConfirming() {
        logIn();
        ActivityFocusPersonDetail card = open("2");
        outlastCache();
        card.findViewById(R.id.focaus_no).performClick();
        // Unfollowing first asks for confirmation, and this picks the unfollow option in that
        // dialog.
        tapInDialog("取消关注");
        waitFor("the unfollow", () -> "关注".equals(text(card, R.id.send)));

        assertNull(server.store().row("circle_focus", "focus_uid", "2"));
        assertEquals(View.GONE, card.findViewById(R.id.focaus_no).getVisibility());
    }

    @Test
    public void ownCardHasNoFollowButtons() {
        logIn();
        // Opening one's own uid hides both buttons.
        ActivityFocusPersonDetail card = open("1");

        assertEquals(View.GONE, card.findViewById(R.id.send).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.focaus_no).getVisibility());
    }

    @Test
    public void photosOpenTheMembersHistory() {
        // Nobody logs in here; the photo strip opens the member's history without a session.
        ActivityFocusPersonDetail card = open("1");
        card.findViewById(R.id.lin_photo).performClick();

        ActivityFriendCicleHistoryNew history = (ActivityFriendCicleHistoryNew) follow(card);
        waitFor("the history", () -> screenTexts(history).contains("年底仓库盘点，感谢各位老客户一年来的支持！"));
        assertTrue(screenTexts(history).containsAll(Arrays.asList("张三", "04", "12月", "共5张", "春季物流运价平稳回落")));
        // Posts are listed newest first, so day 04 comes before day 03.
        assertTrue(screenTexts(history).indexOf("04") < screenTexts(history).indexOf("03"));
    }

    private static ActivityFocusPersonDetail open(String uid) {
        Bundle extras = new Bundle();
        extras.putString("id", uid);
        ActivityFocusPersonDetail card = launch(ActivityFocusPersonDetail.class, extras);
        // The card counts as loaded once tv_user is no longer empty.
        waitFor("the card", () -> !text(card, R.id.tv_user).isEmpty());
        return card;
    }

    private static String text(ActivityFocusPersonDetail card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
