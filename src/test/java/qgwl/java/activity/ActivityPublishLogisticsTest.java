/*
 * Fills the line form as uid 1 with an empty id and is_type "2". It first leaves the company name
 * out to see the refusal, then completes the form and reads the new logistics_lines row.
 */
package qgwl.java.activity;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;

/** A member publishes a logistics line; a company's line needs its company name. */
public class ActivityPublishLogisticsTest extends FreightTestCase {

    @Test
    public void memberPublishesALine() {
        ActivityPublishLogistics screen = open(ActivityPublishLogistics.class, "uid", "1", "id", "", "is_type", "2");
        settle();
        // With is_type "2" the company fields are shown, and the refusal below shows the company
        // name is required.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_company).getVisibility());
        pickRegion(screen.findViewById(R.id.original_place), 1, 0, 0);
        pickRegion(screen.findViewById(R.id.destination), 4, 0, 2);
        type(screen, R.id.et_unit_price, "200");
        type(screen, R.id.et_name, "张三");
        type(screen, R.id.et_mobile, "13800000000");
        screen.findViewById(R.id.btn_save).performClick();
        waitFor("the refusal", () -> "请输入公司名称".equals(lastToast()));

        type(screen, R.id.et_company, "鲜丰物流");
        type(screen, R.id.et_address, "上海市黄浦区南京东路1号");
        screen.findViewById(R.id.btn_save).performClick();
        // Waiting on row 5 ensures the request has been stored before its fields are read.
        waitFor("the new line", () -> server.store().row("logistics_lines", "id", "5") != null);
        JSONObject line = server.store().row("logistics_lines", "id", "5");
        // start and end hold province, city and district codes joined by commas, for the picks
        // 1,0,0 and 4,0,2.
        assertEquals("31,3101,310101", line.getString("start"));
        assertEquals("44,4401,440106", line.getString("end"));
        assertEquals("200", line.getString("price1"));
        // Only the unit price was typed. price2 and phone_time are stored as 0.
        assertEquals("0", line.getString("price2"));
        assertEquals("0", line.getString("phone_time"));
        waitFor("the hint", () -> "发布成功".equals(lastToast()));
    }
}
