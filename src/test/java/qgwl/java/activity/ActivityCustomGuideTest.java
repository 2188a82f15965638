package qgwl.java.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.common.UserUntil;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Q7: the first-run guide of the freight module: four pages, the last one leads on, and only once. */
public class ActivityCustomGuideTest extends FreightTestCase {

    @Test
    public void firstRunShowsFourPagesThenTheModule() {
        ActivityCustomGuide guide = launch(ActivityCustomGuide.class, null);
        ViewPager pages = guide.findViewById(R.id.in_viewpager);
        View next = guide.findViewById(R.id.bt_next);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(View.GONE, next.getVisibility());
        pages.setCurrentItem(3);
        settle();
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(ActivityWebNew.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideSeenBeforeIsNotShownAgain() {
        UserUntil.setGuide(RuntimeEnvironment.getApplication(), "guide");
        ActivityCustomGuide guide = launch(ActivityCustomGuide.class, null);
        assertNull(((ViewPager) guide.findViewById(R.id.in_viewpager)).getAdapter());
    }
}
