/*
 * Loads the purchase-request categories once, then builds one FragmentAsktoBuy page per category
 * in a ViewPager that sits inside a scroll view. Each page reports its list height back through
 * HideImgEvent. The activity sizes the pager to that height and decides from it whether load-more
 * stays on. Pull-to-refresh, load-more and search all go to the page currently shown. Once the
 * scroll view passes a threshold, the tab bar and the bar under it move into the pinned container.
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
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.custom.MyScrollView;
import com.friendcicle.HideImgEvent;
import com.fragment.FragmentAsktoBuy;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAskToBuyClassifyBinding;

/**
 * 求购分类：按求购分类分页的求购列表，带搜索；标签栏滑过顶部后吸顶
 */
public class ActivityAskToBuyClassify extends BaseActivity implements IHttpRequest, MyScrollView.ScrollViewListener {
    /**
     * The live screen; FragmentAsktoBuy reads the search text from its binding.
     */
    public static ActivityAskToBuyClassify activityAskToBuyClassify;
    public ActivityAskToBuyClassifyBinding binding = null;
    private TabAdapterMy tabAdapter;
    /**
     * mDatas, imgs and ids are parallel lists indexed by tab position: the name, logo URL and
     * category id of one category.
     */
    private List<String> mDatas = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    /**
     * Filled once in initFragment; its size is the "categories loaded" check in the search and
     * refresh handlers.
     */
    private List<FragmentAsktoBuy> fragmentlist = new ArrayList<>();
    /**
     * The last list height a page reported; the same height twice means nothing more was loaded.
     */
    private int height = 0;
    /**
     * Created on the main thread, so handleMessage, and with it initFragment, runs on the main
     * thread whatever thread delivered the response.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ask_to_buy_classify);
        activityAskToBuyClassify = this;
        initToolBar(binding.toolbar);
        startLoad(4);
        requestClassifyData();
        initClick();
        EventBus.getDefault().register(this);
    }

    /**
     * 每个分类一个求购列表页
     */
    private void initFragment() {
        // Each page gets its category id under "id"; the fragments are created here and kept, and
        // getItem hands back these same instances.
        for (int i = 0; i < mDatas.size(); i++) {
            FragmentAsktoBuy fragment = new FragmentAsktoBuy();
            Bundle bundle = new Bundle();
            bundle.putString("id", ids.get(i));
            fragment.setArguments(bundle);
            fragmentlist.add(fragment);
        }
        tabAdapter = new TabAdapterMy(getSupportFragmentManager(), fragmentlist);
        binding.pager.setAdapter(tabAdapter);
        binding.tabs.setupWithViewPager(binding.pager);
        binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs exist only after setupWithViewPager, so the custom icon-and-title views are
        // attached in a second loop.
        for (int i = 0; i < mDatas.size(); i++) {
            binding.tabs.getTabAt(i).setCustomView(tabAdapter.getTabView(i));
        }
        // A new page starts with load-more on and the stored height cleared, so its first height
        // report is not taken as "no more data".
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.refresh.setLoadMore(true);
                height = 0;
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
        //搜索
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows a hint; before the categories arrive there is no page to
                // search, so the click does nothing.
                if (binding.edittext.getText().toString().equals("")) {
                    Toast(getString(R.string.tips_input_search_content));
                } else if (fragmentlist.size() > 0) {
                    clearFouse();
                    // The page reloads with the search text when told it is visible again.
                    fragmentlist.get(binding.pager.getCurrentItem()).setUserVisibleHint(true);
                }
            }
        });
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.edittext.translationLeft(hasFocus);
            }
        });
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // With no pages, no height event would ever stop the spinner, so it is closed
                // here.
                if (fragmentlist.size() == 0) {
                    binding.refresh.finishRefresh();
                    return;
                }
                // Same reset as on page change, so the first height reported after the refresh
                // turns load-more back on unless that height is 0.
                binding.refresh.setLoadMore(true);
                height = 0;
                fragmentlist.get(binding.pager.getCurrentItem()).onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (fragmentlist.size() == 0) {
                    binding.refresh.finishRefreshLoadMore();
                    return;
                }
                fragmentlist.get(binding.pager.getCurrentItem()).onLoadMore();
            }
        });
    }

    private void requestClassifyData() {
        httpGetRequset(this, "apps/index/needCategory", null, null, 0);
    }

    @Override
    public void responseSucceed(int requestType, String json, Object extra) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(json);
            // Only code 40000 counts as success; any other code shows the server's hint and builds
            // no pages.
            if (object.optInt("code") == 40000) {
                JSONArray jsonArray = object.getJSONObject("list").getJSONArray("category");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // getString makes category_id and name required, and a missing one jumps to
                    // the catch so no pages are built; optString lets logo be absent.
                    ids.add(obj.getString("category_id"));
                    mDatas.add(obj.getString("name"));
                    imgs.add(obj.optString("logo"));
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
        // A failed category request leaves the tabs empty; only the loading indicator is closed.
        stopLoad();
    }

    /**
     * Backed by fragmentList but counted and titled from mDatas; both are filled in the same loop,
     * so their sizes match.
     */
    class TabAdapterMy extends FragmentStatePagerAdapter {
        private List<FragmentAsktoBuy> fragmentList;

        public TabAdapterMy(FragmentManager fm, List<FragmentAsktoBuy> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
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
            // Each tab view has an img and a title_tv; setTabIconVisibility toggles that img when
            // the bar is pinned or released.
            View view = context.getLayoutInflater().inflate(R.layout.table_icon_layout, null);
            TextView title = (TextView) view.findViewById(R.id.title_tv);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            LoadImage(img, imgs.get(position));
            title.setText(mDatas.get(position));
            return view;
        }
    }

    /**
     * 收起键盘，输入框失去焦点
     */
    private void clearFouse() {
        CommonUntil.isKeyboard(context, binding.edittext);
        // Moving focus to lineTop takes it from the edit text, which fires its focus listener and
        // slides it back.
        binding.lineTop.setFocusable(true);
        binding.lineTop.setFocusableInTouchMode(true);
        binding.lineTop.requestFocus();
    }

    /**
     * 当前页的列表高度变化：撑开 ViewPager，高度不变说明没有更多数据
     */
    public void onEventMainThread(HideImgEvent event) {
        // Only heights from a FragmentAsktoBuy whose category id matches the page now shown are
        // used, so a neighbouring page that loads in the background cannot resize the pager.
        if (event.getMsg().equals("FragmentAsktoBuy") && ids.size() > 0 && ids.get(binding.pager.getCurrentItem()).equals(event.getmId())) {
            ViewGroup.LayoutParams params = binding.pager.getLayoutParams();
            params.height = event.getHeight();
            binding.pager.setLayoutParams(params);
            // Example: the stored height is 1200; a report of 1800 keeps load-more on, and a
            // second report of 1800 turns it off.
            binding.refresh.setLoadMore(height != event.getHeight());
            height = event.getHeight();
            // Both spinners are closed because the event does not say whether it followed a
            // refresh or a load-more.
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
        }
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Past 47dp the tab bar moves up into group_top1 and sticks under the search bar.
        if (y > CommonUntil.dip2px(context, 47.0F)) {
            // The early return means removeAllViews and addView run only on the transition; adding
            // a view that still has a parent would throw.
            if (binding.tabs.getParent() == binding.groupTop1) {
                return;
            }
            // Emptying groupTop2 detaches tabs and bottom so they can be added to groupTop1.
            binding.groupTop2.removeAllViews();
            setTabIconVisibility(View.GONE);
            binding.groupTop1.addView(binding.tabs);
            binding.groupTop1.addView(binding.bottom);
        } else {
            if (binding.tabs.getParent() == binding.groupTop2) {
                return;
            }
            binding.groupTop1.removeAllViews();
            setTabIconVisibility(View.VISIBLE);
            binding.groupTop2.addView(binding.tabs);
            binding.groupTop2.addView(binding.bottom);
        }
    }

    private void setTabIconVisibility(int visibility) {
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            if (binding.tabs.getTabAt(i).getCustomView() != null) {
                binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(visibility);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static field only if it still points here, so a newer instance of this screen
        // keeps its reference.
        if (activityAskToBuyClassify == this) {
            activityAskToBuyClassify = null;
        }
    }
}
