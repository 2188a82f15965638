/*
 * Shows the friend circle as category pages with a tab strip, a search button and a publish
 * button. When the activity is created, it registers for RefreshFriendCicleEvent on EventBus,
 * clears the saved draft and requests the category list. Each entry of a code-40000 response adds
 * a title and an id, and the handler message then builds one FragmentFriendCicle per id and binds
 * the pager and indicator. The selected page's id is kept in shared preferences under
 * fragment_cicle_id. Events refresh the current page or hide and show the publish button, and a
 * failed request reveals an included layout whose button requests again.
 */
package com.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityFriendCiclePublishNew;
import com.activity.ActivitySearchNew;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.friendcicle.RefreshFriendCicleEvent;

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
import org.obvaren.dddc.databinding.Fragment4Binding;

public class Fragment4 extends BaseFragment implements IHttpRequest {
    /**
     * Set in onCreateView and read by every listener and by the event handler below.
     */
    public Fragment4Binding binding = null;
    /**
     * title, id and fragmentlist stay index-aligned: pager position i shows fragmentlist.get(i)
     * under tab title.get(i) for category id.get(i).
     */
    private List<String> title = new ArrayList<>(); // 标题类型名称
    private List<String> id = new ArrayList<>(); //标题ID
    public List<FragmentFriendCicle> fragmentlist = new ArrayList<>();
    /**
     * Message 1 builds the pages from the ids collected in responseSucceed. The work runs on the
     * looper of the thread that created this Handler.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initFragment();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment4, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, and events arrive in
        // onEventMainThread. The draft saved under draftStr is emptied each time the activity is
        // created.
        EventBus.getDefault().register(this);

        //清空草稿
        LSharePreference.getInstance(context).setString("draftStr", "");

        initToolBar();

        initClick();
        requestData();
    }

    private void initToolBar(){
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    private void initClick() {
        // Retry button of the included error layout. It starts the loader, and requestData then
        // calls startLoad(1) a second time before repeating the category request.
        binding.include.btnOk.setOnClickListener(view -> {
            //刷新请求
            startLoad(1);
            requestData();
        });

        //搜索按钮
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
            // The publish screen opens only when UserUntil.isLogin reports a logged-in user;
            // otherwise this listener does nothing more.
            if (UserUntil.isLogin(context)) {
                StartActivity(ActivityFriendCiclePublishNew.class);
            }
        });

        //监听viewpage改变
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Any page change brings back a publish button hidden by a fragment_hide event. It
            // also stores the selected page's id, read through getCurrentItem, under
            // fragment_cicle_id.
            @Override
            public void onPageSelected(int arg0) {
                //显示发布按钮
                if (binding.publish.getVisibility() == View.GONE) {
                    binding.publish.setVisibility(View.VISIBLE);
                }
                //设置fragment编号
                LSharePreference.getInstance(context).setString("fragment_cicle_id", id.get(binding.viewpager.getCurrentItem()));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    private void initFragment() {
        //添加fragment
        for (int i = 0; i < id.size(); i++) {
            FragmentFriendCicle mFragmentCircle = new FragmentFriendCicle();
            Bundle bundle = new Bundle();
            bundle.putString("id", id.get(i));
            bundle.putString("type", "fragment");
            mFragmentCircle.setArguments(bundle);
            fragmentlist.add(mFragmentCircle);
        }

        // onPageSelected does not fire for the first page shown, so that page's id is stored here.
        // With no ids, nothing is written and the earlier stored value stays.
        if (id.size() > 0) {
            LSharePreference.getInstance(context).setString("fragment_cicle_id", id.get(0));
        }

        //viewpager 加载适配器
        binding.viewpager.setAdapter(new ExamplePagerAdapter(getChildFragmentManager(), title, fragmentlist));

        //3.通过ViewPager 绑定
        initMagicIndicator3(title);
    }

    /**
     * Pager adapter over lists owned by Fragment4. It keeps the references it is given, so later
     * additions to those lists change what it reports.
     */
    class ExamplePagerAdapter extends FragmentPagerAdapter {
        private List<String> mName;
        private List<FragmentFriendCicle> mDataList;

        public ExamplePagerAdapter(FragmentManager fm, List<String> mName, List<FragmentFriendCicle> mDataList) {
            super(fm);
            this.mName = mName;
            this.mDataList = mDataList;
        }

        @Override
        public int getCount() {
            // A null page list counts as zero pages.
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mDataList.get(position);
        }

        //标题
        @Override
        public CharSequence getPageTitle(int position) {
            return mName.get(position);
        }
    }

    /**
     * The request uses code 0, which responseSucceed does not check.
     */
    private void requestData() {
        //开始加载
        startLoad(1);
        httpGetRequset(this, "apps/circle/category", null, null, 0);
    }


    /**
     * 初始化滑动条
     */
    private void initMagicIndicator3(List<String> title) {
        //设置背景色
        binding.magicIndicator3.setBackgroundColor(ContextCompat.getColor(context, R.color.app_backgroud_white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the same title list the adapter takes its page titles
                // from.
                return title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(title.get(index));
                // Tapping a tab selects the pager page at the same index.
                colorTransitionPagerTitleView.setOnClickListener(view -> binding.viewpager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));

                return indicator;
            }
        });
        binding.magicIndicator3.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the strip, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(binding.magicIndicator3, binding.viewpager);
    }

    @Override
    public void responseSucceed(int requestCode, String returnCentent, Object paramObject) {
        // The error layout is hidden before parsing, even when the code turns out not to be 40000.
        binding.include.layout.setVisibility(View.GONE);
        stopLoad();
        try {
            JSONObject json = new JSONObject(returnCentent);
            // optInt yields 0 for a missing or non-numeric code, so such a body goes to the hint
            // toast.
            if (json.optInt("code") == 40000) {
                JSONArray array = json.getJSONArray("list");
                // Entries are appended to title and id, which are never cleared here. For example,
                // two categories from one response and two from a later one leave four ids. An
                // entry without a title or id throws, which ends the loop and skips the handler
                // message.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject page_json = (JSONObject) array.get(i);
                    title.add(page_json.getString("title"));
                    id.add(page_json.getString("id"));
                }
                // The pages are built through the handler rather than directly in this callback.
                handler.sendEmptyMessage(1);
            } else {
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request paramRequest, IOException paramIOException) {
        stopLoad();
        // Reveals the error layout whose button retries the request.
        binding.include.layout.setVisibility(View.VISIBLE);
    }

    /**
     * EventBus calls this on the main thread for each RefreshFriendCicleEvent. The message text
     * selects the action, and any text not matched below is ignored.
     */
    public void onEventMainThread(RefreshFriendCicleEvent msg_event) {
        if (msg_event.getMsg().equals("")) {
            // An empty message refreshes the page at the current pager index. This needs
            // initFragment to have run; otherwise fragmentlist.get throws.
            fragmentlist.get(binding.viewpager.getCurrentItem()).onrefresh();
        } else if (msg_event.getMsg().equals("fragment_hide")) {
            //隐藏发布按钮
            binding.publish.setVisibility(View.GONE);
        } else if (msg_event.getMsg().equals("fragment_show")) {
            // The publish button reappears 500 ms later, through a new Handler on the looper of
            // the current thread.
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //显示发布按钮
                    binding.publish.setVisibility(View.VISIBLE);
                }
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops event delivery once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
