/*
 * Exercises the album of company "1". open waits until the list's adapter holds the expected
 * number of pictures. Tests turn on the toButton edit switch, check pictures, delete, and turn the
 * switch off, then expect the change in the store's company_album rows. Tapping a picture opens
 * the preview, where a long press brings up a menu whose entry sets bgimg on the company's row.
 */
package com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company album, the owner's deletions, and a picture made the company's background. */
public class ActivityCompanyPhotoTest extends ContentTestCase {

    /**
     * pictures is the count the caller expects. Waiting on the adapter's count, not on its views,
     * ties the wait to the loaded data.
     */
    private static ActivityCompanyPhoto open(String id, int pictures) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        ActivityCompanyPhoto album = launch(ActivityCompanyPhoto.class, extras);
        RecyclerView photos = album.findViewById(R.id.rvPhoto);
        waitFor("the album", () -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == pictures);
        return album;
    }

    @Test
    public void theOwnerDeletesAPicture() {
        logIn();
        ActivityCompanyPhoto album = open("1", 3);
        CompoundButton edit = album.findViewById(R.id.toButton);
        edit.setChecked(true);
        RecyclerView photos = album.findViewById(R.id.rvPhoto);
        ((CompoundButton) photos.getChildAt(0).findViewById(R.id.cbCheckBox)).setChecked(true);
        album.findViewById(R.id.tvDelete).performClick();
        // Turning the edit switch off is what the test then waits on to see the album saved.
        edit.setChecked(false);
        // The seed's 3 pictures must become 2.
        waitFor("the album saved", () -> server.store().rows("company_album", "company_id", "1").size() == 2);
        assertTrue(server.store().rows("company_album", "company_id", "1").stream().noneMatch(p -> p.getString("img").endsWith("F2C94C.png")));
    }

    @Test
    public void anEmptyAlbumIsEditedAndSaved() {
        logIn();
        // Empties the company's album in the store before launch, so the screen opens with no
        // pictures.
        server.store().table("company_album").removeAll(server.store().rows("company_album", "company_id", "1"));
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        ActivityCompanyPhoto album = launch(ActivityCompanyPhoto.class, extras);
        CompoundButton edit = album.findViewById(R.id.toButton);
        // With no pictures to count, the wait is for the edit switch to appear.
        waitFor("the edit switch", () -> edit.getVisibility() == View.VISIBLE);
        edit.setChecked(true);
        ((CompoundButton) album.findViewById(R.id.cbCheckBox)).setChecked(true);
        album.findViewById(R.id.tvDelete).performClick();
        edit.setChecked(false);
        waitFor("the album saved", () -> "保存成功".equals(lastToast()));
    }

    @Test
    public void theFreeSlotsAreOfferedAgainAtTheNextTap() {
        logIn();
        ActivityCompanyPhoto album = open("1", 3);
        ((CompoundButton) album.findViewById(R.id.toButton)).setChecked(true);
        album.findViewById(R.id.ivAddImg).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees the
        // intent from the second tap.
        assertTrue(shadowOf(album).getNextStartedActivity().getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        album.findViewById(R.id.ivAddImg).performClick();
        assertTrue(shadowOf(album).getNextStartedActivity().getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    }

    /** Presses the picture as long as a long press takes: the picture view knows long presses from its touches. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advances the looper's clock past the long-press timeout plus the tap timeout, with 100
        // ms to spare. The view's delayed long-press check then runs before the UP event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void aPictureBecomesTheBackground() {
        logIn();
        ActivityCompanyPhoto album = open("1", 3);
        ((RecyclerView) album.findViewById(R.id.rvPhoto)).getChildAt(2).performClick();
        ActivityCompanyPhotoPerview preview = (ActivityCompanyPhotoPerview) follow(album);
        assertEquals("3/3", ((android.widget.TextView) preview.findViewById(R.id.tv_imgPostion)).getText().toString());
        ViewPager pager = preview.findViewById(R.id.image_preview);
        longPress(pager.getChildAt(0).findViewById(R.id.img_photo_view));
        Dialog menu = ShadowDialog.getLatestDialog();
        // Picks the menu entry by the text of the set-background string.
        tap(menu.getWindow().getDecorView(), preview.getString(R.string.tips_set_home_bg));
        // Waits for the company's bgimg to end in the third picture's file name.
        waitFor("the background", () -> server.store().row("companies", "company_id", "1").getString("bgimg").endsWith("56CCF2.png"));
    }
}
