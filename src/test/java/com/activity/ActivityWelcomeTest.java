/*
 * Tests of app start-up from the welcome screen. The first test sets the guide flag first and
 * expects the advert, then the main screen with its seven tabs and home feed. Without the flag,
 * the guide is expected. A start answer that names a higher version leads to an installer intent
 * for an APK in the cache directory, and a missing start config leaves only a toast. Each test
 * seeds preferences or the server store, launches a screen and follows the activity it queues.
 */
package com.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.common.LSharePreference;
import com.common.UserUntil;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityWelcomeTest extends AppTestCase {

    @Test
    public void launcherReachesMainScreenWithTabsAndHomeFeed() {
        Application app = RuntimeEnvironment.getApplication();
        // With the guide flag set before launch, the welcome goes on to the advert; the first-run
        // test leaves it unset and gets the guide instead.
        UserUntil.setGuide(app, "guide");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This confirms that the manifest's launcher entry is the welcome screen, so the flow
        // below is the one a user starts.
        assertEquals(ActivityWelcome.class.getName(), launcher.getComponent().getClassName());

        ActivityWelcome welcome = launch(ActivityWelcome.class, null);
        // Once the welcome has queued its next screen, the start answer has been handled, which is
        // why the "callphone" preference can be checked right after.
        waitFor("the advert", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals("4008001234", LSharePreference.getInstance(app).getString("callphone"));
        Activity advert = follow(welcome);
        assertTrue(advert instanceof ActivityAdvertisement);
        advert.findViewById(R.id.flskip).performClick();
        Activity main = follow(advert);
        assertTrue(main instanceof ActivityMainHome);

        waitFor("the home feed", () -> screenTexts(main).contains("为你推荐"));
        // The content root's first child holds the screen, and its child at index 1 is the tab
        // bar; its texts must match the seven tabs in this order.
        ViewGroup screen = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Arrays.asList("首页", "分类", "商圈", "求购", "供应", "购物车", "我的"), texts(screen.getChildAt(1)));
        assertTrue(screenTexts(main).containsAll(Arrays.asList("热门分类", "行业资讯", "东北五常大米 10kg")));
    }

    @Test
    public void firstRunShowsTheGuide() {
        ActivityWelcome welcome = launch(ActivityWelcome.class, null);
        waitFor("the guide", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        // The queued intent's "stringurl" extra is "guide", and the screen it opens shows the
        // guide view with the advert view gone.
        assertEquals("guide", shadowOf(welcome).peekNextStartedActivity().getStringExtra("stringurl"));
        Activity guide = follow(welcome);
        assertEquals(android.view.View.VISIBLE, guide.findViewById(R.id.rvguide).getVisibility());
        assertEquals(android.view.View.GONE, guide.findViewById(R.id.rvadvertisement).getVisibility());
    }

    /** A newer version the start answer names is downloaded into the app's own storage and handed to the installer from there. */
    @Test
    public void anUpdateIsKeptInTheAppsOwnStorage() {
        // Setting "android_code" to "9.9" makes the start answer name a newer version, which
        // brings up the update dialog on the main screen.
        server.store().config("start").put("android_code", "9.9");
        server.store().config("start").put("download_android", "{base}apps/start/index");
        ActivityMainHome main = mainScreen();
        android.view.View update = null;
        // Every shown dialog is scanned, and the last one still showing with a "立即更新" button wins;
        // if none has it, update stays null and the click fails the test.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && text(dialog.getWindow().getDecorView(), "立即更新") != null) {
                update = text(dialog.getWindow().getDecorView(), "立即更新");
            }
        }
        update.performClick();
        waitFor("the installer", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        // The installer gets a content URI with read permission granted, not a file path, and the
        // downloaded file in the cache directory must be non-empty.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(main.getCacheDir(), "ApkUpdateAndroid.apk").length() > 0);
    }

    @Test
    public void refusedStartShowsTheHintAndStays() {
        // Without a "start" config the welcome shows the "暂无启动配置" toast and queues no activity,
        // which the null check confirms.
        server.store().dropConfig("start");
        ActivityWelcome welcome = launch(ActivityWelcome.class, null);
        waitFor("the hint", () -> "暂无启动配置".equals(lastToast()));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
