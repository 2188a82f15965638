/*
 * Shows the shop's categories as swipeable tabs, each holding that category's products. onCreate
 * requests the category list, and responseSucceed fills three parallel lists of ids, names and
 * logos. It then posts a message so initFragment builds one FragmentShopClassify per category and
 * selects the tab whose id came in the intent. Pull-to-refresh and load-more are passed to the
 * current page's fragment, which reports its content height back through a HideImgEvent. That
 * height sizes the pager and decides whether load-more stays on, while scrolling moves the tab
 * strip and filter bar between two header containers.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.custom.MyScrollView;
import com.fragment.FragmentShopClassify;
import com.friendcicle.HideImgEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityShopClassifyBinding;

/**
 * 商城分类下的所有商品
 */
public class ActivityShopClassify extends BaseActivity implements IHttpRequest, MyScrollView.ScrollViewListener{

    /**
     * Tab标签
     */
    private List<String> mDatas = new ArrayList<>();
    public ActivityShopClassifyBinding binding;
    private List<String> imgs = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    /**
     * Static handle that onCreate points at the most recently created instance.
     */
    public static ActivityShopClassify activityShopClassify;
    private List<FragmentShopClassify> fragmentlist = new ArrayList<>();
    private String id = "";
    /**
     * Index of the tab to open first; it stays 0 unless the intent's id matches a category id.
     */
    private int position = 0;
    private View bottom;//筛选条
    private TabAdapterMy tabAdapter;
    /**
     * Last content height reported by the visible page. The next report is compared with it to
     * decide load-more, and pull-to-refresh resets it to 0.
     */
    private int height=0;
    /**
     * After scrolling past the threshold, the tabs and filter bar live in mGroupTop1; otherwise
     * they live in mGroupTop2.
     */
    private LinearLayout mGroupTop1;
    private LinearLayout mGroupTop2;


    /**
     * The handler is created with the activity on the main thread, so initFragment, which touches
     * views, runs there when it is triggered from the response callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initFragment();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_classify);
        activityShopClassify = this;
        initBar();
        initBundle();
        // The loading indicator started here is stopped in both responseSucceed and
        // requestFailure.
        startLoad(4);
        requestClassifyData();
        initView();
        initClick();
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // HideImgEvent only while the activity is alive.
        EventBus.getDefault().register(this);
    }

    private void initBar() {
        initToolBar(binding.toolbar);
    }

    private void initView() {
        bottom = binding.bottom;
        mGroupTop1 = binding.groupTop1;
        mGroupTop2 = binding.groupTop2;

    }

    private void initBundle() {
        if (getIntent() != null && getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
    }

    private void initFragment() {
        for (int i = 0; i < mDatas.size(); i++) {
            FragmentShopClassify fragmentShopClassify = new FragmentShopClassify();
            // ids, mDatas and imgs are filled in the same loop, so index i names the same category
            // in each list. Example: an intent id "7" with ids ["3","7"] gives position 1.
            if (getIntent().hasExtra("id") && id.equals(ids.get(i))) {
                position = i;
            }
            Bundle b = new Bundle();
            b.putString("id", ids.get(i));
            fragmentShopClassify.setArguments(b);
            fragmentlist.add(fragmentShopClassify);
        }
        tabAdapter = new TabAdapterMy(getSupportFragmentManager(), fragmentlist);
        binding.pager.setAdapter(tabAdapter);
        binding.tabs.setupWithViewPager(binding.pager);
        //设置可以滑动
        binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < mDatas.size(); i++) {
            // Custom views can be set only after setupWithViewPager has created the tabs.
            // onScrollChanged later looks up the img view inside each one.
            binding.tabs.getTabAt(i).setCustomView(tabAdapter.getTabView(i));
        }
        binding.pager.setOffscreenPageLimit(position);
        binding.pager.setCurrentItem(position);

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // Switching pages turns load-more back on, since the previous page may have
                // switched it off.
                binding.refresh.setLoadMore(true);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });

        //偏移监听
        binding.mScrollView.setScrollViewListener(this);

    }

    private void initClick() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                // The pager index matches fragmentlist order, because the adapter serves fragments
                // straight from that list.
                fragmentlist.get(binding.pager.getCurrentItem()).setUserVisibleHint(true);
            }
        });

        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });

        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                // Resetting to 0 makes the first height report after a refresh count as a change,
                // unless the page reports 0, so load-more stays on.
                height=0;
                fragmentlist.get(binding.pager.getCurrentItem()).onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                fragmentlist.get(binding.pager.getCurrentItem()).onLoadMore();
            }
        });


    }

    /**
     * 请求数据
     */
    private void requestClassifyData() {
        // The result arrives in responseSucceed or requestFailure. Neither callback checks the
        // what value 0.
        httpGetRequset(this, "apps/company/category", null, null, 0);
    }

    @Override
    public void responseSucceed(int what, String result, Object tag) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.optInt("code");
            // Only code 40000 leads to parsing; any other code shows the response's "hint" as a
            // toast. A JSONException skips sendEmptyMessage, so initFragment never runs and no
            // tabs appear.
            if (code == 40000) {
                JSONObject object = jsonObject.getJSONObject("list");
                JSONArray jsonArray = object.getJSONArray("category");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object1 = jsonArray.getJSONObject(i);
                    ids.add(object1.getString("category_id"));
                    mDatas.add(object1.getString("name"));
                    imgs.add(object1.getString("logo"));
                }
                handler.sendEmptyMessage(1);
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    class TabAdapterMy extends FragmentStatePagerAdapter {
        private List<FragmentShopClassify> fragmentList;

        public TabAdapterMy(FragmentManager fm, List<FragmentShopClassify> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public BaseFragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Counts titles rather than fragments. Both lists have the same length once
            // initFragment has run.
            return mDatas.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDatas.get(position);
        }

        public View getTabView(int position) {
            // Builds the tab's custom view, showing the logo and name stored at the same index.
            View view = context.getLayoutInflater().inflate(R.layout.table_icon_layout, null);
            TextView tv = view.findViewById(R.id.title_tv);
            ImageView img = view.findViewById(R.id.img);
            LoadImage(img, imgs.get(position));
            tv.setText(mDatas.get(position));
            return view;
        }

    }

    /**
     * 取消焦点
     */
    private void clearFouse() {
        // Moving focus to lineTop takes it from the edit text, which fires that view's focus
        // listener with hasFocus false.
        CommonUntil.isKeyboard(context, binding.edittext);
        binding.lineTop.setFocusable(true);
        binding.lineTop.setFocusableInTouchMode(true);
        binding.lineTop.requestFocus();

    }

    public void onEventMainThread(final HideImgEvent event) {
        // Acts only on events from FragmentShopClassify whose id equals the visible page's
        // category, so reports from other pages are ignored.
        if (event.getMsg().equals("FragmentShopClassify") && ids.get(binding.pager.getCurrentItem()).equals(event.getmId())) {
            ViewGroup.LayoutParams para = binding.pager.getLayoutParams();
            para.height = event.getHeight();
            binding.pager.setLayoutParams(para);
           // Example: with 1200 stored, a report of 1200 turns load-more off, while 1800 turns it
           // on and 1800 becomes the stored height.
           binding.refresh.setLoadMore(height == event.getHeight() ? false : true);
            height=event.getHeight();
            // Both indicators are finished because the event may be answering either a refresh or
            // a load-more.
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        //设置偏移量，当偏移量大于我们所滑动的距离是，修改tablayout的位置
        int ScrollY = CommonUntil.dip2px(context, 47);
        if (y > ScrollY) {
            //当当前要移动到的父布局与之前的布局一致时，不做修改
            if (binding.tabs.getParent() == mGroupTop1) {
                return;
            }
            //移除后一层布局父控件的子view
            mGroupTop2.removeAllViews();
            for (int i = 0; i < mDatas.size(); i++) {
                // The loop stops at the first icon that is already hidden, because all icons are
                // switched together.
                if (binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).getVisibility() == View.GONE) {
                    break;
                } else {
                    binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.GONE);
                }

            }
            //将这个子view添加到当前要添加到的父布局
            mGroupTop1.addView(binding.tabs);
            mGroupTop1.addView(bottom);
        } else {
            if (binding.tabs.getParent() == mGroupTop2) {
                return;
            }
            // Mirror of the branch above: the views move back to mGroupTop2 and the tab icons are
            // shown again.
            mGroupTop1.removeAllViews();
            for (int i = 0; i < mDatas.size(); i++) {
                if (binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).getVisibility() == View.VISIBLE) {
                    break;
                } else {
                    binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.VISIBLE);
                }
            }
            mGroupTop2.addView(binding.tabs);
            mGroupTop2.addView(bottom);
        }
    }


}
