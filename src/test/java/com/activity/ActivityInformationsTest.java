/*
 * Opens the news screen and reads its category pages through the ViewPager's FragmentPagerAdapter.
 * pageView first waits for the adapter to exist, then takes the page fragment and waits until its
 * recycler has rows. Tests then compare the flat list of row texts. Page 0 is the recommended
 * page, the only one shown with the image banner, and an "id" extra opens another category's page.
 */
package com.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fragment.FragmentInformation;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H3: the news, one page per category (the home feed's news_list link). */
public class ActivityInformationsTest extends AppTestCase {

    @Test
    public void recommendedPageListsTheFlaggedNewsNewestFirst() {
        ActivityInformations news = launch(ActivityInformations.class, null);
        View page = pageView(news, 0);

        // The tab titles in their seed order.
        assertTrue(screenTexts(news).containsAll(Arrays.asList("推荐", "行业动态", "物流快讯", "政策法规")));
        List<String> texts = texts(page.findViewById(R.id.recyclerview));
        assertTrue(texts.containsAll(Arrays.asList("春季物流运价平稳回落", "多条干线整车运价环比下降", "2026-12-01")));
        // Newest first: indexOf order of the titles must follow the seed's publish order.
        assertTrue(texts.indexOf("春季物流运价平稳回落") < texts.indexOf("东北新米集中上市 批发价小幅走低"));
        assertTrue(texts.indexOf("东北新米集中上市 批发价小幅走低") < texts.indexOf("冷链物流服务新规明年起施行"));
        // News not flagged as recommended stays off the recommended page.
        assertFalse(texts.contains("小家电线上销量同比增长"));
        // The cycle view shows only on the recommended page; the category page below expects it
        // GONE.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iamge_cycle_view).getVisibility());
    }

    @Test
    public void categoryGivenByTheLinkIsShownWithOnlyItsNews() {
        Bundle extras = new Bundle();
        extras.putString("id", "4");
        ActivityInformations news = launch(ActivityInformations.class, extras);
        // Extra id "4" lands on pager index 3, so a category's link id and its page index are not
        // the same number.
        View page = pageView(news, 3);

        assertEquals(3, ((ViewPager) news.findViewById(R.id.viewpager)).getCurrentItem());
        List<String> texts = texts(page.findViewById(R.id.recyclerview));
        assertTrue(texts.contains("冷链物流服务新规明年起施行"));
        // A recommended article from another category must not appear on this category's page.
        assertFalse(texts.contains("春季物流运价平稳回落"));
        assertEquals(View.GONE, page.findViewById(R.id.iamge_cycle_view).getVisibility());
    }

    @Test
    public void tappingAnArticleOpensItsDetail() {
        ActivityInformations news = launch(ActivityInformations.class, null);
        RecyclerView list = pageView(news, 0).findViewById(R.id.recyclerview);
        // The first row is the newest flagged article, whose id "1" must travel to the detail
        // screen.
        list.getChildAt(0).performClick();

        Activity detail = follow(news);
        assertTrue(detail instanceof ActivityInformationsDetails);
        assertEquals("1", detail.getIntent().getStringExtra("id"));
    }

    /** The page's view once its news are shown. */
    private static View pageView(ActivityInformations news, int index) {
        ViewPager pager = news.findViewById(R.id.viewpager);
        waitFor("the categories", () -> pager.getAdapter() != null);
        // The test uses whatever getItem returns and waits for that fragment's view, so the
        // adapter must hand back the instance the pager shows.
        FragmentInformation page = (FragmentInformation) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // Waiting for both a view and at least one row keeps callers from reading an empty list
        // while the news load.
        waitFor("the news", () -> page.getView() != null
                && ((ViewGroup) page.getView().findViewById(R.id.recyclerview)).getChildCount() > 0);
        return page.getView();
    }
}
