/*
 * Reviews a received order from the order list, and checks that a review of an order not yet
 * received is refused. The first test opens the order screen at tab index 4, finds the fragment
 * whose "id" argument is "3" and whose view shows the 评价 button, and follows that button into the
 * review screen. After text and a 4-star rating are submitted, it expects a success toast, the
 * screen finishing, a product_comments row for order "3" and that order's state at "8". The second
 * test launches the review screen directly for order "2". It expects the refusal toast, the screen
 * still open and no stored review.
 */
package com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reviewing a received order from the order list. */
public class ActivityCommentTest extends AppTestCase {

    @Test
    public void receivedOrderIsReviewed() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOrder.class).putExtra("index", 4);
        ActivityOrder orders = Robolectric.buildActivity(ActivityOrder.class, intent).setup().get();
        // A one-element array lets the lambda hand the found view out, since a lambda may only
        // capture effectively final locals.
        View[] page = new View[1];
        waitFor("the orders to review", () -> {
            // Only the fragment with id "3" whose view already shows 评价 is taken, so the click
            // below lands on a loaded list. Each attached fragment is expected to have arguments.
            for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
                if ("3".equals(fragment.getArguments().getString("id")) && fragment.getView() != null
                        && texts(fragment.getView()).contains("评价")) {
                    page[0] = fragment.getView();
                }
            }
            return page[0] != null;
        });
        page[0].findViewById(R.id.btn_pay).performClick();
        Activity comment = follow(orders);
        // The review screen receives only product "5", the product of order "3".
        assertEquals(Arrays.asList("5"), comment.getIntent().getStringArrayListExtra("productid"));
        ((EditText) comment.findViewById(R.id.et)).setText("螺丝很结实，发货也快");
        ((RatingBar) comment.findViewById(R.id.ratingbar)).setRating(4);
        comment.findViewById(R.id.rel_submit).performClick();
        waitFor("the review", comment::isFinishing);
        assertEquals("评价成功", lastToast());
        JSONObject review = server.store().row("product_comments", "order_id", "3");
        assertEquals("5", review.getString("product_id"));
        // The 4 stars set on the rating bar are stored as praise "4".
        assertEquals("4", review.getString("praise"));
        assertEquals("螺丝很结实，发货也快", review.getString("content"));
        assertEquals("8", server.store().row("orders", "order_id", "3").getString("state"));
    }

    @Test
    public void orderNotReceivedCannotBeReviewed() {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("id", "2");
        extras.putString("companyid", "2");
        // These extras give the review screen an order id, a company id and a product id list, as
        // the order list's intent does.
        extras.putStringArrayList("productid", new ArrayList<>(Arrays.asList("4")));
        ActivityComment comment = launch(ActivityComment.class, extras);
        ((EditText) comment.findViewById(R.id.et)).setText("还没收到");
        comment.findViewById(R.id.rel_submit).performClick();
        waitFor("the refusal", () -> "该订单不能评价".equals(lastToast()));
        assertFalse(comment.isFinishing());
        assertTrue(server.store().rows("product_comments", "order_id", "2").isEmpty());
    }
}
