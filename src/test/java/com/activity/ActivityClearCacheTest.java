/*
 * Writes a 3072-byte file into the external cache, reaches the message centre from the mine tab,
 * and sends it a hand-built four-finger touch that must open the cache screen. That screen's size
 * text must read "3.00KB". Tapping its OK button must set the text to "0.00KB" and delete the
 * file. The touch helper builds every MotionEvent itself, because the gesture needs several
 * pointers down at once.
 */
package com.activity;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fragment.FragmentMyNewTest;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A9: a four-finger touch on the message centre opens the cache screen, which shows the size of the external cache and empties it. */
public class ActivityClearCacheTest extends AppTestCase {

    /** Puts four fingers down in the middle of the screen, one after the other, and lifts them. */
    private static void fourFingers(android.app.Activity screen) {
        // The fingers sit at 1/5, 2/5, 3/5 and 4/5 of the decor width, all at half its height. A
        // 1000-pixel-wide decor puts them at x 200, 400, 600 and 800.
        View decor = screen.getWindow().getDecorView();
        // All eight events share this down time because they belong to one gesture.
        long down = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[4];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[4];
        for (int i = 0; i < 4; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = decor.getWidth() / 5f * (i + 1);
            at[i].y = decor.getHeight() / 2f;
        }
        // Each event lists only the first n pointers. The first is ACTION_DOWN; later ones are
        // ACTION_POINTER_DOWN with index n-1 shifted into the action. For example, the fourth
        // finger is POINTER_DOWN | (3 << ACTION_POINTER_INDEX_SHIFT) with a pointer count of 4.
        for (int n = 1; n <= 4; n++) {
            int action = n == 1 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_POINTER_DOWN | ((n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, ids, at, 0, 0, 1f, 1f, 0, 0, 0, 0));
        }
        // Fingers lift in reverse: pointer n-1 goes up while the event still lists n pointers, and
        // the last finger ends the gesture with ACTION_UP.
        for (int n = 4; n >= 1; n--) {
            int action = n == 1 ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_POINTER_UP | ((n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, ids, at, 0, 0, 1f, 1f, 0, 0, 0, 0));
        }
    }

    @Test
    public void fourFingersOnTheMessagesOpenTheCacheWhichIsCleared() throws IOException {
        // External storage is marked mounted so getExternalCacheDir gives a directory to write
        // into.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3072 bytes is 3 × 1024, which the cache screen must show as "3.00KB".
            out.write(new byte[3072]);
        }
        logIn();
        ActivityMainHome main = FragmentMyNewTest.mineTab();
        waitFor("the mine page", () -> screenTexts(main).contains("我的消息"));
        tap(FragmentMyNewTest.entry(main, "我的消息"));
        ActivityMyMessage centre = (ActivityMyMessage) follow(main);
        settle();
        fourFingers(centre);

        ActivityClearCache screen = (ActivityClearCache) follow(centre);
        TextView size = screen.findViewById(R.id.tv_name);
        assertEquals("3.00KB", size.getText().toString());
        tap(screen.findViewById(R.id.btn_ok));
        // The size text is read right after the tap, with no wait, so the clearing must update it
        // at once.
        assertEquals("0.00KB", size.getText().toString());
        assertFalse(cached.exists());
    }
}
