/*
 * Shows the news section as one swipeable page per category, first fetching the category list from
 * the server. onCreate reads an optional "id" extra, wires the search button and sends a single
 * GET. responseSucceed parses the answer into mEntity and calls setData. setData builds a title
 * list and a matching fragment list, and picks the starting page. initMagicIndicator then builds a
 * title strip that shares that same title list and is bound to the ViewPager.
 */
package com.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.adapter.ExamplePagerAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.entity.InformationclassEntity;
import com.fragment.FragmentInformation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;

/**
 * 资讯：每个资讯分类一页（FragmentInformation）；带 id 时打开那个分类
 */
public class ActivityInformations extends BaseActivity implements IHttpRequest {
    private Toolbar mToolbar;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private InformationclassEntity mEntity = new InformationclassEntity();
    /**
     * Stays empty when no "id" extra arrives, and an empty id matches no category, so the first
     * page opens.
     */
    private String mCategoryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informations);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // The extra is read twice, so a missing value keeps the default "" instead of null.
        if (getIntent().getStringExtra("id") != null) {
            mCategoryId = getIntent().getStringExtra("id");
        }
        initToolBar(mToolbar);
        ((ImageView) findViewById(R.id.iv_search)).setOnClickListener(v -> {
            // When CommonUntil.onClick() reports true, the tap is dropped and no search screen
            // opens.
            if (CommonUntil.onClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // ActivitySearchNew receives type "news" in its bundle.
            bundle.putString("type", "news");
            StartActivity(ActivitySearchNew.class, bundle);
        });
        startLoad(4);
        // Request code 0 is the only request this screen sends, so responseSucceed does not check
        // it.
        httpGetRequset(this, "apps/news/category", null, null, 0);
    }

    /**
     * Titles and fragments are built as parallel lists, so index i names fragment i. current stays
     * 0 unless a cid equals mCategoryId. For example, with mCategoryId "7" and the third bean's
     * cid "7", current becomes 2.
     */
    private void setData() {
        List<String> title = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < mEntity.getList().size(); i++) {
            InformationclassEntity.ListBean bean = mEntity.getList().get(i);
            title.add(bean.getCname());
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getCid());
            bundle.putString("type", bean.getType());
            bundle.putString("flags", bean.getFlags());
            bundle.putString("name", bean.getCname());
            // Each page gets its category's cid, type, flags and cname under the keys id, type,
            // flags and name.
            fragmentList.add(FragmentInformation.FragmentInformation(bundle));
            if (bean.getCid().equals(mCategoryId)) {
                current = i;
            }
        }
        // The adapter has to be set before the indicator is bound and before the current item is
        // chosen.
        mViewPager.setAdapter(new ExamplePagerAdapter(getSupportFragmentManager(), title, fragmentList));
        initMagicIndicator(title);
        // This runs after the bind, so the title strip follows the jump to the chosen category.
        mViewPager.setCurrentItem(current);
    }

    /**
     * 初始化滑动条
     */
    private void initMagicIndicator(List<String> title) {
        mMagicIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.app_backgroud_white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The strip's count comes from the same list as the fragments, so tabs and pages
                // always match.
                return title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                titleView.setTextSize(16);
                titleView.setText(title.get(index));
                // Tapping a title moves the pager, and the bind carries pager swipes back to the
                // strip.
                titleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object object) {
        // The loader is closed first, so it closes on every answer, including ones that fail to
        // parse.
        stopLoad();
        try {
            JSONObject json = new JSONObject(result);
            // Only code 40000 builds the pages; any other code shows the server's "hint" and
            // leaves the pager empty.
            if (json.optInt("code") == 40000) {
                // fastjson reparses the same string that org.json just checked, this time into the
                // entity.
                mEntity = JSON.parseObject(result, InformationclassEntity.class);
                setData();
            } else {
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, so the screen stays empty with no message.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // On a network failure nothing is retried; the user has to reopen the screen.
        Toast("网络出错");
    }
}
