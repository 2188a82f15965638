/*
 * Opens the owner's management list for company "1" and deletes what is checked there. The "flag"
 * extra chooses the kind of entry: 0 for buying requests, 1 for supply offers. The open helper
 * waits until a given first title shows, so the rows exist before their checkboxes are touched.
 * Results are checked on screen and in the server store's needs and applies tables.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import org.junit.Test;
import org.obvaren.dddc.R;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The owner's list of buying requests or supply offers, and deleting the ones checked. */
public class ActivityAskToBuyManageTest extends ContentTestCase {

    private static ActivityAskToBuyManage open(int flag, String first) {
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        extras.putInt("flag", flag);
        ActivityAskToBuyManage manage = launch(ActivityAskToBuyManage.class, extras);
        waitFor("the list", () -> texts(manage.findViewById(R.id.rvProduct)).contains(first));
        return manage;
    }

    @Test
    public void deletesTheRequestsChecked() {
        logIn();
        ActivityAskToBuyManage manage = open(0, "求购东北圆粒米20吨");
        RecyclerView rows = manage.findViewById(R.id.rvProduct);
        // Only rows currently laid out as RecyclerView children are searched. The rice row's own
        // checkbox is checked so that no other request is deleted.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (text(row, "求购东北圆粒米20吨") != null) {
                ((CompoundButton) row.findViewById(R.id.cbCheckBox)).setChecked(true);
            }
        }
        outlastCache();
        manage.findViewById(R.id.tvDelete).performClick();
        waitFor("the list again", () -> !texts(manage.findViewById(R.id.rvProduct)).contains("求购东北圆粒米20吨"));
        assertTrue(texts(manage.findViewById(R.id.rvProduct)).contains("求购纯牛奶每月500箱"));
        // The delete removes the store row itself, not just the list entry: need_id "1" has no row
        // afterwards.
        assertEquals(null, server.store().row("needs", "need_id", "1"));
    }

    @Test
    public void theSupplyOffersAreManagedTheSameWay() {
        logIn();
        ActivityAskToBuyManage manage = open(1, "供应五常稻花香大米");
        // findViewById on the activity takes the first cbCheckBox in the hierarchy, which is
        // enough when company "1" lists one offer.
        manage.findViewById(R.id.cbCheckBox).performClick();
        manage.findViewById(R.id.tvDelete).performClick();
        waitFor("the offer deleted", () -> server.store().rows("applies", "company_id", "1").isEmpty());
        // The two applies rows left belong to other companies, so the delete touched nothing
        // beyond company "1".
        assertEquals(2, server.store().table("applies").size());
    }
}
