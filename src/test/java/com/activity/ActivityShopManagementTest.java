package com.activity;

import android.support.v7.widget.RecyclerView;

import com.common.CommonUntil;

import org.junit.Before;
import org.junit.Test;
import org.obvaren.dddc.R;

import java.lang.reflect.Field;
import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertTrue;

/** M1: the seller's shop dashboard. */
public class ActivityShopManagementTest extends AppTestCase {

    /** The app's double-tap guard keeps the last tap in a static field; a fresh start of the app has none. */
    @Before
    public void noRecentTap() throws ReflectiveOperationException {
        Field last = CommonUntil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @Test
    public void dashboardShowsTheShopAndOpensProductManagement() {
        logIn();
        ActivityShopManagement screen = launch(ActivityShopManagement.class, null);
        screen.findViewById(R.id.iv_iamge).performClick();
        waitFor("the dashboard", () -> screenTexts(screen).contains("商品管理"));
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).containsAll(Arrays.asList("鲜丰食品商行", "商品管理", "店铺资产", "运费模板", "营销工具")));

        RecyclerView grid = screen.findViewById(R.id.rv_view);
        grid.getChildAt(0).performClick();
        assertTrue(follow(screen) instanceof ActivityProductManageNew);
    }
}
