/*
 * Publishes goods through the home screen's banner and edits an existing goods row, checking the
 * cargo table afterwards. publishFromHome() and destinations() are also used by
 * ActivityPublishTruckTest. The first walks login, home, banner and hub to the chosen form, and
 * the second returns the destination list's data in order.
 */
package qgwl.java.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityMainHome;
import com.activity.ActivityMainHomeLinksTest;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUntil;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;

/** Publishing goods from the home banner's 发布信息; editing one's goods; a name left empty is refused. */
public class ActivityPublishGoodsTest extends FreightTestCase {

    /**
     * The home banner's 发布信息 page, tapped, then the hub's entry at the position (its pictures,
     * from the server, name the kinds: truck, goods, second-hand truck, line).
     */
    static Activity publishFromHome(int kind) {
        logIn();
        // uid 1 is stored through UserUntil before the home screen is built.
        UserUntil.setUid(RuntimeEnvironment.getApplication(), "1");
        ActivityMainHome main = mainScreen();
        Activity hub = ActivityMainHomeLinksTest.banner(main, "publish");
        RecyclerView kinds = hub.findViewById(R.id.rv_view);
        // The hub fills its four kinds after a load, so they are counted before one is tapped by
        // position.
        waitFor("the four kinds", () -> kinds.getAdapter() != null && kinds.getChildCount() == 4);
        // Position 0 leads to ActivityPublishTruck and position 1 to ActivityPublishGoods, as the
        // callers' casts show.
        tap(kinds.getChildAt(kind));
        return follow(hub);
    }

    /** The destinations the form's list shows, in order (a row fills the width; the list scrolls sideways). */
    static List<?> destinations(Activity screen) {
        return ((BaseQuickAdapter<?>) ((RecyclerView) screen.findViewById(R.id.rv_des)).getAdapter()).getData();
    }

    @Test
    public void aDestinationRemovedIsNotPublished() {
        ActivityPublishGoods screen = (ActivityPublishGoods) publishFromHome(1);
        settle();
        pickRegion(screen.findViewById(R.id.original_place), 1, 0, 2);
        pickRegion(screen.findViewById(R.id.ll_add_destination), 1, 0, 1);
        pickRegion(screen.findViewById(R.id.ll_add_destination), 4, 1, 2);
        pickRegion(screen.findViewById(R.id.ll_add_destination), 3, 0, 2);
        // The three destinations are kept in the order they were added: 1,0,1 gives 徐汇区, 4,1,2
        // gives 南山区, 3,0,2 gives 西湖区.
        assertEquals(Arrays.asList("上海市上海市徐汇区", "广东省深圳市南山区", "浙江省杭州市西湖区"), destinations(screen));
        // Deleting the 徐汇区 row removes only that entry and keeps the others in their order.
        tap(row((ViewGroup) screen.findViewById(R.id.rv_des), "上海市上海市徐汇区").findViewById(R.id.iv_delete));
        assertEquals(Arrays.asList("广东省深圳市南山区", "浙江省杭州市西湖区"), destinations(screen));
        type(screen, R.id.et_goods_name, "冷冻水饺");
        pickFromPopup(screen.findViewById(R.id.tv_type), "冷藏车");
        pickFromPopup(screen.findViewById(R.id.tv_length), "6.8米");
        // The departure dialog is confirmed with whatever it shows when it opens.
        screen.findViewById(R.id.ll_depart).performClick();
        tap(dialog(), "确定");
        type(screen, R.id.et_capacity, "8");
        type(screen, R.id.et_name, "周师傅");
        type(screen, R.id.et_mobile, "13911112222");
        tap(screen.findViewById(R.id.btn_save));
        waitFor("the hint", () -> "发布成功".equals(lastToast()));

        JSONObject goods = server.store().row("cargo", "title", "冷冻水饺");
        // Each bourn field lists the codes of the two remaining destinations in list order, 南山区
        // then 西湖区, with nothing left for the removed one.
        assertEquals("44,33", goods.getString("bourn_pid"));
        assertEquals("4403,3301", goods.getString("bourn_cid"));
        assertEquals("440305,330106", goods.getString("bourn_aid"));
    }

    @Test
    public void editsOwnGoods() {
        ActivityPublishGoods screen = open(ActivityPublishGoods.class, "uid", "1", "id", "1");
        TextView name = screen.findViewById(R.id.et_goods_name);
        waitFor("the goods", () -> "东北大米".equals(name.getText().toString()));
        assertEquals("厢式货车", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        type(screen, R.id.et_goods_name, "");
        screen.findViewById(R.id.btn_save).performClick();
        // An empty name is refused before saving. Row 1 keeps 东北大米 until the next save.
        waitFor("the refusal", () -> "请输入货物名称".equals(lastToast()));

        type(screen, R.id.et_goods_name, "五常大米");
        type(screen, R.id.et_freight, "3200");
        screen.findViewById(R.id.btn_save).performClick();
        waitFor("the hint", () -> "修改成功".equals(lastToast()));
        // The edit updates row 1 in place with both the new name and the new freight.
        assertEquals("五常大米", server.store().row("cargo", "id", "1").getString("title"));
        assertEquals("3200", server.store().row("cargo", "id", "1").getString("freight"));
    }
}
