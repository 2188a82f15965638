/*
 * Tests the goods list, search and truck-length filter screens against the fixture cargo rows. It
 * reads both the BaseQuickAdapter's data and the texts of the laid-out rows.
 */
package qgwl.java.activity;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;
import java.util.List;

import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The goods waiting for a truck, their search and filters. */
public class ActivityGoodsIndexTest extends FreightTestCase {

    @Test
    public void listsTheGoodsWithTheirFreight() {
        ActivityGoodsIndex screen = launch(ActivityGoodsIndex.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_view);
        // The adapter's footer appears only once loading ends, which marks the list as complete
        // before it is counted.
        waitFor("the end of the list", () -> list.getAdapter() != null
                && ((BaseQuickAdapter<?>) list.getAdapter()).getFooterLayout() != null);
        List<String> texts = texts(list);
        // Counts the adapter's data, five goods, rather than the rows on screen.
        assertEquals(5, ((BaseQuickAdapter<?>) list.getAdapter()).getData().size());
        // Only the relative order of the two goods is checked: 办公家具 comes before 东北大米.
        assertTrue(texts.indexOf("货名：办公家具") < texts.indexOf("货名：东北大米"));
        assertTrue(texts.containsAll(Arrays.asList("运费：9000元", "运费：面议", "车长：17.5米", "装货：暂无", "宁波市江北区")));
    }

    @Test
    public void searchFindsTheGoodsLeavingTheCity() {
        ActivitySearchGoods screen = launch(ActivitySearchGoods.class, null);
        // Positions 3, 0 set only province and city. The result shows one good leaving 杭州市上城区 for
        // 深圳市.
        pickRegion(screen.findViewById(R.id.original_place), 3, 0);
        screen.findViewById(R.id.btn_search).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_view);
        waitFor("the results", () -> list.getAdapter() != null);
        // settle() runs after the adapter appears so the rows are bound before their texts are
        // read.
        settle();
        assertEquals(Arrays.asList("杭州市上城区-深圳市", "联系人：李四"), texts(list));
    }

    @Test
    public void filterByTruckLengthKeepsThoseGoods() {
        ActivityFiltrateGoods screen = launch(ActivityFiltrateGoods.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_view);
        // The test waits for the unfiltered five first, so the later count of 1 reflects the
        // filter rather than the first load.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 5);
        pickFromPopup(screen.findViewById(R.id.ll_truck), "9.6米");
        waitFor("the filtered list", () -> list.getAdapter().getItemCount() == 1);
        settle();
        assertTrue(texts(list).containsAll(Arrays.asList("货名：东北大米", "运费：3500元")));
    }
}
