/*
 * Tests the company product page and the owner's management screen behind it. The page is opened
 * with company id "1" and a logo URL served by the fake server. A visitor sees only the products
 * on sale; a logged-in owner sees all of them plus a button to manage them. From the management
 * screen the tests delete a checked product and submit an empty new-product form.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.adapter.CompanyProductManageAdapter;

import org.junit.Test;
import org.obvaren.dddc.R;

import contenttest.ContentTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A company's products, and its owner's management of them: deleting, and a new product's form. */
public class ActivityProductMessageTest extends ContentTestCase {

    /**
     * The page is ready only once product 1's title is in its list.
     */
    private static ActivityProductMessage open() {
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        extras.putString("url", server.baseUrl() + "img/F2994A.png");
        ActivityProductMessage products = launch(ActivityProductMessage.class, extras);
        waitFor("the products", () -> texts(products.findViewById(R.id.recyclerview)).contains("东北五常大米 10kg"));
        return products;
    }

    @Test
    public void aVisitorSeesTheProductsOnSale() {
        // With product 2 off sale, a visitor's count drops to 2 while the owner's below stays 3.
        server.store().row("products", "product_id", "2").put("status", "0");
        ActivityProductMessage products = open();
        assertEquals("全部商品（2）", ((TextView) products.findViewById(R.id.tvCommentNum)).getText().toString());
        assertTrue(!texts(products.findViewById(R.id.recyclerview)).contains("纯牛奶 250ml×24盒"));
        // The manage button is hidden for anyone who is not logged in as the owner.
        assertEquals(View.GONE, products.findViewById(R.id.toButton).getVisibility());
    }

    @Test
    public void theOwnerDeletesAProductOffSale() {
        // The adapter's selected ids are held in a static field that lives across tests, so it is
        // emptied first to stop earlier selections from being deleted too.
        CompanyProductManageAdapter.mDataId.clear();
        server.store().row("products", "product_id", "2").put("status", "0");
        logIn();
        ActivityProductMessage products = open();
        assertEquals("全部商品（3）", ((TextView) products.findViewById(R.id.tvCommentNum)).getText().toString());
        products.findViewById(R.id.toButton).performClick();
        // Follows the activity the tap started, which must be the management screen.
        ActivityProductManage manage = (ActivityProductManage) follow(products);
        RecyclerView rows = manage.findViewById(R.id.rvProduct);
        waitFor("the products", () -> texts(rows).contains("纯牛奶 250ml×24盒"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Checks the box directly instead of clicking it, so the row's checked state is set
            // whatever its click handling does.
            if (text(rows.getChildAt(i), "纯牛奶 250ml×24盒") != null) {
                ((CompoundButton) rows.getChildAt(i).findViewById(R.id.cbCheckBox)).setChecked(true);
            }
        }
        manage.findViewById(R.id.tvDelete).performClick();
        waitFor("the hint", () -> toasted("删除成功"));
        // The deleted product's row is gone from the store, while the unchecked product 1 is kept.
        assertEquals(null, server.store().row("products", "product_id", "2"));
        assertNotNull(server.store().row("products", "product_id", "1"));
    }

    @Test
    public void aNewProductWithoutPicturesIsRefused() {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        // The management screen is launched directly, with an empty "merchantsProduct" extra,
        // rather than through the company page.
        extras.putString("merchantsProduct", "");
        ActivityProductManage manage = launch(ActivityProductManage.class, extras);
        manage.findViewById(R.id.tvAddProdut).performClick();
        ActivityAddProduct form = (ActivityAddProduct) follow(manage);
        waitFor("the form", () -> texts(form.findViewById(R.id.rv_view)).contains("商品标题"));
        assertTrue(texts(form.findViewById(R.id.rv_view)).contains("商品分类"));
        form.findViewById(R.id.btn_ok).performClick();
        waitFor("the hint", () -> toasted("请上传商品图片"));
        // The table still holds its six seeded products, so the refused form posted nothing.
        assertEquals(6, server.store().table("products").size());
    }
}
