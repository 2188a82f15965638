/*
 * Checks supply offers listed by category and a single offer's page. The first test waits for the
 * first category's offers and runs a search. It then taps an offer and checks that
 * ActivityApplyDetail is started with that offer's id. The second test opens offer 1 directly,
 * checks the fields shown, and collects it, looking for the new row in the server store's
 * favorites table.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Supply offers by category, an offer's page, and collecting it. */
public class ActivityApplyClassifyTest extends ContentTestCase {

    @Test
    public void aCategorysSearchListsItsOffersWhichOpenTheirPage() {
        ActivityApplyClassify classify = launch(ActivityApplyClassify.class, null);
        waitFor("the first category's offers", () -> texts(classify.findViewById(R.id.pager)).contains("供应五常稻花香大米"));
        // Offers from other categories are absent before any search.
        assertFalse(texts(classify.findViewById(R.id.pager)).contains("供应电热水壶 批发价"));
        ((EditText) classify.findViewById(R.id.edittext)).setText("供应");
        classify.findViewById(R.id.search).performClick();
        // settle lets the search's reload run before the wait, which would otherwise pass on the
        // list shown before searching.
        settle();
        waitFor("the category's offers", () -> texts(classify.findViewById(R.id.pager)).contains("供应五常稻花香大米"));
        tap(classify.findViewById(R.id.pager), "供应五常稻花香大米");
        // getNextStartedActivity takes the intent off Robolectric's queue, so a later check would
        // not see it again.
        Intent next = shadowOf(classify).getNextStartedActivity();
        assertEquals(ActivityApplyDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void anOfferShowsItsDetailAndIsCollected() {
        started();
        JSONObject user = logIn();
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        ActivityApplyDetail detail = launch(ActivityApplyDetail.class, extras);
        waitFor("the offer", () -> "供应电热水壶 批发价".equals(((TextView) detail.findViewById(R.id.title)).getText().toString()));
        assertEquals("恒达五金电器", ((TextView) detail.findViewById(R.id.companyName)).getText().toString());
        assertEquals("2000台", ((TextView) detail.findViewById(R.id.tvNum)).getText().toString());

        detail.findViewById(R.id.llCollect).performClick();
        // Both fields must match, so a favourite with data_id 1 but another favorite_category does
        // not count.
        waitFor("the favourite", () -> server.store().rows("favorites", "uid", user.getString("uid")).stream()
                .anyMatch(f -> "6".equals(f.getString("favorite_category")) && "1".equals(f.getString("data_id"))));
    }
}
