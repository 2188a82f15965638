/*
 * Exercises the person and company certification screens. uid 2 has a refused person certification
 * and no company data, and uid 1 has a passed company certification. Each test waits for the
 * status loaded from the server before acting, then checks toasts, dialogs and the stored
 * person_certs row.
 */
package qgwl.java.activity;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.obvaren.dddc.R;

import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The certifications: a refused one is corrected and sent again; a passed one is read-only. */
public class ActivityAuthenticationTest extends FreightTestCase {

    @Test
    public void refusedCertificationIsCorrectedAndSentForReview() {
        ActivityPersonCerficate screen = open(ActivityPersonCerficate.class, "uid", "2");
        TextView status = screen.findViewById(R.id.tv_status);
        waitFor("the certification", () -> "审核未通过，请修改后重新提交".equals(status.getText().toString()));
        assertEquals("李四", ((TextView) screen.findViewById(R.id.et_name)).getText().toString());
        // A 14-character number draws the refusal toast. The 18-character one below, ending in X,
        // is accepted.
        type(screen, R.id.et_identity, "33010619880505");
        screen.findViewById(R.id.btn_confirm).performClick();
        waitFor("the refusal", () -> "请输入正确的身份证号".equals(lastToast()));

        type(screen, R.id.et_identity, "33010619880505234X");
        screen.findViewById(R.id.btn_confirm).performClick();
        waitFor("the hint", () -> "提交成功，请等待审核".equals(lastToast()));
        assertTrue(screen.isFinishing());
        // After the resubmission the screen finishes, status becomes 1 and the corrected idcard is
        // stored.
        assertEquals("1", server.store().row("person_certs", "uid", "2").getString("status"));
        assertEquals("33010619880505234X", server.store().row("person_certs", "uid", "2").getString("idcard"));
    }

    @Test
    public void passedCompanyCertificationCannotBeChanged() {
        ActivityCompanyCerficate screen = open(ActivityCompanyCerficate.class, "uid", "1");
        TextView status = screen.findViewById(R.id.tv_status);
        waitFor("the certification", () -> "已认证".equals(status.getText().toString()));
        assertEquals("鲜丰食品商行", ((TextView) screen.findViewById(R.id.et_name)).getText().toString());
        // Once certification has passed, the confirm button is gone, so nothing can be
        // resubmitted.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void missingCompanyCertificationIsExplained() {
        open(ActivityCompanyCerficate.class, "uid", "2");
        // For uid 2, who has no company data, a dialog explains what is missing rather than a
        // toast.
        waitFor("the dialog", () -> dialogShows("您还未提交企业认证资料，认证通过后即可发布信息"));
    }
}
