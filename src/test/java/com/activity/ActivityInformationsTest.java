/*
 * Robolectric tests that drive the news screen, which shows one pager page per category, with an
 * optional "id" extra that picks the category. pageView() waits for the pager's adapter, takes the
 * fragment at the index and waits until its RecyclerView shows rows. Tests check the order of
 * titles on the page, the banner's visibility and category filtering. They also cover retrying a
 * next page after a network failure and opening an article's detail.
 */
package com.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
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
        // Without extras the screen opens on the recommended page, index 0.
        ActivityInformations news = launch(ActivityInformations.class, null);
        View page = pageView(news, 0);

        assertTrue(screenTexts(news).containsAll(Arrays.asList("推荐", "行业动态", "物流快讯", "政策法规")));
        List<String> texts = texts(page.findViewById(R.id.recyclerview));
        // Each row shows a title, a summary line and a date.
        assertTrue(texts.containsAll(Arrays.asList("春季物流运价平稳回落", "多条干线整车运价环比下降", "2026-12-01")));
        // Newest first: these two checks fix the order of three flagged articles.
        assertTrue(texts.indexOf("春季物流运价平稳回落") < texts.indexOf("东北新米集中上市 批发价小幅走低"));
        assertTrue(texts.indexOf("东北新米集中上市 批发价小幅走低") < texts.indexOf("冷链物流服务新规明年起施行"));
        // News that is not flagged for the recommended page is left out.
        assertFalse(texts.contains("小家电线上销量同比增长"));
        // Only the recommended page shows the banner.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iamge_cycle_view).getVisibility());
    }

    @Test
    public void categoryGivenByTheLinkIsShownWithOnlyItsNews() {
        Bundle extras = new Bundle();
        // Category id 4 is the page at pager index 3, and the screen must open on it.
        extras.putString("id", "4");
        ActivityInformations news = launch(ActivityInformations.class, extras);
        View page = pageView(news, 3);

        assertEquals(3, ((ViewPager) news.findViewById(R.id.viewpager)).getCurrentItem());
        List<String> texts = texts(page.findViewById(R.id.recyclerview));
        assertTrue(texts.contains("冷链物流服务新规明年起施行"));
        assertFalse(texts.contains("春季物流运价平稳回落"));
        // The banner is hidden on category pages.
        assertEquals(View.GONE, page.findViewById(R.id.iamge_cycle_view).getVisibility());
    }

    /** A next page that could not come (no network) is asked for again by the next drag up. */
    @Test
    public void aFailedNextPageIsAskedForAgain() {
        // Clones article 4 ten times as news 10 to 19 in the same category, giving eleven
        // articles, so article 4 falls to the second page.
        JSONObject rule = server.store().row("news", "news_id", "4");
        for (int i = 10; i < 20; i++) {
            JSONObject news = rule.clone();
            news.put("news_id", String.valueOf(i));
            news.put("title", "冷链周报第" + i + "期");
            news.put("addtime", "2026-12-" + i + " 09:00");
            server.store().table("news").add(news);
        }
        Bundle extras = new Bundle();
        extras.putString("id", "4");
        View page = pageView(launch(ActivityInformations.class, extras), 3);
        ViewGroup list = page.findViewById(R.id.recyclerview);
        // The first page holds ten rows.
        waitFor("the first page", () -> list.getChildCount() == 10);
        // The next page is asked for with the network off, so it fails.
        network(false);
        pullUp(page.findViewById(R.id.refresh));
        settle();
        network(true);
        // Drags up again on each check of the condition until the article from the second page
        // appears, so a failed page must not stop later requests.
        waitFor("the next page", () -> {
            pullUp(page.findViewById(R.id.refresh));
            return texts(list).contains("冷链物流服务新规明年起施行");
        });
    }

    @Test
    public void tappingAnArticleOpensItsDetail() {
        ActivityInformations news = launch(ActivityInformations.class, null);
        RecyclerView list = pageView(news, 0).findViewById(R.id.recyclerview);
        // The first row on the recommended page is article 1.
        list.getChildAt(0).performClick();

        Activity detail = follow(news);
        assertTrue(detail instanceof ActivityInformationsDetails);
        assertEquals("1", detail.getIntent().getStringExtra("id"));
    }

    /** The page's view once its news are shown. */
    private static View pageView(ActivityInformations news, int index) {
        ViewPager pager = news.findViewById(R.id.viewpager);
        waitFor("the categories", () -> pager.getAdapter() != null);
        FragmentInformation page = (FragmentInformation) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        waitFor("the news", () -> page.getView() != null
                && ((ViewGroup) page.getView().findViewById(R.id.recyclerview)).getChildCount() > 0);
        return page.getView();
    }
}
