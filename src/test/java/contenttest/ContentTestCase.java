/*
 * Shared helpers for the catalogue tests, built on AppTestCase. tap finds a text and taps it the
 * way a user's tap would land. toasted checks both toast kinds. newMemberLoggedIn adds a member
 * without a company and logs in as that member. started writes the start answer into preferences,
 * so screens launched without the splash screen can read it.
 */
package contenttest;

import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.common.LSharePreference;

import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apptest.AppTestCase;
import appserver.AppServer;

import static org.junit.Assert.fail;

/** The catalogue tests: tapping what a screen shows, and the settings the splash screen stores. */
public abstract class ContentTestCase extends AppTestCase {

    /** Taps the text where the screen takes the tap: the list row holding it, or its nearest view with a listener. */
    protected static void tap(View root, String text) {
        // Fails with every text under the root, so the message shows what was there instead.
        View view = text(root, text);
        if (view == null) {
            fail("no " + text + " in " + texts(root));
        }
        // Walks up from the text through its View parents until a level takes the tap; each level
        // checks for a list before checking for a listener.
        for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            ViewParent parent = view.getParent();
            // A row of an AdapterView takes taps through the list's item listener, so the click
            // goes to the list with the row's position and id.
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

    /** Whether a toast showed the text, the app's own toast layout or a plain one. */
    protected static boolean toasted(String text) {
        // The app's own toast layout puts its text in tv_toast; a plain toast keeps it as the
        // toast's text.
        return ShadowToast.showedToast(text) || ShadowToast.showedCustomToast(text, R.id.tv_toast);
    }

    /** A member without a company, logged in. */
    protected static JSONObject newMemberLoggedIn() {
        // With true, fastjson keeps the keys in insertion order.
        JSONObject user = new JSONObject(true);
        // Takes the next free uid, so the new member never collides with a seeded one.
        user.put("uid", server.store().nextId("users", "uid"));
        user.put("mphone", "13700000000");
        user.put("password", "123456");
        user.put("name", "赵六");
        user.put("head_pic", "");
        user.put("company_id", "");
        server.store().table("users").add(user);
        // Logs in by the phone number just stored.
        return logInAs("13700000000");
    }

    /** Stores the start answer and its switches as the splash screen does; several screens read them. */
    protected static void started() {
        JSONObject start = server.store().config("start");
        LSharePreference preference = LSharePreference.getInstance(RuntimeEnvironment.getApplication());
        // homeurl holds the whole answer, wrapped as the server would send it, with {base}
        // replaced by the test server's url.
        preference.setString("homeurl", AppServer.ok(start).toJSONString().replace("{base}", server.baseUrl()));
        // The three switches are also stored as separate keys.
        for (String key : new String[]{"index_template", "company_flag", "callphone"}) {
            preference.setString(key, start.getString(key));
        }
    }
}
