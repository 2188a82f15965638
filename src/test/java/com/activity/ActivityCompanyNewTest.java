/*
 * Drives the newer company home, which the tests select by storing company_flag "1" in
 * LSharePreference before launch. One test logs in, waits for company "1"'s header and checks that
 * its follower count starts at 0. It then follows the company and expects the count to read 1 and
 * the button to show the followed text. The other test marks company "2" as status "0" in the
 * store and expects a not-found toast.
 */
package com.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.common.LSharePreference;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;

/** The newer company home (company_flag "1"): its header, and following it counts one more follower. */
public class ActivityCompanyNewTest extends ContentTestCase {

    @Test
    public void followingCountsOneMoreFollower() {
        started();
        // The flag is stored before launch so the company screen is in place when the activity
        // starts.
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("company_flag", "1");
        logIn();
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        ActivityCompanyNew company = launch(ActivityCompanyNew.class, extras);
        // The same TextView is read in both waits, so the count is seen to change in place from
        // "0" to "1".
        TextView focus = company.findViewById(R.id.tv_focus);
        waitFor("the company", () -> "鲜丰食品商行".equals(((TextView) company.findViewById(R.id.tvTitle)).getText().toString()));
        assertEquals("粮油副食批发零售", ((TextView) company.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals("0", focus.getText().toString());

        outlastCache();
        company.findViewById(R.id.btn_collect).performClick();
        waitFor("one follower", () -> "1".equals(focus.getText().toString()));
        assertEquals(company.getString(R.string.tips_focus_true), ((TextView) company.findViewById(R.id.btn_collect)).getText().toString());
    }

    @Test
    public void aCompanyUnderReviewIsRefused() {
        started();
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("company_flag", "1");
        // Setting the store row to status "0" before launch makes this company unavailable to the
        // screen from the first request.
        server.store().row("companies", "company_id", "2").put("status", "0");
        Bundle extras = new Bundle();
        extras.putString("id", "2");
        launch(ActivityCompanyNew.class, extras);
        waitFor("the hint", () -> toasted("企业不存在"));
    }
}
