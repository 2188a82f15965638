/*
 * Checks the withdrawal accounts of a member against the in-memory server. Before each test,
 * reflection clears the fragments' static self-typed fields, so each test builds new pages.
 * alipayForm() runs the shared path: it logs in, stores the phone, opens the add screen from the
 * account list and fills the Alipay page. It then requests a code and waits until the server has
 * stored an "sms" row for that phone. The tests then save with the stored captcha or a wrong one.
 * Other tests pick a bank through the child screen's result, or tick and delete a seeded card
 * while the seeded account "1" is kept.
 */
package com.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.common.LSharePreference;
import com.fragment.FragmentMyAddAliPay;
import com.fragment.FragmentMyAddBankCard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W2: the withdrawal accounts: adding one with the SMS code sent to the member's phone, deleting ticked ones. */
public class ActivityMyManageAccountTest extends AppTestCase {

    /** Paged lists ask for their next page by themselves; those answers come in before the next test starts. */
    @After
    public void letThePagingFinish() {
        settle();
    }

    /** The two pages of the add-account screen are kept in statics; a fresh start of the app has none yet. */
    @Before
    public void noPagesYet() throws ReflectiveOperationException {
        // Only these two page classes are reset; a static field of another type in them keeps its
        // value.
        for (Class<?> page : new Class<?>[]{FragmentMyAddAliPay.class, FragmentMyAddBankCard.class}) {
            for (Field field : page.getDeclaredFields()) {
                // A static field whose type is the class itself is how each page holds its
                // instance; resetting it means a later test never reuses a page that is tied to an
                // earlier test's activity.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == page) {
                    field.setAccessible(true);
                    // Passing null as the target is correct because the field is static.
                    field.set(null, null);
                }
            }
        }
    }

    /** The Alipay page of the add-account screen opened from the account list. */
    private static Fragment alipayForm(ActivityMyAddAcount[] holder) {
        // The helper fills a one-element array so it can hand back both the fragment and the
        // activity that hosts it.
        logIn();
        // the withdrawal screen keeps the member's phone for the SMS code
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("mphone", "13800000000");
        ActivityMyManageAccount list = launch(ActivityMyManageAccount.class, null);
        tap(list.findViewById(R.id.iv_image_add));
        // The add screen is reached through the list's add button, so the list's own opening path
        // is covered too.
        holder[0] = (ActivityMyAddAcount) follow(list);
        // Fragment 0 of the add screen is the Alipay page; the bank-card test uses index 1.
        Fragment alipay = holder[0].getSupportFragmentManager().getFragments().get(0);
        ((EditText) alipay.getView().findViewById(R.id.et_account)).setText("zhangsan@example.com");
        ((EditText) alipay.getView().findViewById(R.id.et_name)).setText("张三");
        alipay.getView().findViewById(R.id.btn_code).performClick();
        // The code request completes once the server store holds an sms row for the phone set
        // above; the later save depends on reading that row's captcha.
        waitFor("the code", () -> server.store().row("sms", "mphone", "13800000000") != null);
        return alipay;
    }

    @Test
    public void addsAnAlipayAccountWithTheSmsCode() {
        ActivityMyAddAcount[] screen = new ActivityMyAddAcount[1];
        Fragment alipay = alipayForm(screen);
        // The captcha is read from the server's own row, so the test never needs to know how the
        // code is generated.
        String code = server.store().row("sms", "mphone", "13800000000").getString("captcha");
        ((EditText) alipay.getView().findViewById(R.id.et_code)).setText(code);
        tap(alipay.getView().findViewById(R.id.btn_save));
        // The add screen finishing is the sign that the save succeeded; the saved row must then
        // have type "1" and the name typed in.
        waitFor("the account", screen[0]::isFinishing);
        assertEquals("添加成功", lastToast());
        JSONObject row = server.store().row("withdrawal_accounts", "account", "zhangsan@example.com");
        assertEquals("1", row.getString("type"));
        assertEquals("张三", row.getString("truename"));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        ActivityMyAddAcount[] screen = new ActivityMyAddAcount[1];
        Fragment alipay = alipayForm(screen);
        ((EditText) alipay.getView().findViewById(R.id.et_code)).setText("1234567");
        tap(alipay.getView().findViewById(R.id.btn_save));
        waitFor("the hint", () -> "验证码错误".equals(lastToast()));
        // On refusal the screen stays open and no account row is written.
        assertFalse(screen[0].isFinishing());
        assertNull(server.store().row("withdrawal_accounts", "account", "zhangsan@example.com"));
    }

    @Test
    public void bankIsChosenFromTheServersList() {
        logIn();
        ActivityMyAddAcount screen = launch(ActivityMyAddAcount.class, null);
        // The bank-card page is fragment 1; the bank list is opened from its rl_select row.
        Fragment card = screen.getSupportFragmentManager().getFragments().get(1);
        card.getView().findViewById(R.id.rl_select).performClick();
        // Peeking leaves the started intent in place for follow(), and keeps it so receiveResult
        // can match the bank screen's reply to this request.
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        Activity banks = follow(screen);
        waitFor("the banks", () -> screenTexts(banks).contains("招商银行"));
        RecyclerView rows = banks.findViewById(R.id.rv_view);
        rows.getChildAt(1).performClick();
        // Feeds the bank screen's result code and intent back to the add screen, the way the
        // system would when the child finishes.
        shadowOf(screen).receiveResult(asked, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        // Row 1 of the server's bank list is 中国建设银行, and the page must show that bank's name.
        assertEquals("中国建设银行", ((TextView) card.getView().findViewById(R.id.tv_back_name)).getText().toString());
    }

    @Test
    public void deletesTheTickedAccounts() {
        // A bank card as account "2" beside the seeded account "1"; its number ends in 1234, which
        // the list shows as 尾号1234.
        JSONObject card = new JSONObject();
        card.put("account_id", "2");
        card.put("uid", "1");
        card.put("type", "2");
        card.put("account", "6222020200001234");
        card.put("bank_card", "中国工商银行");
        card.put("truename", "张三");
        card.put("bank_address", "上海张江支行");
        server.store().table("withdrawal_accounts").add(card);
        logIn();
        ActivityMyManageAccount list = launch(ActivityMyManageAccount.class, null);
        waitFor("the accounts", () -> screenTexts(list).contains("中国工商银行 尾号1234"));
        RecyclerView rows = list.findViewById(R.id.rv_view);
        outlastCache();
        // Row 0 is expected to be the added card, so only account "2" is ticked.
        rows.getChildAt(0).findViewById(R.id.cbx).performClick();
        tap(list.findViewById(R.id.btn_save));
        waitFor("the deleting", () -> "删除成功".equals(lastToast()));
        assertNull(server.store().row("withdrawal_accounts", "account_id", "2"));
        // The untouched seeded account must survive, which shows that only the ticked row was sent
        // for deletion.
        assertTrue(server.store().row("withdrawal_accounts", "account_id", "1") != null);
    }
}
