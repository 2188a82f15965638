/*
 * Tests the result screen for the "circle" and "news" types. A shared helper launches it with a
 * type and keywords, then waits for the first rows. The tests check how many rows appear and the
 * texts they hold.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H5 for the circle and the news: the search finds posts by their text and articles by their title. */
public class ActivitySearchResultCircleNewsTest extends AppTestCase {

    @Test
    public void circleSearchFindsThePostsHoldingTheWords() {
        RecyclerView results = search("circle", "现货");

        // Only one post holds the keyword; its row shows both the poster's name and the post's
        // text.
        assertEquals(1, results.getChildCount());
        assertTrue(texts(results).containsAll(Arrays.asList("李四", "电热水壶、膨胀螺丝现货充足，量大从优")));
    }

    @Test
    public void newsSearchFindsTheArticlesByTitle() {
        RecyclerView results = search("news", "物流");

        // Two article titles hold the keyword, and both are shown.
        assertEquals(2, results.getChildCount());
        assertTrue(texts(results).containsAll(Arrays.asList("春季物流运价平稳回落", "冷链物流服务新规明年起施行")));
    }

    private static RecyclerView search(String type, String words) {
        Bundle extras = new Bundle();
        extras.putString("type", type);
        extras.putString("title", words);
        ActivitySearchResult screen = launch(ActivitySearchResult.class, extras);
        RecyclerView results = screen.findViewById(R.id.rv_search);
        // Returns once any row is laid out, so a search with no results would time out here
        // instead.
        waitFor("the results", () -> results.getChildCount() > 0);
        return results;
    }
}
