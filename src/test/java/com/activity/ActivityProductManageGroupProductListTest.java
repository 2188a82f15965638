/*
 * Tests the list of one group's products in edit mode. Checked products are moved to another group
 * or taken out of the group, while other products and product status stay as they were. open()
 * first puts products 1 and 6 into group 1 so the list has two rows, then opens the list as
 * editable and switches it to edit mode. The tests check the store's group_id and status
 * afterwards.
 */
package com.activity;

import android.app.Dialog;
import android.os.Bundle;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** M3: the products of one group, moved out of it or to another group. */
public class ActivityProductManageGroupProductListTest extends AppTestCase {

    private static ActivityProductManageGroupProductList open() {
        // Seeding the store before logIn and launch means the first load already lists both
        // products in group 1.
        server.store().row("products", "product_id", "1").put("group_id", "1");
        server.store().row("products", "product_id", "6").put("group_id", "1");
        logIn();
        Bundle extras = new Bundle();
        extras.putString("title", "主食粮油");
        extras.putString("id", "1");
        // type "true" opens the list as editable, which makes the edit button available.
        extras.putString("type", "true");
        ActivityProductManageGroupProductList screen = launch(ActivityProductManageGroupProductList.class, extras);
        waitFor("the group's products", () -> screenTexts(screen).contains("东北五常大米 10kg"));
        // outlastCache runs after the first load and before any change, in every test that edits.
        outlastCache();
        // Edit mode shows the row checkboxes the tests tick.
        screen.findViewById(R.id.tv_edit).performClick();
        return screen;
    }

    @Test
    public void checkedProductsMoveToTheGroupChosen() {
        ActivityProductManageGroupProductList screen = open();
        assertTrue(screenTexts(screen).contains("进口橄榄油 1L"));
        // Products outside group 1 must not be listed.
        assertFalse(screenTexts(screen).contains("纯牛奶 250ml×24盒"));
        row(screen.findViewById(R.id.recyclerview), "东北五常大米 10kg").findViewById(R.id.cbCheckBox).performClick();
        screen.findViewById(R.id.reset_addgroup).performClick();
        // The group chooser is read again until its list exists, since the latest dialog may not
        // be the chooser yet.
        waitFor("the groups to choose from", () -> ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_group_name) != null);
        Dialog groups = ShadowDialog.getLatestDialog();
        row(groups.findViewById(R.id.recyclerview_group_name), "新品推荐").findViewById(R.id.checkbox).performClick();
        groups.findViewById(R.id.confirm).performClick();

        waitFor("the list without it", () -> !screenTexts(screen).contains("东北五常大米 10kg"));
        assertEquals("3", server.store().row("products", "product_id", "1").getString("group_id"));
        // Only the checked product moves; product 6 stays in group 1.
        assertEquals("1", server.store().row("products", "product_id", "6").getString("group_id"));
        assertEquals("移动成功", lastToast());
    }

    @Test
    public void deletingTakesTheProductsOutOfTheGroupOnly() {
        ActivityProductManageGroupProductList screen = open();
        row(screen.findViewById(R.id.recyclerview), "进口橄榄油 1L").findViewById(R.id.cbCheckBox).performClick();
        screen.findViewById(R.id.delete).performClick();
        // Removal needs the confirmation dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

        waitFor("the list without it", () -> !screenTexts(screen).contains("进口橄榄油 1L"));
        // Taking a product out of the group sets its group_id to "0".
        assertEquals("0", server.store().row("products", "product_id", "6").getString("group_id"));
        // The product itself stays on sale with status "1"; only its group membership changes.
        assertEquals("1", server.store().row("products", "product_id", "6").getString("status"));
        assertEquals("移出成功", lastToast());
    }
}
