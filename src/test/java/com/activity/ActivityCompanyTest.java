/*
 * Drives the company home screen under Robolectric. Each test calls started(), opens a company by
 * its id and then taps grid entries, icons or buttons. It then checks the screen, the next
 * activity the company starts, or the rows in the server store. Only the unfollow and edit tests
 * log in first, and logging in is what makes the edit button visible on company 1.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company's home, its navigation and map, following it, and its owner's edit button. */
public class ActivityCompanyTest extends ContentTestCase {

    /**
     * Passes the id as the "id" extra and polls until the name view shows the expected name.
     * Callers can then assert on the grid and the product list against loaded data rather than the
     * blank layout.
     */
    private static ActivityCompany open(String id, String name) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        ActivityCompany company = launch(ActivityCompany.class, extras);
        waitFor("the company", () -> name.equals(((TextView) company.findViewById(R.id.tvCompanyName)).getText().toString()));
        return company;
    }

    @Test
    public void showsTheCompanyItsProductsAndOpensItsIntroduction() {
        started();
        ActivityCompany company = open("1", "鲜丰食品商行");
        // The grid entries are matched by their texts, so tap below must use the same labels.
        assertTrue(texts(company.findViewById(R.id.rvGridView)).containsAll(Arrays.asList("企业介绍", "企业产品", "联系我们", "企业相册")));
        assertTrue(texts(company.findViewById(R.id.rv_view)).containsAll(Arrays.asList("东北五常大米 10kg", "进口橄榄油 1L")));
        assertTrue(!texts(company.findViewById(R.id.rv_view)).contains("家用电热水壶 1.7L"));
        // Nobody is logged in here, so the edit button stays gone; itsOwnerEditsItsDetails logs in
        // and sees it.
        assertEquals(View.GONE, company.findViewById(R.id.btnEditCode).getVisibility());

        tap(company.findViewById(R.id.rvGridView), "企业介绍");
        // follow returns the screen that the tap started, and the cast fails if the entry opened
        // any other screen.
        ActivityCompanyIntroduce introduce = (ActivityCompanyIntroduce) follow(company);
        waitFor("the introduction", () -> screenTexts(introduce).contains("主营东北大米、乳制品和进口食用油，支持同城配送。"));
    }

    @Test
    public void theMoreIconOpensItsMenu() {
        started();
        ActivityCompany company = open("1", "鲜丰食品商行");
        tap(company.findViewById(R.id.ivShare));
        // The menu is a PopupWindow, not a dialog, so it is read as the latest popup from the
        // application's shadow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        assertTrue(texts(menu.getContentView()).containsAll(Arrays.asList("消息", "首页", "联系客服")));
    }

    @Test
    public void theMapEntryOpensTheRouteToTheCompany() {
        started();
        ActivityCompany company = open("2", "恒达五金电器");
        tap(company.findViewById(R.id.rvGridView), "企业地图");
        // Peeking leaves the intent queued, so getNextStartedActivity below can still take it.
        waitFor("the route", () -> shadowOf(company).peekNextStartedActivity() != null);
        Intent route = shadowOf(company).getNextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), route.getComponent().getClassName());
        // The route URL must carry company 2's coordinates as its to= parameter.
        assertTrue(route.getStringExtra("url").contains("to=30.2790,120.1302"));
    }

    @Test
    public void unfollowingTakesTheCompanyOutOfTheFavourites() {
        started();
        JSONObject user = logIn();
        ActivityCompany company = open("2", "恒达五金电器");
        // The test expects this one click to unfollow, so the seeded favourites already hold
        // company 2 for this user.
        company.findViewById(R.id.ivCollec).performClick();
        // The wait ends once no favourite of this uid has category 3 and data id 2.
        waitFor("the favourite gone", () -> server.store().rows("favorites", "uid", user.getString("uid")).stream()
                .noneMatch(f -> "3".equals(f.getString("favorite_category")) && "2".equals(f.getString("data_id"))));
    }

    @Test
    public void itsOwnerEditsItsDetails() {
        started();
        logIn();
        ActivityCompany company = open("1", "鲜丰食品商行");
        assertEquals(View.VISIBLE, company.findViewById(R.id.btnEditCode).getVisibility());
        company.findViewById(R.id.btnEditCode).performClick();
        // The intent is read without waiting, so the click must start the editor at once.
        Intent edit = shadowOf(company).getNextStartedActivity();
        assertEquals(ActivityApplyCompany.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("cid"));
        // The editor gets the company id as "cid" and editable true, so it opens in edit mode for
        // company 1.
        assertTrue(edit.getBooleanExtra("editable", false));
    }
}
