/*
 * Turns link descriptions from the server (a model name, a type, a data id, a web link and a
 * title) into screen launches. The public methods take these fields from a start advert, banner
 * entries or home section entries and pass them to route, which switches on href_model. For models
 * that have both a native screen and a web page, open and web choose between them by href_type.
 * Every screen starts through CommonUntil.StartActivity with one bundle, which route fills with
 * the extras that screen reads. route's boolean says only whether the model is known, which
 * ToGuide uses to fall back to the home screen.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.activity.ActivityApplyClassify;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityCategoryProduct;
import com.activity.ActivityClassifyProduct;
import com.activity.ActivityCompanyAdd;
import com.activity.ActivityFriendCicle;
import com.activity.ActivityGetCoupon;
import com.activity.ActivityInformations;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityMainHome;
import com.activity.ActivityMyTopUp;
import com.activity.ActivityMywallet;
import com.activity.ActivityProduct;
import com.activity.ActivityProductDetail;
import com.activity.ActivityShopClassify;
import com.activity.ActivityShopManagement;
import com.activity.ActivityTimelimit;
import com.activity.ActivityWeb;
import com.blankj.utilcode.utils.PhoneUtils;
import com.custom.GlideImageLoader;
import com.entity.HomeNewEntity;
import com.entity.WelcomeEntity;
import com.module.SignIn.activity.ActivityWyqProductDetail;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import qgwl.java.activity.ActivityAddPublish;
import qgwl.java.activity.ActivityCustomGuide;
import qgwl.java.activity.ActivityFiltrateGoods;
import qgwl.java.activity.ActivityFiltrateLogistics;
import qgwl.java.activity.ActivityFiltrateTruck;
import qgwl.java.activity.ActivityGoodsIndex;
import qgwl.java.activity.ActivityLogisticsIndex;
import qgwl.java.activity.ActivityTruckIndex;
import qgwl.java.activity.ActivityWebNew;

/**
 * Opens the screen that a server link names: href_model picks the screen, href_type "2" opens it
 * natively with data_id, any other type opens href in the web view.
 */
public class ClassUtils {

    /**
     * A tap on the start advert: the countdown stops, the advert closes and its link opens with the
     * "guideurl" extra, so leaving that screen goes to the home screen. An advert without a known
     * link opens the home screen directly.
     */
    public static void ToGuide(WelcomeEntity welcome, Timer timer, Activity activity) {
        // Cancelled first so the timer's task cannot run again once the advert closes.
        if (timer != null) {
            timer.cancel();
        }
        WelcomeEntity.ListBean ad = welcome.getList();
        // The last argument is the literal "guideurl", stored under the key of the same name.
        if (!route(activity, ad.getHref_model(), ad.getHref_type(), ad.getData_id(), ad.getHref(), "", "guideurl")) {
            CommonUntil.StartActivity(activity, ActivityMainHome.class);
        }
        // Finishes the advert screen whether or not a link opened.
        activity.finish();
    }

    /**
     * Fills a banner with the "img" of each entry; a tap opens that entry's link (keys data_id,
     * href_type, href_model, href).
     */
    public static void CommonCarouse(final Context context, Banner banner, final ArrayList<Map<String, String>> list) {
        List<String> images = new ArrayList<>();
        for (Map<String, String> map : list) {
            // Images keep the order of list, so banner position n, counted from 1, maps to list
            // index n - 1.
            images.add(map.get("img"));
        }
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner counts from 1.
                if (position < 1 || position > list.size()) {
                    return;
                }
                Map<String, String> map = list.get(position - 1);
                // The title is empty here, so a native product_category opens with an empty title.
                route(context, map.get("href_model"), map.get("href_type"), map.get("data_id"), map.get("href"), "", null);
            }
        });
        banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
    }

    /**
     * Opens the link of the home section entry at the position.
     */
    public static void ivCarouselHome(Context context, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> list, int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= list.size()) {
            return;
        }
        HomeNewEntity.ListBean.SectionBean.SectionDatasBean bean = list.get(position);
        // Handled before route, because route has no case for this model.
        if ("service_phone".equals(bean.getHref_model())) {
            // The number to dial comes in the time field.
            PhoneUtils.call(context, bean.getTime());
            return;
        }
        // Of all the models, only product_category reads the title.
        route(context, bean.getHref_model(), bean.getHref_type(), bean.getData_id(), bean.getHref(), bean.getTitle(), null);
    }

    /**
     * Opens the web page of the carousel entry at the position; its link is under "id".
     */
    public static void ivCarousel(Context context, ArrayList<Map<String, String>> list, int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        // This list carries the link under "id", unlike the entries CommonCarouse reads.
        String url = list.get(position).get("id");
        // A null or empty link opens nothing.
        if (CommonUntil.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // Same extras as the weburl case in route.
        bundle.putString("flag", "");
        CommonUntil.StartActivity(context, ActivityWeb.class, bundle);
    }

    /**
     * Starts the screen for the link; false when href_model names none.
     *
     * @param guideurl put in every bundle under "guideurl" when not null
     */
    private static boolean route(Context context, String hrefModel, String hrefType, String dataId, String href, String title, String guideurl) {
        // A missing model gives false, and an unknown one reaches default and gives false as well.
        if (hrefModel == null) {
            return false;
        }
        // Only "2" counts as native; a null or any other type goes to the web page for the models
        // that use open or web.
        boolean isNative = "2".equals(hrefType);
        Bundle bundle = new Bundle();
        if (guideurl != null) {
            // Added before the switch, so every screen launched below receives it.
            bundle.putString("guideurl", guideurl);
        }
        switch (hrefModel) {
            case "weburl":
                // The web link of this kind is carried in data_id.
                bundle.putString("url", dataId);
                bundle.putString("flag", "");
                CommonUntil.StartActivity(context, ActivityWeb.class, bundle);
                return true;
            case "flash_list":
                // When the login check fails nothing opens, yet this and the other login-gated
                // cases still return true, so ToGuide finishes without opening home.
                if (UserUntil.isLogin(context)) {
                    CommonUntil.StartActivity(context, ActivityTimelimit.class, bundle);
                }
                return true;
            case "news_detail":
                return open(context, isNative, ActivityInformationsDetails.class, bundle, "id", dataId, href);
            case "news_list":
                return open(context, isNative, ActivityInformations.class, bundle, null, null, href);
            case "artcategory_category":
            case "news_category":
                // Opens natively whatever href_type is.
                bundle.putString("id", dataId);
                CommonUntil.StartActivity(context, ActivityInformations.class, bundle);
                return true;
            case "circle_list":
                CommonUntil.StartActivity(context, ActivityFriendCicle.class, bundle);
                return true;
            case "need_detail":
                return open(context, isNative, ActivityAsToBuyDetail.class, bundle, "id", dataId, href);
            case "need_list":
                return open(context, isNative, ActivityAskToBuyClassify.class, bundle, null, null, href);
            case "company_home":
                // An empty data_id gives a toast whatever href_type is; otherwise the company
                // opens natively or as a web page.
                if (CommonUntil.isEmpty(dataId)) {
                    CommonUntil.Toast(context, "暂无企业");
                } else if (isNative) {
                    bundle.putString("id", dataId);
                    GoToActivity.gotoCompany(context, bundle);
                } else {
                    web(context, bundle, href);
                }
                return true;
            case "company_list":
                CommonUntil.StartActivity(context, ActivityShopClassify.class, bundle);
                return true;
            case "company_member":
                if (UserUntil.isLogin(context)) {
                    LSharePreference.getInstance(context).setString("onRefresh", "onRefresh1");
                    CommonUntil.StartActivity(context, ActivityShopManagement.class, bundle);
                }
                return true;
            case "company_apply":
                if (UserUntil.isLogin(context)) {
                    LSharePreference.getInstance(context).setString("onRefresh", "onRefresh1");
                    // This case and company_status differ only in this value and in the login
                    // check.
                    bundle.putString("company_apply", "company_apply");
                    CommonUntil.StartActivity(context, ActivityCompanyAdd.class, bundle);
                }
                return true;
            case "company_status":
                LSharePreference.getInstance(context).setString("onRefresh", "onRefresh1");
                bundle.putString("company_apply", "company_status");
                CommonUntil.StartActivity(context, ActivityCompanyAdd.class, bundle);
                return true;
            case "product_detail":
                return open(context, isNative, ActivityProductDetail.class, bundle, "id", dataId, href);
            case "score_product_detail":
                return open(context, isNative, ActivityWyqProductDetail.class, bundle, "id", dataId, href);
            case "product_list":
                return open(context, isNative, ActivityProduct.class, bundle, null, null, href);
            case "product_category":
                if (isNative) {
                    // Sends data_id under "cid" rather than "id", together with the title passed
                    // in.
                    bundle.putString("cid", dataId);
                    bundle.putString("title", title);
                    CommonUntil.StartActivity(context, ActivityCategoryProduct.class, bundle);
                } else {
                    web(context, bundle, href);
                }
                return true;
            case "category_detail":
                return open(context, isNative, ActivityClassifyProduct.class, bundle, "id", dataId, href);
            case "company_category":
                return open(context, isNative, ActivityShopClassify.class, bundle, "id", dataId, href);
            case "apply_list":
                return open(context, isNative, ActivityApplyClassify.class, bundle, null, null, href);
            case "recharge":
                CommonUntil.StartActivity(context, ActivityMyTopUp.class, bundle);
                return true;
            case "mine_wallet":
                if (UserUntil.isLogin(context)) {
                    CommonUntil.StartActivity(context, ActivityMywallet.class, bundle);
                }
                return true;
            case "coupon_receive_list":
                if (UserUntil.isLogin(context)) {
                    // Sends an empty company id.
                    bundle.putString("companyid", "");
                    CommonUntil.StartActivity(context, ActivityGetCoupon.class, bundle);
                }
                return true;
            case "truck_index":
                CommonUntil.StartActivity(context, ActivityTruckIndex.class, bundle);
                return true;
            case "goods_index":
                CommonUntil.StartActivity(context, ActivityGoodsIndex.class, bundle);
                return true;
            case "logistics_index":
                // data_id "1" lists the recommended lines.
                bundle.putString("sign", dataId == null ? "" : dataId);
                CommonUntil.StartActivity(context, ActivityLogisticsIndex.class, bundle);
                return true;
            case "truck_filtrate":
                // The filter screens take data_id under "sign" rather than "id".
                return open(context, isNative, ActivityFiltrateTruck.class, bundle, "sign", dataId, href);
            case "goods_filtrate":
                return open(context, isNative, ActivityFiltrateGoods.class, bundle, "sign", dataId, href);
            case "logistics_filtrate":
                // data_id "1" lists the recommended lines.
                return open(context, isNative, ActivityFiltrateLogistics.class, bundle, "sign", dataId, href);
            case "freight_guide":
                // The guide shows once; later the link opens the freight home that the guide leads to.
                CommonUntil.StartActivity(context, UserUntil.getGuideFreight(context).equals("") ? ActivityCustomGuide.class : ActivityWebNew.class, bundle);
                return true;
            case "publish":
                if (UserUntil.isLogin(context)) {
                    // Needs a login; the user's id goes in the bundle.
                    bundle.putString("uid", UserUntil.getUid(context));
                    CommonUntil.StartActivity(context, ActivityAddPublish.class, bundle);
                }
                return true;
            case "coupon_index":
                if (UserUntil.isLogin(context)) {
                    bundle.putString("uid", UserUntil.getUid(context));
                    // A different ActivityGetCoupon from the one coupon_receive_list starts, named
                    // by its full package.
                    CommonUntil.StartActivity(context, coupon.java.activity.ActivityGetCoupon.class, bundle);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Natively opens cls (with key = value when key is given), otherwise the web page href.
     */
    private static boolean open(Context context, boolean isNative, Class<?> cls, Bundle bundle, String key, String value, String href) {
        if (isNative) {
            // With a null key the screen opens with only what the bundle already holds.
            if (key != null) {
                bundle.putString(key, value);
            }
            CommonUntil.StartActivity(context, cls, bundle);
        } else {
            web(context, bundle, href);
        }
        // Always true: the caller's model was known either way.
        return true;
    }

    private static void web(Context context, Bundle bundle, String href) {
        // Puts href under "url" in the same bundle, so a null href is stored as null.
        bundle.putString("url", href);
        CommonUntil.StartActivity(context, ActivityWeb.class, bundle);
    }
}
