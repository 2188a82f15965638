package qgwl.java.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.junit.Test;
import org.obvaren.dddc.R;

import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Q4: the publish hub and its gate: a certified member publishes, anyone else is sent to certify first. */
public class ActivityAddPublishTest extends FreightTestCase {

    @Test
    public void certifiedMemberGoesStraightToTheForm() {
        ActivityAddPublish hub = open(ActivityAddPublish.class, "uid", "1");
        RecyclerView kinds = hub.findViewById(R.id.rv_view);
        waitFor("the four kinds", () -> kinds.getAdapter() != null && kinds.getChildCount() == 4);
        kinds.getChildAt(3).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(ActivityPublishLogistics.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("uid"));
        assertEquals("", next.getStringExtra("id"));
        assertEquals("2", next.getStringExtra("is_type"));
    }

    @Test
    public void uncertifiedMemberChoosesACertificationFirst() {
        ActivityAddPublish hub = open(ActivityAddPublish.class, "uid", "2");
        RecyclerView kinds = hub.findViewById(R.id.rv_view);
        waitFor("the four kinds", () -> kinds.getAdapter() != null && kinds.getChildCount() == 4);
        kinds.getChildAt(0).performClick();
        waitFor("the choice", () -> dialogShows("发布信息前请先完成实名认证"));
        CheckBox company = (CheckBox) ((ViewGroup) find(dialog(), "企业认证").getParent()).findViewById(com.cjj.R.id.checkbox);
        company.performClick();
        tap(dialog(), "确定");
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(ActivityCompanyCerficate.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("uid"));
    }
}
