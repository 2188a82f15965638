/*
 * Fetches the circle categories, then builds one FragmentFriendCicle page per category under a
 * MagicIndicator tab strip bound to the ViewPager. The id of the page in view is kept in shared
 * preferences under fragment_cicle_id. It is set for the first page when the pages are built and
 * again on every page change. RefreshFriendCicleEvent messages refresh the current page or hide
 * and show the publish button. A failed category request shows a retry layout whose button repeats
 * the request.
 */
package com.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.adapter.ExamplePagerAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.friendcicle.RefreshFriendCicleEvent;
import com.fragment.FragmentFriendCicle;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityFriendCicleBinding;

/**
 * 朋友圈（从首页进入的独立页面）：每个圈子分类一页 FragmentFriendCicle，可搜索、发布
 */
public class ActivityFriendCicle extends BaseActivity implements IHttpRequest {
    private ActivityFriendCicleBinding binding;
    /**
     * title and id are parallel lists indexed by page position.
     */
    private List<String> title = new ArrayList<>();
    private List<String> id = new ArrayList<>();
    private List<FragmentFriendCicle> fragmentlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle);
        // Registration lets the handler below receive RefreshFriendCicleEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        //清空草稿
        LSharePreference.getInstance(context).setString("draftStr", "");
        initToolBar(binding.toolbar);
        initClick();
        requestData();
    }

    private void initClick() {
        // Retry button of the error layout that requestFailure shows.
        binding.include.btnOk.setOnClickListener(view -> requestData());
        //搜索
        binding.search.setOnClickListener(v -> {
            if (CommonUntil.onClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", "circle");
            StartActivity(ActivitySearchNew.class, bundle);
        });
        //发布朋友圈
        binding.publish.setOnClickListener(v -> {
            if (CommonUntil.onClick()) {
                return;
            }
            // Publishing opens only for a logged-in user.
            if (UserUntil.isLogin(context)) {
                StartActivity(ActivityFriendCiclePublishNew.class);
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Showing the button here undoes an activity_hide left over from the page being
                // left.
                binding.publish.setVisibility(View.VISIBLE);
                // id.get(position) relies on id matching the pager's pages, which initFragment
                // builds from it.
                LSharePreference.getInstance(context).setString("fragment_cicle_id", id.get(position));
            }
        });
    }

    private void requestData() {
        startLoad(1);
        // Request code 0 is the only request here, so responseSucceed does not check it.
        httpGetRequset(this, "apps/circle/category", null, null, 0);
    }

    private void initFragment() {
        // pages feeds the pager adapter, while fragmentlist keeps the same fragments typed for
        // onrefresh.
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < id.size(); i++) {
            FragmentFriendCicle fragment = new FragmentFriendCicle();
            Bundle bundle = new Bundle();
            bundle.putString("id", id.get(i));
            // Any type but "fragment" makes the page post the activity_hide/activity_show events.
            bundle.putString("type", "activity");
            fragment.setArguments(bundle);
            fragmentlist.add(fragment);
            pages.add(fragment);
        }
        // onPageSelected does not fire for the page shown first, so its id is stored here; with no
        // categories nothing is stored.
        if (id.size() > 0) {
            LSharePreference.getInstance(context).setString("fragment_cicle_id", id.get(0));
        }
        // The adapter takes the titles and the fragments in the same order.
        binding.viewpager.setAdapter(new ExamplePagerAdapter(getSupportFragmentManager(), title, pages));
        initMagicIndicator();
    }

    /**
     * 初始化滑动条
     */
    private void initMagicIndicator() {
        binding.magicIndicator3.setBackgroundColor(ContextCompat.getColor(context, R.color.app_backgroud_white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows title, which has one entry per page.
                return title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                titleView.setTextSize(16);
                titleView.setText(title.get(index));
                // Tapping a tab selects the page at the same index.
                titleView.setOnClickListener(view -> binding.viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line under the selected title is as wide as its text and uses the
                // selected-title colour.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                return indicator;
            }
        });
        binding.magicIndicator3.setNavigator(commonNavigator);
        // Binding lets the strip follow pager swipes and selection.
        ViewPagerHelper.bind(binding.magicIndicator3, binding.viewpager);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object object) {
        // Hides the retry layout before parsing, so it is gone even when the server answers with
        // an error code.
        binding.include.layout.setVisibility(View.GONE);
        stopLoad();
        try {
            JSONObject json = new JSONObject(result);
            // Success is code 40000 read as an int; otherwise the hint is shown and the existing
            // tabs stay.
            if (json.optInt("code") == 40000) {
                JSONArray array = json.getJSONArray("list");
                // Both lists are rebuilt from scratch from each successful response.
                title.clear();
                id.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject page = array.getJSONObject(i);
                    // getString makes title and id required; a missing one ends in the catch
                    // before initFragment runs.
                    title.add(page.getString("title"));
                    id.add(page.getString("id"));
                }
                initFragment();
            } else {
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Shows the retry layout; its button calls requestData again.
        binding.include.layout.setVisibility(View.VISIBLE);
    }

    /**
     * "" refreshes the page shown (after a post), activity_hide hides the publish button while the
     * comment box is open, activity_show shows it again.
     */
    public void onEventMainThread(RefreshFriendCicleEvent event) {
        if (event.getMsg().equals("")) {
            // Before the pages exist there is nothing to refresh.
            if (fragmentlist.size() > 0) {
                fragmentlist.get(binding.viewpager.getCurrentItem()).onrefresh();
            }
        } else if (event.getMsg().equals("activity_hide")) {
            binding.publish.setVisibility(View.GONE);
        } else if (event.getMsg().equals("activity_show")) {
            // The button comes back half a second after activity_show.
            new Handler().postDelayed(() -> binding.publish.setVisibility(View.VISIBLE), 500);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
