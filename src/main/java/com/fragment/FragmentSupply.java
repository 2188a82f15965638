/*
 * Hosts a scrollable tab strip and ViewPager with one FragmentSupplyListItem page per category
 * from the needCategory endpoint. The category response fills the parallel lists ids, mDatas and
 * imgs, then posts message 1 so the handler builds the pages. Search, pull-to-refresh and
 * load-more on the outer MaterialRefreshLayout are forwarded to the current page. That page
 * reports its list height back as a HideImgEvent on EventBus, which sizes the pager and ends the
 * spinners. The static activityAskToBuyClassify exposes this instance so pages can read the search
 * text, and scrolling past 47dp moves the tabs between two containers.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.custom.MyScrollView;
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
import org.obvaren.dddc.databinding.FragmentSupplyBinding;

public class FragmentSupply extends BaseFragment implements IHttpRequest, MyScrollView.ScrollViewListener {

    /**
     * Public because FragmentSupplyListItem reads the search field through the static instance.
     */
    public FragmentSupplyBinding binding = null;
    /**
     * 分类
     */
    private List<String> mDatas = new ArrayList<>();

    /**
     * Category logo URLs, at the same index as mDatas and ids.
     */
    private List<String> imgs = new ArrayList<>();

    /**
     * Category ids; index i belongs to tab i, is passed as page i's "id" argument and is compared
     * with the id in HideImgEvent.
     */
    private List<String> ids = new ArrayList<>();

    private TabAdapterMy tabAdapter;

    private List<FragmentSupplyListItem> fragmentlist = new ArrayList<>();

    /**
     * Pager height last reported by the current page; a repeat of the same height means no rows
     * were added. Reset to 0 on refresh.
     */
    private int height = 0;

    /**
     * Set in onActivityCreated; FragmentSupplyListItem.setUserVisibleHint dereferences it to read
     * the search text, so pages depend on it being set.
     */
    public static FragmentSupply activityAskToBuyClassify = null;
    /**
     * 滑动相关
     */
    private View bottom;
    private LinearLayout mGroupTop1;
    private LinearLayout mGroupTop2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentSupplyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_supply, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityAskToBuyClassify = this;
        requestClassifyData();
        initView();
        initClick();

        // Registration is checked because onActivityCreated can run again; onDestroy unregisters,
        // and onEventMainThread receives the events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        bottom = binding.bottom;
        mGroupTop1 = binding.groupTop1;
        mGroupTop2 = binding.groupTop2;
    }

    /**
     * Run from handler message 1 after responseSucceed has filled the three lists, so ids.get(i)
     * has an entry for every name.
     */
    private void initFragment() {
        fragmentlist.clear();
        for (int i = 0; i < mDatas.size(); i++) {

            FragmentSupplyListItem fragmentSupplyListItem = new FragmentSupplyListItem();
            Bundle bundle = new Bundle();
            bundle.putString("id", ids.get(i));
            fragmentSupplyListItem.setArguments(bundle);
            fragmentlist.add(fragmentSupplyListItem);
        }

        tabAdapter = new TabAdapterMy(getChildFragmentManager(), fragmentlist);

        binding.pager.setAdapter(tabAdapter);
        // Creates one tab per adapter page, so getTabAt(i) below exists for every i under
        // mDatas.size().
        binding.tabs.setupWithViewPager(binding.pager);
        binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);


        for (int i = 0; i < mDatas.size(); i++) {
            binding.tabs.getTabAt(i).setCustomView(tabAdapter.getTabView(i));
        }
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Switching pages re-enables load-more, which onEventMainThread may have turned
                // off for the previous page.
                binding.refresh.setLoadMore(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        binding.mScrollView.setScrollViewListener(this);
    }

    private void initClick() {
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text shows a hint and stops; otherwise the keyboard is dismissed and the
                // search is run on the current page.
                if (binding.edittext.getText().toString().equals("")) {
                    Toast(context.getString(R.string.tips_input_search_content));
                    return;
                }

                if (binding.edittext.getText().toString().equals("")) {
                    Toast(context.getString(R.string.tips_input_search_content));
                    return;
                }
                clearFouse();
                if (fragmentlist.isEmpty()) {
                    return;
                }
                // Marking the page visible makes it re-read the search text as its title and
                // refresh from page 1.
                fragmentlist.get(binding.pager.getCurrentItem()).setUserVisibleHint(true);
            }
        });

        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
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
                // Reset so the first height reported after a refresh is never taken as unchanged.
                height = 0;
                // With no categories loaded no page will report back, so the refresh is finished
                // here.
                if (fragmentlist.isEmpty()) {
                    binding.refresh.finishRefresh();
                    return;
                }
                fragmentlist.get(binding.pager.getCurrentItem()).onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (fragmentlist.isEmpty()) {
                    binding.refresh.finishRefreshLoadMore();
                    return;
                }
                // The page's response leads to a HideImgEvent, and onEventMainThread ends the
                // load-more spinner.
                fragmentlist.get(binding.pager.getCurrentItem()).onLoadMore();
            }
        });
    }

    class TabAdapterMy extends FragmentStatePagerAdapter {
        private List<FragmentSupplyListItem> fragmentList;

        public TabAdapterMy(FragmentManager fm, List<FragmentSupplyListItem> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }


        @Override
        public BaseFragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from mDatas rather than fragmentList. initFragment rebuilds
            // fragmentList from mDatas, so the two lists stay the same size.
            return mDatas.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mDatas.get(position);

        }

        public View getTabView(int position) {
            // Builds a tab from the logo and the name; position indexes imgs and mDatas together.
            View v = context.getLayoutInflater().inflate(R.layout.table_icon_layout, null);
            TextView tv = (TextView) v.findViewById(R.id.title_tv);
            ImageView img = (ImageView) v.findViewById(R.id.img);
            LoadImage(img, imgs.get(position));
            tv.setText(mDatas.get(position));
            return v;
        }
    }

    private void requestClassifyData() {
        // Loading indicator started here is stopped in both responseSucceed and requestFailure.
        startLoad(4);
        httpGetRequset(this, "apps/index/needCategory?", null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object attachObj) {
        stopLoad();
        try {
            JSONObject obj = new JSONObject(result);
            // 40000 is treated as success; any other code shows the response's hint text as a
            // toast.
            if (obj.optInt("code") == 40000) {
                JSONArray array = obj.getJSONObject("list").getJSONArray("category");
                // Cleared before refilling so a repeated response does not duplicate tabs; a
                // missing key throws JSONException, caught below, before message 1 is sent, so the
                // tabs are not rebuilt.
                ids.clear();
                mDatas.clear();
                imgs.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obs = array.getJSONObject(i);
                    ids.add(obs.getString("category_id"));
                    mDatas.add(obs.getString("name"));
                    imgs.add(obs.getString("logo"));
                }
                // Page building runs through the handler instead of directly in this callback.
                handler.sendEmptyMessage(1);

            } else {
                Toast(obj.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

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
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    /**
     * Moving focus to lineTop takes it from the search field, which triggers the field's focus
     * listener with false.
     */
    private void clearFouse() {
        CommonUntil.isKeyboard(context, binding.edittext);
        binding.lineTop.setFocusable(true);
        binding.lineTop.setFocusableInTouchMode(true);
        binding.lineTop.requestFocus();
    }

    /**
     * 当前页列表高度变化时，调整 ViewPager 高度并更新加载更多状态
     */
    public void onEventMainThread(HideImgEvent event) {
        // Only events from a list page for the currently shown category are applied, so a
        // neighbouring page that loads in the background cannot resize the pager.
        if (event.getMsg().equals("FragmentSupplyListItem")) {
            if (ids.get(binding.pager.getCurrentItem()).equals(event.getmId())) {
                ViewGroup.LayoutParams lp = binding.pager.getLayoutParams();
                lp.height = event.getHeight();
                binding.pager.setLayoutParams(lp);
                // Example: page 1 reports 1200, load-more returns nothing and 1200 is reported
                // again, so load-more is turned off; a taller report turns it back on.
                if (height == event.getHeight()) {
                    binding.refresh.setLoadMore(false);
                } else {
                    binding.refresh.setLoadMore(true);
                }
                height = event.getHeight();
                // Both spinners are finished because the event may answer either a refresh or a
                // load-more.
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 页面向上滑动 tab移动到上面 图标隐藏
     * 页面向下滑动 tab移动到下面 图标显示
     */
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The 47dp threshold in pixels: beyond it the tabs go into mGroupTop1 with icons hidden,
        // otherwise into mGroupTop2 with icons shown.
        int height = CommonUntil.dip2px(context, 47);
        if (y > height) {
            // The parent check makes each branch act once per threshold crossing rather than on
            // every scroll event.
            if (binding.tabs.getParent() == mGroupTop1) {
                return;
            }
            // Emptying the other group detaches the tabs and bottom views, since a view can have
            // only one parent before being added again.
            mGroupTop2.removeAllViews();
            for (int i = 0; i < mDatas.size(); i++) {
                // Stops at the first tab already hidden, as tabs are switched together.
                if (binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).getVisibility() == View.GONE) {
                    break;
                }
                binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.GONE);
            }
            mGroupTop1.addView(binding.tabs);
            mGroupTop1.addView(bottom);
        } else {
            if (binding.tabs.getParent() == mGroupTop2) {
                return;
            }
            mGroupTop1.removeAllViews();
            for (int i = 0; i < mDatas.size(); i++) {
                // Stops at the first tab already visible, mirroring the hiding loop above.
                if (binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).getVisibility() == View.VISIBLE) {
                    break;
                }
                binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.VISIBLE);
            }
            mGroupTop2.addView(binding.tabs);
            mGroupTop2.addView(bottom);
        }
    }
}
