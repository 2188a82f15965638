/*
 * Tests the circle post detail screen, launched with the post id in the "id" extra. open() waits
 * until the nick field is filled, which marks the post as loaded. The tests cover what the screen
 * shows, the delete button for the author versus another member, commenting, deleting a comment or
 * the whole post, an unknown id, and a shared-news card that opens the article.
 */
package com.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One post of the circle, its likes and comments; its author deletes it. */
public class ActivityFriendCicleDetailTest extends AppTestCase {

    @Test
    public void showsThePostItsCommentsAndTheAuthorsDeleteButton() {
        logIn();
        // Post 1 belongs to the logged-in member, so both del and phone are visible.
        ActivityFriendCicleDetail detail = open("1");

        assertTrue(screenTexts(detail).containsAll(Arrays.asList("张三", "鲜丰食品商行",
                "新到一批五常大米，欢迎选购", "2026-12-02 09:15")));
        assertEquals("3", text(detail, R.id.comment_num));
        assertEquals("1", text(detail, R.id.praise_num));
        // The list holds one row per comment, matching the comment_num of 3.
        assertEquals(3, ((ListView) detail.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.del).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.phone).getVisibility());
    }

    @Test
    public void anotherMembersPostHasNoDeleteButton() {
        logIn();
        ActivityFriendCicleDetail detail = open("2");

        // Post 2 is another member's, so del is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.del).getVisibility());
    }

    @Test
    public void commentIsStoredAndCounted() {
        logIn();
        ActivityFriendCicleDetail detail = open("3");
        ((EditText) detail.findViewById(R.id.editText)).setText("我这里有货");
        detail.findViewById(R.id.send).performClick();
        waitFor("the comment", () -> "1".equals(text(detail, R.id.comment_num)));

        JSONObject stored = server.store().rows("circle_comments", "circle_id", "3").get(0);
        assertEquals("我这里有货", stored.getString("content"));
        // A comment sent from the bottom input is top-level, so its reply_id is stored empty.
        assertEquals("", stored.getString("reply_id"));
        assertEquals("评论成功", lastToast());
    }

    @Test
    public void ownCommentIsDeletedAfterConfirming() {
        logIn();
        ActivityFriendCicleDetail detail = open("2");
        ListView list = detail.findViewById(R.id.listview);
        // Tapping the first comment row and then 确定 deletes comment 4, and the count falls to 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        tapInDialog("确定");
        waitFor("the deletion", () -> "0".equals(text(detail, R.id.comment_num)));

        assertNull(server.store().row("circle_comments", "comment_id", "4"));
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void deletingOwnPostRemovesItWithItsComments() {
        logIn();
        ActivityFriendCicleDetail detail = open("1");
        detail.findViewById(R.id.del).performClick();
        tapInDialog("确定");
        waitFor("the deletion", detail::isFinishing);

        assertNull(server.store().row("circles", "id", "1"));
        // Deleting the post also removes every circle_comments row for it.
        assertEquals(0, server.store().rows("circle_comments", "circle_id", "1").size());
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void unknownPostShowsTheHint() {
        // open() is not used here, because nick never fills for id 99 and its wait would never
        // end.
        ActivityFriendCicleDetail detail = launch(ActivityFriendCicleDetail.class, extras("99"));
        waitFor("the hint", () -> "动态不存在".equals(lastToast()));

        assertEquals("", text(detail, R.id.nick));
    }

    @Test
    public void sharedNewsShowsAsACardThatOpensTheArticle() {
        // No login is needed to view post 4 and its shared-news card.
        ActivityFriendCicleDetail detail = open("4");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.newshare).getVisibility());
        assertEquals("春季物流运价平稳回落", text(detail, R.id.web_title));

        detail.findViewById(R.id.newshare).performClick();
        assertEquals(ActivityInformationsDetails.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    private static ActivityFriendCicleDetail open(String id) {
        ActivityFriendCicleDetail detail = launch(ActivityFriendCicleDetail.class, extras(id));
        // An empty nick means the post has not loaded yet.
        waitFor("the post", () -> !text(detail, R.id.nick).isEmpty());
        return detail;
    }

    private static Bundle extras(String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        return extras;
    }

    private static String text(ActivityFriendCicleDetail detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
