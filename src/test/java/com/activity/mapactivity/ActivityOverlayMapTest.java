/*
 * Checks the company map reached from the home feed's location item. The phone's position is set
 * through the amap.location system property, and @After clears it so the next test starts without
 * it. openAtPudong drives the home screen to the map, waits for the company list to fill and opens
 * the drawer holding that list. One test swaps the shared OkHttp client for a copy that holds the
 * old centre's answer back for a second. It then checks that a late answer for the old centre does
 * not replace the companies of the newly picked area.
 */
package com.activity.mapactivity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.activity.ActivityMainHome;
import com.base.http.OkHttp;

import org.junit.After;
import org.junit.Test;
import org.obvaren.dddc.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import contenttest.ContentTestCase;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qgwl.java.FreightTestCase.pickRegion;

/** X2: the map lists the companies near the place the phone is, with how far they are, and says where that is. */
public class ActivityOverlayMapTest extends ContentTestCase {

    @After
    public void forgetThePlace() {
        // System properties outlive a test, so a position left set would change where the next
        // test's phone is.
        System.clearProperty("amap.location");
    }

    /** The home feed's location item, with the phone in 浦东新区, up to the map with its list of companies open. */
    private static ActivityOverlayMap openAtPudong() {
        // Latitude, longitude, city and district, comma separated; the last test gives only the
        // first three.
        System.setProperty("amap.location", "31.2100,121.5800,上海市,浦东新区");
        ActivityMainHome main = mainScreen();
        tap(main.findViewById(R.id.ll_loc));
        ActivityOverlayMap map = (ActivityOverlayMap) follow(main);
        RecyclerView list = map.findViewById(R.id.rv_nav);
        // Waits until the adapter exists and holds rows, since the list is empty until the server
        // answers.
        waitFor("the companies", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ((SlidingDrawer) map.findViewById(R.id.wp)).open();
        return map;
    }

    @Test
    public void listsTheCompaniesNearby() {
        ActivityOverlayMap map = openAtPudong();
        RecyclerView list = map.findViewById(R.id.rv_nav);
        // Text is read only after the drawer is open, so the wait is on the rendered rows, not
        // just the adapter count.
        waitFor("the list open", () -> texts(list).contains("鲜丰食品商行"));
        // The distance from the phone's position is shown with each company, here "1.2km".
        assertTrue(texts(map.findViewById(R.id.rv_nav)).contains("1.2km"));
        assertTrue(!texts(map.findViewById(R.id.rv_nav)).contains("恒达五金电器"));
    }

    /**
     * After an area is picked the list holds that area's companies, also when the answer for the old centre, asked
     * for as the camera sets off, comes back late (here a second): the new centre's is asked for once the camera stops.
     */
    @Test
    public void aPickedAreaListsItsCompanies() throws ReflectiveOperationException {
        ActivityOverlayMap map = openAtPudong();
        RecyclerView list = map.findViewById(R.id.rv_nav);
        AtomicBoolean oldAnswered = new AtomicBoolean();
        Field field = OkHttp.class.getDeclaredField("mClient");
        field.setAccessible(true);
        // mClient is private, so reflection replaces it on the singleton. The copy keeps every
        // setting of the old client and adds one interceptor.
        field.set(OkHttp.getInstance(), ((OkHttpClient) field.get(OkHttp.getInstance())).newBuilder().addInterceptor(chain -> {
            // Only the request for the Pudong centre is treated as the old one.
            boolean old = chain.request().url().toString().endsWith("latitude=31.21");
            if (old) {
                // Holds that call's thread for one second before it proceeds, so the old answer
                // arrives after the new centre is asked for.
                LockSupport.parkNanos(1_000_000_000L);
            }
            Response response = chain.proceed(chain.request());
            // The flag only goes from false to true, when the old answer is back. Later answers
            // for other centres pass false and cannot reset it.
            oldAnswered.compareAndSet(false, old);
            return response;
        }).build());
        // Picks an area by its indexes in the region picker; the test expects these indexes to
        // give 西湖区.
        pickRegion(map.findViewById(R.id.tool_city), 3, 0, 2);
        waitFor("the old centre's answer", oldAnswered::get);
        settle();
        // Advances the main looper's clock by 300 ms, so delayed work queued when the camera stops
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor("the companies of 西湖区", () -> texts(list).contains("恒达五金电器"));
        settle();
        // The old centre's company is gone, so the late answer did not overwrite the new list.
        assertFalse(texts(list).contains("鲜丰食品商行"));
    }

    /** The home feed's location item opens the map, which names the district of the fix the home feed took. */
    @Test
    public void theHomeLocationOpensTheMapOfWhereThePhoneIs() {
        System.setProperty("amap.location", "30.27415,120.15515,杭州市");
        ActivityMainHome main = mainScreen();
        // Waits for the home feed's fix to show before tapping, so the map opens from that fix
        // rather than before it.
        waitFor("the fix", () -> "杭州".equals(((TextView) main.findViewById(R.id.tvLoc)).getText().toString()));
        tap(main.findViewById(R.id.ll_loc));
        ActivityOverlayMap map = (ActivityOverlayMap) follow(main);
        waitFor("the address", () -> "西湖区".equals(((TextView) map.findViewById(R.id.tool_city)).getText().toString()));
    }
}
