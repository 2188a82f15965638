/*
 * Loads the categories from the server, then shows one FragmentApply page per category in a
 * ViewPager with scrollable icon tabs. It also keeps the tab bar pinned to the top while the
 * content scrolls. The response fills three parallel lists, and handler message 1 builds the
 * fragments and tabs. Pull-to-refresh and load-more are passed to the fragment of the current
 * page. Fragments report their content height through HideImgEvent, which sizes the pager and
 * decides whether load-more stays on.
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
import com.fragment.FragmentApply;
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
import org.obvaren.dddc.databinding.ActivityApplyClassifyBinding;

public class ActivityApplyClassify extends BaseActivity implements IHttpRequest, MyScrollView.ScrollViewListener {
    /**
     * Set to the most recently created instance in onCreate.
     */
    public static ActivityApplyClassify activityAskToBuyClassify;
    public org.obvaren.dddc.databinding.ActivityApplyClassifyBinding binding = null;
    private TabAdapterMy tabAdapter;
    /**
     * mDatas, imgs and ids are parallel: index i of each describes the same category and the pager
     * page at position i.
     */
    private List<String> mDatas = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private List<FragmentApply> fragmentlist = new ArrayList<>();
    private LinearLayout mGroupTop1;
    private LinearLayout mGroupTop2;
    private View bottom;
    /**
     * Last pager height reported by the current fragment; a repeat of the same height means
     * loading more added nothing.
     */
    private int height = 0;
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_classify);
        activityAskToBuyClassify = this;
        initBar();
        startLoad(4);
        initView();
        requestClassifyData();
        initClick();
        // Registers for onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        bottom = binding.bottom;
        mGroupTop1 = binding.groupTop1;
        mGroupTop2 = binding.groupTop2;
    }

    private void initBar() {
        initToolBar(binding.toolbar);
    }

    /**
     * Each category gets a fragment with its id under "id". setupWithViewPager recreates the tabs
     * from the adapter, so the custom views must be set after it, and getTabAt(i) is non-null only
     * for i below the adapter count.
     */
    private void initFragment() {
        for (int i = 0; i < mDatas.size(); i++) {
            FragmentApply fragmentApply = new FragmentApply();
            Bundle bundle = new Bundle();
            bundle.putString("id", ids.get(i));
            fragmentApply.setArguments(bundle);
            fragmentlist.add(fragmentApply);
        }
        tabAdapter = new TabAdapterMy(getSupportFragmentManager(), fragmentlist);
        binding.pager.setAdapter(tabAdapter);
        binding.tabs.setupWithViewPager(binding.pager);
        binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < mDatas.size(); i++) {
            binding.tabs.getTabAt(i).setCustomView(tabAdapter.getTabView(i));
        }
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page switch turns load-more back on, because the height check in
                // onEventMainThread may have turned it off for the previous page.
                binding.refresh.setLoadMore(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.mScrollView.setScrollViewListener(this);
    }

    private void initClick() {
        binding.back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //搜索按钮
        binding.search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Empty input only shows a hint; otherwise the keyboard is hidden, focus leaves
                // the field, and the fragment of the current page receives
                // setUserVisibleHint(true).
                if (binding.edittext.getText().toString().equals("")) {
                    Toast(getString(R.string.tips_input_search_content));
                } else if (!binding.edittext.getText().toString().equals("")) {
                    clearFouse();
                    fragmentlist.get(binding.pager.getCurrentItem()).setUserVisibleHint(true);
                } else {
                    Toast(getString(R.string.tips_input_search_content));
                }
            }
        });
        /**
         * 输入框焦点处理
         */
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
                // Clearing height makes the first report after a refresh count as growth. For
                // example, a report of 800 sets height to 800 and keeps load-more on; if the next
                // load-more again reports 800, load-more is turned off.
                height = 0;
                fragmentlist.get(binding.pager.getCurrentItem()).onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                fragmentlist.get(binding.pager.getCurrentItem()).onLoadMore();
            }
        });
    }


    private void requestClassifyData() {
        // This activity is the callback, so the result comes back in responseSucceed or
        // requestFailure below.
        httpGetRequset(this, "apps/index/needCategory", null, null, 0);
    }

    @Override
    public void responseSucceed(int requestType, String json, Object extra) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(json);
            // A missing category field makes getString throw, which is caught below, so message 1
            // is never sent and no tabs are built.
            if (object.optInt("code") == 40000) {
                JSONObject jsonObject = object.getJSONObject("list");
                JSONArray jsonArray = jsonObject.getJSONArray("category");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    ids.add(obj.getString("category_id"));
                    mDatas.add(obj.getString("name"));
                    imgs.add(obj.getString("logo"));
                }
                handler.sendEmptyMessage(1);
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }


    /**
     * Pages come from the fragment list and the count from mDatas; both lengths match once
     * initFragment has run.
     */
    class TabAdapterMy extends FragmentStatePagerAdapter {
        private List<FragmentApply> fragmentList;

        public TabAdapterMy(FragmentManager fm, List<FragmentApply> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        public BaseFragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDatas.get(position);
        }

        public View getTabView(int position) {
            // Inflates a tab view showing the category icon loaded from its logo URL and the
            // category name.
            View view = context.getLayoutInflater().inflate(R.layout.table_icon_layout, null);
            TextView title = (TextView) view.findViewById(R.id.title_tv);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            LoadImage(img, imgs.get(position));
            title.setText(mDatas.get(position));
            return view;
        }
    }

    /**
     * Moving focus to lineTop makes the field's focus listener run with hasFocus false.
     */
    private void clearFouse() {
        CommonUntil.isKeyboard(context, binding.edittext); //键盘不显示
        binding.lineTop.setFocusable(true);
        binding.lineTop.setFocusableInTouchMode(true);
        binding.lineTop.requestFocus();
    }

    public void onEventMainThread(HideImgEvent event) {
        // Only reports from FragmentApply for the category now shown are applied. The pager is set
        // to the reported height so the scroll view can scroll through the fragment's content.
        if (event.getMsg().equals("FragmentApply") && ids.get(binding.pager.getCurrentItem()).equals(event.getmId())) {
            ViewGroup.LayoutParams linearParams = binding.pager.getLayoutParams();
            linearParams.height = event.getHeight();
            binding.pager.setLayoutParams(linearParams);
            if (height == event.getHeight()) {
                binding.refresh.setLoadMore(false);
            } else {
                binding.refresh.setLoadMore(true);
            }
            height = event.getHeight();
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
        }
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // 47dp converted to pixels is the scroll offset at which the tab bar becomes pinned.
        int dip = CommonUntil.dip2px(context, 47.0F);
        //解决吸顶问题
        if (y > dip) {
            //标签栏已在mGroupTop1中，则返回
            if (binding.tabs.getParent() == mGroupTop1) {
                return;
            }
            // The tabs must be taken out of mGroupTop2 first, since a view can have only one
            // parent and addView throws if it still has one.
            mGroupTop2.removeAllViews();
            //隐藏标签图标
            for (int i = 0; i < mDatas.size(); i++) {
                // The loop stops at the first tab whose icon is already hidden, relying on all
                // icons being hidden or shown together.
                if (binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).getVisibility() != View.GONE) {
                    binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.GONE);
                } else {
                    break;
                }
            }
            mGroupTop1.addView(binding.tabs);
            //将标签栏和底部布局移入mGroupTop1
            mGroupTop1.addView(bottom);
        } else {
            //当前位置为mGroupTop2中的布局，则返回
            if (binding.tabs.getParent() == mGroupTop2) {
                return;
            }
            // Empties the pinned container so the tabs and bottom view have no parent before they
            // are added back below.
            mGroupTop1.removeAllViews();
            //显示标签图标
            for (int i = 0; i < mDatas.size(); i++) {
                if (binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).getVisibility() != View.VISIBLE) {
                    binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.VISIBLE);
                } else {
                    break;
                }
            }
            mGroupTop2.addView(binding.tabs);
            //将标签栏和底部布局移回mGroupTop2
            mGroupTop2.addView(bottom);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
