/*
 * Logs in, opens the withdrawal log with the extra "urlshop" of "1" and checks the rows: newest
 * first, each row's account and its status.
 */
package com.activity;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;

import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** W2: the withdrawals made, newest first, with the sums paid out and under review. */
public class ActivityMyWithdrawalsLosgsTest extends AppTestCase {

    /** Paged lists ask for their next page by themselves; those answers come in before the next test starts. */
    @After
    public void letThePagingFinish() {
        settle();
    }

    @Test
    public void listsTheWithdrawals() {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("urlshop", "1");
        ActivityMyWithdrawalsLosgs screen = launch(ActivityMyWithdrawalsLosgs.class, extras);
        waitFor("the withdrawals", () -> screenTexts(screen).contains("审核中"));
        List<String> texts = screenTexts(screen);
        // The newest withdrawal, -20.00, must be present and come before -30.00.
        int newest = texts.indexOf("-20.00");
        assertTrue(newest >= 0 && newest < texts.indexOf("-30.00"));
        // The account text comes three texts before the status in the same row.
        assertEquals("提现到支付宝 13800000000", texts.get(texts.indexOf("审核中") - 3));
        assertTrue(texts.contains("已到账"));
    }
}
