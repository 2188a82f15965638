/*
 * Drives the buying-request detail screen with an "id" extra and checks what it shows from the
 * served data. The open helper returns only once the title view holds text, so the reads after it
 * see loaded fields rather than the empty layout. From a loaded page, the tests follow the company
 * block to the company screen, collect the request into the logged-in user's favourites, and check
 * that an id with no request gets a refusal toast instead of a page.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A buying request's page, its company, and collecting it. */
public class ActivityAsToBuyDetailTest extends ContentTestCase {

    /**
     * Every test that calls open relies on a non-empty title as the sign that the request has
     * loaded.
     */
    private static ActivityAsToBuyDetail open(String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        ActivityAsToBuyDetail detail = launch(ActivityAsToBuyDetail.class, extras);
        waitFor("the request", () -> !((TextView) detail.findViewById(R.id.title)).getText().toString().isEmpty());
        return detail;
    }

    @Test
    public void showsTheRequestItsCompanyAndOthersLikeIt() {
        started();
        ActivityAsToBuyDetail detail = open("1");
        assertEquals("求购东北圆粒米20吨", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("长期合作，要求当季新米", ((TextView) detail.findViewById(R.id.shorttitle)).getText().toString());
        assertEquals("20吨", ((TextView) detail.findViewById(R.id.tvNum)).getText().toString());
        // tvTime holds the bare number "30", with no unit added by the screen.
        assertEquals("30", ((TextView) detail.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("鲜丰食品商行", ((TextView) detail.findViewById(R.id.companyName)).getText().toString());
        assertTrue(texts(detail.findViewById(R.id.rvProduct)).contains("求购纯牛奶每月500箱"));

        // Request "1" belongs to company "1", so the started intent must carry that id.
        detail.findViewById(R.id.llCompany).performClick();
        Intent company = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityCompany.class.getName(), company.getComponent().getClassName());
        assertEquals("1", company.getStringExtra("id"));
    }

    @Test
    public void collectingAddsTheFavourite() {
        started();
        JSONObject user = logIn();
        ActivityAsToBuyDetail detail = open("2");
        detail.findViewById(R.id.llCollect).performClick();
        // Both favorite_category "4" and data_id "2" must match on a row owned by the logged-in
        // uid, so a favourite of another kind, or of another request, does not satisfy the wait.
        waitFor("the favourite", () -> server.store().rows("favorites", "uid", user.getString("uid")).stream()
                .anyMatch(f -> "4".equals(f.getString("favorite_category")) && "2".equals(f.getString("data_id"))));
    }

    @Test
    public void aDeletedRequestIsRefused() {
        // open() is not used here because its wait for a non-empty title would never be met when
        // the screen only shows the not-found toast.
        Bundle extras = new Bundle();
        extras.putString("id", "9");
        launch(ActivityAsToBuyDetail.class, extras);
        waitFor("the hint", () -> toasted("该求购信息不存在"));
    }
}
