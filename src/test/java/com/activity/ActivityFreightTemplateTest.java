/*
 * Drives the freight-template screen against the test server's store and checks both what the
 * screen shows and which rows the store holds afterwards. Each test logs in through open(), which
 * waits until the seeded template 全国标准运费 is listed. Helpers find a form field or list row by its
 * tv_title text, type through the field's edit dialog, and open the empty form from tv_add. The
 * tests cover editing a template, creating one with a courier, refusing one without a courier,
 * deleting checked rows, and paging through a longer list.
 */
package com.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** M7: the shop's freight templates, listed, edited, made and deleted. */
public class ActivityFreightTemplateTest extends AppTestCase {

    /**
     * Logs in before launching, and returns only once the seeded template is on screen, so callers
     * can look up rows straight away.
     */
    private static ActivityFreightTemplate open() {
        logIn();
        ActivityFreightTemplate screen = launch(ActivityFreightTemplate.class, null);
        waitFor("the templates", () -> screenTexts(screen).contains("全国标准运费"));
        return screen;
    }

    /** The row (form field or list row) whose title is the text. */
    private static View row(View root, String title) {
        // Depth-first and pre-order: the first view with id ll_items whose tv_title reads the
        // title wins, and null means no match anywhere below root. Every ll_items view is expected
        // to hold a tv_title TextView.
        if (root.getId() == R.id.ll_items && title.equals(((TextView) root.findViewById(R.id.tv_title)).getText().toString())) {
            return root;
        }
        // Only ViewGroups have children, so a leaf view that did not match ends this branch.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View field(Activity form, String title) {
        // Searching from the decor view covers the whole window, so the same lookup finds form
        // fields and list rows. A missing title fails with its name instead of a later
        // NullPointerException.
        View found = row(form.getWindow().getDecorView(), title);
        assertNotNull("no field " + title, found);
        return found;
    }

    /** Types into a text field through its edit dialog. */
    private static void type(Activity form, String title, String text) {
        // Tapping the field opens its edit dialog. The newest dialog is taken to be that one, so
        // no other dialog may open between the click and this lookup.
        field(form, title).findViewById(R.id.etFTitle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_group_name)).setText(text);
        dialog.findViewById(R.id.confirm).performClick();
    }

    private static Activity newForm(ActivityFreightTemplate screen) {
        // The form is ready only once 模板名称 is shown; fields looked up earlier would not be found.
        screen.findViewById(R.id.tv_add).performClick();
        Activity form = follow(screen);
        waitFor("the form", () -> screenTexts(form).contains("模板名称"));
        return form;
    }

    @Test
    public void aTemplateOpensFilledInAndIsSavedEdited() {
        ActivityFreightTemplate screen = open();
        // The listed templates include 江浙沪包邮 and must not include 大件物流.
        assertTrue(screenTexts(screen).contains("江浙沪包邮"));
        assertFalse(screenTexts(screen).contains("大件物流"));
        // Tapping the title field of a list row opens that template in the edit form.
        row(screen.findViewById(R.id.rv_view), "全国标准运费").findViewById(R.id.etFTitle).performClick();
        Activity form = follow(screen);
        waitFor("the template", () -> screenTexts(form).contains("全国标准运费"));
        // The form opens filled in, with a first fee of 12, before it is changed to 10.
        assertEquals("12", ((TextView) field(form, "首费(元)").findViewById(R.id.etFTitle)).getText().toString());

        type(form, "首费(元)", "10");
        form.findViewById(R.id.toButton).performClick();
        waitFor("the form to close", form::isFinishing);
        assertEquals("保存成功", lastToast());
        // Only first_fee changed, so title, express_id 1 and charge_type 2 must come back as they
        // were stored.
        JSONObject saved = server.store().row("freight_templates", "freight_id", "2");
        assertEquals(Arrays.asList("全国标准运费", "10", "1", "2"), Arrays.asList(saved.getString("title"),
                saved.getString("first_fee"), saved.getString("express_id"), saved.getString("charge_type")));
    }

    @Test
    public void aNewFreeShippingTemplateIsSavedWithItsCourier() {
        Activity form = newForm(open());
        type(form, "模板名称", "同城包邮");
        // ll_item opens the courier picker. The courier is checked with cbx_item1, and btn_ok
        // returns to the form.
        field(form, "快递公司").findViewById(R.id.ll_item).performClick();
        Activity couriers = follow(form);
        row(couriers.findViewById(R.id.rv_view), "韵达快递").findViewById(R.id.cbx_item1).performClick();
        couriers.findViewById(R.id.btn_ok).performClick();
        ((SwitchCompat) field(form, "卖家包邮").findViewById(R.id.switchc)).setChecked(true);
        form.findViewById(R.id.toButton).performClick();

        waitFor("the form to close", form::isFinishing);
        JSONObject saved = server.store().row("freight_templates", "title", "同城包邮");
        // The saved row carries company_id 1 and express_id 4, for the checked 韵达快递, and is_free 1
        // from the 卖家包邮 switch.
        assertEquals(Arrays.asList("1", "4", "1"), Arrays.asList(saved.getString("company_id"),
                saved.getString("express_id"), saved.getString("is_free")));
    }

    @Test
    public void aTemplateWithoutACourierIsRefused() {
        Activity form = newForm(open());
        type(form, "模板名称", "同城包邮");
        // The name is set but no courier is chosen, so saving must show 请选择快递公司 and store nothing.
        form.findViewById(R.id.toButton).performClick();
        waitFor("the refusal", () -> "请选择快递公司".equals(lastToast()));
        assertNull(server.store().row("freight_templates", "title", "同城包邮"));
    }

    @Test
    public void checkedTemplatesAreDeleted() {
        ActivityFreightTemplate screen = open();
        outlastCache();
        // toButton is tapped before the row's cbx_item can be checked; tvDelete then removes the
        // checked rows.
        screen.findViewById(R.id.toButton).performClick();
        row(screen.findViewById(R.id.rv_view), "江浙沪包邮").findViewById(R.id.cbx_item).performClick();
        screen.findViewById(R.id.tvDelete).performClick();

        waitFor("the list without it", () -> !screenTexts(screen).contains("江浙沪包邮"));
        // Only the checked template, freight_id 1, is removed; freight_id 2 stays.
        assertNull(server.store().row("freight_templates", "freight_id", "1"));
        assertNotNull(server.store().row("freight_templates", "freight_id", "2"));
    }

    @Test
    public void theListPagesThroughEveryTemplate() {
        // Adds 11 copies of template 2 with freight_id 11 to 21 and titles 区域运费1 to 区域运费11.
        for (int i = 1; i <= 11; i++) {
            JSONObject t = server.store().row("freight_templates", "freight_id", "2").clone();
            t.put("freight_id", String.valueOf(10 + i));
            t.put("title", "区域运费" + i);
            server.store().table("freight_templates").add(t);
        }
        ActivityFreightTemplate screen = open();
        // The screen reaching 区域运费11, the last one added, shows the later rows have loaded.
        waitFor("the second page", () -> screenTexts(screen).contains("区域运费11"));
        settle();
        List<String> shown = screenTexts(screen);
        for (int i = 1; i <= 11; i++) {
            // indexOf equals lastIndexOf only when a title appears at most once. This catches a
            // page shown twice; presence itself rests on the waits above.
            assertEquals(shown.indexOf("区域运费" + i), shown.lastIndexOf("区域运费" + i));
        }
        assertEquals(1, Collections.frequency(shown, "江浙沪包邮"));
        assertFalse(shown.contains("大件物流"));
    }
}
