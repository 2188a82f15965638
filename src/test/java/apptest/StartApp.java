/*
 * Drives the app from its welcome screen through the first-run guide to the home feed. At each
 * screen it prints the visible texts and renders the window's decor view into a numbered PNG.
 * start fixes the order: each step waits until the current screen has started its successor before
 * following it. show runs once per screen and increments the shared shot counter, so the files
 * sort in the order the screens were visited.
 */
package apptest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.activity.ActivityWelcome;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the manifest's launcher against the server replacement, follows
 * the app (the first-run guide) to its main screen, prints the texts each screen shows and saves a PNG of
 * each under target/start/. Not a test of its own: run it by name (-Dtest=StartApp).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {
    /**
     * Counts the screenshots taken in this run; show pre-increments it, so the first file of a run
     * is numbered 01.
     */
    private int shot;

    @Test
    public void start() throws IOException {
        System.out.println("server replacement at " + server.baseUrl());
        Activity welcome = launch(ActivityWelcome.class, null);
        show(welcome);
        // The welcome screen starts the next activity by itself, so this waits for that intent
        // before following it.
        waitFor("the splash to go on", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity guide = follow(welcome);
        settle();
        show(guide);
        // Clicking the guide's button is what leads on to the main screen.
        guide.findViewById(R.id.btn).performClick();
        Activity main = follow(guide);
        // The feed loads after the screen has started; waiting for one of its category texts keeps
        // the screenshot from catching an empty feed.
        waitFor("the home feed", () -> screenTexts(main).contains("热门分类"));
        settle();
        show(main);
    }

    private void show(Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        for (String text : screenTexts(activity)) {
            System.out.println("   " + text);
        }
        View decor = activity.getWindow().getDecorView();
        // Math.max keeps a zero-sized decor view from reaching Bitmap.createBitmap, which rejects
        // zero width or height; such a screen gives a 1x1 image instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        // The first call, on the welcome screen, writes 01-ActivityWelcome.png; later screens get
        // 02, 03 and so on.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + file.getPath());
    }
}
