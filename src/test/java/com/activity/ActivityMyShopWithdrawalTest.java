/*
 * Checks the shop's asset screen, its withdrawal log and the withdrawal form against the in-memory
 * server. Before each test, user "1" is left with exactly one Alipay account, so the form always
 * shows the same account. open() waits for the balance of 1280.50, and withdrawal() reaches the
 * form from the assets screen. The tests then check the log's order, a withdrawal that lowers
 * shop_assets, and a refused one that leaves it unchanged.
 */
package com.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** M10: the shop's assets, its withdrawals so far, and a new withdrawal. */
public class ActivityMyShopWithdrawalTest extends AppTestCase {

    /** The seller's one withdrawal account, in the member module's table. */
    @Before
    public void oneAccount() {
        // Any seeded accounts of user "1" are removed first, so the form cannot show another one.
        JSONArray accounts = server.store().table("withdrawal_accounts");
        accounts.removeIf(a -> "1".equals(((JSONObject) a).getString("uid")));
        // The ordered JSONObject keeps the fields in insertion order.
        JSONObject account = new JSONObject(true);
        // The next free id keeps the new account from clashing with other users' rows.
        account.put("account_id", server.store().nextId("withdrawal_accounts", "account_id"));
        account.put("uid", "1");
        account.put("type", "1");
        account.put("img", "");
        account.put("account", "支付宝 138****0000");
        account.put("truename", "张三");
        accounts.add(account);
    }

    private static ActivityMyShopWithdrawal open() {
        logIn();
        ActivityMyShopWithdrawal screen = launch(ActivityMyShopWithdrawal.class, null);
        // The balance appearing shows the assets reply has arrived.
        waitFor("the balance", () -> screenTexts(screen).contains("¥ 1280.50"));
        return screen;
    }

    private static Activity withdrawal() {
        ActivityMyShopWithdrawal assets = open();
        assets.findViewById(R.id.btn_top_ups).performClick();
        Activity form = follow(assets);
        waitFor("the account", () -> screenTexts(form).contains("支付宝 138****0000"));
        return form;
    }

    /**
     * Reads the balance of shop "1" straight from the store, to compare with what the screen did.
     */
    private static String balance() {
        return server.store().row("shop_assets", "company_id", "1").getString("balance");
    }

    @Test
    public void theLogListsTheWithdrawalsNewestFirst() {
        ActivityMyShopWithdrawal assets = open();
        assets.findViewById(R.id.tv_ti).performClick();
        Activity log = follow(assets);
        waitFor("the withdrawals", () -> screenTexts(log).contains("审核中"));
        List<String> shown = screenTexts(log);
        // The newer 200.00 withdrawal comes before the older 500.00 one; the full list is the
        // failure message.
        assertTrue(shown.toString(), shown.indexOf("200.00") < shown.indexOf("500.00"));
        assertTrue(shown.indexOf("审核中") < shown.indexOf("已到账"));
        assertTrue(shown.contains("提现至支付宝 138****0000"));
    }

    @Test
    public void aWithdrawalTakesTheMoneyFromTheShop() {
        Activity form = withdrawal();
        assertTrue(((TextView) form.findViewById(R.id.tv_withdrawals_money)).getText().toString().contains("1280.50"));
        ((EditText) form.findViewById(R.id.edit_money)).setText("100");
        form.findViewById(R.id.btn_top_ups).performClick();

        waitFor("the form to close", form::isFinishing);
        assertEquals("提现申请已提交", lastToast());
        // 1280.50 minus the 100 withdrawn leaves 1180.50.
        assertEquals("1180.50", balance());
        // The new log row takes id "3" after the two seeded ones, with money formatted to two
        // places and status "0".
        JSONObject log = server.store().row("shop_withdrawals", "id", "3");
        assertEquals("100.00", log.getString("money"));
        assertEquals("0", log.getString("status"));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() {
        Activity form = withdrawal();
        ((EditText) form.findViewById(R.id.edit_money)).setText("5000");
        form.findViewById(R.id.btn_top_ups).performClick();

        // 5000 is above the 1280.50 balance, so the form stays open and the balance is unchanged.
        waitFor("the refusal", () -> "可提现金额不足".equals(lastToast()));
        assertFalse(form.isFinishing());
        assertEquals("1280.50", balance());
    }
}
