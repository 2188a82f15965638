/*
 * Hosts the company category tabs: it fetches the category list, builds one
 * FragmentShopClassifyListItem per category inside a ViewPager tied to a TabLayout, and owns the
 * search box and pull-to-refresh layout. Search, refresh and load-more are all forwarded to the
 * fragment at the pager's current index. Each item reports its list height through a HideImgEvent,
 * and the matching event resizes the pager, decides whether load-more stays enabled and ends the
 * refresh spinners. A scroll listener moves the tab strip between two containers. The static
 * activityShopClassify field lets items read the search text.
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
import org.obvaren.dddc.databinding.FragmentFragmentShopClassifyListBinding;

/**
 * 店铺列表
 */
public class FragmentShopClassifyList extends BaseFragment implements IHttpRequest,MyScrollView.ScrollViewListener {

    /**
     * Set in onActivityCreated; item fragments read binding.edittext through it, so it must be set
     * before any item becomes visible.
     */
    public static FragmentShopClassifyList activityShopClassify;
    public FragmentFragmentShopClassifyListBinding binding = null;
    /**
     * mDatas, imgs and ids are parallel: index i holds the name, logo and id of the same category,
     * and mDatas' size sets the tab count.
     */
    private List<String> mDatas = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    /**
     * Index i here matches tab and pager position i.
     */
    private List<FragmentShopClassifyListItem> fragmentlist = new ArrayList<>();
    /**
     * Last height reported by the current page; it is set to 0 on page change or pull refresh so
     * the next report always differs and keeps load-more on.
     */
    private int height = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_shop_classify_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The static reference is set before the category request, and items only exist after its
        // response.
        activityShopClassify=this;
        requestClassifyData();
        initView();
        initClick();
        // The guard avoids a second registration if onActivityCreated runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    private TabAdapterMy tabAdapter;
    private LinearLayout mGroupTop1,mGroupTop2;
    private View bottom;
    private void initView() {
        bottom=binding.bottom;
        mGroupTop1=binding.groupTop1;
        mGroupTop2=binding.groupTop2;
    }

    private void initFragment() {
        // Cleared so that a repeated category response does not duplicate pages.
        fragmentlist.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            FragmentShopClassifyListItem fragment=new FragmentShopClassifyListItem();
            Bundle bundle=new Bundle();
            // Each item gets its category id as an argument and later sends it as cid.
            bundle.putString("id",ids.get(i));
            fragment.setArguments(bundle);
            fragmentlist.add(fragment);
        }
        tabAdapter = new TabAdapterMy(getChildFragmentManager(), fragmentlist);
        binding.pager.setAdapter(tabAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles, so the custom
        // icon-and-name views below can only be set after it.
        binding.tabs.setupWithViewPager(binding.pager);
        binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        for(int i=0;i<mDatas.size();i++) {
            binding.tabs.getTabAt(i).setCustomView(tabAdapter.getTabView(i));
        }
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A new page starts over: its height has not been reported yet, so load-more is
                // re-enabled.
                binding.refresh.setLoadMore(true);
                height = 0;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.mScrollView.setScrollViewListener(this);
    }

    private void initClick() {
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard and moves focus to lineTop, so the edit text loses focus
                // before the search runs.
                clearFouse();
                if (fragmentlist.isEmpty()) {
                    return;
                }
                // Marking the current item visible makes it re-read the search text and reload
                // page 1.
                fragmentlist.get(binding.pager.getCurrentItem())
                        .setUserVisibleHint(true);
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
        // Load-more starts enabled; onEventMainThread turns it off when a load brings nothing new.
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                // Resetting height makes the reload's report differ from the stored one, so
                // load-more is not turned off.
                height = 0;
                if (fragmentlist.isEmpty()) {
                    binding.refresh.finishRefresh();
                    return;
                }
                // The spinner is finished later in onEventMainThread, once the item reports its
                // height.
                fragmentlist.get(binding.pager.getCurrentItem())
                        .onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // onRefresh, onLoadMore and the height check assume the categories have loaded.
                // Before that, fragmentlist is empty and the spinner is just finished.
                if (fragmentlist.isEmpty()) {
                    binding.refresh.finishRefreshLoadMore();
                    return;
                }
                fragmentlist.get(binding.pager.getCurrentItem())
                        .onLoadMore();
            }
        });
    }

    private void requestClassifyData() {
        // The loading view is shown here and hidden in both responseSucceed and requestFailure.
        startLoad(4);
        httpGetRequset(this, "apps/company/category", null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String json, Object tag) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            if (code == 40000) {
                JSONObject list = jsonObject.getJSONObject("list");
                JSONArray array = list.getJSONArray("category");
                // The lists are cleared before filling; getString throws JSONException on a
                // missing field, which leaves them partly filled and sends no message 1.
                ids.clear();
                mDatas.clear();
                imgs.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json1 = array.getJSONObject(i);
                    ids.add(json1.getString("category_id"));
                    mDatas.add(json1.getString("name"));
                    imgs.add(json1.getString("logo"));
                }
                // Pages and tabs are built in initFragment through the handler.
                handler.sendEmptyMessage(1);
            } else {
                Toast( jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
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

    class TabAdapterMy extends FragmentStatePagerAdapter {

        private List<FragmentShopClassifyListItem> fragmentList;

        /**
         * The list reference is kept, not copied, so it is the same object as fragmentlist.
         */
        public TabAdapterMy(FragmentManager fm, List<FragmentShopClassifyListItem> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public BaseFragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from mDatas; after initFragment it equals fragmentList's size.
            return mDatas.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDatas.get(position);
        }

        public View getTabView(int position) {
            // Each tab gets its own inflated view with no parent, and its icon is loaded from the
            // logo at the same index.
            View v = context.getLayoutInflater().inflate(R.layout.table_icon_layout, null);
            TextView tv = (TextView) v.findViewById(R.id.title_tv);
            ImageView img=(ImageView) v.findViewById(R.id.img);
            LoadImage(img,imgs.get(position));
            tv.setText(mDatas.get(position));
            return v;
        }
    }

    private void clearFouse() {
        CommonUntil.isKeyboard(context, binding.edittext);
        // Making lineTop focusable lets it take focus away from the edit text.
        binding.lineTop.setFocusable(true);
        binding.lineTop.setFocusableInTouchMode(true);
        binding.lineTop.requestFocus();
    }

    public void onEventMainThread(HideImgEvent event) {
        if (event.getMsg().equals("FragmentShopClassifyListItem")) {
            // Events from pages other than the current one are ignored by comparing the category
            // id with ids at the pager's index.
            if(ids.get(binding.pager.getCurrentItem()).equals(event.getmId())) {
                ViewGroup.LayoutParams params=binding.pager.getLayoutParams();
                // The pager is sized to the item's list height so the surrounding scroll view
                // scrolls the whole list.
                params.height=event.getHeight();
                binding.pager.setLayoutParams(params);
                // an unchanged height means nothing more was loaded
                if(height==event.getHeight()){
                    // Example: page 1 reports 1200 and a load-more reports 1800, so load-more
                    // stays on; the next load returns nothing, the item re-sends 1800, and
                    // load-more is switched off.
                    binding.refresh.setLoadMore(false);
                }else{
                    binding.refresh.setLoadMore(true);
                }
                height=event.getHeight();
                // Both spinners are finished, since either refresh or load-more may have started
                // this report.
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        }
    }

    // Moves the tabs into the pinned top group (icons hidden) once scrolled past 47dp
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        if(y > CommonUntil.dip2px(context,47)) {
            // Returning early avoids detaching and re-adding the views on every scroll event past
            // the threshold.
            if(binding.tabs.getParent()==mGroupTop1)
                return;

            // A view can have only one parent, so tabs and bottom are detached from the other
            // group before being added here.
            mGroupTop2.removeAllViews();
            for(int i=0;i<mDatas.size();i++){
                // The loop stops at the first tab already hidden, since the tabs are always
                // switched together.
                if(binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).getVisibility()!=View.GONE) {
                    binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.GONE);
                }else{
                    break;
                }
            }
            mGroupTop1.addView(binding.tabs);
            mGroupTop1.addView(bottom);
        } else {
            if(binding.tabs.getParent()==mGroupTop2)
                return;
            mGroupTop1.removeAllViews();
            for(int i=0;i<mDatas.size();i++){
                if(binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).getVisibility()!=View.VISIBLE) {
                    binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.VISIBLE);
                }else{
                    break;
                }
            }
            mGroupTop2.addView(binding.tabs);
            mGroupTop2.addView(bottom);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so no more events reach this instance.
        EventBus.getDefault().unregister(this);
    }
}
