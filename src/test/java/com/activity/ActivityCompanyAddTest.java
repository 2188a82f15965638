/*
 * Fills in the company application form reached from the mine tab, and checks the company row that
 * is stored. The "amap.location" system property supplies the location fix. The @After method
 * clears it so that later tests do not inherit it. The form helper logs in a member with no
 * company, fills in name and business, picks a category, and hands the picker's result back to the
 * form by hand. One test then picks a nearby place on the map, which replaces the typed address
 * and sets the coordinates; the other keeps the typed address. Both submit through a helper that
 * waits for the toast and for the form to close, then reads the member's companies row.
 */
package com.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.activity.mapactivity.ActivitySetAddressMap;
import com.alibaba.fastjson.JSONObject;
import com.fragment.FragmentMyNewTest;

import org.junit.After;
import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.List;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** From the mine tab: a member without a company applies, the address typed or picked on the map. */
public class ActivityCompanyAddTest extends ContentTestCase {

    @After
    public void forgetThePlace() {
        System.clearProperty("amap.location");
    }

    /** The mine tab's 申请入驻 for 王五, who has no company, up to the form with its name, business and category. */
    private static ActivityCompanyAdd form() {
        // The comma-separated fix starts with latitude 30.27415 and longitude 120.15515; the map's
        // nearby places are measured from it.
        System.setProperty("amap.location", "30.27415,120.15515,杭州市,西湖区,330106,浙江省杭州市西湖区文三路");
        logInAs("13700000003");
        ActivityMainHome main = FragmentMyNewTest.mineTab();
        waitFor("the mine page", () -> screenTexts(main).contains("申请入驻"));
        tap(FragmentMyNewTest.entry(main, "申请入驻"));
        ActivityCompanyAdd form = (ActivityCompanyAdd) follow(main);
        // "请选择" in the category field shows the form has loaded with no category chosen yet.
        waitFor("the form", () -> "请选择".equals(((TextView) form.findViewById(R.id.tvCompanyCategory)).getText().toString()));
        allCameBack();
        ((TextView) form.findViewById(R.id.etCompanyName)).setText("顺达五金配件");
        ((TextView) form.findViewById(R.id.et_ye)).setText("螺丝、垫片批发");
        tap(form.findViewById(R.id.llCategory));
        // The intent is peeked so the same request can be answered with the picker's result below.
        Intent request = shadowOf(form).peekNextStartedActivity();
        ActivityCategory picker = (ActivityCategory) follow(form);
        tap(picker.findViewById(R.id.rvCategory), "五金建材");
        picker.findViewById(R.id.btn_oK).performClick();
        // receiveResult passes the picker's result code and intent back to the form, as a finished
        // sub-activity's result would be.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((TextView) form.findViewById(R.id.etContactMy)).setText("王五");
        ((TextView) form.findViewById(R.id.etPhone1)).setText("13700000003");
        return form;
    }

    private static JSONObject submitted(ActivityCompanyAdd form) {
        tap(form.findViewById(R.id.toButton));
        waitFor("the hint", () -> toasted("提交成功，请等待审核"));
        waitFor("the form to close", form::isFinishing);
        // The new company's id is not known in advance, so its row is found by the member's uid,
        // looked up by phone.
        return server.store().row("companies", "uid", server.store().row("users", "mphone", "13700000003").getString("uid"));
    }

    @Test
    public void theAreaPickedOnTheMapIsTheCompanysAddress() {
        ActivityCompanyAdd form = form();
        ((TextView) form.findViewById(R.id.etAddress)).setText("杭州市西湖区文三路88号");
        tap(form.findViewById(R.id.tvArea));
        Intent request = shadowOf(form).peekNextStartedActivity();
        ActivitySetAddressMap map = (ActivitySetAddressMap) follow(form);
        RecyclerView around = map.findViewById(R.id.rv_around);
        waitFor("the places nearby", () -> around.getChildCount() > 0);
        // the places within 500 m of the fix with 号 in their address, the nearest first (黄龙体育中心 is 860 m away)
        List<String> places = texts(around);
        assertEquals("华星时代广场", places.get(0));
        assertFalse(places.contains("黄龙体育中心"));
        tap(row(around, "华星时代广场"));
        // The picked place is taken only after the dialog is confirmed with 确定.
        tapInDialog("确定");
        shadowOf(form).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The picked place replaces the typed address completely: "88号" becomes the place's "90号"
        // address.
        assertEquals("浙江省杭州市西湖区文三路90号", ((TextView) form.findViewById(R.id.etAddress)).getText().toString());

        JSONObject company = submitted(form);
        assertEquals("顺达五金配件", company.getString("name"));
        assertEquals("浙江省杭州市西湖区文三路90号", company.getString("address"));
        // The stored coordinates are four-decimal strings that differ from the fix (30.27415,
        // 120.15515), so they come from the picked place.
        assertEquals("30.2752", company.getString("latitude"));
        assertEquals("120.1545", company.getString("longitude"));
    }

    @Test
    public void aTypedAddressIsTheCompanysAddress() {
        ActivityCompanyAdd form = form();
        ((TextView) form.findViewById(R.id.etAddress)).setText("杭州市西湖区文三路88号");
        // Without a map pick, the stored address is exactly the typed text.
        assertEquals("杭州市西湖区文三路88号", submitted(form).getString("address"));
    }
}
