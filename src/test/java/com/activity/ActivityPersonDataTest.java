/*
 * Tests the profile screen reached from the mine tab's first row: a new name is saved, a picked
 * picture is uploaded and saved as the head picture, and an empty name is refused. profile() logs
 * in and walks there the way a user does, so every test starts from the same screen. Results are
 * checked through toasts, the screen finishing, and the users and uploads tables in
 * server.store().
 */
package com.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fragment.FragmentMyNewTest;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A6: the profile opened from the mine tab's head row saves the new name; an empty one is refused. */
public class ActivityPersonDataTest extends AppTestCase {

    private static Activity profile() {
        logIn();
        ActivityMainHome main = FragmentMyNewTest.mineTab();
        // The user's name on the mine page shows that its data has loaded before the first row is
        // clicked.
        waitFor("the mine page", () -> screenTexts(main).contains("张三"));
        // The rows belong to the fragment tagged "mine"; the first child is the head row that
        // opens the profile.
        RecyclerView rows = main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.rv_view);
        rows.getChildAt(0).performClick();
        Activity profile = follow(main);
        // Fails unless the head row opened the profile screen.
        assertTrue(profile instanceof ActivityPersonData);
        return profile;
    }

    @Test
    public void savesTheNewName() {
        Activity profile = profile();
        // The profile arrives filled with the logged-in user's phone, company and name.
        assertEquals("13800000000", ((TextView) profile.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals("鲜丰食品商行", ((TextView) profile.findViewById(R.id.tvCompanyName)).getText().toString());
        EditText name = profile.findViewById(R.id.et_username);
        assertEquals("张三", name.getText().toString());
        name.setText("张小三");
        profile.findViewById(R.id.btn_ok).performClick();
        waitFor("the save", profile::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("张小三", server.store().row("users", "uid", "1").getString("name"));
        // Saving only a name leaves the stored head picture as it was.
        assertEquals("{base}img/56CCF2.png", server.store().row("users", "uid", "1").getString("head_pic"));
    }

    @Test
    public void savesTheNewHeadPicture() throws IOException {
        // A 40×40 PNG filled with one colour is written to the app's cache dir, so it can be
        // handed back as a picked file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        BufferedImage red = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = red.createGraphics();
        g.setColor(new Color(0xE4393C));
        g.fillRect(0, 0, 40, 40);
        g.dispose();
        ImageIO.write(red, "png", picture);
        Activity profile = profile();
        profile.findViewById(R.id.rl_head).performClick();
        // Tapping the head must start a content picker; receiveResult answers it with the
        // picture's file Uri, as if the user had chosen it.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload is asynchronous, so the test waits until its first row is stored.
        waitFor("the upload", () -> !server.store().table("uploads").isEmpty());
        // The stored URL carries the same hex as the fill colour, which ties the upload to this
        // picture.
        assertEquals("{base}img/E4393C.png", server.store().table("uploads").getJSONObject(0).getString("url"));
        settle();
        profile.findViewById(R.id.btn_ok).performClick();
        waitFor("the save", profile::isFinishing);
        // Saving afterwards must store the uploaded URL as the user's head picture.
        assertEquals("{base}img/E4393C.png", server.store().row("users", "uid", "1").getString("head_pic"));
    }

    @Test
    public void emptyNameIsRefused() {
        Activity profile = profile();
        ((EditText) profile.findViewById(R.id.et_username)).setText("");
        profile.findViewById(R.id.btn_ok).performClick();
        // An empty name gets a hint toast instead of a request.
        waitFor("the hint", () -> "请输入昵称".equals(lastToast()));
        // The screen stays open and the stored name is unchanged.
        assertFalse(profile.isFinishing());
        assertEquals("张三", server.store().row("users", "uid", "1").getString("name"));
    }
}
