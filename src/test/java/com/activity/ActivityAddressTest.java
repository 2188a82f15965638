/*
 * Covers the logged-in user's address list and its edit screen. The tests list the user's
 * addresses, add one with a region picked from a dialog, and edit one. They also check that a bad
 * phone or a missing region is refused, and that a picked address is handed back when the list is
 * opened with the flag extra. openList waits for a known address before returning the list, and
 * saved results are read from the server store's addresses table.
 */
package com.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address list, a new address with its region, an edit, and picking one for an order. */
public class ActivityAddressTest extends AppTestCase {

    /**
     * Every test's list holds the same known address, so its arrival marks the list as loaded.
     */
    private ActivityAddress openList(Bundle extras) {
        ActivityAddress list = launch(ActivityAddress.class, extras);
        waitFor("the addresses", () -> screenTexts(list).contains("上海市浦东新区张江路100号"));
        return list;
    }

    @Test
    public void listShowsTheUsersAddressesAndAddsOne() {
        logIn();
        ActivityAddress list = openList(null);
        assertTrue(screenTexts(list).contains("北京市海淀区中关村大街27号"));
        assertFalse(screenTexts(list).contains("浙江省杭州市西湖区文三路200号"));

        list.findViewById(R.id.lin_addaddress).performClick();
        Activity edit = follow(list);
        ((EditText) edit.findViewById(R.id.et_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13700000000");
        edit.findViewById(R.id.et_provice).performClick();
        // Accepting the region dialog untouched keeps its first entries; they are shown joined in
        // et_provice and stored as the three codes checked below.
        tapInDialog("确定");
        assertEquals("北京市北京市东城区", ((TextView) edit.findViewById(R.id.et_provice)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("东长安街1号");
        edit.findViewById(R.id.btn).performClick();
        // The edit screen finishes itself once saving succeeds, so isFinishing marks the end of
        // the save.
        waitFor("the saving", edit::isFinishing);
        assertEquals("保存成功", lastToast());
        JSONObject added = server.store().row("addresses", "name", "王五");
        // The new row belongs to the logged-in user, uid 1. Its region holds province, city and
        // district codes, each extending the one before: 11, 1101, 110101.
        assertEquals("1", added.getString("uid"));
        assertEquals(Arrays.asList("11", "1101", "110101"), added.getJSONArray("region"));
    }

    @Test
    public void editLoadsTheFormAndSavesIt() {
        logIn();
        ActivityAddress list = openList(null);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        rowHolding(rows, "上海市浦东新区张江路100号").findViewById(R.id.tv_edit).performClick();
        Activity edit = follow(list);
        EditText detail = edit.findViewById(R.id.et_address_detail);
        // The form is filled after the screen opens; contentEquals compares against the Editable
        // directly.
        waitFor("the form", () -> "张江路100号".contentEquals(detail.getText()));
        assertEquals("上海市浦东新区", ((TextView) edit.findViewById(R.id.et_provice)).getText().toString());
        detail.setText("张江路200号");
        edit.findViewById(R.id.btn).performClick();
        waitFor("the saving", edit::isFinishing);
        JSONObject saved = server.store().row("addresses", "address_id", "1");
        assertEquals("张江路200号", saved.getString("address"));
        // Only the detail was changed, so the address keeps the region codes it already had.
        assertEquals(Arrays.asList("31", "3101", "310115"), saved.getJSONArray("region"));
    }

    @Test
    public void wrongPhoneOrNoRegionIsRefused() {
        logIn();
        ActivityAddressEdit edit = launch(ActivityAddressEdit.class, null);
        ((EditText) edit.findViewById(R.id.et_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("1370000");
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("东长安街1号");
        edit.findViewById(R.id.btn).performClick();
        // The short phone is refused first; the missing region is reported only once the phone is
        // valid.
        waitFor("the refusal", () -> "请输入正确的手机号".equals(lastToast()));
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13700000000");
        edit.findViewById(R.id.btn).performClick();
        waitFor("the refusal", () -> "请选择所在地区".equals(lastToast()));
        assertFalse(edit.isFinishing());
        // Neither refused attempt adds a row: the table still holds three addresses.
        assertEquals(3, server.store().table("addresses").size());
    }

    @Test
    public void pickingForAnOrderHandsTheAddressBack() {
        logIn();
        Bundle extras = new Bundle();
        // The flag extra puts the list into picking mode, where tapping a row returns it instead
        // of opening it.
        extras.putString("flag", "flag");
        ActivityAddress list = openList(extras);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        rowHolding(rows, "北京市海淀区中关村大街27号").performClick();
        assertTrue(list.isFinishing());
        // The picked row is handed back through its address_id in the result intent.
        assertEquals("2", shadowOf(list).getResultIntent().getStringExtra("address_id"));
    }
}
