/*
 * Robolectric tests that drive the message centre: its three unread counts, the reply, site letter
 * and circle message lists, and their edit-and-delete mode. centre() logs in, opens the centre and
 * waits for the site letter count. Each test then opens a list with follow() and checks it against
 * the news_messages, site_messages and circle_messages tables. unread() counts the logged-in
 * user's unread rows in a table, so tests can prove that opening a list marks its messages read.
 */
package com.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre's unread counts, its three lists and their deleting; the chat stand-in. */
public class ActivityMyMessageTest extends AppTestCase {

    /**
     * Waits until the site letter count shows 2, the seeded unread letters, so all counts have
     * arrived.
     */
    private static ActivityMyMessage centre() {
        logIn();
        ActivityMyMessage centre = launch(ActivityMyMessage.class, null);
        waitFor("the counts", () -> ((TextView) centre.findViewById(R.id.tvmail_message)).getText().toString().equals("2"));
        return centre;
    }

    /**
     * Counts rows of the table with uid "1", the logged-in user, and read "0".
     */
    private static int unread(String table) {
        int count = 0;
        for (Object o : server.store().table(table)) {
            com.alibaba.fastjson.JSONObject row = (com.alibaba.fastjson.JSONObject) o;
            count += "1".equals(row.getString("uid")) && "0".equals(row.getString("read")) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void countsTheUnreadAndReadingTheRepliesClearsThem() {
        ActivityMyMessage centre = centre();
        // One unread reply and one unread circle message are seeded.
        assertEquals("1", ((TextView) centre.findViewById(R.id.tvnews_message)).getText().toString());
        assertEquals("1", ((TextView) centre.findViewById(R.id.tvindustry_circle)).getText().toString());
        centre.findViewById(R.id.news_message).performClick();
        Activity replies = follow(centre);
        waitFor("the replies", () -> screenTexts(replies).contains("请问冷链运价有变化吗？"));
        List<String> texts = screenTexts(replies);
        assertTrue(texts.containsAll(java.util.Arrays.asList("李四", "春季物流运价平稳回落", "说得对，最近发货成本确实降了。")));
        // The question is listed before the reply to it.
        assertTrue(texts.indexOf("请问冷链运价有变化吗？") < texts.indexOf("说得对，最近发货成本确实降了。"));
        // Opening the reply list marks every reply read.
        assertEquals(0, unread("news_messages"));
        ((RecyclerView) replies.findViewById(R.id.rv_msg)).getChildAt(0).performClick();
        // Tapping the first reply opens article 1.
        assertEquals("1", shadowOf(replies).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void siteLetterOpensItsDetail() {
        ActivityMyMessage centre = centre();
        centre.findViewById(R.id.mail_message).performClick();
        Activity letters = follow(centre);
        waitFor("the letters", () -> screenTexts(letters).contains("提现审核通过"));
        ((RecyclerView) letters.findViewById(R.id.rv_msg)).getChildAt(0).performClick();
        Activity letter = follow(letters);
        assertEquals("提现审核通过", ((TextView) letter.findViewById(R.id.tvTitle)).getText().toString());
        // The letter's time is shown after a "时间：" label.
        assertEquals("时间：2026-12-04 15:20", ((TextView) letter.findViewById(R.id.tvTime)).getText().toString());
        assertEquals(0, unread("site_messages"));
    }

    /** With a full first page the next page comes back empty; edit mode still opens, and a delete shows the letters anew. */
    @Test
    public void deletingALetterAfterTheLastPageShowsTheRestOnce() {
        // Adds seven letters, ids 5 to 11, cloned from the first row, so the user's letters
        // exactly fill one page of ten and the next page is empty.
        com.alibaba.fastjson.JSONArray letters = server.store().table("site_messages");
        for (int i = 5; i <= 11; i++) {
            com.alibaba.fastjson.JSONObject letter = letters.getJSONObject(0).clone();
            letter.put("message_id", String.valueOf(i));
            letter.put("title", "订单发货通知" + i);
            letters.add(letter);
        }
        ActivityMyMessage centre = centre();
        centre.findViewById(R.id.mail_message).performClick();
        Activity list = follow(centre);
        RecyclerView rows = list.findViewById(R.id.rv_msg);
        waitFor("the letters", () -> rows.getChildCount() == 10);
        pullUp(list.findViewById(R.id.refresh));
        // The empty next page ends with the "暂无数据" toast.
        waitFor("the empty next page", () -> "暂无数据".equals(lastToast()));
        outlastCache();

        ((CompoundButton) list.findViewById(R.id.btn_edit)).setChecked(true);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_layout).getVisibility());
        // Selects the first row, letter 11, and deletes it after confirming.
        rows.getChildAt(0).findViewById(R.id.cbx).performClick();
        list.findViewById(R.id.tvDelete).performClick();
        tapInDialog("确认删除");
        // The list is shown anew with nine rows.
        waitFor("the letters without it", () -> !texts(rows).contains("订单发货通知11") && rows.getChildCount() == 9);
        // Letter 10 appears once, so the reload replaced the rows instead of appending to them.
        assertEquals(1, java.util.Collections.frequency(texts(rows), "订单发货通知10"));
        assertNull(server.store().row("site_messages", "message_id", "11"));
    }

    @Test
    public void lettersThatCannotComeSayNetworkError() {
        ActivityMyMessage centre = centre();
        network(false);
        centre.findViewById(R.id.mail_message).performClick();
        follow(centre);
        waitFor("the hint", () -> "网络出错".equals(lastToast()));
        // No loading dialog may stay open after the failure.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deletesEveryCircleMessage() {
        ActivityMyMessage centre = centre();
        centre.findViewById(R.id.industry_circle).performClick();
        Activity circle = follow(centre);
        waitFor("the comments", () -> screenTexts(circle).contains("米不错，已下单。"));
        outlastCache();
        ((CompoundButton) circle.findViewById(R.id.btn_edit)).setChecked(true);
        ((CompoundButton) circle.findViewById(R.id.cbx_collect_all)).setChecked(true);
        circle.findViewById(R.id.tvDelete).performClick();
        tapInDialog("确认删除");
        // Once all are deleted, the no-data view shows and the user has no circle messages left.
        waitFor("the empty list", () -> circle.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertTrue(server.store().rows("circle_messages", "uid", "1").isEmpty());
    }

    @Test
    public void deletingNothingIsRefused() {
        ActivityMyMessage centre = centre();
        centre.findViewById(R.id.news_message).performClick();
        Activity replies = follow(centre);
        waitFor("the replies", () -> screenTexts(replies).contains("李四"));
        ((CompoundButton) replies.findViewById(R.id.btn_edit)).setChecked(true);
        // Delete is tapped in edit mode with no row selected.
        replies.findViewById(R.id.tvDelete).performClick();
        tapInDialog("确认删除");
        waitFor("the hint", () -> "请选择要删除的消息".equals(lastToast()));
        // Both of the user's replies are still stored.
        assertEquals(2, server.store().rows("news_messages", "uid", "1").size());
    }

    @Test
    public void chatListOpensNothing() {
        ActivityMyMessage centre = centre();
        centre.findViewById(R.id.chat_online).performClick();
        // The chat entry starts no activity.
        assertNull(shadowOf(centre).getNextStartedActivity());
    }
}
