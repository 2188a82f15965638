/*
 * Tests the feedback screen, whose form rows come from the server. fields collects the visible
 * EditTexts in the list in layout order, so index 0 is the feedback text and index 1 is the
 * contact, which is filled in with the user's phone. The submit button sits in the list's last
 * row. Sending closes the screen and adds an opinions row; an empty text is refused and stores
 * nothing.
 */
package com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.ArrayList;
import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A8: the feedback form from the server, the contact filled in; the text is required. */
public class ActivityFeedBackTest extends AppTestCase {

    private static List<EditText> fields(ActivityFeedBack screen) {
        List<EditText> fields = new ArrayList<>();
        collect(screen.findViewById(R.id.rv_view), fields);
        return fields;
    }

    private static void collect(View view, List<EditText> into) {
        // Hidden EditTexts are skipped, so the indexes count only the fields a user can see, and
        // an EditText is not searched any further.
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            into.add((EditText) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static ActivityFeedBack form() {
        logIn();
        ActivityFeedBack screen = launch(ActivityFeedBack.class, null);
        waitFor("the form", () -> screenTexts(screen).contains("反馈内容"));
        return screen;
    }

    @Test
    public void sendsTheFeedback() {
        ActivityFeedBack screen = form();
        assertTrue(screenTexts(screen).containsAll(java.util.Arrays.asList("联系方式", "上传截图")));
        List<EditText> fields = fields(screen);
        // The contact field starts out filled with the logged-in user's phone.
        assertEquals("13800000000", fields.get(1).getText().toString());
        fields.get(0).setText("希望增加夜间配送");
        RecyclerView rows = screen.findViewById(R.id.rv_view);
        // Submit is in the last laid-out row, so the whole form has to fit on screen for
        // getChildAt to reach it.
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.btn_submit).performClick();
        waitFor("the feedback", screen::isFinishing);
        assertEquals("提交成功，感谢您的反馈", lastToast());
        // opinions starts empty, as the refusal test shows, so the sent feedback is row 0.
        JSONObject row = server.store().table("opinions").getJSONObject(0);
        assertEquals("1", row.getString("uid"));
        // The typed text is stored as value 0 of the first entry in datas.
        assertEquals("希望增加夜间配送", row.getJSONArray("datas").getJSONObject(0).getJSONArray("value").getString(0));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        ActivityFeedBack screen = form();
        RecyclerView rows = screen.findViewById(R.id.rv_view);
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.btn_submit).performClick();
        waitFor("the hint", () -> "请填写反馈内容".equals(lastToast()));
        assertFalse(screen.isFinishing());
        assertTrue(server.store().table("opinions").isEmpty());
    }
}
