/*
 * Opens second-hand truck 1 as uid 2, who has no passed certification. It checks that saving a new
 * price is refused with 请先完成实名认证.
 */
package qgwl.java.activity;

import android.widget.TextView;

import org.junit.Test;
import org.obvaren.dddc.R;

import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;

/** A second-hand truck opens for editing, and saving waits for a passed certification. */
public class ActivityPublishTruckSecondTest extends FreightTestCase {

    @Test
    public void uncertifiedMemberCannotSave() {
        ActivityPublishTruckSecond screen = open(ActivityPublishTruckSecond.class, "uid", "2", "id", "1");
        TextView brand = screen.findViewById(R.id.et_brand);
        waitFor("the truck", () -> "解放J6P 牵引车".equals(brand.getText().toString()));
        assertEquals("南京市秦淮区", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());
        type(screen, R.id.et_price, "16.8");
        screen.findViewById(R.id.btn_save).performClick();
        waitFor("the refusal", () -> "请先完成实名认证".equals(lastToast()));
        // The stored price stays 18.5 although 16.8 was typed, so nothing was written.
        assertEquals("18.5", server.store().row("second_trucks", "id", "1").getString("price"));
    }
}
