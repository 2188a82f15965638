/*
 * Walks a member through applying for a company. openForm waits for the apply button, checks its
 * text and taps it. pickCategory runs the category picker and passes its result back to the form
 * by hand. The tests then check the server store's companies and company_profiles tables, and that
 * an application without a name is refused. The last two tests cover the notices
 * ActivityCompanyAdd shows for a refused or an open company, with the store edited beforehand to
 * set those states.
 */
package com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Applying to open a company, its category picker, and the states an application shows. */
public class ActivityApplyCompanyTest extends ContentTestCase {

    private static ActivityApplyCompany openForm() {
        Bundle extras = new Bundle();
        // This extra selects the mode these tests use; the same extras are copied later to reopen
        // the form.
        extras.putString("company_apply", "company_status");
        ActivityApplyCompany apply = launch(ActivityApplyCompany.class, extras);
        // The button is hidden until the screen's data has loaded, so the test waits for it before
        // checking its text or tapping it.
        waitFor("the apply button", () -> apply.findViewById(R.id.rl_apply).getVisibility() == View.VISIBLE);
        assertEquals(apply.getString(R.string.tips_apply_company_member), ((TextView) apply.findViewById(R.id.btn_apply)).getText().toString());
        apply.findViewById(R.id.btn_apply).performClick();
        // Called before returning, so that tests type into the fields only after the form's
        // requests have come back.
        allCameBack();
        return apply;
    }

    /** Picks the category in the picker the form opens, and hands its answer back to the form. */
    private static void pickCategory(ActivityApplyCompany apply, String name) {
        // The click is retried until an activity has been started, since the form may not open the
        // picker before its data is ready.
        waitFor("the category picker", () -> {
            apply.findViewById(R.id.rl_company_category).performClick();
            return shadowOf(apply).peekNextStartedActivity() != null;
        });
        // The intent is kept so the picker's result can be delivered to the form as the answer to
        // this very request.
        Intent request = shadowOf(apply).peekNextStartedActivity();
        ActivityCategory picker = (ActivityCategory) follow(apply);
        tap(picker.findViewById(R.id.rvCategory), name);
        picker.findViewById(R.id.btn_oK).performClick();
        // Robolectric does not deliver results between activities by itself, so the picker's code
        // and intent are passed on here.
        shadowOf(apply).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aNewMemberAppliesAndTheCompanyGoesUnderReview() {
        JSONObject user = newMemberLoggedIn();
        ActivityApplyCompany apply = openForm();
        ((TextView) apply.findViewById(R.id.etCompanyName)).setText("顺达五金配件");
        ((TextView) apply.findViewById(R.id.etCompanybusiness)).setText("螺丝、垫片批发");
        ((EditText) apply.findViewById(R.id.etContactMy)).setText("赵先生");
        ((EditText) apply.findViewById(R.id.etPhone1)).setText("13700000001");
        pickCategory(apply, "五金建材");
        assertEquals("五金建材", ((TextView) apply.findViewById(R.id.tv_company_category)).getText().toString());
        apply.findViewById(R.id.toButton).performClick();
        waitFor("the hint", () -> toasted("提交成功，请等待审核"));

        JSONObject company = server.store().row("companies", "uid", user.getString("uid"));
        assertEquals("顺达五金配件", company.getString("name"));
        // cid is the picked category's id, and status 0 is the under-review state that the
        // reopened form's notice confirms.
        assertEquals("4", company.getString("cid"));
        assertEquals("0", company.getString("status"));
        assertEquals("赵先生", server.store().row("company_profiles", "company_id", company.getString("company_id")).getString("contact_user"));
        // The form reports the submission to its caller with result code 5.
        assertEquals(5, shadowOf(apply).getResultCode());

        // Called before reopening, so the new screen loads the fresh application rather than an
        // earlier answer.
        outlastCache();
        // The new screen gets a copy of the first one's extras, so it opens in the same mode.
        ActivityApplyCompany again = launch(ActivityApplyCompany.class, new Bundle(apply.getIntent().getExtras()));
        waitFor("the review notice", () -> "您的申请已提交，我们将在1-3个工作日内完成审核".equals(((TextView) again.findViewById(R.id.tv_notice)).getText().toString()));
    }

    @Test
    public void anApplicationWithoutANameIsRefused() {
        JSONObject user = newMemberLoggedIn();
        ActivityApplyCompany apply = openForm();
        pickCategory(apply, "食品饮料");
        apply.findViewById(R.id.toButton).performClick();
        waitFor("the hint", () -> toasted("请输入企业名称"));
        // No company row is created for the user when the name is missing.
        assertEquals(null, server.store().row("companies", "uid", user.getString("uid")));
    }

    @Test
    public void aRefusedApplicationShowsWhy() {
        // The store is edited before logging in: company 2 is marked refused with a reason, and
        // user 2 is detached from it.
        server.store().row("companies", "company_id", "2").put("status", "2");
        server.store().row("company_profiles", "company_id", "2").put("reason", "营业执照不清晰");
        server.store().row("users", "uid", "2").put("company_id", "");
        logInAs("13900000000");
        Bundle extras = new Bundle();
        extras.putString("company_apply", "company_status");
        Activity company = launch(ActivityCompanyAdd.class, extras);
        waitFor("the reason", () -> "营业执照不清晰".equals(((TextView) company.findViewById(R.id.tv_fail_reson)).getText().toString()));
        // rl_fail, the block holding the reason, is made visible as well.
        assertEquals(View.VISIBLE, company.findViewById(R.id.rl_fail).getVisibility());
    }

    @Test
    public void anOpenCompanySaysSo() {
        // The default logged-in user already has an open company, so the same screen shows the
        // congratulation notice instead.
        logIn();
        Bundle extras = new Bundle();
        extras.putString("company_apply", "company_status");
        Activity company = launch(ActivityCompanyAdd.class, extras);
        waitFor("the notice", () -> "恭喜您，企业会员已开通".equals(((TextView) company.findViewById(R.id.tv_notice)).getText().toString()));
    }
}
