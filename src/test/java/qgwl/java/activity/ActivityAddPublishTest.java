/*
 * Checks that certified member uid 1, tapping the fourth kind in the publish hub, is sent straight
 * to the line form. The test reads the recorded next intent and its extras instead of running the
 * form.
 */
package qgwl.java.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.obvaren.dddc.R;

import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The publish hub: a certified member goes straight to the form (its gate for the others: FreightFrontDoorTest). */
public class ActivityAddPublishTest extends FreightTestCase {

    @Test
    public void certifiedMemberGoesStraightToTheForm() {
        ActivityAddPublish hub = open(ActivityAddPublish.class, "uid", "1");
        RecyclerView kinds = hub.findViewById(R.id.rv_view);
        waitFor("the four kinds", () -> kinds.getAdapter() != null && kinds.getChildCount() == 4);
        // The click only records the intent. Position 3 is the entry whose intent targets
        // ActivityPublishLogistics.
        kinds.getChildAt(3).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(ActivityPublishLogistics.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("uid"));
        // An empty id opens the form for a new line rather than an edit. is_type arrives as "2",
        // the same value ActivitySuccessIn passes.
        assertEquals("", next.getStringExtra("id"));
        assertEquals("2", next.getStringExtra("is_type"));
    }
}
