/*
 * Tests publishing a circle post from the publish screen. open() waits until the server's
 * categories appear as children of tagviewtype, and tag() taps one by its text. The tests check a
 * plain post stored under the chosen category, refusal without a category, and a shared product
 * whose extras supply the content, data id and picture.
 */
package com.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;

import java.util.ArrayList;
import java.util.Arrays;

import apptest.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Publishing a post to the circle, in one of the server's categories. */
public class ActivityFriendCiclePublishNewTest extends AppTestCase {

    @Test
    public void postIsPublishedInTheChosenCategory() {
        logIn();
        ActivityFriendCiclePublishNew publish = open(null);
        // The categories come in the server's order; 求购 is second and is stored as cid 2 below.
        assertEquals(Arrays.asList("供应", "求购", "交流"), texts(publish.findViewById(R.id.tagviewtype)));

        tag(publish, "求购");
        ((EditText) publish.findViewById(R.id.publish_edit)).setText("求购冷库保温板200平米");
        publish.findViewById(R.id.btn).performClick();
        waitFor("the post", publish::isFinishing);

        // The five seeded posts leave circle_id 6 for the new one.
        JSONObject post = server.store().row("circles", "circle_id", "6");
        assertEquals("求购冷库保温板200平米", post.getString("content"));
        assertEquals("2", post.getString("cid"));
        assertEquals("1", post.getString("uid"));
        // A plain post carries no share_model.
        assertEquals("", post.getString("share_model"));
        assertEquals("发布成功", lastToast());
    }

    @Test
    public void postWithoutCategoryIsRefused() {
        logIn();
        ActivityFriendCiclePublishNew publish = open(null);
        ((EditText) publish.findViewById(R.id.publish_edit)).setText("没有选分类");
        publish.findViewById(R.id.btn).performClick();
        waitFor("the hint", () -> "请选择分类".equals(lastToast()));

        // The store still holds only the five seeded posts.
        assertEquals(5, server.store().table("circles").size());
    }

    @Test
    public void sharedProductIsPublishedWithItsTitleAndPicture() {
        logIn();
        Bundle extras = new Bundle();
        // These extras mark the post as a share of product 2, with the picture URL pointing at the
        // test server.
        extras.putString("share_model", "product_detail");
        extras.putString("data_id", "2");
        extras.putString("content", "纯牛奶整箱特价");
        extras.putStringArrayList("list", new ArrayList<>(Arrays.asList(server.baseUrl() + "img/56CCF2.png")));
        ActivityFriendCiclePublishNew publish = open(extras);
        // The more control is hidden while a product is being shared.
        assertEquals(View.GONE, publish.findViewById(R.id.more).getVisibility());

        tag(publish, "供应");
        publish.findViewById(R.id.btn).performClick();
        waitFor("the post", publish::isFinishing);

        JSONObject post = server.store().row("circles", "circle_id", "6");
        assertEquals("纯牛奶整箱特价", post.getString("content"));
        assertEquals("product_detail", post.getString("share_model"));
        assertEquals("2", post.getString("data_id"));
        // share_title is not among the extras, so it is filled from product 2 on the server side.
        assertEquals("纯牛奶 250ml×24盒", post.getString("share_title"));
        assertTrue(post.getJSONArray("imgs").getString(0).endsWith("img/56CCF2.png"));
    }

    private static ActivityFriendCiclePublishNew open(Bundle extras) {
        ActivityFriendCiclePublishNew publish = launch(ActivityFriendCiclePublishNew.class, extras);
        // Categories arrive asynchronously, and tag() would find nothing before this wait ends.
        waitFor("the categories", () -> ((ViewGroup) publish.findViewById(R.id.tagviewtype)).getChildCount() > 0);
        return publish;
    }

    private static void tag(ActivityFriendCiclePublishNew publish, String title) {
        ViewGroup tags = publish.findViewById(R.id.tagviewtype);
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Every child of tagviewtype is expected to be a TextView.
            if (title.equals(((TextView) tags.getChildAt(i)).getText().toString())) {
                tags.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test with the missing title instead of silently publishing with no category.
        throw new AssertionError("no category " + title);
    }
}
