/*
 * Tests the screen for one comment on an article and its replies, launched with the comment id in
 * "id". open() waits until the author's nick is filled. The tests cover what is shown, a reply
 * stored with a message to the comment's author, taking back a like already given, the author
 * deleting the comment with its replies, and an unknown id.
 */
package com.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** H3: one comment on an article, its replies, liking and answering it. */
public class ActivityInformationReplyTest extends AppTestCase {

    @Test
    public void showsTheArticleTheCommentAndItsReplies() {
        // Without a login the delete control stays hidden.
        ActivityInformationReply reply = open("1");

        assertTrue(screenTexts(reply).containsAll(Arrays.asList("春季物流运价平稳回落", "张三", "鲜丰食品商行",
                "运价回落对我们中小商户是好消息", "说得对，最近发货成本确实降了。", "请问冷链运价有变化吗？")));
        // Both counters read 2, the two replies shown.
        assertEquals("2", text(reply, R.id.comment_num));
        assertEquals("2", text(reply, R.id.commentnum));
        assertEquals(View.GONE, reply.findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void replyIsStoredAndShown() {
        logIn();
        ActivityInformationReply reply = open("2");
        outlastCache();
        ((EditText) reply.findViewById(R.id.editText)).setText("同意，盼着继续降");
        reply.findViewById(R.id.send).performClick();
        waitFor("the reply", () -> "1".equals(text(reply, R.id.comment_num)));

        assertTrue(screenTexts(reply).contains("同意，盼着继续降"));
        // The reply is stored as comment 6, with reply_to pointing at comment 2.
        JSONObject stored = server.store().row("news_comments", "comment_id", "6");
        assertEquals("2", stored.getString("reply_to"));
        assertEquals("回复成功", lastToast());
        // Comment 2's author, uid 2, gets a message carrying the reply text.
        JSONObject message = server.store().row("news_messages", "comment_id", "2");
        assertEquals("2", message.getString("uid"));
        assertEquals("同意，盼着继续降", message.getString("content"));
    }

    @Test
    public void likeIsTakenBackWhenAlreadyGiven() {
        logIn();
        ActivityInformationReply reply = open("2");
        // The member has already liked comment 2, so the tap takes the like back, from 1 to 0.
        assertEquals("1", text(reply, R.id.praise_num));
        reply.findViewById(R.id.praise).performClick();
        waitFor("the count", () -> "0".equals(text(reply, R.id.praise_num)));

        assertEquals(0, server.store().rows("news_comment_praises", "comment_id", "2").size());
        assertEquals("已取消点赞", lastToast());
    }

    @Test
    public void ownCommentIsDeletedAndTheScreenCloses() {
        logIn();
        ActivityInformationReply reply = open("1");
        reply.findViewById(R.id.delete).performClick();
        tapInDialog("确定");
        waitFor("the deletion", reply::isFinishing);

        assertNull(server.store().row("news_comments", "comment_id", "1"));
        // Deleting the comment also removes every reply whose reply_to is 1.
        assertEquals(0, server.store().rows("news_comments", "reply_to", "1").size());
    }

    @Test
    public void deletedCommentShowsTheHint() {
        Bundle extras = new Bundle();
        extras.putString("id", "42");
        // open() is not used here, because nick never fills for an unknown id and its wait would
        // never end.
        launch(ActivityInformationReply.class, extras);

        waitFor("the hint", () -> "评论不存在".equals(lastToast()));
    }

    private static ActivityInformationReply open(String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        ActivityInformationReply reply = launch(ActivityInformationReply.class, extras);
        waitFor("the comment", () -> !text(reply, R.id.nick).isEmpty());
        return reply;
    }

    private static String text(ActivityInformationReply reply, int id) {
        return ((TextView) reply.findViewById(id)).getText().toString();
    }
}
