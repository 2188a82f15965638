/*
 * Tests that the home feed's entries open their screens with the ids the feed data gives. home()
 * launches the main screen and waits for two known feed texts. gridEntry reaches a section's inner
 * grid by climbing from the section title to the feed's item view and then searching down for a
 * nested RecyclerView. Each test taps an entry and checks the queued intent's class and extras,
 * and some follow it to check the opened screen's content. The ticker test first inserts a scroll
 * section into the stored home config, so it must run before launching.
 */
package com.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityCategoryProduct;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityMainHome;
import com.activity.ActivityProductDetail;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.custom.MarqueeViewHome;

import org.junit.Test;

import java.util.Arrays;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1: the home feed's entries open their screens with the ids the feed gives. */
public class Fragment1Test extends ContentTestCase {

    private static ActivityMainHome home() {
        // started() runs before the launch, so the home screen starts from the state it sets up.
        started();
        ActivityMainHome home = launch(ActivityMainHome.class, null);
        waitFor("the home feed", () -> screenTexts(home).containsAll(Arrays.asList("热门分类", "东北五常大米 10kg")));
        return home;
    }

    /** The entry at the index of the grid section, whose entries show only pictures. */
    private static View gridEntry(ActivityMainHome home, int index) {
        // Climbing parents from the title stops at the view whose parent is the feed's
        // RecyclerView, which is the whole section item holding both the title and the grid.
        View section = text(home.getWindow().getDecorView(), "热门分类");
        while (!(section.getParent() instanceof RecyclerView)) {
            section = (View) section.getParent();
        }
        // The index counts laid-out child views of the inner grid, not adapter positions, so index
        // 0 is the first entry on screen.
        return grid(section).getChildAt(index);
    }

    /**
     * The search is depth-first in child order and returns the first RecyclerView met, the view
     * itself included, or null when there is none. For example, a section laid out as [title
     * TextView, RecyclerView] returns its second child.
     */
    private static RecyclerView grid(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aCategoryEntryOpensItsProducts() {
        ActivityMainHome home = home();
        gridEntry(home, 0).performClick();
        // Peeking leaves the intent queued, so follow(home) below can still start it.
        Intent next = shadowOf(home).peekNextStartedActivity();
        assertEquals(ActivityCategoryProduct.class.getName(), next.getComponent().getClassName());
        // The first grid entry carries cid "1" with its title, and the opened screen lists the
        // three matching products but not the jacket, so the products follow that id.
        assertEquals("1", next.getStringExtra("cid"));
        assertEquals("食品饮料", next.getStringExtra("title"));
        ActivityCategoryProduct category = (ActivityCategoryProduct) follow(home);
        waitFor("the products", () -> screenTexts(category).containsAll(Arrays.asList("东北五常大米 10kg", "纯牛奶 250ml×24盒", "进口橄榄油 1L")));
        assertTrue(!screenTexts(category).contains("男士休闲夹克"));
    }

    @Test
    public void aRecommendedProductOpensItsPage() {
        ActivityMainHome home = home();
        tap(home.getWindow().getDecorView(), "纯牛奶 250ml×24盒");
        Intent next = shadowOf(home).peekNextStartedActivity();
        assertEquals(ActivityProductDetail.class.getName(), next.getComponent().getClassName());
        // The tapped recommendation's id extra must be "2", the id the feed gives for that
        // product.
        assertEquals("2", next.getStringExtra("id"));
        ActivityProductDetail detail = (ActivityProductDetail) follow(home);
        // Either text counts as the product page having loaded.
        waitFor("the product", () -> screenTexts(detail).contains("整箱装") || screenTexts(detail).contains("鲜丰食品商行"));
    }

    @Test
    public void theCategoryTabShowsTheFirstCategorysSubCategories() {
        ActivityMainHome home = home();
        // Tapping the "分类" tab text switches the home screen to categories, and the wait checks
        // the sub-categories of the first category.
        tap(home.getWindow().getDecorView(), "分类");
        waitFor("the sub-categories", () -> screenTexts(home).containsAll(Arrays.asList("粮油米面", "乳品饮料", "五金建材")));
    }

    /** A ticker section: the headline a user taps, the one the ticker shows, opens its own article. */
    @Test
    public void aTickerHeadlineOpensItsOwnArticle() {
        // Passing true makes the fastjson object keep its keys in insertion order.
        JSONObject ticker = new JSONObject(true);
        ticker.put("section_type", "scroll");
        ticker.put("section_title_show", "0");
        // The ticker has two headlines: a news list with data_id 1, then a news detail with
        // data_id 4.
        ticker.put("section_datas", JSON.parseArray("[{\"data_id\": \"1\", \"href_type\": \"2\", \"href_model\": \"news_list\", \"title\": \"资讯频道\"},"
                + " {\"data_id\": \"4\", \"href_type\": \"2\", \"href_model\": \"news_detail\", \"title\": \"冷链物流服务新规明年起施行\"}]"));
        // Adding the section at index 1 of the stored home sections before launch puts the ticker
        // into the feed the screen loads.
        server.store().config("home").getJSONArray("section").add(1, ticker);
        ActivityMainHome home = home();
        MarqueeViewHome headlines = (MarqueeViewHome) text(home.getWindow().getDecorView(), "冷链物流服务新规明年起施行").getParent();
        // The ticker's own turn to its next headline, as it takes every few seconds.
        headlines.showNext();
        // After showNext, the current view is the detail headline, so the click must open article
        // 4, not the news list of the first headline.
        headlines.getCurrentView().performClick();
        // Unlike the peeks above, getNextStartedActivity takes the intent off the queue, as
        // nothing is followed afterwards.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityInformationsDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("id"));
    }
}
