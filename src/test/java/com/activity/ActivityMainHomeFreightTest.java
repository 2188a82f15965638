/*
 * Covers the home banner's freight and publishing links and the uid kept at login. The second test
 * walks from the welcome screen through the advert to the main screen. It then builds banner pages
 * straight from the pager adapter and reads each started intent in turn.
 */
package com.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.common.UserUntil;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import apptest.AppTestCase;
import qgwl.java.activity.ActivityAddPublish;
import qgwl.java.activity.ActivityTruckIndex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The front door of the freight and coupon modules: the home banner's links, with the uid kept at log-in. */
public class ActivityMainHomeFreightTest extends AppTestCase {

    @Test
    public void logInKeepsTheUid() {
        ActivityLogin login = launch(ActivityLogin.class, null);
        ((EditText) login.findViewById(R.id.login_phone)).setText("13900000000");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // "2" is the uid the server holds for this phone, and the wait ends once the login reply
        // has been kept.
        waitFor("the session", () -> "2".equals(UserUntil.getUid(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void homeBannerOpensTheTrucksAndThePublishHub() {
        Application app = RuntimeEnvironment.getApplication();
        // The guide flag and uid are set before the welcome screen starts. The uid "1" set here is
        // the one the publish hub intent must carry.
        UserUntil.setGuide(app, "guide");
        logIn();
        UserUntil.setUid(app, "1");
        ActivityWelcome welcome = launch(ActivityWelcome.class, null);
        // The welcome screen starts the next screen asynchronously, so the test waits for an
        // intent before following it.
        waitFor("the advert", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity advert = follow(welcome);
        advert.findViewById(R.id.flskip).performClick();
        Activity main = follow(advert);
        waitFor("the home feed", () -> screenTexts(main).contains("为你推荐"));
        // find returns the first Banner in the view tree, and its child 0 is taken as the
        // ViewPager.
        ViewPager banner = (ViewPager) ActivityMainHomeLinksTest.find(main.getWindow().getDecorView()).getChildAt(0);

        ((View) banner.getAdapter().instantiateItem(banner, 2)).performClick();
        assertEquals(ActivityTruckIndex.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ((View) banner.getAdapter().instantiateItem(banner, 5)).performClick();
        Intent hub = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityAddPublish.class.getName(), hub.getComponent().getClassName());
        assertEquals("1", hub.getStringExtra("uid"));
    }
}
