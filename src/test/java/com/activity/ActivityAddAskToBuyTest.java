/*
 * Drives the buying-request form. Each test logs in, opens ActivityAddAskToBuy with a product id
 * (empty for a new request), fills it, and then either follows the screens it starts (the category
 * picker, the preview) or waits for a hint. Results are checked in the server store's needs table.
 * The picker's result is handed back to the form by hand with receiveResult, because both screens
 * are built separately here.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a buying request through its form, its category picker and its preview; editing one. */
public class ActivityAddAskToBuyTest extends ContentTestCase {

    /**
     * Opens the form the way the list does: "productid" is empty for a new request or a need id
     * such as "1" to edit it, and "flag" is always 0 here.
     */
    private static ActivityAddAskToBuy form(String id) {
        Bundle extras = new Bundle();
        extras.putString("productid", id);
        extras.putInt("flag", 0);
        return launch(ActivityAddAskToBuy.class, extras);
    }

    /**
     * Fills every field the tests need except the category and the end price. A test that needs a
     * category picks it through the picker.
     */
    private static void fill(ActivityAddAskToBuy form) {
        ((EditText) form.findViewById(R.id.et_title)).setText("求购有机黑米5吨");
        ((EditText) form.findViewById(R.id.etFTitle)).setText("要求有机认证");
        ((EditText) form.findViewById(R.id.et_start)).setText("8.5");
        ((EditText) form.findViewById(R.id.tv_date)).setText("20");
        ((EditText) form.findViewById(R.id.et_num)).setText("5吨");
    }

    /** Publishes from the preview the form opens, as its confirm dialog does. */
    private static void publish(ActivityAddAskToBuy form) {
        // The form's button opens the preview instead of saving. follow fails if no screen was
        // started.
        form.findViewById(R.id.btn_edit).performClick();
        ActivityAddAskToBuyARelease preview = (ActivityAddAskToBuyARelease) follow(form);
        // The preview must carry the title typed in fill.
        assertEquals("求购有机黑米5吨", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        preview.findViewById(R.id.ivRelease).performClick();
        // Confirms the dialog that the release button shows, found by the text of the confirm
        // string.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), preview.getString(R.string.confirm));
    }

    @Test
    public void aRequestIsPublishedInTheCategoryPicked() {
        logIn();
        ActivityAddAskToBuy form = form("");
        fill(form);
        // Clicks again on each pass until the picker is started with a urlString that names 粮油米面.
        // That only happens once the form's categories have come from the server.
        waitFor("the category picker", () -> {
            form.findViewById(R.id.ll_class).performClick();
            Intent next = shadowOf(form).peekNextStartedActivity();
            return next != null && next.getStringExtra("urlString").contains("粮油米面");
        });
        // Kept so that the picker's result can be delivered as the answer to this very request.
        Intent request = shadowOf(form).peekNextStartedActivity();
        ActivityAsktobuySelectionSort picker = (ActivityAsktobuySelectionSort) follow(form);
        // Picks the parent category first; its sub-categories load afterwards, so the second pick
        // waits for them.
        tap(picker.findViewById(R.id.lv_view), "食品饮料");
        waitFor("the sub-categories", () -> text(picker.findViewById(R.id.lv_view), "粮油米面") != null);
        tap(picker.findViewById(R.id.lv_view), "粮油米面");
        // Hands the picker's result code and intent back to the form, which then shows the picked
        // name.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("粮油米面", ((TextView) form.findViewById(R.id.et_class)).getText().toString());

        publish(form);
        waitFor("the hint", () -> toasted("发布成功"));
        JSONObject need = server.store().row("needs", "title", "求购有机黑米5吨");
        // The stored row is found by its title; cid is checked against 11, the value the test
        // expects for the category picked.
        assertEquals("11", need.getString("cid"));
        assertEquals("1", need.getString("company_id"));
        assertEquals("8.5", need.getString("price"));
    }

    @Test
    public void aRequestWithoutACategoryIsRefused() {
        logIn();
        ActivityAddAskToBuy form = form("");
        fill(form);
        // Lets the form's own data arrive first, so the refusal comes from the missing category
        // and not the loading hint.
        settle();
        publish(form);
        waitFor("the hint", () -> toasted("请选择分类"));
        // The refused request must leave nothing in the store.
        assertEquals(null, server.store().row("needs", "title", "求购有机黑米5吨"));
    }

    @Test
    public void aRequestWithoutItsDaysIsRefused() {
        logIn();
        ActivityAddAskToBuy form = form("");
        fill(form);
        ((EditText) form.findViewById(R.id.tv_date)).setText("");
        settle();
        form.findViewById(R.id.btn_edit).performClick();
        waitFor("the hint", () -> toasted("请输入有效天数"));
        // The hint comes before the preview, so no screen is started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** The form's own data did not come (no network): the tap asks for it again, and the next tap goes on. */
    @Test
    public void aFormWhoseDataFailedAsksForItAgain() {
        logIn();
        // The network is off before launch, so the form's own request fails.
        network(false);
        ActivityAddAskToBuy form = form("");
        settle();
        fill(form);
        // The network is back before the first tap, so that tap's new request can succeed.
        network(true);
        form.findViewById(R.id.btn_edit).performClick();
        waitFor("the hint", () -> toasted("正在加载..."));
        // The first tap only shows the loading hint and starts nothing.
        assertNull(shadowOf(form).getNextStartedActivity());
        // Lets the request made by the first tap come back, so the second tap opens the preview.
        settle();
        form.findViewById(R.id.btn_edit).performClick();
        assertTrue(follow(form) instanceof ActivityAddAskToBuyARelease);
    }

    @Test
    public void editingShowsTheRequestAsItIs() {
        logIn();
        ActivityAddAskToBuy form = form("1");
        // Editing need "1" fills the fields from the seed's row once the answer comes.
        waitFor("the request", () -> "求购东北圆粒米20吨".equals(((TextView) form.findViewById(R.id.et_title)).getText().toString()));
        assertEquals("3.5", ((TextView) form.findViewById(R.id.et_start)).getText().toString());
        assertEquals("4.2", ((TextView) form.findViewById(R.id.et_end)).getText().toString());
        assertEquals("30", ((TextView) form.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void editingARequestWithoutPicturesShowsIt() {
        logIn();
        // Gives the seed's need an empty picture list before launch; the form must still fill its
        // other fields.
        server.store().row("needs", "need_id", "1").put("pic_url", new JSONArray());
        ActivityAddAskToBuy form = form("1");
        waitFor("the request", () -> "求购东北圆粒米20吨".equals(((TextView) form.findViewById(R.id.et_title)).getText().toString()));
        assertEquals("4.2", ((TextView) form.findViewById(R.id.et_end)).getText().toString());
    }

    @Test
    public void aMemberWithoutACompanyIsRefusedTheForm() {
        // The hint is shown at launch, before any field is touched.
        newMemberLoggedIn();
        form("");
        waitFor("the hint", () -> toasted("您还没有企业，请先申请企业会员"));
    }
}
