/*
 * Robolectric tests that drive the circle feed against the test server and check both what the
 * screen shows and the rows in the server's store. Each test opens the feed with open(), which
 * keeps the screen in the circle field so stopListening can take it off the EventBus after the
 * test. page() waits until the pager's adapter has enough category pages and then hands back that
 * page's fragment. Tests then wait on the fragment's list or view texts before asserting. Likes,
 * comments and the detail screen's result are checked against the circle_praises, circle_comments
 * and circle_messages tables.
 */
package com.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fragment.FragmentFriendCicle;

import io.rong.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle feed (ActivityFriendCicle, the home feed's circle_list link), one page per category. */
public class ActivityFriendCicleTest extends AppTestCase {
    /**
     * Content of a seeded post with circle_id 1; it has one like, is on the first page of the all
     * page, and is absent from the 求购 page.
     */
    private static final String RICE = "新到一批五常大米，欢迎选购";
    /**
     * Content of the seeded post with circle_id 3, the only post on the 求购 page.
     */
    private static final String SCRAP = "长期收购不锈钢边角料，有货的老板联系我";
    /**
     * The feed opened by the running test, or null if it opened none; stopListening unregisters
     * it.
     */
    private ActivityFriendCicle circle;

    /**
     * Runs with the seeded circles table, whose five posts all fit on the first page.
     */
    @Test
    public void feedShowsCategoriesAndNewestPostsFirstWithTheirComments() {
        ActivityFriendCicle activity = open();
        FragmentFriendCicle page = page(activity, 0);
        // The posts arrive after the screen is up, so nothing is asserted until the first page's
        // view shows them.
        waitFor("the posts", () -> page.getView() != null && texts(page.getView()).contains(RICE));

        // Four pager pages, one per category tab listed next.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertTrue(screenTexts(activity).containsAll(Arrays.asList("全部", "供应", "求购", "交流")));
        List<String> texts = texts(page.getView());
        // Newest first: the other post's text must come before RICE in the row order.
        assertTrue(texts.indexOf("年底仓库盘点，感谢各位老客户一年来的支持！") < texts.indexOf(RICE));
        // A plain comment renders as "name: text", and a reply as "name 回复 name: text".
        assertTrue(texts.containsAll(Arrays.asList("李四: 大米怎么批发？最少多少袋起？", "张三 回复 李四: 10袋起批，同城可以送货",
                "李四: 米不错，已下单。")));
        assertTrue(texts.contains("春季物流运价平稳回落"));
        // All five seeded posts are in the fragment's list.
        assertEquals(5, page.list.size());
    }

    /**
     * Checks that the 求购 page (pager index 2) holds only its own posts.
     */
    @Test
    public void categoryPageListsOnlyItsOwnPosts() {
        ActivityFriendCicle activity = open();
        FragmentFriendCicle all = page(activity, 0);
        // Waits for the first page to load before switching, so the category pages already exist.
        waitFor("the first page", () -> all.list.size() > 0);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        FragmentFriendCicle wanted = page(activity, 2);
        waitFor("the 求购 page", () -> wanted.getView() != null && texts(wanted.getView()).contains(SCRAP));

        assertEquals(1, wanted.list.size());
        assertFalse(texts(wanted.getView()).contains(RICE));
    }

    @Test
    public void likeIsStoredAndCounted() {
        // logIn returns the logged-in user, whose uid the new like row must carry.
        JSONObject me = logIn();
        ActivityFriendCicle activity = open();
        FragmentFriendCicle page = page(activity, 0);
        waitFor("the posts", () -> page.getView() != null && texts(page.getView()).contains(RICE));
        View row = row(page, RICE);
        // RICE starts with one seeded like.
        assertEquals("1", ((TextView) row.findViewById(R.id.praise_num)).getText().toString());

        row.findViewById(R.id.praise).performClick();
        waitFor("the like", () -> "点赞成功".equals(lastToast()));

        // The seeded like plus the new one gives two rows; the new one is appended, so it is at
        // index 1.
        assertEquals(2, server.store().rows("circle_praises", "circle_id", "1").size());
        assertEquals(me.getString("uid"), server.store().rows("circle_praises", "circle_id", "1").get(1).getString("uid"));
        // Looks the row up again instead of reusing the earlier view, since the list may have
        // rebuilt its rows.
        waitFor("the new count", () -> "2".equals(((TextView) row(page, RICE).findViewById(R.id.praise_num)).getText().toString()));
    }

    @Test
    public void commentIsStoredAndShownUnderThePost() {
        logIn();
        ActivityFriendCicle activity = open();
        FragmentFriendCicle page = page(activity, 0);
        waitFor("the posts", () -> page.getView() != null && texts(page.getView()).contains(SCRAP));

        // Tapping the post's comment button must show the input bar.
        row(page, SCRAP).findViewById(R.id.comment).performClick();
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.ll_input).getVisibility());
        ((EditText) page.getView().findViewById(R.id.editText)).setText("有一批304边角料，怎么联系？");
        page.getView().findViewById(R.id.send).performClick();
        // The new comment is shown under the post in the "name: text" form, with the logged-in
        // user's name.
        waitFor("the comment", () -> texts(page.getView()).contains("张三: 有一批304边角料，怎么联系？"));

        JSONObject stored = server.store().rows("circle_comments", "circle_id", "3").get(0);
        assertEquals("有一批304边角料，怎么联系？", stored.getString("content"));
        // The stored comment carries the logged-in user's uid.
        assertEquals("1", stored.getString("uid"));
        assertEquals("评论成功", lastToast());
        // Commenting also stores a message for the post's author (uid 2) from the commenter (uid
        // 1).
        JSONObject message = server.store().row("circle_messages", "circle_id", "3");
        assertEquals("2", message.getString("uid"));
        assertEquals("1", message.getString("from_uid"));
    }

    @Test
    public void likeChangedOnTheDetailScreenComesBackToTheRow() {
        logIn();
        ActivityFriendCicle activity = open();
        FragmentFriendCicle page = page(activity, 0);
        waitFor("the posts", () -> page.getView() != null && texts(page.getView()).contains(SCRAP));
        ListView list = page.getView().findViewById(R.id.listview);
        // Finds the post's index in the fragment's list; this relies on the ListView's child order
        // matching that list, with the list unscrolled.
        int position = page.list.indexOf(page.list.stream().filter(p -> SCRAP.equals(p.getContent())).findFirst().get());
        list.performItemClick(list.getChildAt(position), position, position);

        // The detail screen is started for a result, so the intent is taken from the feed's
        // started-for-result record.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("3", opened.getStringExtra("id"));
        // The started detail screen has to be built from that intent, since tapping the row does
        // not create it.
        Activity detail = Robolectric.buildActivity(ActivityFriendCicleDetail.class, opened).setup().get();
        waitFor("the detail", () -> screenTexts(detail).contains(SCRAP));
        detail.findViewById(R.id.praise).performClick();
        // Circle 3 goes from no likes to one.
        waitFor("the like", () -> server.store().rows("circle_praises", "circle_id", "3").size() == 1);
        // Lets the detail screen set its result before that result is read.
        settle();
        // Passes the detail screen's result code and intent back to the feed, as if it had closed.
        shadowOf(activity).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());

        // The row's count now shows the like made on the detail screen.
        assertEquals("1", ((TextView) row(page, SCRAP).findViewById(R.id.praise_num)).getText().toString());
        // The post in the fragment's list also carries the new praise_code.
        assertEquals("40008", page.list.get(position).getPraise_code());
    }

    @Test
    public void emptyCategoryShowsNoPosts() {
        // Empties the circles table before the feed opens.
        server.store().table("circles").clear();
        ActivityFriendCicle activity = open();
        FragmentFriendCicle page = page(activity, 0);
        waitFor("the page", () -> page.getView() != null);
        // The wait above only covers the view, so this lets the empty response arrive before zero
        // is asserted.
        settle();

        assertEquals(0, page.list.size());
        assertEquals(0, ((ListView) page.getView().findViewById(R.id.listview)).getChildCount());
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        JSONArray circles = server.store().table("circles");
        // Adds seven posts, ids 6 to 12, cloned from the third seeded row, for 12 posts in all.
        for (int i = 6; i <= 12; i++) {
            JSONObject post = circles.getJSONObject(2).clone();
            post.put("circle_id", String.valueOf(i));
            post.put("content", "求购第" + i + "批钢材");
            circles.add(post);
        }
        FragmentFriendCicle page = page(open(), 0);
        waitFor("the first page", () -> page.list.size() > 0);
        // Only ten of the 12 come on the first page.
        assertEquals(10, page.list.size());
        // RICE is among the two posts past the first ten.
        assertFalse(texts(page.getView()).contains(RICE));

        // Dragging up on the refresh layout asks for the next page.
        pullUp(page.getView().findViewById(R.id.refresh));
        // The two remaining posts are appended: 10 + 2 = 12.
        waitFor("the second page", () -> page.list.size() == 12);
        waitFor("its rows", () -> texts(page.getView()).contains(RICE));
    }

    /**
     * The circle screen listens on the app-wide EventBus until it is destroyed; the test's screen stops
     * listening when the test ends, so that a later test's post does not reach it.
     */
    @After
    public void stopListening() {
        if (circle != null) {
            EventBus.getDefault().unregister(circle);
        }
    }

    /**
     * Records the screen in circle so stopListening can unregister it after the test.
     */
    private ActivityFriendCicle open() {
        circle = launch(ActivityFriendCicle.class, null);
        return circle;
    }

    /** The category page at the index, once the categories are in. */
    private static FragmentFriendCicle page(ActivityFriendCicle activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor("the categories", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > index);
        return (FragmentFriendCicle) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The list row that shows the text. */
    private static View row(FragmentFriendCicle page, String text) {
        return row((ViewGroup) page.getView().findViewById(R.id.listview), text);
    }
}
