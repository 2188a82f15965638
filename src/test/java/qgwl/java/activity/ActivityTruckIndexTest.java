/*
 * Drives the freight truck screens through FreightTestCase's helpers and checks what their lists
 * show. Each test opens a screen, either directly with launch or through the home banner's
 * truck_filtrate link. It then waits on a condition over the RecyclerView rv_view and reads its
 * texts. The counts and plates asserted are fixed values: 6 trucks on the index, 5 on the filter
 * screen's first page, one per narrow filter. They move with whatever truck rows the screens are
 * served.
 */
package qgwl.java.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.Arrays;
import java.util.List;

import qgwl.java.FreightTestCase;

import static com.activity.ActivityMainHomeLinksTest.banner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The trucks on offer, their search and filters, and the second-hand trucks. */
public class ActivityTruckIndexTest extends FreightTestCase {

    @Test
    public void listsTheTrucksNewestFirstPageByPage() {
        ActivityTruckIndex screen = launch(ActivityTruckIndex.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_view);
        // Waits until the adapter is set and has a footer layout, so the texts are read only once
        // the list shows its end, which the last assertion expects as 没有更多了.
        waitFor("the end of the list", () -> list.getAdapter() != null
                && ((BaseQuickAdapter<?>) list.getAdapter()).getFooterLayout() != null);
        List<String> texts = texts(list);
        // getData counts the trucks alone, whereas a BaseQuickAdapter's getItemCount also counts
        // its header, footer and load-more rows, and the footer waited for above would be one of
        // them.
        assertEquals(6, ((BaseQuickAdapter<?>) list.getAdapter()).getData().size());
        // Newest first is checked by order alone: 浙B9Q012 must come before 沪A12345 in the texts.
        assertTrue(texts.indexOf("车牌：浙B9Q012") < texts.indexOf("车牌：沪A12345"));
        // Several destinations are joined with 、 in one text, and length, type and departure each
        // carry their label, e.g. 发车：暂无.
        assertTrue(texts.containsAll(Arrays.asList("宁波市海曙区", "杭州市、南京市", "车长：7.6米", "车型：高栏车", "发车：暂无", "没有更多了")));
    }

    @Test
    public void searchFindsTheTrucksOfTheRoute() {
        ActivitySearchTruck screen = launch(ActivitySearchTruck.class, null);
        // Start and destination are both picked before this search, and the numbers go to
        // pickRegion as they are; the searches below reuse (2, 0) as a start alone, which matches
        // no truck.
        pickRegion(screen.findViewById(R.id.original_place), 3, 0);
        pickRegion(screen.findViewById(R.id.destination), 2, 0);
        screen.findViewById(R.id.btn_search).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_view);
        waitFor("the results", () -> list.getAdapter() != null);
        // A set adapter does not mean its rows exist yet, because RecyclerView makes their views
        // only in a layout pass, so settle() runs before the texts are read.
        settle();
        // Comparing the whole list also proves there is a single result, since a second truck's
        // texts would make it longer.
        assertEquals(Arrays.asList("杭州市西湖区-南京市、广州市", "联系人：张三", "货车信息：浙A5B678 高栏车 9.6米"), texts(list));
    }

    @Test
    public void searchWithoutMatchesShowsTheEmptyView() {
        ActivitySearchTruck screen = launch(ActivitySearchTruck.class, null);
        pickRegion(screen.findViewById(R.id.original_place), 2, 0);
        screen.findViewById(R.id.btn_search).performClick();
        // With no match the screen shows rl_nodata, so the wait is on that view becoming VISIBLE
        // rather than on the adapter.
        waitFor("the empty view", () -> screen.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        // The adapter holds 0 items, so not even an end row is shown under the empty view.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_view)).getAdapter().getItemCount());
    }

    @Test
    public void searchWithMatchesAfterOneWithoutShowsThem() {
        ActivitySearchTruck screen = launch(ActivitySearchTruck.class, null);
        pickRegion(screen.findViewById(R.id.original_place), 2, 0);
        screen.findViewById(R.id.btn_search).performClick();
        // The empty result must be on screen before the second search starts, so the checks that
        // follow are about leaving that state.
        waitFor("the empty view", () -> screen.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        pickRegion(screen.findViewById(R.id.original_place), 3, 0);
        pickRegion(screen.findViewById(R.id.destination), 2, 0);
        screen.findViewById(R.id.btn_search).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_view);
        waitFor("the results", () -> list.getAdapter().getItemCount() == 1);
        settle();
        // A search with results after an empty one must hide rl_nodata again, not just fill the
        // list.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_nodata).getVisibility());
        assertTrue(texts(list).contains("联系人：张三"));
    }

    @Test
    public void filterByTruckTypeKeepsThoseTrucks() {
        ActivityFiltrateTruck screen = launch(ActivityFiltrateTruck.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_view);
        // The full first page of 5 is waited for before filtering, so the later count of 1 comes
        // from the filter and not from a list still loading.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 5);
        pickFromPopup(screen.findViewById(R.id.ll_truck), "冷藏车");
        waitFor("the filtered list", () -> list.getAdapter().getItemCount() == 1);
        settle();
        // 苏E8K321 is the only 冷藏车, and 浙B9Q012, listed on the index, must drop out.
        assertTrue(texts(list).contains("车牌：苏E8K321"));
        assertFalse(texts(list).contains("车牌：浙B9Q012"));
    }

    @Test
    public void destinationTakenOffLeavesTheList() {
        // Opened through the home banner instead of launch, so the screen starts with the intent
        // the banner link builds, whose sign extra FreightFrontDoorTest checks is "".
        ActivityFiltrateTruck screen = (ActivityFiltrateTruck) banner(mainScreen(), "truck_filtrate");
        RecyclerView list = screen.findViewById(R.id.rv_view);
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        screen.findViewById(R.id.ll_end).performClick();
        // places is fetched once from the first popup and still used after ll_end is clicked
        // again, so the test counts on the same list view coming back each time the popup opens.
        View places = popup().findViewById(R.id.list);
        // The places fill in after the popup opens, so one is waited for before any tap.
        waitFor("the places", () -> find(places, "上海市") != null);
        tap(places, "上海市");
        tap(places, "上海市");
        tap(popup(), "确定");
        waitFor("the trucks to 上海", () -> texts(list).contains("车牌：京C3D456"));
        screen.findViewById(R.id.ll_end).performClick();
        // Reopened with 上海市 still picked, one tap on it takes it off before 返回上一级 moves up a level
        // to reach 广州市 under 广东省.
        tap(places, "上海市");
        tap(popup(), "返回上一级");
        tap(places, "广东省");
        tap(places, "广州市");
        tap(places, "广州市");
        tap(popup(), "确定");
        waitFor("the trucks to 广州", () -> texts(list).contains("车牌：粤B6M888"));
        // Both checks decide the test: the destination label shows only 广州市, and 京C3D456, the
        // truck that 上海 brought in, is gone from the list.
        assertEquals("广州市", ((TextView) screen.findViewById(R.id.tv_end)).getText().toString());
        assertFalse(texts(list).contains("车牌：京C3D456"));
    }

    @Test
    public void pickedTruckTypeLooksPicked() {
        ActivityFiltrateTruck screen = (ActivityFiltrateTruck) banner(mainScreen(), "truck_filtrate");
        screen.findViewById(R.id.ll_truck).performClick();
        waitFor("the choices", () -> find(popup(), "冷藏车") != null);
        tap(popup(), "冷藏车");
        // The tapped type is selected at once, before 确定, so only the popup's own state is checked
        // here.
        assertTrue(find(popup(), "冷藏车").isSelected());
        // getCurrent gives the drawable a StateListDrawable shows for the view's present state, so
        // the picked and unpicked chips must not share its constant state: picking changes how the
        // chip looks.
        assertNotSame(find(popup(), "自卸车").getBackground().getCurrent().getConstantState(),
                find(popup(), "冷藏车").getBackground().getCurrent().getConstantState());
    }

    @Test
    public void truckTypeTappedAgainIsNoLongerPicked() {
        ActivityFiltrateTruck screen = (ActivityFiltrateTruck) banner(mainScreen(), "truck_filtrate");
        RecyclerView list = screen.findViewById(R.id.rv_view);
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        screen.findViewById(R.id.ll_truck).performClick();
        waitFor("the choices", () -> find(popup(), "冷藏车") != null);
        tap(popup(), "冷藏车");
        tap(popup(), "冷藏车");
        // A second tap on 冷藏车 unpicks it, leaving 高栏车 as the only type confirmed.
        assertFalse(find(popup(), "冷藏车").isSelected());
        tap(popup(), "高栏车");
        tap(popup(), "确定");
        waitFor("the 高栏车 trucks", () -> list.getAdapter().getItemCount() == 2);
        settle();
        assertTrue(texts(list).containsAll(Arrays.asList("车牌：浙A5B678", "车牌：浙B9Q012")));
        // 苏E8K321, the 冷藏车 of the earlier filter, must be absent, which shows the unpicked type is
        // not applied.
        assertFalse(texts(list).contains("车牌：苏E8K321"));
    }

    @Test
    public void filterByADistrictOfBeijingKeepsTheTrucksFromThere() {
        Activity screen = banner(mainScreen(), "truck_filtrate");
        RecyclerView list = screen.findViewById(R.id.rv_view);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 5);
        screen.findViewById(R.id.ll_start).performClick();
        // The popup fills with provinces after it opens, so 北京市 is waited for first.
        waitFor("the provinces", () -> find(popup(), "北京市") != null);
        tap(popup(), "北京市");
        tap(popup(), "朝阳区");
        // No 确定 is tapped, so this wait passes only if picking the district alone reloads the
        // list.
        waitFor("the trucks from 朝阳区", () -> texts(list).contains("车牌：京C3D456"));
        // Exactly one truck starts from 朝阳区.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void secondHandTrucksAreSearchedByKeyword() {
        ActivityTruckSecondIndex screen = launch(ActivityTruckSecondIndex.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_view);
        // At least 3 second-hand trucks, not an exact number, must be listed before the keyword
        // search narrows them.
        waitFor("the second-hand trucks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        type(screen, R.id.edittext, "冷藏");
        screen.findViewById(R.id.btn_search).performClick();
        // Counted with getData so that any header or footer rows of the adapter do not count
        // toward the single match.
        waitFor("the results", () -> ((BaseQuickAdapter<?>) list.getAdapter()).getData().size() == 1);
        settle();
        // The single match is the truck whose texts hold 冷藏车, the one containing the keyword 冷藏.
        assertTrue(texts(list).containsAll(Arrays.asList("福田欧马可 冷藏车", "广州市天河区", "2018年03月上牌", "载重5吨", "6.5万")));
    }
}
