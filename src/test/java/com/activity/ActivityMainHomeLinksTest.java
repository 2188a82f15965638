/*
 * Follows the main screen's links to the screens they open and checks each one against the seed's
 * data. entry taps a titled item and follows the activity it starts. banner finds the page whose
 * href_model matches in the seed's "home" config and clicks it. find walks the view tree for the
 * banner. Footer tabs are checked through the fragments the main screen adds under their tags.
 */
package com.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.module.SignIn.activity.ActivityWyqProductDetail;
import com.fragment.FragmentMyNewTest;
import com.youth.banner.Banner;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The screens that the seed's home feed links to (its banner and its table of entries), its navigation bar, its
 * footer tabs and the mine page's favourites grid open, each on the seed's data.
 */
public class ActivityMainHomeLinksTest extends ContentTestCase {

    /** Taps the home feed's entry showing the title and opens the screen it starts. */
    private static Activity entry(ActivityMainHome main, String title) {
        noLastTap();
        tap(main.getWindow().getDecorView(), title);
        return follow(main);
    }

    /** Taps the home banner's page that links to the href_model in the seed and opens the screen it starts. */
    public static Activity banner(Activity main, String hrefModel) {
        // The index of a link in section 0's section_datas is used as the pager position, so the
        // banner pages must follow the config's order.
        JSONArray links = server.store().config("home").getJSONArray("section").getJSONObject(0).getJSONArray("section_datas");
        ViewPager pages = (ViewPager) find(main.getWindow().getDecorView()).getChildAt(0);
        for (int i = 0; i < links.size(); i++) {
            if (hrefModel.equals(links.getJSONObject(i).getString("href_model"))) {
                ((View) pages.getAdapter().instantiateItem(pages, i)).performClick();
                return follow(main);
            }
        }
        // No link in the config carries that href_model.
        throw new AssertionError("no banner page links to " + hrefModel);
    }

    /** The banner under the view, or null. */
    static Banner find(View view) {
        // Depth-first search that returns the first Banner in child order. A view that is not a
        // ViewGroup ends the loop at once, because the loop condition fails.
        if (view instanceof Banner) {
            return (Banner) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Banner banner = find(((ViewGroup) view).getChildAt(i));
            if (banner != null) {
                return banner;
            }
        }
        return null;
    }

    @Test
    public void bannerOpensThePointsProduct() {
        logIn();
        Activity product = banner(mainScreen(), "score_product_detail");
        assertTrue(product instanceof ActivityWyqProductDetail);
        // The banner link passes the product id "1" as a string extra.
        assertEquals("1", product.getIntent().getStringExtra("id"));
        // The price line joins money and points, so it is shown only once the product reply is
        // bound.
        waitFor("the product", () -> screenTexts(product).contains("¥9.90+100积分"));
        assertTrue(screenTexts(product).contains("金龙鱼食用油 5L"));
    }

    @Test
    public void tableOpensTheFlashSale() {
        logIn();
        Activity flash = entry(mainScreen(), "限时抢购");
        assertTrue(flash instanceof ActivityTimelimit);
        waitFor("the sale", () -> texts(flash.findViewById(R.id.rv_view)).contains("进口橄榄油 1L"));
    }

    @Test
    public void tableOpensTheSupplierDirectory() {
        Activity directory = entry(mainScreen(), "企业名录");
        assertTrue(directory instanceof ActivityShopClassify);
        waitFor("the suppliers", () -> texts(directory.findViewById(R.id.pager)).contains("鲜丰食品商行"));
    }

    @Test
    public void tableAndFooterOpenTheBuyingRequests() {
        ActivityMainHome main = mainScreen();
        Activity requests = entry(main, "求购信息");
        assertTrue(requests instanceof ActivityAskToBuyClassify);
        waitFor("the requests", () -> texts(requests.findViewById(R.id.pager)).contains("求购东北圆粒米20吨"));
        // The footer tab shows the fragment tagged "need", which must list the same request as the
        // directory screen.
        tab(main, "求购");
        waitFor("the requests tab", () -> texts(main.getSupportFragmentManager().findFragmentByTag("need").getView()).contains("求购东北圆粒米20吨"));
    }

    @Test
    public void tableAndFooterOpenTheSupplyOffers() {
        ActivityMainHome main = mainScreen();
        Activity offers = entry(main, "供应信息");
        assertTrue(offers instanceof ActivityApplyClassify);
        waitFor("the offers", () -> texts(offers.findViewById(R.id.pager)).contains("供应五常稻花香大米"));
        tab(main, "供应");
        waitFor("the offers tab", () -> texts(main.getSupportFragmentManager().findFragmentByTag("supply").getView()).contains("供应五常稻花香大米"));
    }

    @Test
    public void tableOpensTheTopUp() {
        logIn();
        Activity topUp = entry(mainScreen(), "账户充值");
        assertTrue(topUp instanceof ActivityMyTopUp);
        // The top-up screen opens a dialog while it loads the payment ways; the test waits for it
        // to close before typing.
        waitFor("the ways to pay", () -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) topUp.findViewById(R.id.edit_money)).setText("50");
        topUp.findViewById(R.id.btn_top_ups).performClick();
        // The payment dialog's list must have rows before the first way can be ticked.
        waitFor("the choice", () -> ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_view)).getChildCount() > 0);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_view)).getChildAt(0).findViewById(R.id.cbx_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The store already holds one recharge, so the new order is the second row, with the
        // amount written as "50.00" and state "0".
        waitFor("the order", () -> server.store().table("recharges").size() == 2);
        JSONObject order = server.store().table("recharges").getJSONObject(1);
        assertEquals("50.00", order.getString("money"));
        assertEquals("0", order.getString("state"));
    }

    @Test
    public void mineGridListsTheNewsFavourites() {
        logIn();
        ActivityMainHome main = FragmentMyNewTest.mineTab();
        waitFor("the mine page", () -> screenTexts(main).contains("更多收藏"));
        tap(FragmentMyNewTest.entry(main, "资讯"));
        Activity favourites = follow(main);
        assertTrue(favourites instanceof ActivityMyCollect);
        // getIntExtra defaults to 0, so a missing category extra fails the check for 1.
        assertEquals(1, favourites.getIntent().getIntExtra("favorite_category", 0));
        waitFor("the favourites", () -> screenTexts(favourites).contains("春季物流运价平稳回落"));
    }
}
