/*
 * Tests for the product-search screen of one shop tab. Each test opens it through allOnSale and
 * waits for a known title, so the list has loaded before the test acts. The tests then check three
 * things: a title search keeps only the matches, the group dialog opens again after its paging ran
 * out, and moving a result to the storehouse removes it from the list and changes the product's
 * stored status.
 */
package com.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** M2: searching the shop's products of one tab. */
public class ActivityProductManageSearchTest extends AppTestCase {

    /** Opens the search on the shop's products on sale, all of them shown. */
    private static ActivityProductManageSearch allOnSale() {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        // The empty type goes with the helper's "all of them shown", and the wait on one known
        // title keeps callers from acting on an empty list.
        extras.putString("type", "");
        ActivityProductManageSearch search = launch(ActivityProductManageSearch.class, extras);
        waitFor("all products on sale", () -> screenTexts(search).contains("进口橄榄油 1L"));
        return search;
    }

    @Test
    public void searchFindsTheShopsProductsByTitle() {
        ActivityProductManageSearch search = allOnSale();
        ((EditText) search.findViewById(R.id.edittext)).setText("牛奶");
        search.findViewById(R.id.btnsearch).performClick();

        // The wait needs the match shown and the olive oil gone, so it can't pass on the
        // unfiltered list that was still showing; the assert then checks that a third title is
        // gone too.
        waitFor("the match alone", () -> screenTexts(search).contains("纯牛奶 250ml×24盒")
                && !screenTexts(search).contains("进口橄榄油 1L"));
        assertFalse(screenTexts(search).contains("东北五常大米 10kg"));
    }

    /** Taps 分组 on the product's row and waits for the group dialog with the shop's groups. */
    private static Dialog groupsOf(ActivityProductManageSearch search, String product) {
        // The dialog seen before the tap lets the wait tell a newly opened dialog from an older
        // one, such as the one left with back in the paging test.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(row((ViewGroup) search.findViewById(R.id.recyclerview), product).findViewById(R.id.tv_group));
        // Requiring a group title in the dialog means the wait ends only once its list has loaded,
        // not just when the dialog appears.
        waitFor("the groups", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("主食粮油"));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void groupsOpenForTheNextProductAfterAllWereAskedForAndTheDialogWasLeft() {
        ActivityProductManageSearch search = allOnSale();
        Dialog groups = groupsOf(search, "进口橄榄油 1L");
        // Pulling up asks for the next page until the "暂无数据" toast shows that every group was
        // fetched.
        pullUp(groups.findViewById(R.id.refresh));
        waitFor("no more groups", () -> "暂无数据".equals(lastToast()));
        groups.onBackPressed();

        // The second product's dialog must again be new and list the groups, so the run-out paging
        // of the first dialog must not carry over.
        groupsOf(search, "纯牛奶 250ml×24盒");
    }

    @Test
    public void aResultMovedToTheStorehouseLeavesTheTab() {
        ActivityProductManageSearch search = allOnSale();
        outlastCache();
        ViewGroup rows = search.findViewById(R.id.recyclerview);
        // Every visible row is checked, and only the row whose texts hold the olive oil title gets
        // its move button clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("进口橄榄油 1L")) {
                rows.getChildAt(i).findViewById(R.id.tv_move).performClick();
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

        waitFor("the results without it", () -> !screenTexts(search).contains("进口橄榄油 1L"));
        // Besides the row leaving the results, the server's stored row for product 6 must now hold
        // status "2".
        assertEquals("2", server.store().row("products", "product_id", "6").getString("status"));
        assertEquals("已移入仓库", lastToast());
    }
}
