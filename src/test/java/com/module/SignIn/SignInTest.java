package com.module.SignIn;

import android.app.Application;
import android.view.View;

import com.activity.ActivityMainHome;
import com.alibaba.fastjson.JSONObject;
import com.common.LSharePreference;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import apptest.AppTestCase;
import appserver.AppServer;

import static org.junit.Assert.assertEquals;

/** H2: the home page's sign-in bar signs the member in once a day for the points of the day. */
public class SignInTest extends AppTestCase {

    /** The home tab with the sign-in button in the navigation bar, reminding the member to sign in. */
    private static ActivityMainHome home() {
        JSONObject button = server.store().config("home").getJSONObject("navigation").getJSONArray("navigation_items").getJSONObject(2);
        button.put("type", "sign_in");
        button.put("href_model", "sign_in");
        Application app = RuntimeEnvironment.getApplication();
        LSharePreference.getInstance(app).setString("homeurl",
                AppServer.ok(server.store().config("start")).toJSONString().replace("{base}", server.baseUrl()));
        LSharePreference.getInstance(app).setString("index_template", "1");
        ActivityMainHome main = launch(ActivityMainHome.class, null);
        waitFor("the home feed", () -> screenTexts(main).contains("热门分类"));
        return main;
    }

    @Test
    public void signingInAddsTheDaysPoints() {
        logIn();
        ActivityMainHome main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel_bottom).getVisibility());
        main.findViewById(R.id.rel_bottom).performClick();
        waitFor("the points", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("签到成功，获得5积分"));
        assertEquals("125", server.store().row("users", "uid", "1").getString("score"));
        assertEquals(LocalDate.now().toString(), server.store().table("sign_ins").getJSONObject(2).getString("date"));

        // The bar is still up on this screen: a second sign-in the same day is refused.
        main.findViewById(R.id.rel_bottom).performClick();
        waitFor("the hint", () -> "今天已经签到过了".equals(lastToast()));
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
        server.store().table("sign_ins").add(today);
        ActivityMainHome main = home();
        assertEquals(View.GONE, main.findViewById(R.id.rel_bottom).getVisibility());
    }
}
