/*
 * Checks the home screen's sign-in bar against the server's users and sign_ins tables. A sign-in
 * shows a dialog, raises the member's score and records the day. A second tap the same day is
 * refused without changing the score. A member whose sign_ins already hold today's date never sees
 * the bar.
 */
package com.module.SignIn;

import android.view.View;

import com.activity.ActivityMainHome;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;

/** H2: the home page's sign-in bar (the seed's third navigation item) signs the member in once a day for the points of the day. */
public class SignInTest extends AppTestCase {

    @Test
    public void signingInAddsTheDaysPoints() {
        logIn();
        ActivityMainHome main = mainScreen();
        // The bar must be shown before it can be tapped.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel_bottom).getVisibility());
        main.findViewById(R.id.rel_bottom).performClick();
        waitFor("the points", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("签到成功，获得5积分"));
        // The score goes from 120 to 125, the 5 points the dialog names.
        assertEquals("125", server.store().row("users", "uid", "1").getString("score"));
        // The new row is expected at index 2 of sign_ins, dated today.
        assertEquals(LocalDate.now().toString(), server.store().table("sign_ins").getJSONObject(2).getString("date"));

        // The bar is still up on this screen: a second sign-in the same day is refused.
        main.findViewById(R.id.rel_bottom).performClick();
        waitFor("the hint", () -> "今天已经签到过了".equals(lastToast()));
        // The refused tap leaves the score at 125.
        assertEquals("125", server.store().row("users", "uid", "1").getString("score"));
    }

    @Test
    public void aMemberSignedInTodayIsNotReminded() {
        logIn();
        JSONObject today = new JSONObject();
        today.put("id", "9");
        today.put("uid", "1");
        today.put("date", LocalDate.now().toString());
        today.put("score", "5");
        // Adds a sign-in for today before the main screen loads, so the screen sees it on its
        // first check.
        server.store().table("sign_ins").add(today);
        ActivityMainHome main = mainScreen();
        // The bar is GONE, not just empty, for a member already signed in.
        assertEquals(View.GONE, main.findViewById(R.id.rel_bottom).getVisibility());
    }
}
