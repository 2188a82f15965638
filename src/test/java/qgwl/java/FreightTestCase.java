/*
 * Shared helpers on AppTestCase for the freight and coupon tests. open() turns name/value pairs
 * into string extras, and find() and tap() locate views by the exact text they show, searching the
 * tree depth first. The pick helpers click an opener and then work in whatever dialog or popup is
 * now the latest, so the opener must open exactly that one. tap() calls settle() after clicking,
 * so the next step sees the click's effects.
 */
package qgwl.java;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.view.wheelview.WheelView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The freight and coupon screens' tests: they start the screens with the extras the hub passes ("uid" ...), and
 * work the region wheels, the pickers' dialogs and the popups those screens open.
 */
public abstract class FreightTestCase extends AppTestCase {

    /**
     * ImageLoad.getInstance() draws through Picasso's singleton without a context of its own; in the app the
     * home screen has made that singleton before these screens open.
     */
    @Before
    public void picassoAsTheHomeScreenLeftIt() {
        Picasso.with(RuntimeEnvironment.getApplication());
    }

    /** Launches the screen with its extras given as name, value pairs. */
    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Bundle bundle = new Bundle();
        // The bound i + 1 < length drops a trailing name that has no value: ("uid", "1", "id")
        // puts only uid=1.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return launch(screen, bundle);
    }

    /** The first visible view under root that shows exactly the text, or null. */
    protected static TextView find(View root, String text) {
        // An invisible view hides its whole subtree, so texts inside gone or invisible parents are
        // never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must be equal, so 订单满90使用 does not match 订单满900使用.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Children are searched in order and the first hit wins. When the same text
                // appears more than once, the earliest one in the tree is returned.
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing the text (or the row holding it when the text itself takes no taps). */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        // Climbs to the nearest ancestor with a click listener, such as a list row around its
        // label. If no ancestor has one, the topmost view gets the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // The decor view is the root passed to find() and tap() when searching the dialog's texts.
        return dialog.getWindow().getDecorView();
    }

    /** Whether the latest dialog shows the text. */
    protected static boolean dialogShows(String text) {
        // The null check comes first because dialog() fails its assertion when no dialog exists.
        // This lets waitFor poll until one opens.
        return ShadowDialog.getLatestDialog() != null && find(dialog(), text) != null;
    }

    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Opens the region wheels with the view and confirms the region at the positions (province, city, district)
     * of city.json, e.g. 1, 0, 2 for 上海市 上海市 浦东新区.
     */
    public static void pickRegion(View opener, int... positions) {
        opener.performClick();
        View dialog = dialog();
        List<WheelView> wheels = new ArrayList<>();
        // Wheels are collected in tree order, so position i goes to the i-th wheel: province, then
        // city, then district.
        wheels(dialog, wheels);
        // Fewer positions than wheels leave the later wheels untouched, so 3, 0 sets only province
        // and city. There must not be more positions than wheels.
        for (int i = 0; i < positions.length; i++) {
            wheels.get(i).setCurrentItem(positions[i]);
        }
        tap(dialog, "确定");
    }

    private static void wheels(View view, List<WheelView> into) {
        if (view instanceof WheelView) {
            into.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Opens the truck length or type popup with the view and confirms the choice of the text. */
    protected static void pickFromPopup(View opener, String choice) {
        opener.performClick();
        // popup() is asked again on every poll, because the choices may arrive after the popup
        // opens.
        waitFor("the choices", () -> find(popup(), choice) != null);
        tap(popup(), choice);
        // The confirm button is looked up in the same latest popup after the choice is tapped.
        tap(popup(), "确定");
    }
}
