package com.activity;

import android.os.Environment;
import android.widget.TextView;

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

/** A9: the cache screen shows the size of the external cache and empties it. */
public class ActivityClearCacheTest extends AppTestCase {

    @Test
    public void showsTheCacheSizeAndClearsIt() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        ActivityClearCache screen = launch(ActivityClearCache.class, null);
        TextView size = screen.findViewById(R.id.tv_name);
        assertEquals("3.00KB", size.getText().toString());
        screen.findViewById(R.id.btn_ok).performClick();
        assertEquals("0.00KB", size.getText().toString());
        assertFalse(cached.exists());
    }
}
