/*
 * Checks the commission list against the in-memory server. The first test reads the seeded rows
 * and their order. The second adds eight rows, ids 7 to 14, so that the list needs a second page.
 * The test waits for the end-of-list text and then checks that all fourteen amounts are shown, the
 * added ones first and the oldest seeded row at the bottom.
 */
package com.activity;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;

import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** W3: the commission earned, newest first, a page at a time. */
public class ActivityMyPaymentDetailsTest extends AppTestCase {

    /** Paged lists ask for their next page by themselves; those answers come in before the next test starts. */
    @After
    public void letThePagingFinish() {
        settle();
    }

    @Test
    public void listsTheCommissionNewestFirst() {
        logIn();
        ActivityMyPaymentDetails screen = launch(ActivityMyPaymentDetails.class, null);
        // "+6.00" appearing shows the first page has arrived.
        waitFor("the commission", () -> screenTexts(screen).contains("+6.00"));
        List<String> texts = screenTexts(screen);
        // Each row's title comes two texts before its amount.
        assertEquals("王五 购买纯牛奶 250ml×24盒（待确认）", texts.get(texts.indexOf("+6.00") - 2));
        assertTrue(texts.contains("赵六 购买东北五常大米 10kg（已失效）"));
        // Newest first: the "+6.00" row comes before the "+8.90" row.
        assertTrue(texts.indexOf("+6.00") < texts.indexOf("+8.90"));
    }

    @Test
    public void loadsThePagesInTurn() {
        // Eight rows dated later than the seeded ones, each 1.00 and owned by user "1"; with the
        // seeded six this makes fourteen.
        for (int i = 7; i <= 14; i++) {
            JSONObject row = new JSONObject();
            row.put("id", String.valueOf(i));
            row.put("uid", "1");
            row.put("from_uid", "2");
            row.put("title", "李四 第" + i + "笔订单");
            row.put("money", "1.00");
            row.put("state", "1");
            row.put("addtime", "2026-12-14 08:" + (10 + i));
            server.store().table("commissions").add(row);
        }
        logIn();
        ActivityMyPaymentDetails screen = launch(ActivityMyPaymentDetails.class, null);
        // the rows of the first page are all shown, so the list asks for the next page, then finds the end
        waitFor("the end of the list", () -> screenTexts(screen).contains("没有更多了"));
        List<String> texts = screenTexts(screen);
        // The filter counts one amount per row; one seeded amount is expected as "3.20" with no
        // plus sign, so it is matched apart.
        assertEquals(14, texts.stream().filter(text -> text.startsWith("+") || text.startsWith("3.20")).count());
        assertTrue(texts.indexOf("李四 第7笔订单") < texts.indexOf("王五 购买纯牛奶 250ml×24盒（待确认）"));
        // The oldest seeded row sits four texts from the end, with the list's closing texts after
        // it.
        assertEquals(texts.size() - 4, texts.indexOf("李四 购买东北五常大米 10kg"));
    }
}
