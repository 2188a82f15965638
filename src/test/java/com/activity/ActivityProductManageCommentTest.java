/*
 * Tests the shop's comment management: finding a product's comments, the comment's detail, and
 * saving the shop's reply. It also covers the toolbar's back chevron, the search the comment
 * screen opens, and refusal of another shop's comment. Tests walk from the shop entry to the reply
 * screen through follow(), and check the saved reply in the product_comments table.
 */
package com.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.fragment.FragmentMyNewTest;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** M5: comments on the shop's products, their detail and the shop's reply. */
public class ActivityProductManageCommentTest extends AppTestCase {

    /**
     * Opens the detail straight from a comment id in the "id" extra; it does not log in, so
     * callers do that first.
     */
    private static ActivityProductManageCommentDetail detail(String commentId) {
        Bundle extras = new Bundle();
        extras.putString("id", commentId);
        return launch(ActivityProductManageCommentDetail.class, extras);
    }

    @Test
    public void aCommentWithoutAReplyShowsAndGetsTheShopsReply() {
        // shopEntry opens the dashboard entry with this label and yields the screen it starts.
        ActivityProductManageComment screen = (ActivityProductManageComment) FragmentMyNewTest.shopEntry("评价管理");
        waitFor("the products", () -> screenTexts(screen).contains("东北五常大米 10kg"));
        // First the pager's row holding the product, then the product's own row in its order list,
        // whose comment button is tapped.
        View onSale = row(screen.findViewById(R.id.viewpager), "东北五常大米 10kg");
        tap(row(onSale.findViewById(R.id.rvorder), "东北五常大米 10kg").findViewById(R.id.lin_comment));
        Activity comments = follow(screen);
        waitFor("the comments", () -> screenTexts(comments).contains("物流有点慢，包装完好。"));
        List<String> shown = screenTexts(comments);
        // The comment listed later in this check must appear above the other.
        assertTrue(shown.indexOf("物流有点慢，包装完好。") < shown.indexOf("米粒饱满，煮出来很香，回购第三次了。"));
        assertTrue(shown.contains("李四"));
        // The date line joins the time and the spec with two spaces.
        assertTrue(shown.contains("2026-12-06 12:40  规格：5kg"));

        tap(row(comments.findViewById(R.id.rv_common), "物流有点慢，包装完好。"));
        Activity detail = follow(comments);
        waitFor("the comment", () -> screenTexts(detail).contains("李四"));
        // The detail shows a label above the comment's text.
        assertTrue(screenTexts(detail).containsAll(Arrays.asList("评价内容：", "物流有点慢，包装完好。")));
        tap(detail.findViewById(R.id.reply));
        Activity reply = follow(detail);
        ((EditText) reply.findViewById(R.id.et)).setText("已催促快递，抱歉久等了");
        tap(reply.findViewById(R.id.btn));

        // The reply screen finishes itself once the reply is saved.
        waitFor("the reply screen to close", reply::isFinishing);
        assertEquals("回复成功", lastToast());
        JSONArray replies = server.store().row("product_comments", "comment_id", "2").getJSONArray("reply");
        // The reply is stored as the first entry of the comment's reply array.
        assertEquals("已催促快递，抱歉久等了", replies.getJSONObject(0).getString("content"));
        // The saved reply must carry type "2".
        assertEquals("2", replies.getJSONObject(0).getString("type"));
    }

    /** The bar shows one chevron, the toolbar's own, and a tap on it goes back. */
    @Test
    public void theBarsChevronGoesBack() {
        ActivityProductManageComment screen = (ActivityProductManageComment) FragmentMyNewTest.shopEntry("评价管理");
        // The screen's own back view is hidden, so the toolbar's chevron is the only one.
        assertEquals(View.GONE, screen.findViewById(R.id.back).getVisibility());
        tapChevron(screen.findViewById(R.id.toolbar));
        assertTrue(screen.isFinishing());
    }

    /** The comment screen's search, which it opens with the tab's id and type "comment". */
    @Test
    public void theSearchFindsAProductAndLeadsToItsComments() {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        extras.putString("type", "comment");
        // The search is opened with the same extras the comment screen passes: the tab's id and
        // type "comment".
        ActivityProductManageSearch search = launch(ActivityProductManageSearch.class, extras);
        waitFor("the products", () -> screenTexts(search).contains("东北五常大米 10kg"));
        ((EditText) search.findViewById(R.id.edittext)).setText("牛奶");
        search.findViewById(R.id.btnsearch).performClick();
        // Both conditions are needed: the unfiltered list also shows milk, so the rice product's
        // absence shows the search result replaced it.
        waitFor("the match alone", () -> screenTexts(search).contains("纯牛奶 250ml×24盒")
                && !screenTexts(search).contains("东北五常大米 10kg"));

        row(search.findViewById(R.id.recyclerview), "纯牛奶 250ml×24盒").findViewById(R.id.lin_comment).performClick();
        Activity comments = follow(search);
        waitFor("its comments", () -> screenTexts(comments).contains("日期很新鲜，孩子爱喝。"));
        // Only the chosen product's comments show, so the rice product's comment must be absent.
        assertFalse(screenTexts(comments).contains("物流有点慢，包装完好。"));
    }

    @Test
    public void anotherShopsCommentIsRefused() {
        logIn();
        // Comment 4 is not this shop's, so the detail answers with a toast.
        detail("4");
        waitFor("the refusal", () -> "评价不存在".equals(lastToast()));
    }
}
