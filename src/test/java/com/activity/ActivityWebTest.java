/*
 * Checks two screens opened only through intent extras: the web page and the picture viewer. Each
 * test builds the Bundle a caller would send, launches the screen with it, and reads back what the
 * screen shows. The urls point at the test server, so nothing leaves the test.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.ArrayList;
import java.util.Arrays;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** H8: the web page opens its url under its title; the picture viewer starts at the picture tapped. */
public class ActivityWebTest extends ContentTestCase {

    @Test
    public void opensTheUrlUnderItsTitle() {
        Bundle extras = new Bundle();
        extras.putString("url", server.baseUrl() + "index.php?g=app&m=news&a=detail&id=1");
        extras.putString("title", "行业资讯");
        ActivityWeb web = launch(ActivityWeb.class, extras);
        WebView view = web.findViewById(R.id.web_view);
        // Robolectric's WebView shadow records the last url passed to loadUrl, so the load can be
        // checked without fetching the page.
        assertEquals(server.baseUrl() + "index.php?g=app&m=news&a=detail&id=1", shadowOf(view).getLastLoadedUrl());
        assertEquals("行业资讯", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void thePictureViewerStartsAtThePictureTapped() {
        Bundle extras = new Bundle();
        extras.putStringArrayList("list", new ArrayList<>(Arrays.asList(server.baseUrl() + "img/F2C94C.png",
                server.baseUrl() + "img/828282.png", server.baseUrl() + "img/56CCF2.png")));
        // The position is zero-based. The counter shows it one-based over the list size: position
        // 1 of 3 urls reads "2/3".
        extras.putInt("position", 1);
        extras.putString("flag", "flagtwo");
        ActivityImageWebPerview viewer = launch(ActivityImageWebPerview.class, extras);
        assertEquals("2/3", ((android.widget.TextView) viewer.findViewById(R.id.tv_img_postion)).getText().toString());
    }
}
