/*
 * Tests the history screen of one member's posts, launched with the member id in the "id" extra;
 * an empty id shows the logged-in member's own posts. open() waits for the list adapter, then
 * settles. The tests check the day grouping and which posts are included, and that tapping another
 * member's post opens its detail with the post id. clickText finds a post by its text and taps the
 * nearest clickable ancestor.
 */
package com.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A member's posts, day by day (the card's photos link; an empty id is the member's own). */
public class ActivityFriendCicleHistoryNewTest extends AppTestCase {

    @Test
    public void ownPostsAreGroupedByDayNewestFirst() {
        logIn();
        ActivityFriendCicleHistoryNew history = open("");

        List<String> texts = texts(history.findViewById(R.id.listview));
        // The list starts with the newest group's day, 04, then its month, 12月.
        assertEquals("04", texts.get(0));
        assertEquals("12月", texts.get(1));
        assertTrue(texts.containsAll(Arrays.asList("年底仓库盘点，感谢各位老客户一年来的支持！", "共5张",
                "春季物流运价平稳回落", "新到一批五常大米，欢迎选购")));
        // Another member's post must not show among one's own.
        assertFalse(texts.contains("长期收购不锈钢边角料，有货的老板联系我"));
        assertEquals("张三", ((TextView) history.findViewById(R.id.tv_user)).getText().toString());
    }

    @Test
    public void anotherMembersPostsOpenTheirDetail() {
        logIn();
        ActivityFriendCicleHistoryNew history = open("2");
        ListView list = history.findViewById(R.id.listview);
        assertTrue(texts(list).contains("长期收购不锈钢边角料，有货的老板联系我"));
        assertFalse(texts(list).contains("年底仓库盘点，感谢各位老客户一年来的支持！"));

        clickText(list, "长期收购不锈钢边角料，有货的老板联系我");
        Activity detail = follow(history);
        // The detail is opened for post 3, the post whose text was tapped.
        assertEquals("3", detail.getIntent().getStringExtra("id"));
    }

    private static ActivityFriendCicleHistoryNew open(String uid) {
        Bundle extras = new Bundle();
        extras.putString("id", uid);
        ActivityFriendCicleHistoryNew history = launch(ActivityFriendCicleHistoryNew.class, extras);
        // A non-null adapter means the posts arrived; settle() then lets the rows lay out before
        // they are read.
        waitFor("the posts", () -> ((ListView) history.findViewById(R.id.listview)).getAdapter() != null);
        settle();
        return history;
    }

    /** Taps the post that shows the text. */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View post = view;
            // Walks up from the matching TextView to the first ancestor that has a click listener,
            // which is taken to be the post. One must exist before the root is reached.
            while (!post.hasOnClickListeners()) {
                post = (View) post.getParent();
            }
            post.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            // Keeps recursing after a match, so every view showing the text is tapped, not only
            // the first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
