/*
 * Checks the product form against the server's own answer. formTitles fetches
 * apps/company/productAdd directly with the app's token and collects the titles of the fields that
 * are not hidden. Each test then waits until the opened form's screen texts include all of those
 * titles. The form is reached from ActivityProductManageNew, through the add button or a row's
 * edit button on the tab whose fragment argument "id" is "1".
 */
package com.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUntil;
import com.fragment.FragmentProductManageNew;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * M4: the product form, opened from the product list to add a product or to edit one. The form is the content
 * module's apps/company/productAdd; the screen must show every field that answer holds.
 */
public class ActivityAddProductTest extends AppTestCase {

    private static View onSaleTab(ActivityProductManageNew screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Finds the product-list fragment whose "id" argument is "1", the tab these tests use.
            // It throws when the fragment manager holds none.
            if (f instanceof FragmentProductManageNew && "1".equals(f.getArguments().getString("id"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab");
    }

    private static ActivityProductManageNew productList() {
        // Logs in before launch, so the list's request carries a token. The wait ends once the
        // seed's product shows.
        logIn();
        ActivityProductManageNew screen = launch(ActivityProductManageNew.class, null);
        waitFor("the products on sale", () -> screenTexts(screen).contains("东北五常大米 10kg"));
        return screen;
    }

    /** The titles of the fields the server's form for the product id shows. */
    private static List<String> formTitles(String id) throws IOException {
        // Uses the token the app itself holds, so the server answers as it does to the app.
        String token = UserUntil.getToken(RuntimeEnvironment.getApplication());
        String answer;
        // An empty id asks for a new product's form, and "1" for the seed product's form.
        try (InputStream in = new URL(server.baseUrl() + "apps/company/productAdd?token=" + token + "&id=" + id).openStream()) {
            answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> titles = new ArrayList<>();
        // The answer's list.section is an array of groups, each a list of fields. Hidden fields
        // show no title, so they are skipped.
        for (Object group : JSON.parseObject(answer).getJSONObject("list").getJSONArray("section")) {
            for (Object field : (List<?>) group) {
                if (!"hidden".equals(((JSONObject) field).getString("type"))) {
                    titles.add(((JSONObject) field).getString("title"));
                }
            }
        }
        return titles;
    }

    @Test
    public void theAddButtonOpensTheEmptyForm() throws IOException {
        ActivityProductManageNew list = productList();
        onSaleTab(list).findViewById(R.id.add_product).performClick();
        Intent next = shadowOf(list).peekNextStartedActivity();
        // The add button starts the form with an empty id and the form's path as url.
        assertEquals("", next.getStringExtra("id"));
        assertEquals("apps/company/productAdd", next.getStringExtra("url"));
        Activity form = follow(list);

        List<String> titles = formTitles("");
        // Guards against containsAll passing trivially on an empty list.
        assertFalse(titles.isEmpty());
        waitFor("the form", () -> screenTexts(form).containsAll(titles));
        assertTrue(screenTexts(form).contains("发布商品"));
        // A new product's form must show none of the existing product's values.
        assertFalse(screenTexts(form).contains("东北五常大米 10kg"));
    }

    /** The form did not come (no network): the screen says so, and 保存 asks for the form again. */
    @Test
    public void aFormThatFailedIsAskedForAgainBySaving() throws IOException {
        ActivityProductManageNew list = productList();
        onSaleTab(list).findViewById(R.id.add_product).performClick();
        // The network is cut after the list has loaded but before the form is built, so only the
        // form's own request fails.
        network(false);
        Activity form = follow(list);
        waitFor("the hint", () -> "网络出错".equals(lastToast()));
        // The loading dialog must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        network(true);
        // tap clears the last-tap time, so the app's repeat-tap guard does not drop this click.
        tap(form.findViewById(R.id.btn_ok));
        List<String> titles = formTitles("");
        waitFor("the form", () -> screenTexts(form).containsAll(titles));
    }

    @Test
    public void aRowsEditOpensTheFormFilledWithTheProduct() throws IOException {
        ActivityProductManageNew list = productList();
        ViewGroup rows = onSaleTab(list).findViewById(R.id.rvorder);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("东北五常大米 10kg")) {
                // Clicks the edit button only in the row that shows the seed product.
                rows.getChildAt(i).findViewById(R.id.tv_edit).performClick();
            }
        }
        assertEquals("1", shadowOf(list).peekNextStartedActivity().getStringExtra("id"));
        Activity form = follow(list);

        List<String> titles = formTitles("1");
        waitFor("the product's form", () -> screenTexts(form).containsAll(titles));
        // The edit form shows its own heading and the product's name filled in.
        assertTrue(screenTexts(form).containsAll(Arrays.asList("编辑商品", "东北五常大米 10kg")));
    }
}
