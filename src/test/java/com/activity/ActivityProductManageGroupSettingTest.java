/*
 * Tests the shop's product group screen. Groups are listed with their product counts, a new group
 * is added, a taken name is refused, and deleting a group leaves its products in no group. It also
 * checks that a visitor sees another shop's groups counting only products on sale. open() passes
 * the same extras as the dashboard, and addGroup() fills and confirms the add dialog without
 * waiting. Tests then wait on the screen and check the product_groups and products tables.
 */
package com.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** M3: the shop's product groups. */
public class ActivityProductManageGroupSettingTest extends AppTestCase {

    /** Opened as the dashboard opens it: type "true" (editable), id the company. */
    private static ActivityProductManageGroupSetting open(String type, String companyId) {
        Bundle extras = new Bundle();
        extras.putString("title", "分组设置");
        extras.putString("type", type);
        extras.putString("id", companyId);
        return launch(ActivityProductManageGroupSetting.class, extras);
    }

    /**
     * Looks for the row only inside the group list, not across the whole screen.
     */
    private static View row(ActivityProductManageGroupSetting screen, String title) {
        return row((ViewGroup) screen.findViewById(R.id.recyclerview), title);
    }

    /**
     * Returns as soon as the dialog is confirmed; callers wait for the screen or the toast.
     */
    private static void addGroup(ActivityProductManageGroupSetting screen, String title) {
        screen.findViewById(R.id.lin_addgroup).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_group_name)).setText(title);
        dialog.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void groupsShowTheirProductCountsAndANewGroupIsAdded() {
        server.store().row("products", "product_id", "1").put("group_id", "1");
        // Two products in group 1 make its count 2, while a group without products shows 0.
        server.store().row("products", "product_id", "6").put("group_id", "1");
        logIn();
        ActivityProductManageGroupSetting screen = open("true", "1");
        waitFor("the groups", () -> screenTexts(screen).contains("主食粮油"));
        // Each row holds exactly the group's title and its product count, in that order.
        assertEquals(Arrays.asList("主食粮油", "2"), texts(row(screen, "主食粮油")));
        assertEquals(Arrays.asList("乳品饮料", "0"), texts(row(screen, "乳品饮料")));

        // outlastCache runs after the first load and before the group is added.
        outlastCache();
        addGroup(screen, "节日礼盒");
        waitFor("the new group", () -> screenTexts(screen).contains("节日礼盒"));
        JSONObject group = server.store().row("product_groups", "title", "节日礼盒");
        // The new group is stored under the logged-in shop's company.
        assertEquals("1", group.getString("company_id"));
    }

    @Test
    public void aGroupNameTakenIsRefused() {
        logIn();
        ActivityProductManageGroupSetting screen = open("true", "1");
        waitFor("the groups", () -> screenTexts(screen).contains("乳品饮料"));
        addGroup(screen, "乳品饮料");
        waitFor("the refusal", () -> "该分组已存在".equals(lastToast()));
        // The refused name adds no row, so company 1 keeps its three groups.
        assertEquals(3, server.store().rows("product_groups", "company_id", "1").size());
    }

    @Test
    public void deletingAGroupLeavesItsProductsInNoGroup() {
        server.store().row("products", "product_id", "1").put("group_id", "1");
        logIn();
        ActivityProductManageGroupSetting screen = open("true", "1");
        waitFor("the groups", () -> screenTexts(screen).contains("主食粮油"));
        outlastCache();
        // Edit mode shows the checkboxes; deleting then needs no confirmation dialog.
        screen.findViewById(R.id.tv_edit).performClick();
        row(screen, "主食粮油").findViewById(R.id.checkbox).performClick();
        screen.findViewById(R.id.lin_delete).performClick();

        waitFor("the list without it", () -> !screenTexts(screen).contains("主食粮油"));
        assertNull(server.store().row("product_groups", "group_id", "1"));
        // The deleted group's product is left in group "0".
        assertEquals("0", server.store().row("products", "product_id", "1").getString("group_id"));
    }

    @Test
    public void aVisitorSeesAnotherShopsGroupsWithTheirProductsOnSale() {
        server.store().row("products", "product_id", "3").put("group_id", "4");
        server.store().row("products", "product_id", "5").put("group_id", "4");
        // Product 5 gets status "2", so it is left out of its group's count, which must be 1.
        server.store().row("products", "product_id", "5").put("status", "2");
        // The visitor test does not log in, and type "false" opens the screen read-only for
        // company 2.
        ActivityProductManageGroupSetting screen = open("false", "2");
        waitFor("the groups", () -> screenTexts(screen).contains("厨房电器"));
        assertEquals(Arrays.asList("厨房电器", "1"), texts(row(screen, "厨房电器")));
        // Only company 2's groups are listed, so company 1's groups must be absent.
        assertFalse(screenTexts(screen).contains("主食粮油"));
        // The read-only screen hides the edit button.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_edit).getVisibility());
    }
}
