/*
 * Opens the logistics screen for an order through the "id" extra, after logIn. It reads either the
 * parcel header and track list of a shipped order or the no-data state of one not yet shipped.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.List;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The parcel of a shipped order, newest news first. */
public class ActivityLogisticsTest extends AppTestCase {

    private static ActivityLogistics open(String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        return launch(ActivityLogistics.class, extras);
    }

    @Test
    public void shippedOrderShowsItsParcel() {
        logIn();
        ActivityLogistics logistics = open("2");
        TextView company = logistics.findViewById(R.id.tv_express_title);
        // The company line is filled by the asynchronous reply, so the wait is on it.
        // contentEquals compares the CharSequence without toString.
        waitFor("the parcel", () -> "快递公司：顺丰速运".contentEquals(company.getText()));
        assertEquals("快递单号：SF1302456789012", ((TextView) logistics.findViewById(R.id.tv_express_no)).getText().toString());
        List<String> tracks = texts(logistics.findViewById(R.id.rv_view));
        // The newest track must sit above the first pickup.
        assertTrue(tracks.indexOf("【上海市】快件已到达上海浦东营业点，派件员正在派件") < tracks.indexOf("【杭州市】顺丰速运 已收取快件"));
        // The adapter count covers every track, whether or not its row is laid out.
        assertEquals(3, ((RecyclerView) logistics.findViewById(R.id.rv_view)).getAdapter().getItemCount());
    }

    @Test
    public void orderNotShippedHasNoParcel() {
        logIn();
        ActivityLogistics logistics = open("1");
        waitFor("the hint", () -> "该订单暂无物流信息".equals(lastToast()));
        // An unshipped order gets both the toast and the no-data view.
        assertEquals(View.VISIBLE, logistics.findViewById(R.id.tv_nodata).getVisibility());
    }
}
