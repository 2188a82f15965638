package com.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;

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

    private static ActivityProductManageCommentDetail detail(String commentId) {
        Bundle extras = new Bundle();
        extras.putString("id", commentId);
        return launch(ActivityProductManageCommentDetail.class, extras);
    }

    @Test
    public void productsLeadToTheirCommentsAndACommentToItsReplies() {
        logIn();
        ActivityProductManageComment screen = launch(ActivityProductManageComment.class, null);
        waitFor("the products", () -> screenTexts(screen).contains("东北五常大米 10kg"));
        View onSale = row(screen.findViewById(R.id.viewpager), "东北五常大米 10kg");
        row(onSale.findViewById(R.id.rvorder), "东北五常大米 10kg").findViewById(R.id.lin_comment).performClick();
        Activity comments = follow(screen);
        waitFor("the comments", () -> screenTexts(comments).contains("物流有点慢，包装完好。"));
        List<String> shown = screenTexts(comments);
        assertTrue(shown.indexOf("物流有点慢，包装完好。") < shown.indexOf("米粒饱满，煮出来很香，回购第三次了。"));
        assertTrue(shown.contains("李四"));
        assertTrue(shown.contains("2026-12-06 12:40  规格：5kg"));

        row(comments.findViewById(R.id.rv_common), "米粒饱满，煮出来很香，回购第三次了。").performClick();
        Activity detail = follow(comments);
        waitFor("the replies", () -> screenTexts(detail).contains("感谢您的支持，欢迎再次光临！"));
        assertTrue(screenTexts(detail).containsAll(Arrays.asList("李四", "评价内容：", "我的回复：")));
    }

    /** The comment screen's search, which it opens with the tab's id and type "comment". */
    @Test
    public void theSearchFindsAProductAndLeadsToItsComments() {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        extras.putString("type", "comment");
        ActivityProductManageSearch search = launch(ActivityProductManageSearch.class, extras);
        waitFor("the products", () -> screenTexts(search).contains("东北五常大米 10kg"));
        ((EditText) search.findViewById(R.id.edittext)).setText("牛奶");
        search.findViewById(R.id.btnsearch).performClick();
        waitFor("the match alone", () -> screenTexts(search).contains("纯牛奶 250ml×24盒")
                && !screenTexts(search).contains("东北五常大米 10kg"));

        row(search.findViewById(R.id.recyclerview), "纯牛奶 250ml×24盒").findViewById(R.id.lin_comment).performClick();
        Activity comments = follow(search);
        waitFor("its comments", () -> screenTexts(comments).contains("日期很新鲜，孩子爱喝。"));
        assertFalse(screenTexts(comments).contains("物流有点慢，包装完好。"));
    }

    @Test
    public void theShopsReplyIsAddedToTheComment() {
        logIn();
        ActivityProductManageCommentDetail detail = detail("2");
        waitFor("the comment", () -> screenTexts(detail).contains("李四"));
        assertEquals(View.GONE, detail.findViewById(R.id.lin_reply).getVisibility());
        detail.findViewById(R.id.reply).performClick();
        Activity reply = follow(detail);
        ((EditText) reply.findViewById(R.id.et)).setText("已催促快递，抱歉久等了");
        reply.findViewById(R.id.btn).performClick();

        waitFor("the reply screen to close", reply::isFinishing);
        assertEquals("回复成功", lastToast());
        JSONArray replies = server.store().row("product_comments", "comment_id", "2").getJSONArray("reply");
        assertEquals("已催促快递，抱歉久等了", replies.getJSONObject(0).getString("content"));
        assertEquals("2", replies.getJSONObject(0).getString("type"));
    }

    @Test
    public void anotherShopsCommentIsRefused() {
        logIn();
        detail("4");
        waitFor("the refusal", () -> "评价不存在".equals(lastToast()));
    }
}
