package apptest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.activity.ActivityMainHome;
import com.activity.ActivityWelcome;
import com.base.http.OkHttp;
import com.bumptech.glide.Glide;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.obvaren.dddc.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server replacement, started once on a free port of
 * this machine, with its data reset to the seed before each test. The screen is tall, so that lists lay
 * out all their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public abstract class AppTestCase {
    protected static final AppServer server = startServer();

    private static AppServer startServer() {
        try {
            AppServer started = AppServer.start(0);
            System.setProperty("dddc.base_url", started.baseUrl());
            return started;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each test is a fresh start of the app: the server's data is the seed's again, the process-wide
     * singletons that outlive a test here (the HTTP client, which keeps the first app's cache directory,
     * and the event bus with the earlier tests' screens on it) are made anew, and there was no last tap.
     */
    @Before
    public void freshStart() throws ReflectiveOperationException {
        server.reset();
        clear(OkHttp.class, "sOkHttpManager");
        clear(de.greenrobot.event.EventBus.class, "defaultInstance");
        noLastTap();
    }

    /**
     * Ends the test only when nothing of it can still come back to the main looper, where it would run in a
     * later test: the app's HTTP client posts each answer there from its own threads, the image loaders post
     * each picture, and the app's own threads (a countdown, the city list's loading) post there too.
     */
    @After
    public void nothingLeftToComeBack() {
        allCameBack();
    }

    /** Waits until the app's requests, pictures and threads have come back and the main looper has run them. */
    protected static void allCameBack() {
        Dispatcher calls;
        Map<?, ?> images;
        Map<?, ?> pictures;
        try {
            calls = (Dispatcher) reach(OkHttp.class, "sOkHttpManager", "mClient", "dispatcher");
            images = (Map<?, ?>) reach(Glide.class, "glide", "engine", "jobs");
            pictures = (Map<?, ?>) reach(Picasso.class, "singleton", "targetToAction");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor("the app's requests, pictures and threads to end", () -> {
            if (pictures != null && !pictures.isEmpty()) {
                // Picasso hands its pictures on in batches, each 200 ms after the last on the test's clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            return (calls == null || calls.runningCallsCount() + calls.queuedCallsCount() == 0)
                    && (images == null || images.isEmpty()) && (pictures == null || pictures.isEmpty())
                    && !appCodeRunsElsewhere() && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** The value at the end of the fields, from the class's static one on; null while one of them is null. */
    private static Object reach(Class<?> owner, String... fields) throws ReflectiveOperationException {
        Object value = null;
        for (String name : fields) {
            Field field = (value == null ? owner : value.getClass()).getDeclaredField(name);
            field.setAccessible(true);
            value = field.get(value);
            if (value == null) {
                return null;
            }
        }
        return value;
    }

    /** Whether a thread other than this one runs the app's code (classes built from src/main or stubs). */
    private static boolean appCodeRunsElsewhere() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                URL code = AppTestCase.class.getClassLoader().getResource(frame.getClassName().replace('.', '/') + ".class");
                if (code != null && code.getPath().contains("/target/classes/")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void clear(Class<?> owner, String staticField) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Forgets the app's last tap: its repeat-tap guard (CommonUntil.onClick) keeps it in a static field and drops
     * a tap that comes within a second of it, also one of a later test.
     */
    protected static void noLastTap() {
        try {
            Field last = CommonUntil.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view as a tap that comes more than a second after the last one. */
    protected static void tap(View view) {
        noLastTap();
        view.performClick();
    }

    /** Drags up on the list, as a finger asking for more does. */
    protected static void pullUp(View refresh) {
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** Takes the device off the network, or puts it back: off it, the app's requests fail. */
    protected static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Taps the chevron on the bar: the toolbar's navigation button. */
    protected static void tapChevron(Toolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                tap(bar.getChildAt(i));
            }
        }
    }

    /** Runs the main looper until the condition holds; the app's answers arrive from other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the app's pending requests come back and their answers be shown. */
    protected static void settle() {
        idleFor(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the app's HTTP cache forget what it has: the client keeps each GET answer for a second
     * (NetInterceptor's max-age=1), so a screen asking again sooner, as after an action, shows the answer from
     * before it. A user acts later than that.
     */
    protected static void outlastCache() {
        idleFor(1100);
    }

    /** Runs the main looper for the time given, in milliseconds. */
    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
    }

    /**
     * The main screen as a user meets it on a first start: the launcher (ActivityWelcome), the guide's 立即体验,
     * then the home feed.
     */
    protected static ActivityMainHome mainScreen() {
        Activity welcome = launch(ActivityWelcome.class, null);
        waitFor("the splash to go on", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity guide = follow(welcome);
        tap(guide.findViewById(R.id.btn));
        ActivityMainHome main = (ActivityMainHome) follow(guide);
        waitFor("the home feed", () -> screenTexts(main).contains("热门分类"));
        return main;
    }

    /** Taps the tab with the title in the main screen's bottom bar. */
    protected static void tab(ActivityMainHome main, String title) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        tap(row((ViewGroup) bar.getChildAt(1), title));
    }

    /** Launches the screen that the activity asked for last, with its extras. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(screen, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The text view under the root that shows the text (visible or not), or null. */
    protected static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The child of the list (a row) whose visible texts include the text. */
    protected static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The child of the list (a row) that holds a text view with the text, shown or not. */
    protected static View rowHolding(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the view showing the text (a button, say) in the dialog shown last. */
    protected static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        TextView view = text(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog shows no " + text, view);
        view.performClick();
    }

    /** The text of the last toast, also when it shows the app's own toast layout. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.tv_toast);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected static List<String> screenTexts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Logs the seed's user in as the log-in screen does, and returns the server's row for that user. */
    protected static JSONObject logIn() {
        return logInAs("13800000000");
    }

    /** Logs the member with the phone in as the log-in screen does, and returns the server's row for the member. */
    protected static JSONObject logInAs(String phone) {
        JSONObject user = server.store().row("users", "mphone", phone);
        String token = server.store().newToken(user);
        UserUntil.Login(RuntimeEnvironment.getApplication());
        UserUntil.setToken(RuntimeEnvironment.getApplication(), token);
        return user;
    }
}
