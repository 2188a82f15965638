/*
 * Robolectric tests that drive the article detail screen: its text, its comments with replies,
 * liking, commenting, deleting and sharing. open() launches the screen with the article id as the
 * "id" extra and waits until the title is filled in. row() maps a comment's index to a
 * RecyclerView child, skipping the article's head row at child 0. Tests check what the screen
 * shows and the rows in the news_comments, news_comment_praises and circles tables. Sharing to the
 * circle is followed into the publish screen and through to the stored post.
 */
package com.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H3: an article with its comments (likes, own comment deleted); X1: sharing it. */
public class ActivityInformationsDetailsTest extends AppTestCase {

    @Test
    public void showsTheArticleAndItsCommentsWithReplies() {
        ActivityInformationsDetails detail = open("1");

        assertTrue(screenTexts(detail).containsAll(Arrays.asList("春季物流运价平稳回落", "2026-12-01 08:30", "评论（2）",
                "希望能一直稳定下去", "运价回落对我们中小商户是好消息", "说得对，最近发货成本确实降了。", "请问冷链运价有变化吗？",
                "恒达五金电器")));
        // Comments are newest first, so the other comment comes before the logged-in user's own.
        assertTrue(screenTexts(detail).indexOf("希望能一直稳定下去") < screenTexts(detail).indexOf("运价回落对我们中小商户是好消息"));
    }

    @Test
    public void commentIsStoredAndListedFirst() {
        logIn();
        ActivityInformationsDetails detail = open("1");
        outlastCache();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("物流成本降了，利润就上去了");
        detail.findViewById(R.id.btn_send).performClick();
        // The comment header's count goes from 2 to 3 once the new comment is in.
        waitFor("the comment", () -> screenTexts(detail).contains("评论（3）"));

        assertEquals("评论成功", lastToast());
        // The new comment is stored with the next comment_id, 6.
        assertEquals("物流成本降了，利润就上去了", server.store().row("news_comments", "comment_id", "6").getString("content"));
        // The new comment is listed first, at index 0.
        assertTrue(texts(row(detail, 0)).contains("物流成本降了，利润就上去了"));
    }

    @Test
    public void likingACommentIsStoredAndCounted() {
        logIn();
        ActivityInformationsDetails detail = open("1");
        // The comment at index 1 is the logged-in user's own, the one with a delete button.
        View own = row(detail, 1);
        assertTrue(texts(own).contains("运价回落对我们中小商户是好消息"));
        // It starts with one stored like.
        assertEquals("1", ((TextView) own.findViewById(R.id.tvPraiseCount)).getText().toString());

        own.findViewById(R.id.ivPraise).performClick();
        // The new like makes two rows for comment 1.
        waitFor("the like", () -> server.store().rows("news_comment_praises", "comment_id", "1").size() == 2);
        waitFor("the count", () -> "2".equals(((TextView) row(detail, 1).findViewById(R.id.tvPraiseCount)).getText().toString()));
    }

    @Test
    public void aLikeTheServerRefusesIsNotCounted() {
        JSONObject me = logIn();
        ActivityInformationsDetails detail = open("1");
        // Stores a like from the same user on comment 1 before the tap, so the server refuses the
        // new one.
        JSONObject earlier = new JSONObject(true);
        earlier.put("id", "99");
        earlier.put("comment_id", "1");
        earlier.put("uid", me.getString("uid"));
        server.store().table("news_comment_praises").add(earlier);

        row(detail, 1).findViewById(R.id.ivPraise).performClick();
        allCameBack();
        // The count stays at 1 and the screen shows the server's refusal.
        assertEquals("1", ((TextView) row(detail, 1).findViewById(R.id.tvPraiseCount)).getText().toString());
        assertEquals("已经点过赞了", lastToast());
    }

    @Test
    public void ownCommentCanBeDeletedOthersCannot() {
        logIn();
        ActivityInformationsDetails detail = open("1");
        // Comment 0 belongs to another user, so its delete button is hidden.
        assertEquals(View.GONE, row(detail, 0).findViewById(R.id.tvDelete).getVisibility());
        row(detail, 1).findViewById(R.id.tvDelete).performClick();
        // Deleting asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor("the deletion", () -> server.store().row("news_comments", "comment_id", "1") == null);

        // Replies to the deleted comment are removed with it.
        assertEquals(0, server.store().rows("news_comments", "reply_to", "1").size());
        waitFor("the row to go", () -> !screenTexts(detail).contains("运价回落对我们中小商户是好消息"));
        // The other user's comment stays.
        assertTrue(screenTexts(detail).contains("希望能一直稳定下去"));
    }

    @Test
    public void unknownArticleShowsTheHint() {
        // No article has id 99.
        Bundle extras = new Bundle();
        extras.putString("id", "99");
        launch(ActivityInformationsDetails.class, extras);

        waitFor("the hint", () -> "资讯不存在".equals(lastToast()));
    }

    @Test
    public void shareToWeChatFailsAndShareToTheCirclePublishesTheArticle() {
        logIn();
        ActivityInformationsDetails detail = open("4");
        detail.findViewById(R.id.tv_share).performClick();
        // Sharing through the WeChat option fails with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.llWEIXIN).performClick();
        assertEquals("分享失败", lastToast());

        detail.findViewById(R.id.tv_share).performClick();
        // The llSINA option opens the circle's publish screen rather than sharing away.
        ShadowDialog.getLatestDialog().findViewById(R.id.llSINA).performClick();
        Activity publish = follow(detail);
        assertTrue(publish instanceof ActivityFriendCiclePublishNew);
        waitFor("the categories", () -> screenTexts(publish).contains("交流"));
        // Picking the 交流 category makes the stored post's cid 3.
        clickText(publish.findViewById(R.id.tagviewtype), "交流");
        publish.findViewById(R.id.btn).performClick();
        // The publish screen closes once the post is saved.
        waitFor("the post", publish::isFinishing);

        // The new post is stored with circle_id 6 and refers back to article 4 and its title.
        JSONObject post = server.store().row("circles", "circle_id", "6");
        assertEquals("news_detail", post.getString("share_model"));
        assertEquals("4", post.getString("data_id"));
        assertEquals("冷链物流服务新规明年起施行", post.getString("share_title"));
        assertEquals("3", post.getString("cid"));
    }

    /**
     * Launches the detail screen for the article id and waits for its title, which arrives after
     * launch.
     */
    private static ActivityInformationsDetails open(String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        ActivityInformationsDetails detail = launch(ActivityInformationsDetails.class, extras);
        waitFor("the article", () -> !((TextView) detail.findViewById(R.id.tv_title)).getText().toString().isEmpty());
        return detail;
    }

    /** The comment row at the position (after the article's head row). */
    private static View row(ActivityInformationsDetails detail, int position) {
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        return list.getChildAt(position + 1);
    }

    /**
     * Taps the first child of the tag view whose text equals the label; if none matches, the
     * AssertionError fails the test and names the missing label.
     */
    private static void clickText(View tags, String text) {
        ViewGroup group = (ViewGroup) tags;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (text.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                group.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}
