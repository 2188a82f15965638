package com.activity;

import android.widget.TextView;

import com.common.UserUntil;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A7: the about page shows the service telephone and copyright; logging out ends the session. */
public class ActivityAboutAppTest extends AppTestCase {

    @Test
    public void showsTheServiceTelephoneAndCopyright() {
        logIn();
        ActivityAboutApp about = launch(ActivityAboutApp.class, null);
        TextView telephone = about.findViewById(R.id.customer_telephone);
        waitFor("the about data", () -> "4008001234".equals(telephone.getText().toString()));
        assertEquals("Copyright © 2026 鲜丰商城 版权所有", ((TextView) about.findViewById(R.id.tv_copyright)).getText().toString());
    }

    @Test
    public void logOutEndsTheSessionAndOpensHome() {
        logIn();
        ActivityAboutApp about = launch(ActivityAboutApp.class, null);
        about.findViewById(R.id.btn_out_login).performClick();
        // Logout happens only after its confirmation dialog is accepted; every assertion below
        // depends on this tap.
        tapInDialog("确定");
        assertFalse(UserUntil.getLogin(RuntimeEnvironment.getApplication()));
        // A logged-out session leaves an empty token, not null.
        assertEquals("", UserUntil.getToken(RuntimeEnvironment.getApplication()));
        assertEquals(ActivityMainHome.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
    }
}
