/*
 * Opens the product search of company "2". With no query, it must list that company's products and
 * none of another company's. After searching for 螺丝, the list must narrow to the screw product and
 * drop the jacket.
 */
package com.activity;

import android.os.Bundle;
import android.widget.EditText;

import org.junit.Test;
import org.obvaren.dddc.R;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertTrue;

/** The search in a company lists its products whose titles hold the text. */
public class ActivityCompanyNewProductSearchTest extends ContentTestCase {

    @Test
    public void searchingListsTheMatchingProducts() {
        started();
        Bundle extras = new Bundle();
        extras.putString("company_id", "2");
        ActivityCompanyNewProductSearch search = launch(ActivityCompanyNewProductSearch.class, extras);
        waitFor("the products", () -> texts(search.findViewById(R.id.rvProduct)).contains("家用电热水壶 1.7L"));
        assertTrue(texts(search.findViewById(R.id.rvProduct)).contains("男士休闲夹克"));
        assertTrue(!texts(search.findViewById(R.id.rvProduct)).contains("东北五常大米 10kg"));

        ((EditText) search.findViewById(R.id.edittext)).setText("螺丝");
        search.findViewById(R.id.btnsearch).performClick();
        // The screw product is already in the unfiltered list, so without this the wait below
        // could pass before the search result replaces it.
        settle();
        waitFor("the match", () -> texts(search.findViewById(R.id.rvProduct)).contains("不锈钢膨胀螺丝 100只"));
        // Checking that the jacket has gone is what shows the list was actually filtered.
        assertTrue(!texts(search.findViewById(R.id.rvProduct)).contains("男士休闲夹克"));
    }
}
