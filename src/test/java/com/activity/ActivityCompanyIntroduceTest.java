/*
 * Checks a company's introduction screen and its edit screen against the server store. The open
 * helper waits until the introduction text is filled. A visitor to company "2" reads its text and
 * name with no edit button, while the logged-in user sees the button on company "1". The edit
 * screen is launched directly with id, logo URL, name and current introduction as extras. Saving
 * company "1" must store the typed text and close the screen; saving company "2" must be refused
 * and leave its row unchanged.
 */
package com.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.obvaren.dddc.R;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A company's introduction, and its owner's edit of it. */
public class ActivityCompanyIntroduceTest extends ContentTestCase {

    private static ActivityCompanyIntroduce open(String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        ActivityCompanyIntroduce introduce = launch(ActivityCompanyIntroduce.class, extras);
        waitFor("the introduction", () -> !((TextView) introduce.findViewById(R.id.tvContent)).getText().toString().isEmpty());
        return introduce;
    }

    @Test
    public void aVisitorReadsTheIntroduction() {
        // No logIn here, so the page is seen as a visitor's.
        ActivityCompanyIntroduce introduce = open("2");
        assertEquals("十年五金电器经营经验，品类齐全，量大从优。", ((TextView) introduce.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("恒达五金电器", ((TextView) introduce.findViewById(R.id.tvCompanyName)).getText().toString());
        assertEquals(View.GONE, introduce.findViewById(R.id.toButton).getVisibility());
    }

    @Test
    public void theOwnerSeesTheEditButton() {
        logIn();
        ActivityCompanyIntroduce introduce = open("1");
        assertEquals(View.VISIBLE, introduce.findViewById(R.id.toButton).getVisibility());
    }

    private static ActivityCompanyIntroduceEdit edit(String id, String name, String introduction) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        // The logo is a URL under the test server's base URL, which the edit screen can load from
        // there.
        extras.putString("logo", server.baseUrl() + "img/F2994A.png");
        extras.putString("companyname", name);
        extras.putString("companyin", introduction);
        return launch(ActivityCompanyIntroduceEdit.class, extras);
    }

    @Test
    public void theOwnerSavesANewIntroduction() {
        logIn();
        ActivityCompanyIntroduceEdit edit = edit("1", "鲜丰食品商行", "主营东北大米。");
        ((EditText) edit.findViewById(R.id.etContent)).setText("主营东北大米、杂粮，支持同城配送。");
        edit.findViewById(R.id.btn_edit).performClick();
        waitFor("the screen closing", edit::isFinishing);
        assertEquals("主营东北大米、杂粮，支持同城配送。", server.store().row("companies", "company_id", "1").getString("introduction"));
        assertTrue(toasted("保存成功"));
    }

    @Test
    public void anotherCompanysIntroductionIsRefused() {
        logIn();
        ActivityCompanyIntroduceEdit edit = edit("2", "恒达五金电器", "十年五金电器经营经验。");
        // The button is clicked without any edit, so the refusal depends on company "2" not being
        // the user's, not on the text.
        edit.findViewById(R.id.btn_edit).performClick();
        waitFor("the hint", () -> toasted("只能修改自己的企业"));
        // The stored text is still the full original, which differs from the shortened extra too,
        // so neither text was written.
        assertEquals("十年五金电器经营经验，品类齐全，量大从优。", server.store().row("companies", "company_id", "2").getString("introduction"));
    }
}
