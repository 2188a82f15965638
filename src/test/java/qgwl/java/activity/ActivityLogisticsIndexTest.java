/*
 * Tests the logistics line list opened with sign "1" and the route search. It also covers the call
 * counter kept in logistics_lines.phone_time, which a tap on 电话联系 raises.
 */
package qgwl.java.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;
import java.util.List;

import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The logistics lines, the recommended ones, their search, and the count of calls. */
public class ActivityLogisticsIndexTest extends FreightTestCase {

    @Test
    public void recommendedLinesAndACallIsCounted() {
        // The sign extra of "1" gives the screen titled 推荐专线信息 instead of the full list.
        ActivityLogisticsIndex screen = open(ActivityLogisticsIndex.class, "sign", "1");
        RecyclerView list = screen.findViewById(R.id.rv_view);
        waitFor("the lines", () -> list.getAdapter() != null && texts(list).contains("鲜丰物流"));
        settle();
        List<String> texts = texts(list);
        assertEquals("推荐专线信息", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(texts.containsAll(Arrays.asList("苏州市姑苏区", "北京市朝阳区", "电议", "李四", "3人已联系",
                "杭州市西湖区", "上海市浦东新区", "180", "60", "VIP会员", "12人已联系")));
        // The 深圳市福田区 line exists, as the search test finds it, but it is not in this recommended
        // list.
        assertFalse(texts.contains("深圳市福田区"));

        tap(list, "电话联系");
        // The count is read from the store, so the wait ends only after the server has recorded
        // the call.
        waitFor("the count", () -> "4".equals(server.store().row("logistics_lines", "id", "3").getString("phone_time")));
        waitFor("the hint", () -> "已为您记录本次联系".equals(lastToast()));
    }

    @Test
    public void searchFindsTheLinesOfTheRoute() {
        ActivitySearchLogistics screen = launch(ActivitySearchLogistics.class, null);
        pickRegion(screen.findViewById(R.id.original_place), 3, 0);
        // Positions 4, 1 pick 深圳市 as the destination, so only the line from 杭州市西湖区 to 深圳市福田区
        // matches.
        pickRegion(screen.findViewById(R.id.destination), 4, 1);
        screen.findViewById(R.id.btn_search).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_view);
        waitFor("the results", () -> list.getAdapter() != null);
        settle();
        assertEquals(Arrays.asList("杭州市西湖区-深圳市福田区", "公司名字：鲜丰物流", "公司地址：杭州市西湖区文三路88号"), texts(list));
    }
}
