/*
 * Publishes a truck from the home banner, edits truck 2 as its owner uid 1, and opens truck 2 as
 * uid 2. New and edited trucks are read back from the trucks table, and the table's size shows
 * that an edit adds no row.
 */
package qgwl.java.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;

import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Publishing a truck from the home banner's 发布信息, editing one's own, and the form's refusals. */
public class ActivityPublishTruckTest extends FreightTestCase {

    @Test
    public void publishesANewTruck() {
        ActivityPublishTruck screen = (ActivityPublishTruck) ActivityPublishGoodsTest.publishFromHome(0);
        settle();
        // Saving the empty form is refused, naming the origin first.
        screen.findViewById(R.id.btn_save).performClick();
        waitFor("the refusal", () -> "请选择出发地".equals(lastToast()));

        pickRegion(screen.findViewById(R.id.original_place), 1, 0, 2);
        pickRegion(screen.findViewById(R.id.ll_add_destination), 4, 1, 2);
        pickRegion(screen.findViewById(R.id.ll_add_destination), 3, 0, 2);
        // Removing 南山区 leaves 西湖区 as the only destination.
        tap(row((ViewGroup) screen.findViewById(R.id.rv_des), "广东省深圳市南山区").findViewById(R.id.iv_delete));
        assertEquals(Arrays.asList("浙江省杭州市西湖区"), ActivityPublishGoodsTest.destinations(screen));
        pickFromPopup(screen.findViewById(R.id.tv_type), "冷藏车");
        pickFromPopup(screen.findViewById(R.id.tv_length), "6.8米");
        screen.findViewById(R.id.ll_depart).performClick();
        tap(dialog(), "确定");
        type(screen, R.id.et_plate_number, "沪D55667");
        type(screen, R.id.et_name, "周师傅");
        type(screen, R.id.et_mobile, "13911112222");
        screen.findViewById(R.id.btn_save).performClick();
        // Waiting for row 7 ensures the request has been stored before its fields are read.
        waitFor("the new truck", () -> server.store().row("trucks", "id", "7") != null);

        JSONObject truck = server.store().row("trucks", "id", "7");
        assertEquals("1", truck.getString("uid"));
        // The origin 1,0,2 is stored as one code per field. The bourn fields hold only the
        // destination left after the removal.
        assertEquals("31,3101,310115", truck.getString("origin_pid") + "," + truck.getString("origin_cid") + "," + truck.getString("origin_aid"));
        assertEquals("33,3301,330106", truck.getString("bourn_pid") + "," + truck.getString("bourn_cid") + "," + truck.getString("bourn_aid"));
        // The popup choices 冷藏车 and 6.8米 are stored as the codes 3 and 2.
        assertEquals("3", truck.getString("type"));
        assertEquals("2", truck.getString("length"));
        // Confirming the departure dialog as it opened still stores a positive start_time.
        assertTrue(truck.getLongValue("start_time") > 0);
        waitFor("the hint", () -> "发布成功".equals(lastToast()));
        // Publishing finishes the form once it succeeds.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editsOwnTruck() {
        ActivityPublishTruck screen = open(ActivityPublishTruck.class, "uid", "1", "id", "2");
        TextView type = screen.findViewById(R.id.tv_type);
        waitFor("the truck", () -> "高栏车".equals(type.getText().toString()));
        assertEquals("编辑车源", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("杭州市西湖区", ((TextView) screen.findViewById(R.id.original_place)).getText().toString());
        assertEquals("9.6米", ((TextView) screen.findViewById(R.id.tv_length)).getText().toString());
        type(screen, R.id.et_plate_number, "浙A00001");
        screen.findViewById(R.id.btn_save).performClick();
        waitFor("the hint", () -> "修改成功".equals(lastToast()));
        JSONObject truck = server.store().row("trucks", "id", "2");
        assertEquals("浙A00001", truck.getString("license"));
        // The two stored destinations are kept as they were when only the plate was edited.
        assertEquals("32,44", truck.getString("bourn_pid"));
        // Six trucks remain, so the edit changed row 2 instead of adding a row.
        assertEquals(6, server.store().table("trucks").size());
    }

    @Test
    public void anotherMembersTruckIsNotOpened() {
        // Truck 2 belongs to uid 1, so uid 2 is told 该车源不存在 and gets no form for it.
        open(ActivityPublishTruck.class, "uid", "2", "id", "2");
        waitFor("the refusal", () -> "该车源不存在".equals(lastToast()));
    }
}
