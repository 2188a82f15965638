/*
 * Opens a company's page of buying requests and supply offers by company id, and checks what a
 * visitor and the owner each get. The helper waits for the company name before returning. A
 * visitor to company "2" sees only that company's requests and no manage button. After logging in,
 * the page for company "1" shows the button, and its click starts the management screen with the
 * same id and flag 0.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.obvaren.dddc.R;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company's buying requests and supply offers, and its owner's way to manage them. */
public class ActivityAskToBuyTest extends ContentTestCase {

    private static ActivityAskToBuy open(String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        ActivityAskToBuy page = launch(ActivityAskToBuy.class, extras);
        waitFor("the company", () -> !((TextView) page.findViewById(R.id.tvCompanyName)).getText().toString().isEmpty());
        return page;
    }

    @Test
    public void aVisitorSeesTheCompanysRequests() {
        ActivityAskToBuy page = open("2");
        assertEquals("恒达五金电器", ((TextView) page.findViewById(R.id.tvCompanyName)).getText().toString());
        waitFor("the requests", () -> texts(page.findViewById(R.id.vp_pager)).contains("求购304不锈钢板材"));
        // The rice request is company "1"'s, so its absence shows the pager is limited to the
        // opened company.
        assertTrue(!texts(page.findViewById(R.id.vp_pager)).contains("求购东北圆粒米20吨"));
        assertEquals(View.GONE, page.findViewById(R.id.toButton).getVisibility());
    }

    @Test
    public void theOwnerOpensTheManagement() {
        // The logged-in user owns company "1", as the other owner checks in these tests also
        // assume.
        logIn();
        ActivityAskToBuy page = open("1");
        assertEquals(View.VISIBLE, page.findViewById(R.id.toButton).getVisibility());
        page.findViewById(R.id.toButton).performClick();
        Intent manage = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivityAskToBuyManage.class.getName(), manage.getComponent().getClassName());
        assertEquals("1", manage.getStringExtra("id"));
        // Flag 0 makes the management screen list buying requests. The -1 default makes a missing
        // extra fail this check.
        assertEquals(0, manage.getIntExtra("flag", -1));
    }
}
