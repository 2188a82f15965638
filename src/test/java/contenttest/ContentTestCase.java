package contenttest;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;

import org.junit.Before;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import apptest.AppTestCase;
import appserver.AppServer;

import static org.junit.Assert.fail;

/** The catalogue tests: finding and tapping what a screen shows, and the settings the splash screen stores. */
public abstract class ContentTestCase extends AppTestCase {

    /** A fresh start of the app has no last tap: the repeat-tap guard of an earlier test would drop this one's taps. */
    @Before
    public void noLastTap() throws ReflectiveOperationException {
        Field last = CommonUntil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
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

    /** Taps the text where the screen takes the tap: the list row holding it, or its nearest view with a listener. */
    protected static void tap(View root, String text) {
        View view = text(root, text);
        if (view == null) {
            fail("no " + text + " in " + texts(root));
        }
        for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            ViewParent parent = view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            if (view.hasOnClickListeners()) {
                view.performClick();
                return;
            }
        }
        fail("nothing takes a tap on " + text);
    }

    /**
     * Waits out the second for which the app's HTTP client keeps each answer (its network interceptor sets
     * max-age=1), so that a screen asking the same again gets the server's new answer.
     */
    protected static void afterTheCachedSecond() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Whether a toast showed the text, the app's own toast layout or a plain one. */
    protected static boolean toasted(String text) {
        return ShadowToast.showedToast(text) || ShadowToast.showedCustomToast(text, R.id.tv_toast);
    }

    /** Logs the member with the phone in as the log-in screen does, and returns the server's row for the member. */
    protected static JSONObject logInAs(String phone) {
        JSONObject user = server.store().row("users", "mphone", phone);
        String token = server.store().newToken(user);
        UserUntil.Login(RuntimeEnvironment.getApplication());
        UserUntil.setToken(RuntimeEnvironment.getApplication(), token);
        return user;
    }

    /** A member without a company, logged in. */
    protected static JSONObject newMemberLoggedIn() {
        JSONObject user = new JSONObject(true);
        user.put("uid", server.store().nextId("users", "uid"));
        user.put("mphone", "13700000000");
        user.put("password", "123456");
        user.put("name", "赵六");
        user.put("head_pic", "");
        user.put("company_id", "");
        server.store().table("users").add(user);
        return logInAs("13700000000");
    }

    /** Stores the start answer and its switches as the splash screen does; several screens read them. */
    protected static void started() {
        JSONObject start = server.store().config("start");
        LSharePreference preference = LSharePreference.getInstance(RuntimeEnvironment.getApplication());
        preference.setString("homeurl", AppServer.ok(start).toJSONString().replace("{base}", server.baseUrl()));
        for (String key : new String[]{"index_template", "company_flag", "callphone"}) {
            preference.setString(key, start.getString(key));
        }
    }
}
