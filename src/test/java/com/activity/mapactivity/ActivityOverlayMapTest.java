package com.activity.mapactivity;

import android.support.v7.widget.RecyclerView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.activity.ActivityMainHome;

import org.junit.After;
import org.junit.Test;
import org.obvaren.dddc.R;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertTrue;

/** X2: the map lists the companies near the place the phone is, with how far they are, and says where that is. */
public class ActivityOverlayMapTest extends ContentTestCase {

    @After
    public void forgetThePlace() {
        System.clearProperty("amap.location");
    }

    @Test
    public void listsTheCompaniesNearby() {
        System.setProperty("amap.location", "31.2100,121.5800,上海市,浦东新区");
        ActivityMainHome main = mainScreen();
        tap(main.findViewById(R.id.ll_loc));
        ActivityOverlayMap map = (ActivityOverlayMap) follow(main);
        RecyclerView list = map.findViewById(R.id.rv_nav);
        waitFor("the companies", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ((SlidingDrawer) map.findViewById(R.id.wp)).open();
        waitFor("the list open", () -> texts(list).contains("鲜丰食品商行"));
        assertTrue(texts(map.findViewById(R.id.rv_nav)).contains("1.2km"));
        assertTrue(!texts(map.findViewById(R.id.rv_nav)).contains("恒达五金电器"));
    }

    /** The home feed's location item opens the map, which names the district of the fix the home feed took. */
    @Test
    public void theHomeLocationOpensTheMapOfWhereThePhoneIs() {
        System.setProperty("amap.location", "30.27415,120.15515,杭州市");
        ActivityMainHome main = mainScreen();
        waitFor("the fix", () -> "杭州".equals(((TextView) main.findViewById(R.id.tvLoc)).getText().toString()));
        tap(main.findViewById(R.id.ll_loc));
        ActivityOverlayMap map = (ActivityOverlayMap) follow(main);
        waitFor("the address", () -> "西湖区".equals(((TextView) map.findViewById(R.id.tool_city)).getText().toString()));
    }
}
