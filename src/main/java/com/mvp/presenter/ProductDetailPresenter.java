/*
 * Mediates a product detail screen. It loads product data through a model, adds items to the
 * shopping cart, toggles favorites, and routes to navigation, chat, phone calls and image preview.
 * The constructor creates two ProductDetailModel instances for the same product id; the one typed
 * as BaseModel does loading and the other does cart requests. dataProcessing turns an entity's
 * spec data into title and option rows for the spec selection dialog. Messages, favorites and the
 * cart open only when UserUntil.isLogin is true.
 */
package com.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.activity.ActivityImageWebPerview;
import com.activity.ActivityMainHome;
import com.activity.ActivityMyMessage;
import com.activity.ActivityShoppingCar;
import com.adapter.ProductDetailTagAdapter;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.ProductDetailEntity;
import com.mvp.OnLoadCompleteListener;
import com.mvp.model.BaseModel;
import com.mvp.model.ProductDetailModel;
import com.mvp.view.ProductDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductDetailsDialogBinding;

public class ProductDetailPresenter {

    private String mProductId = "";

    /**
     * Created on the first showfunction call and reused afterwards.
     */
    private PopupWindow mPopupWindow;

    Context context;
    ProductDetailView productDetailView;
    ProductDetailPresenter productDetailPresenter;

    BaseModel model;
    ProductDetailModel detailModel;

    public ProductDetailPresenter(ProductDetailPresenter productDetailPresenter, ProductDetailView productDetailView, Context context, String mProductId) {

        this.productDetailView = productDetailView;
        this.productDetailPresenter = productDetailPresenter;
        this.mProductId = mProductId;
        this.context = context;
        // Both models get the same context and product id.
        this.detailModel = new ProductDetailModel(context, mProductId);
        this.model = new ProductDetailModel(context, mProductId);

    }

    public void load() {
        // onLoadRequest hands the url to getRefreshView, onLoadError passes the message to the
        // view, and onLoadComplete does nothing here.
        model.loadData(new OnLoadCompleteListener() {
            @Override
            public void onLoadRequest(String url) {
                productDetailView.getRefreshView(url);
            }

            @Override
            public void onLoadComplete(Object obj) {

            }

            @Override
            public void onLoadError(String error) {
                productDetailView.error(error);
            }
        });
    }

    public void addProdcutShop(HashMap<String, String> map) {
        // The map is passed through to addShop. The request callback dismisses the view's progress
        // UI, success refreshes the cart, and an error dismisses and shows the message as a toast.
        detailModel.addShop(new OnLoadCompleteListener() {
            @Override
            public void onLoadRequest(String url) {
                productDetailView.dimiss();
            }

            @Override
            public void onLoadComplete(Object obj) {
                productDetailView.successShopCartRefresh();
            }

            @Override
            public void onLoadError(String error) {
                productDetailView.dimiss();
                CommonUntil.Toast(context, error);
            }
        }, map);

    }

    public void goback(String flag) {
        // The null check comes first, so a null flag just finishes. "guideurl" opens the home
        // activity before finishing.
        if (flag != null && flag.equals("guideurl")) {
            productDetailView.goActivity(ActivityMainHome.class);
        }
        productDetailView.gotofinish();
    }

    /**
     * 用户点击收藏
     *
     * @param collects
     * @param guid
     * @param shop_id  供求商店id
     */
    public void Onclickcollect(Collects collects, String guid, String shop_id, String id) {
        // When the user is not logged in, nothing happens. guid must be non-null. One code adds
        // through collectAdd with shop_id and a final argument of 1; the other deletes through
        // collectDel with a null shop and 2.
        if (UserUntil.isLogin(context)) {
                if (guid.equals("40005")) {//收藏
                    //收藏类型：1供应，2产品
                    collects.collect(context, "apps/general/collectAdd", shop_id, "2", id, 1);
                } else if (guid.equals("40006")) {//取消收藏
                    collects.collect(context, "apps/general/collectDel", null, "2", id, 2);
                }

        }
    }


    public void finishAllActivity() {
        // Only opens the shopping cart activity, and only for a logged-in user.
        if (UserUntil.isLogin(context))
            CommonUntil.StartActivity(context, ActivityShoppingCar.class);
    }

    public void showfunction(View view) {
        // The window and its three click handlers are built once; later calls only show it again.
        if (mPopupWindow == null) {
            View popupView = View.inflate(context, R.layout.popupwindow_home, null);
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            // Giving the window a background lets outside touches dismiss it on older Android
            // versions.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            LinearLayout ll_message = (LinearLayout) popupView.findViewById(R.id.ll_message);
            LinearLayout ll_home = (LinearLayout) popupView.findViewById(R.id.ll_home);
            LinearLayout ll_kefu = (LinearLayout) popupView.findViewById(R.id.ll_kefu);

            ll_message.setOnClickListener(v -> {
                // Without a login, the message entry does nothing and the popup stays open.
                if (UserUntil.isLogin(context)) {
                    CommonUntil.StartActivity(context, ActivityMyMessage.class);
                    mPopupWindow.dismiss();
                }
            });
            ll_home.setOnClickListener(v -> {
                productDetailView.goActivity(ActivityMainHome.class);
                mPopupWindow.dismiss();
            });
            ll_kefu.setOnClickListener(v -> {

                productDetailView.call();
                mPopupWindow.dismiss();
            });
        }
        // Anchors the popup just below the tapped view.
        mPopupWindow.showAsDropDown(view);

    }

    /***************
     * 跳转供求商店,进入商店
     *
     * @param id
     ****************/
    public void goCompany(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        GoToActivity.gotoCompany(context, bundle);
    }

    public void lookPicture(ArrayList<String> list, int position, String flag) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", list);
        // "flag" is always "flagtwo", and the caller's flag argument travels under the "id" key.
        bundle.putString("flag", "flagtwo");
        bundle.putInt("position", position);
        bundle.putString("id", flag);
        productDetailView.goActivity(ActivityImageWebPerview.class, bundle);
    }

    public void gochat(String id, String name) {
		CommonUntil.ToRongYun(context, id, name);
    }

    public void callPhone(final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(context.getString(R.string.tips_callphone));

        // The button labeled confirm is the negative button and places the call; cancel is the
        // positive button. ACTION_CALL needs the CALL_PHONE permission.
        builder.setNegativeButton(context.getString(R.string.confirm), (dialog, which) -> {
            context.startActivity(new Intent(
                    Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            dialog.dismiss();
        });

        builder.setPositiveButton(context.getString(R.string.cancle), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    public void dataProcessing(ProductDetailEntity entity, ActivityProductDetailsDialogBinding dialogBinding) {
        // Raw list of maps. item_type 0 marks a title row and 1 marks an options row, and
        // specIndex ties each pair to a spec level.
        List list = new ArrayList<>();
        try {
            // Rows are built only when is_spec is "1"; otherwise the dialog is left unchanged. A
            // null at any step is caught below.
            if (entity.getList().getDetail().getIs_spec().equals("1")) {
                dialogBinding.tvType.setVisibility(View.VISIBLE);
                int item_1_count = entity.getList().getSpec1().size();
                int item_2_count = entity.getList().getSpec().size();
                // Titles come from the first entry of spec, so an empty spec list throws
                // IndexOutOfBoundsException, which is caught below as well.
                String title = entity.getList().getSpec().get(0).getTitle1();
                String title2 = entity.getList().getSpec().get(0).getTitle2();
                String title3 = entity.getList().getSpec().get(0).getTitle3();

                dialogBinding.tvType.setVisibility(View.VISIBLE);
                // The label is the tips_choose text followed by the three titles, each joined with
                // a space, even when a title is empty.
                dialogBinding.tvType.setText(context.getString(R.string.tips_choose) + " " + title + " " + title2 + " " + title3);


                // Each spec level adds a title row and a row with its options
                HashMap<String, Object> item_1_title = new HashMap<>();
                HashMap<String, Object> item_1_spec = new HashMap<>();
                item_1_title.put("item_type", 0);
                item_1_title.put("title", title);
                item_1_title.put("specIndex", "1");
                list.add(item_1_title);

                item_1_spec.put("item_type", 1);
                item_1_spec.put("spec", entity.getList().getSpec1());
                item_1_spec.put("specIndex", "1");
                list.add(item_1_spec);

                // The second level is added only when title2 is non-empty.
                if (!CommonUntil.isEmpty(title2)) {

                    HashMap<String, Object> item_2_title = new HashMap<>();
                    item_2_title.put("item_type", 0);
                    item_2_title.put("title", title2);
                    item_2_title.put("specIndex", "2");
                    list.add(item_2_title);

                    HashMap<String, Object> item_2_spec = new HashMap<>();
                    item_2_spec.put("item_type", 1);
                    item_2_spec.put("spec", entity.getList().getSpec2());
                    item_2_spec.put("specIndex", "2");
                    list.add(item_2_spec);
                }

                // The third level needs both title2 and title3. For example, title2 "" with title3
                // "Weight" yields only the two first-level rows.
                if (!CommonUntil.isEmpty(title2) && !CommonUntil.isEmpty(title3)) {
                    HashMap<String, Object> item_3_title = new HashMap<>();
                    item_3_title.put("item_type", 0);
                    item_3_title.put("title", title3);
                    item_3_title.put("specIndex", "3");
                    list.add(item_3_title);

                    HashMap<String, Object> item_3_spec = new HashMap<>();
                    item_3_spec.put("item_type", 1);
                    item_3_spec.put("spec", entity.getList().getSpec3());
                    item_3_spec.put("specIndex", "3");
                    list.add(item_3_spec);
                }

                // The adapter receives the entity together with the row list.
                ProductDetailTagAdapter productDetailTagAdapter = new ProductDetailTagAdapter(list, context, entity);
                dialogBinding.tagListView.setAdapter(productDetailTagAdapter);
                dialogBinding.tagListView.setVisibility(View.VISIBLE);


            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {

        }

    }
}
