/*
 * Checks the circle tab (商圈) of the main screen. The test goes from the splash screen through the
 * advert to the main screen, taps the tab and waits for its first page's feed to load. The main
 * screen and the Fragment4 it finds are kept in fields, so that @After can unregister both from
 * the shared EventBus. Otherwise they would stay registered after the test.
 */
package com.fragment;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.activity.ActivityMainHome;
import com.activity.ActivityWelcome;
import com.common.UserUntil;

import io.rong.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle tab of the main screen. */
public class Fragment4Test extends AppTestCase {
    private ActivityMainHome main;
    private Fragment4 circle;

    /** The main screen and the tab listen on the app-wide EventBus until destroyed; they stop when the test ends. */
    @After
    public void stopListening() {
        // Either field can still be null if the test failed before reaching it; only the ones set
        // are unregistered.
        for (Object subscriber : new Object[]{main, circle}) {
            if (subscriber != null) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    @Test
    public void circleTabShowsTheCategoriesAndTheFeed() {
        // Marks the guide as seen, so the splash screen goes to the advert.
        UserUntil.setGuide(RuntimeEnvironment.getApplication(), "guide");
        ActivityWelcome welcome = launch(ActivityWelcome.class, null);
        waitFor("the advert", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity advert = follow(welcome);
        advert.findViewById(R.id.flskip).performClick();
        main = (ActivityMainHome) follow(advert);
        ViewGroup screen = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the screen's root is the tab bar.
        RecyclerView tabs = (RecyclerView) screen.getChildAt(1);
        waitFor("the tabs", () -> texts(tabs).contains("商圈"));

        // The label's index in the bar's texts is used as the child index, which holds while each
        // tab gives one text.
        tabs.getChildAt(texts(tabs).indexOf("商圈")).performClick();
        waitFor("the circle tab", () -> screenTexts(main).contains("交流"));
        circle = (Fragment4) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Fragment4).findFirst().get();
        ViewPager pager = circle.getView().findViewById(R.id.viewpager);
        // The pager's first page is the 全部 feed; its list field is polled directly.
        FragmentFriendCicle all = (FragmentFriendCicle) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // The feed is loaded once the list holds all five posts.
        waitFor("the feed", () -> all.list.size() == 5);

        assertTrue(screenTexts(main).containsAll(Arrays.asList("全部", "供应", "求购",
                "新到一批五常大米，欢迎选购", "李四: 大米怎么批发？最少多少袋起？")));
    }
}
