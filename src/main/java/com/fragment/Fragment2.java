/*
 * Shows news grouped into categories as swipeable pages with a tab strip above them. When the
 * activity is created, it colors the toolbar, starts a loading indicator and requests the category
 * list. A response with code 40000 is parsed into mEntity and handed to mHandler. mHandler then
 * builds one FragmentInformation page per category and binds the ViewPager and the tab indicator
 * to them. The search button opens the search screen for news.
 */
package com.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivitySearchNew;
import com.adapter.ExamplePagerAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.entity.InformationclassEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.obvaren.dddc.databinding.Fragment2Binding;

public class Fragment2 extends BaseFragment implements IHttpRequest {
    private Fragment2Binding mBinding = null;
    private InformationclassEntity mEntity = new InformationclassEntity();
    /**
     * Message 1 rebuilds the pages through setData. The no-argument Handler is tied to the looper
     * of the thread that creates the fragment, so the view work in setData runs there whichever
     * thread posts the message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setData();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment2, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolBar();
        initData();
        initClick();
    }

    private void initToolBar(){
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    private void initClick() {
        mBinding.search.setOnClickListener(v -> {
            // When CommonUntil.onClick() returns true, the click is dropped and no search screen
            // opens.
            if (CommonUntil.onClick()) {
                return;
            }

            Bundle bundle = new Bundle();
            // The type extra tells ActivitySearchNew what to search; Fragment4 passes circle here
            // instead.
            bundle.putString("type", "news");
            StartActivity(ActivitySearchNew.class, bundle);
        });
    }

    private void initData() {
        // The loader started here is stopped in both responseSucceed and requestFailure. Request
        // code 0 comes back to responseSucceed, which does not check it.
        startLoad(4);
        httpGetRequset(this, "apps/news/category", null, null, 0);
    }

    private void setData() {
        List<String> title = new ArrayList<>();
        List<String> name = new ArrayList<>();
        List<String> id = new ArrayList<>();
        List<String> type = new ArrayList<>();
        List<String> flag = new ArrayList<>();
        List<Map<String, String>> Sort = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();

        // Each category adds entries at the same index to id, flag, type, name and title, so the
        // pages and tab titles stay aligned. For example, the third category becomes page 2 with
        // tab text title.get(2).
        for (int i = 0; i < mEntity.getList().size(); i++) {
            id.add(mEntity.getList().get(i).getCid());
            flag.add(mEntity.getList().get(i).getFlags());
            type.add(mEntity.getList().get(i).getType());
            name.add(mEntity.getList().get(i).getCname());
            Map<String, String> map = new HashMap<>();
            title.add(mEntity.getList().get(i).getCname());
            map.put("name", mEntity.getList().get(i).getCname());
            map.put("id", mEntity.getList().get(i).getCid());
            map.put("flags", mEntity.getList().get(i).getFlags());
            map.put("type", mEntity.getList().get(i).getType());

            Sort.add(map);
        }

        for (int i = 0; i < id.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("id",id.get(i));
            bundle.putString("type", type.get(i));
            bundle.putString("flags", flag.get(i));
            bundle.putString("name", name.get(i));
            // Each page receives its category's id, type, flags and name as arguments through
            // FragmentInformation's factory.
            fragmentList.add(FragmentInformation.FragmentInformation(bundle));
        }

        // The pages live inside this fragment, so they use the child fragment manager. An empty
        // category list gives a pager with no pages and a strip with no tabs.
        mBinding.viewpager.setAdapter(new ExamplePagerAdapter(getChildFragmentManager(), title, fragmentList));

        //3.通过ViewPager 绑定
        initMagicIndicator3(title);
    }

    /**
     * 初始化滑动条
     */
    private void initMagicIndicator3(List<String> title) {
        //设置背景色
        mBinding.magicIndicator3.setBackgroundColor(ContextCompat.getColor(context, R.color.app_backgroud_white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the same title list the pager adapter was built with, so
                // there is one tab per page.
                return title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(title.get(index));
                // Tapping tab index selects the pager page at the same index.
                colorTransitionPagerTitleView.setOnClickListener(view -> mBinding.viewpager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than the whole
                // tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));

                return indicator;
            }
        });
        mBinding.magicIndicator3.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the strip, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(mBinding.magicIndicator3, mBinding.viewpager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void responseSucceed(int requestCode, String returnCentent, Object paramObject) {
        stopLoad();
        JSONObject json;
        try {
            json = new JSONObject(returnCentent);
            // Only code 40000 leads to a rebuild. Any other code, or malformed JSON caught below,
            // leaves the screen without pages and gives the user no message.
            if (json.getInt("code") == 40000) {
                // The body is read twice: org.json checks the code, then fastjson maps the whole
                // body onto InformationclassEntity, replacing the previous mEntity.
                mEntity = JSON.parseObject(returnCentent, InformationclassEntity.class);
                mHandler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request paramRequest, IOException paramIOException) {
        // A network failure only stops the loader; no message or retry follows.
        stopLoad();
    }
}
