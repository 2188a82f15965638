/*
 * Checks place search from the nearby-businesses map. The first test fakes a location through the
 * "amap.location" system property as lat, lng, city and district, and the @After method clears it
 * so no other test inherits it. The second seeds the last fix straight into preferences and
 * launches the search screen alone.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.activity.mapactivity.ActivityOverlayMap;
import com.common.LSharePreference;

import org.junit.After;
import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** X2: places searched by name from the nearby-businesses map, and the companies near the one chosen. */
public class ActivityMapSearchTest extends ContentTestCase {

    @After
    public void forgetThePlace() {
        System.clearProperty("amap.location");
    }

    private static void search(ActivityMapSearch search, String name) {
        ((TextView) search.findViewById(R.id.edittext)).setText(name);
        tap(search.findViewById(R.id.btn_search));
    }

    @Test
    public void findsAPlaceByNameAndTheCompaniesNearIt() {
        System.setProperty("amap.location", "30.27415,120.15515,杭州市,西湖区");
        ActivityMainHome main = mainScreen();
        // The main screen shows the city from the faked fix without its trailing "市".
        waitFor("the fix", () -> "杭州".equals(((TextView) main.findViewById(R.id.tvLoc)).getText().toString()));
        tap(main.findViewById(R.id.ll_loc));
        ActivityOverlayMap map = (ActivityOverlayMap) follow(main);
        tap(map.findViewById(R.id.search));
        ActivityMapSearch search = (ActivityMapSearch) follow(map);
        search(search, "华星");
        RecyclerView list = search.findViewById(R.id.rv);
        waitFor("the place", () -> texts(list).contains("华星时代广场"));
        assertTrue(texts(list).contains("浙江省杭州市西湖区文三路90号"));
        // Tapping a place replaces the list with companies near it, so a shop seeded elsewhere
        // must be absent.
        tap(row(list, "华星时代广场"));
        waitFor("the companies near it", () -> texts(list).contains("恒达五金电器"));
        assertFalse(texts(list).contains("鲜丰食品商行"));
    }

    /** Only places within 50 km of the last fix are found, and a name found nowhere says so. */
    @Test
    public void searchesNearTheLastFixAndSaysWhenNothingMatches() {
        // The last fix is written directly to preferences, so the search has a centre without
        // going through the main screen.
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("locLat", "30.27415");
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("loclng", "120.15515");
        ActivityMapSearch search = launch(ActivityMapSearch.class, new Bundle());
        RecyclerView list = search.findViewById(R.id.rv);
        search(search, "广场");
        waitFor("the places", () -> texts(list).contains("华星时代广场"));
        List<String> found = texts(list);
        // A place that matches the name but lies beyond the 50 km range is left out.
        assertFalse(found.contains("港汇恒隆广场"));
        assertEquals(View.GONE, search.findViewById(R.id.rl_nodata).getVisibility());
        search(search, "故宫");
        waitFor("the hint", () -> toasted("没有搜索到相关地点"));
        // A search with no match also switches on the no-data view.
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_nodata).getVisibility());
    }
}
