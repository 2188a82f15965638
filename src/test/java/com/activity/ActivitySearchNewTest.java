/*
 * Tests search by type. The search screen takes a "type" extra, shows its label, keeps past
 * keywords as history tags, and starts the result screen with "type" and "title". The result
 * screen is also launched directly for each type to check that each type searches its own list and
 * that an empty search shows the no-data view.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.obvaren.dddc.R;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5: searching by type, the history it keeps, and the results of each type. */
public class ActivitySearchNewTest extends ContentTestCase {

    /**
     * Launches the result screen as the search screen would, skipping the search screen.
     */
    private static ActivitySearchResult results(String type, String title) {
        Bundle extras = new Bundle();
        extras.putString("type", type);
        extras.putString("title", title);
        return launch(ActivitySearchResult.class, extras);
    }

    @Test
    public void aSearchShowsItsResultsAndIsKeptInTheHistory() {
        started();
        Bundle extras = new Bundle();
        extras.putString("type", "product");
        ActivitySearchNew search = launch(ActivitySearchNew.class, extras);
        // The "product" type is shown as its label in the type field.
        assertEquals("商品", ((TextView) search.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) search.findViewById(R.id.edittext)).setText("牛奶");
        search.findViewById(R.id.btn_search).performClick();
        ActivitySearchResult result = (ActivitySearchResult) follow(search);
        waitFor("the product", () -> screenTexts(result).contains("纯牛奶 250ml×24盒"));
        assertTrue(!screenTexts(result).contains("东北五常大米 10kg"));

        // A fresh launch with the same extras must show the keyword just searched as a history
        // tag.
        ActivitySearchNew again = launch(ActivitySearchNew.class, extras);
        tap(again.findViewById(R.id.tag_history), "牛奶");
        // Tapping a history tag starts a new search carrying both the keyword and the type.
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals("牛奶", next.getStringExtra("title"));
        assertEquals("product", next.getStringExtra("type"));
    }

    @Test
    public void eachTypeSearchesItsOwnList() {
        // Each type is sent to its own list: "need" gives buying requests, "apply" supply offers
        // and "company" companies.
        ActivitySearchResult needs = results("need", "牛奶");
        waitFor("the buying request", () -> screenTexts(needs).contains("求购纯牛奶每月500箱"));
        ActivitySearchResult offers = results("apply", "螺丝");
        waitFor("the supply offer", () -> screenTexts(offers).contains("供应膨胀螺丝M6-M16全规格"));
        ActivitySearchResult companies = results("company", "五金");
        waitFor("the company", () -> screenTexts(companies).contains("恒达五金电器"));
        // Only the company whose name holds the keyword is listed.
        assertTrue(!screenTexts(companies).contains("鲜丰食品商行"));
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyView() {
        ActivitySearchResult result = results("product", "拖拉机");
        // Nothing matches the keyword, so the only sign of a finished search is the no-data view
        // becoming visible.
        waitFor("the empty view", () -> result.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
    }
}
