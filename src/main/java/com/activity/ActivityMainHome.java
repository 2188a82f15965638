/*
 * Builds the main screen's bottom bar from the footer_list in the start answer cached under
 * "homeurl", with each entry's href picking a fragment. select hides the current fragment, then
 * shows the target or adds it tagged with its href, and marks which icon is selected. On start the
 * first tab is selected and the cached "android_code" is compared with the installed version.
 * EventBus events can log the user out back to the home tab or close the screen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;

import com.adapter.homeadapter.HomeBottomAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.ApkUpdate;
import com.entity.WelcomeEntity;
import com.friendcicle.RefreshFriendCicleEvent;
import com.module.home1.HomeFragment1;
import com.fragment.Fragment1;
import com.fragment.Fragment2;
import com.fragment.Fragment3;
import com.fragment.Fragment4;
import com.fragment.FragmentAsktoBuyList;
import com.fragment.FragmentClassifyProduct;
import com.fragment.FragmentMyNew;
import com.fragment.FragmentNear;
import com.fragment.FragmentShopClassifyList;
import com.fragment.FragmentShoppingCart;
import com.fragment.FragmentSupply;

import io.rong.eventbus.EventBus;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMainHomeBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页: the bottom bar from the start answer's footer_list, each tab a fragment that is added once
 * and then hidden or shown.
 */
public class ActivityMainHome extends BaseActivity {
    private ActivityMainHomeBinding mBinding = null;
    private List<WelcomeEntity.ListBean.FooterListBean> mFooter;
    private HomeBottomAdapter mAdapter;
    /**
     * Keyed by href, the same tag each fragment is added with, so restored fragments can be found
     * again.
     */
    private final Map<String, Fragment> mFragments = new HashMap<>();
    /**
     * Null until the first select. After the activity is recreated it starts null again.
     */
    private Fragment mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_home);
        // Swipe-back is turned off on this screen.
        getSwipeBackLayout().setEnableGesture(false);
        // Paired with the unregister in onDestroy; events arrive in onEventMainThread.
        EventBus.getDefault().register(this);
        WelcomeEntity welcome = JSON.parseObject(LSharePreference.getInstance(context).getString("homeurl"), WelcomeEntity.class);
        mFooter = welcome.getList().getFooter_list();
        mAdapter = new HomeBottomAdapter(context, mFooter);
        // One column per footer entry keeps every tab in a single row.
        mBinding.rvView.setLayoutManager(new GridLayoutManager(context, mFooter.size()));
        mBinding.rvView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener((view, position) -> select(position));
        select(0);
        checkUpdate();
    }

    /**
     * Shows the tab at the position; the cart and mine tabs ask for a log in first.
     */
    private void select(int position) {
        String href = mFooter.get(position).getHref();
        // The method returns before any change, so the current tab and icons stay as they were.
        if ((href.equals("cart") || href.equals("mine")) && !UserUntil.isLogin(context)) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first select, fragments the manager restored under any footer href are hidden, so
        // they do not sit on top of the new one.
        if (mCurrent != null) {
            transaction.hide(mCurrent);
        } else {
            for (WelcomeEntity.ListBean.FooterListBean item : mFooter) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag(item.getHref());
                if (restored != null) {
                    transaction.hide(restored);
                }
            }
        }
        // Looks in the map first, then the manager by tag, and only creates and adds a new
        // fragment when both miss.
        Fragment fragment = mFragments.get(href);
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentByTag(href);
            if (fragment != null) {
                mFragments.put(href, fragment);
            }
        }
        if (fragment == null) {
            fragment = fragmentFor(href);
            mFragments.put(href, fragment);
            transaction.add(R.id.tabcontent, fragment, href);
        } else {
            transaction.show(fragment);
        }
        // This allows a commit after the state is saved, for example when an event arrives in the
        // background, at the cost of the change possibly not surviving a restore.
        transaction.commitAllowingStateLoss();
        mCurrent = fragment;
        for (int i = 0; i < mFooter.size(); i++) {
            // The selected entry gets 0 and every other gets 1.
            mFooter.get(i).setIcon_true(i == position ? 0 : 1);
        }
        mAdapter.notifyDataSetChanged();
    }

    private Fragment fragmentFor(String href) {
        switch (href) {
            case "news":
                return new Fragment2();
            case "product":
                return new Fragment3();
            case "classify":
                return new FragmentClassifyProduct();
            case "circle":
                return new Fragment4();
            case "cart":
                return new FragmentShoppingCart();
            case "mine":
                return new FragmentMyNew();
            case "near":
                return new FragmentNear();
            case "supply":
                return new FragmentSupply();
            case "need":
                return new FragmentAsktoBuyList();
            case "company":
                return new FragmentShopClassifyList();
            // Any href not listed, including the home entry, ends here.
            default:
                // Template "2" has the home page laid out by sections (vlayout).
                if (LSharePreference.getInstance(context).getString("index_template").equals("2")) {
                    return new HomeFragment1();
                }
                return new Fragment1();
        }
    }

    /**
     * Offers the update when the start answer names a newer version than this one.
     */
    private void checkUpdate() {
        String latest = LSharePreference.getInstance(context).getString("android_code");
        if (newer(latest, CommonUntil.getVersionName(context))) {
            new ApkUpdate(context).doNewVersionUpdate();
        }
    }

    private static boolean newer(String latest, String current) {
        // When either version is empty, no update is offered.
        if (CommonUntil.isEmpty(latest) || CommonUntil.isEmpty(current)) {
            return false;
        }
        String[] a = latest.split("\\.");
        String[] b = current.split("\\.");
        // Compares numeric parts left to right, counting missing parts as 0. "1.10" against "1.9"
        // is newer (10 > 9), "2.0" against "2" is equal, and "1.2.1" against "1.2" is newer.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /**
     * A part that is not a number counts as 0, so "1.a" compares like "1.0".
     */
    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void onEventMainThread(RefreshFriendCicleEvent event) {
        if (event.getMsg().equals("gotohome")) {
            // The server ended the session: back to the home tab, logged out.
            UserUntil.OutLogin(context);
            // Logging out before select(0) means a cart or mine tab at position 0 would return
            // without switching.
            select(0);
        } else if (event.getMsg().equals("home_finish")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events reaching a screen that has already finished.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
