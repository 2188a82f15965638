/*
 * Exercises the requests-by-category screen and the main screen's requests tab against the served
 * requests. Lists are read as the flattened texts of the pager or the tab fragment's view. The
 * assertions check which request titles appear, that a request of another category is absent, and
 * the order in which titles are shown. The search test types into the edit text and clicks search,
 * then compares positions to confirm that the milk request comes before the rice request. It then
 * taps that request and checks the detail intent; a query with no match must raise the no-data
 * toast.
 */
package com.activity;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying requests by category, their search, and a request's page. */
public class ActivityAskToBuyClassifyTest extends ContentTestCase {

    @Test
    public void aCategorysSearchListsItsRequestsNewestFirst() {
        ActivityAskToBuyClassify classify = launch(ActivityAskToBuyClassify.class, null);
        waitFor("the first category's requests", () -> texts(classify.findViewById(R.id.pager)).contains("求购东北圆粒米20吨"));
        assertTrue(texts(classify.findViewById(R.id.tabs)).containsAll(Arrays.asList("食品饮料", "家用电器", "五金建材")));
        // The steel-plate request does not appear under the first tab, which shows that the pager
        // lists only the first category.
        assertFalse(texts(classify.findViewById(R.id.pager)).contains("求购304不锈钢板材"));
        ((EditText) classify.findViewById(R.id.edittext)).setText("求购");
        classify.findViewById(R.id.search).performClick();
        // The rice title is already shown before searching, so without this the wait just below
        // could pass on the old list.
        settle();
        waitFor("the category's requests", () -> texts(classify.findViewById(R.id.pager)).contains("求购东北圆粒米20吨"));
        java.util.List<String> shown = texts(classify.findViewById(R.id.pager));
        // The milk request must sit above the rice request in the flattened texts: newest first.
        assertTrue(shown.indexOf("求购纯牛奶每月500箱") < shown.indexOf("求购东北圆粒米20吨"));

        tap(classify.findViewById(R.id.pager), "求购纯牛奶每月500箱");
        Intent next = shadowOf(classify).getNextStartedActivity();
        assertEquals(ActivityAsToBuyDetail.class.getName(), next.getComponent().getClassName());
        // The tapped row's request id, "3" for the milk request, is what the detail screen
        // receives.
        assertEquals("3", next.getStringExtra("id"));
    }

    @Test
    public void theTabsFirstCategoryListsOnlyItsRequests() {
        ActivityMainHome main = mainScreen();
        tab(main, "求购");
        // The requests tab's fragment is found by its tag "need"; its view holds the same
        // first-category list.
        waitFor("the requests tab", () -> texts(main.getSupportFragmentManager().findFragmentByTag("need").getView()).contains("求购东北圆粒米20吨"));
        assertFalse(texts(main.getSupportFragmentManager().findFragmentByTag("need").getView()).contains("求购304不锈钢板材"));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        ActivityAskToBuyClassify classify = launch(ActivityAskToBuyClassify.class, null);
        waitFor("the requests", () -> texts(classify.findViewById(R.id.pager)).contains("求购东北圆粒米20吨"));
        ((EditText) classify.findViewById(R.id.edittext)).setText("钢板");
        classify.findViewById(R.id.search).performClick();
        waitFor("the hint", () -> toasted(classify.getString(R.string.tips_search_no_data)));
    }
}
