/*
 * Tests the supplier directory. It shows one tab per category, a pager of each category's
 * suppliers, and a search box. A category id in the extras picks the tab selected at launch.
 * Tapping a supplier starts the company page with that supplier's id, and a search with no matches
 * is answered with a toast.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H7: the supplier directory by category, its search, and a supplier's page. */
public class ActivityShopClassifyTest extends ContentTestCase {

    @Test
    public void aCategoryTabListsItsSuppliersWhichOpenTheirPage() {
        started();
        Bundle extras = new Bundle();
        // Category id "2" opens with the second tab selected, index 1, which lists supplier 2.
        extras.putString("id", "2");
        ActivityShopClassify directory = launch(ActivityShopClassify.class, extras);
        waitFor("the suppliers", () -> texts(directory.findViewById(R.id.pager)).contains("恒达五金电器"));
        assertTrue(texts(directory.findViewById(R.id.tabs)).toString(), texts(directory.findViewById(R.id.tabs)).containsAll(Arrays.asList("食品饮料", "家用电器", "服装鞋帽", "五金建材")));
        assertEquals(1, ((TabLayout) directory.findViewById(R.id.tabs)).getSelectedTabPosition());

        tap(directory.findViewById(R.id.pager), "恒达五金电器");
        Intent next = shadowOf(directory).getNextStartedActivity();
        // The supplier's page is the company activity, given the supplier's own id.
        assertEquals(ActivityCompany.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void aSearchThatFindsNoSupplierSaysSo() {
        started();
        // With no extras the directory still opens and lists the first category's suppliers.
        ActivityShopClassify directory = launch(ActivityShopClassify.class, null);
        waitFor("the suppliers", () -> texts(directory.findViewById(R.id.pager)).contains("鲜丰食品商行"));
        ((EditText) directory.findViewById(R.id.edittext)).setText("拖拉机");
        directory.findViewById(R.id.search).performClick();
        // The hint is read from the app's string resource, so the test does not depend on its
        // wording.
        waitFor("the hint", () -> toasted(directory.getString(R.string.tips_search_no_data)));
    }
}
