/*
 * Checks the freight screens that the home screen's banner links open, and the publish hub's gate
 * that leads on to certification. mainScreenOf stores the uid of a member logged in by phone
 * before the home screen is built. throughTheGate walks from the hub's kinds through the
 * confirmation dialog and its checkbox to the activity the hub opens next. banner, imported from
 * ActivityMainHomeLinksTest, gives the activity that a banner link opened.
 */
package qgwl.java.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.activity.ActivityMainHome;
import com.common.UserUntil;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import qgwl.java.FreightTestCase;

import static com.activity.ActivityMainHomeLinksTest.banner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The freight screens reached from the home banner: the filter lists, the guide, and through the publish hub's gate
 * the choice of certification (the membership: ActivityMemberRechargeTest).
 */
public class FreightFrontDoorTest extends FreightTestCase {

    /** The main screen of the member with the uid, logged in as the log-in screen leaves them. */
    static ActivityMainHome mainScreenOf(String phone) {
        // The uid is stored before mainScreen() builds the home screen, so that screen comes up as
        // this member; the log-in answer's uid field is read as a string.
        UserUntil.setUid(RuntimeEnvironment.getApplication(), logInAs(phone).getString("uid"));
        return mainScreen();
    }

    /** Opens the hub from the banner, taps the kind at the position and confirms the gate's only choice. */
    static Activity throughTheGate(ActivityMainHome main, int kind, String choice) {
        Activity hub = banner(main, "publish");
        RecyclerView kinds = hub.findViewById(R.id.rv_view);
        // getChildCount counts the rows laid out, not the adapter's items, and the click below
        // needs the row view itself, so all four rows must be on screen.
        waitFor("the four kinds", () -> kinds.getAdapter() != null && kinds.getChildCount() == 4);
        kinds.getChildAt(kind).performClick();
        // Only the choice's text is looked for in the dialog; its checkbox is a sibling found
        // through the text's parent and is ticked before 确定.
        waitFor("the choice", () -> dialogShows(choice));
        ((CheckBox) ((ViewGroup) find(dialog(), choice).getParent()).findViewById(com.cjj.R.id.checkbox)).performClick();
        tap(dialog(), "确定");
        return follow(hub);
    }

    @Test
    public void bannerOpensTheFilterLists() {
        ActivityMainHome main = mainScreen();
        for (String link : new String[]{"truck_filtrate", "goods_filtrate", "logistics_filtrate"}) {
            Activity list = banner(main, link);
            // Each filter list must get an empty sign extra, not a missing one, since
            // getStringExtra would give null then and fail this equality.
            assertEquals("", list.getIntent().getStringExtra("sign"));
            RecyclerView rows = list.findViewById(R.id.rv_view);
            waitFor("the first page of " + link, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        }
        // logistics_filtrate is opened once more only to read the title that list sets.
        assertEquals("专线信息", ((TextView) banner(main, "logistics_filtrate").findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void bannerShowsTheGuideOnceThenTheFreightHome() {
        ActivityMainHome main = mainScreen();
        Activity guide = banner(main, "freight_guide");
        assertTrue(guide instanceof ActivityCustomGuide);
        ViewPager pages = guide.findViewById(R.id.in_viewpager);
        assertEquals(4, pages.getAdapter().getCount());
        // Index 3 is the last of the 4 pages, where bt_next leads on.
        pages.setCurrentItem(3);
        settle();
        guide.findViewById(R.id.bt_next).performClick();
        assertTrue(follow(guide) instanceof ActivityWebNew);
        // The second open of the same link skips ActivityCustomGuide, so having finished the guide
        // is kept between openings.
        assertTrue(banner(main, "freight_guide") instanceof ActivityWebNew);
    }

    @Test
    public void certificationGateOffersBothKinds() {
        Activity choice = throughTheGate(mainScreenOf("13900000000"), 0, "实名认证");
        assertTrue(choice instanceof ActivityAuthentication);
        // The member logged in with 13900000000 is expected to reach the choice as uid 2.
        assertEquals("2", choice.getIntent().getStringExtra("uid"));
        RecyclerView kinds = choice.findViewById(R.id.rv_view);
        waitFor("the two kinds", () -> kinds.getAdapter() != null && kinds.getChildCount() == 2);
        kinds.getChildAt(0).performClick();
        Activity person = follow(choice);
        TextView status = person.findViewById(R.id.tv_status);
        // The first of the two kinds opens the person's certification, whose status arrives after
        // the screen opens, so the rejected text is waited for.
        waitFor("the certification", () -> "审核未通过，请修改后重新提交".equals(status.getText().toString()));
    }
}
