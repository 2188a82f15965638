/*
 * Tests the product page: what it shows, its reviews screen, collecting it, choosing a spec for
 * the cart, copying its shared link, the flash-sale block, and refusal of a product taken off
 * sale. open() launches the page for a product id and waits until the title is filled, the sign
 * that the product has loaded. Results are checked against the favorites and carts tables, the
 * clipboard, and toasts.
 */
package com.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.dddc.R;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A product's page, its shop, its reviews and collecting it. */
public class ActivityProductDetailTest extends ContentTestCase {

    /**
     * The product id goes into the "id" extra.
     */
    private ActivityProductDetail open(String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        ActivityProductDetail detail = launch(ActivityProductDetail.class, extras);
        // The title view gets its text only after the product arrives, so waiting on it avoids
        // reading an empty page.
        waitFor("the product", () -> !texts(detail.findViewById(R.id.title)).isEmpty());
        return detail;
    }

    @Test
    public void showsTheProductItsShopAndItsReviews() {
        started();
        ActivityProductDetail detail = open("1");
        // The page also shows the shop, the review count, and another product of the shop.
        assertTrue(screenTexts(detail).containsAll(Arrays.asList("东北五常大米 10kg", "鲜丰食品商行", "粮油副食批发零售",
                "商品评价（2）", "进口橄榄油 1L")));

        detail.findViewById(R.id.lpingjia).performClick();
        ActivityProductComment comments = (ActivityProductComment) follow(detail);
        waitFor("the reviews", () -> screenTexts(comments).contains("米粒饱满，煮出来很香，回购第三次了。"));
        // The review listed later in this check must appear above the other one on the reviews
        // screen.
        assertTrue(screenTexts(comments).indexOf("物流有点慢，包装完好。") < screenTexts(comments).indexOf("米粒饱满，煮出来很香，回购第三次了。"));
    }

    @Test
    public void collectingAddsTheFavourite() {
        started();
        // logIn returns the user's row, whose uid selects the favourites to check.
        JSONObject user = logIn();
        ActivityProductDetail detail = open("5");
        detail.findViewById(R.id.lshoucang).performClick();
        // The favourite must have category "2" and point at product 5 through data_id.
        waitFor("the favourite", () -> server.store().rows("favorites", "uid", user.getString("uid")).stream()
                .anyMatch(f -> "2".equals(f.getString("favorite_category")) && "5".equals(f.getString("data_id"))));
    }

    @Test
    public void aSpecChosenGoesIntoTheCart() {
        started();
        JSONObject user = logIn();
        ActivityProductDetail detail = open("1");
        detail.findViewById(R.id.tv_goshop).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The spec options fill in after the dialog shows, so "5kg" is awaited before the tap.
        waitFor("the specs", () -> text(dialog, "5kg") != null);
        tap(dialog, "5kg");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The cart row must hold product 1 with spec id 102, the store's id for the spec chosen.
        waitFor("the cart row", () -> server.store().rows("carts", "uid", user.getString("uid")).stream()
                .anyMatch(row -> "1".equals(row.getString("product_id")) && "102".equals(row.getString("spec_id"))));
    }

    @Test
    public void theSharedLinkIsCopied() {
        ActivityMainHome main = mainScreen();
        // This test reaches the page from the main screen's product tile rather than through
        // open().
        tap(main.getWindow().getDecorView(), "东北五常大米 10kg");
        ActivityProductDetail detail = (ActivityProductDetail) follow(main);
        waitFor("the product", () -> !texts(detail.findViewById(R.id.title)).isEmpty());
        tap(detail.getWindow().getDecorView(), "分享");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dialog.findViewById(R.id.llCopy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be the server's base URL followed by the detail path for product 1.
        assertEquals(server.baseUrl() + "index.php?g=app&m=product&a=detail&id=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toasted("复制成功"));
    }

    @Test
    public void aFlashSaleProductShowsTheSaleBlock() {
        started();
        ActivityProductDetail detail = open("6");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llactivity).getVisibility());
        // A flash-sale product shows the sale block and hides the view that otherwise shows.
        assertEquals(View.GONE, detail.findViewById(R.id.tvmPrice).getVisibility());
    }

    @Test
    public void aProductTakenOffSaleIsRefused() {
        started();
        // The status is changed before launching, so the page's first load already sees it.
        server.store().row("products", "product_id", "4").put("status", "0");
        Bundle extras = new Bundle();
        extras.putString("id", "4");
        launch(ActivityProductDetail.class, extras);
        // The refusal is only checked through the toast; the launched screen is not kept.
        waitFor("the hint", () -> toasted("该商品已下架或不存在"));
    }
}
