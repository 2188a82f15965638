/*
 * Opens company "1"'s contact screen without logging in, and checks the contact name, two phone
 * numbers and etWinxin value it shows. It also checks that the toButton is hidden and that the
 * website row starts an activity carrying the company's site in its "url" extra.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.obvaren.dddc.R;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A company's contacts and its website link. */
public class ActivityCompanyContactMyTest extends ContentTestCase {

    @Test
    public void showsTheContactsAndOpensTheWebsite() {
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        ActivityCompanyContactMy contact = launch(ActivityCompanyContactMy.class, extras);
        // The contact name is the sign that the data has arrived; the other fields are read only
        // after it.
        waitFor("the contacts", () -> "王经理".equals(((TextView) contact.findViewById(R.id.etContactMy)).getText().toString()));
        assertEquals("13800000001", ((TextView) contact.findViewById(R.id.etPhone1)).getText().toString());
        assertEquals("021-55550001", ((TextView) contact.findViewById(R.id.etPhone2)).getText().toString());
        assertEquals("xianfeng_shop", ((TextView) contact.findViewById(R.id.etWinxin)).getText().toString());
        assertEquals(View.GONE, contact.findViewById(R.id.toButton).getVisibility());

        contact.findViewById(R.id.llWebsite).performClick();
        Intent web = shadowOf(contact).getNextStartedActivity();
        // Only the url extra is checked here, not the class of the activity it starts.
        assertEquals("http://www.xianfeng.example.com", web.getStringExtra("url"));
    }
}
