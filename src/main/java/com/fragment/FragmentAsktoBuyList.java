/*
 * Hosts a search box and a tab strip of buy-request categories, with one FragmentAsktoBuyListItem
 * paging the requests under each tab. onActivityCreated stores this instance in a static field,
 * which the child fragments use to read the search text, and then requests the categories. The
 * reply fills three parallel lists, and a handler message builds one child per category and links
 * the tabs to the pager. Pull-to-refresh, load-more and the search button are passed on to the
 * child on the current page. Each child answers with a HideImgEvent carrying its list height,
 * which resizes the pager, decides whether load-more stays enabled and ends the refresh spinners.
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
import org.obvaren.dddc.databinding.FragmentFragmentAsktoBuyListBinding;

public class FragmentAsktoBuyList extends BaseFragment implements IHttpRequest, MyScrollView.ScrollViewListener {
    public FragmentFragmentAsktoBuyListBinding binding = null;
    private TabAdapterMy tabAdapter;
    /**
     * Category names, logo strings passed to LoadImage, and category ids are kept as parallel
     * lists: index i of each describes tab i.
     */
    private List<String> mDatas = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private List<FragmentAsktoBuyListItem> fragmentlist = new ArrayList<>();
    /**
     * Set to this fragment in onActivityCreated. Children read the search box through it, so it
     * must be set before any child becomes visible. That holds because children are only created
     * after the category reply arrives.
     */
    public static FragmentAsktoBuyList activityAskToBuyClassify;
    /**
     * The tab strip and the bottom view move between these two containers: mGroupTop1 when
     * scrolled past the threshold, mGroupTop2 otherwise.
     */
    private LinearLayout mGroupTop1, mGroupTop2;
    private View bottom;
    /**
     * Last list height reported by the current child; it is reset to 0 by pull-to-refresh.
     */
    private int height = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_askto_buy_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityAskToBuyClassify = this;
        initView();
        requestClassifyData();
        initClick();
        // The guard keeps a repeated onActivityCreated from registering this subscriber twice; it
        // is unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        bottom = binding.bottom;
        mGroupTop1 = binding.groupTop1;
        mGroupTop2 = binding.groupTop2;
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

    private void initFragment() {
        fragmentlist.clear();
        // Builds one child per category and passes its category id through the arguments; the
        // child reads it back in onCreateView and setUserVisibleHint.
        for (int i = 0; i < mDatas.size(); i++) {
            FragmentAsktoBuyListItem fragmentAsktoBuyListItem = new FragmentAsktoBuyListItem();
            Bundle bundle = new Bundle();
            bundle.putString("id", ids.get(i));
            fragmentAsktoBuyListItem.setArguments(bundle);
            fragmentlist.add(fragmentAsktoBuyListItem);
        }

        tabAdapter = new TabAdapterMy(getChildFragmentManager(), fragmentlist);
        binding.pager.setAdapter(tabAdapter);
        // setupWithViewPager creates one tab per pager page, so custom tab views can only be
        // attached after this call; it also makes getTabAt(i) valid for each i below
        // mDatas.size().
        binding.tabs.setupWithViewPager(binding.pager);
        binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < mDatas.size(); i++) {
            binding.tabs.getTabAt(i).setCustomView(tabAdapter.getTabView(i));
        }
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Switching pages turns load-more back on, because the previous page may have
                // switched it off after its last page.
                binding.refresh.setLoadMore(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.mScrollView.setScrollViewListener(this);
    }

    /**
     * Serves the child instances built in initFragment; the page count and titles come from
     * mDatas.
     */
    class TabAdapterMy extends FragmentStatePagerAdapter {
        private List<FragmentAsktoBuyListItem> fragmentList;

        public TabAdapterMy(FragmentManager fragmentManager, List<FragmentAsktoBuyListItem> fragmentList) {
            super(fragmentManager);
            this.fragmentList = fragmentList;
        }

        @Override
        public BaseFragment getItem(int i) {
            return fragmentList.get(i);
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
            View v = context.getLayoutInflater().inflate(R.layout.table_icon_layout, null);
            TextView tv = (TextView) v.findViewById(R.id.title_tv);
            ImageView imgView = (ImageView) v.findViewById(R.id.img);
            // Each tab shows the category's logo and name; onScrollChanged hides and shows this
            // logo image.
            LoadImage(imgView, imgs.get(position));
            tv.setText(mDatas.get(position));
            return v;
        }
    }

    private void initClick() {
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.edittext.getText().toString().equals("")) {
                    Toast(context.getString(R.string.tips_input_search_content));
                } else {
                    if (binding.edittext.getText().toString().equals("")) {
                        Toast(context.getString(R.string.tips_input_search_content));
                    } else {
                        // Hides the keyboard and moves focus off the search box before the reload.
                        clearFouse();
                        if (fragmentlist.isEmpty()) {
                            return;
                        }
                        // setUserVisibleHint(true) makes the current child re-read the search text
                        // and reload from page 1.
                        fragmentlist.get(binding.pager.getCurrentItem()).setUserVisibleHint(true);
                    }
                }
            }
        });
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The search box is shifted with translationLeft while it has focus and shifted
                // back when it loses focus.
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
                // Resetting height to 0 makes the next reported height differ from it, so
                // load-more is switched back on after a refresh.
                height = 0;
                if (fragmentlist.isEmpty()) {
                    // With no categories loaded, the spinner is ended here; otherwise it is only
                    // ended when a child reports its height.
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
                fragmentlist.get(binding.pager.getCurrentItem()).onLoadMore();
            }
        });
    }

    private void requestClassifyData() {
        startLoad(4);
        String cid = "apps/index/needCategory";
        httpGetRequset(this, cid, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object object) {
        stopLoad();
        try {
            JSONObject re = new JSONObject(result);
            if (re.optInt("code") == 40000) {
                // Each entry of list.category must have category_id, name and logo; a missing key
                // jumps to the catch block before the tabs are built.
                JSONObject list = re.getJSONObject("list");
                JSONArray category = list.getJSONArray("category");
                // ids, mDatas and imgs are cleared first, so a second successful response does not
                // create duplicate tabs.
                ids.clear();
                mDatas.clear();
                imgs.clear();
                for (int i = 0; i < category.length(); i++) {
                    JSONObject categoryobj = category.getJSONObject(i);
                    ids.add(categoryobj.getString("category_id"));
                    mDatas.add(categoryobj.getString("name"));
                    imgs.add(categoryobj.getString("logo"));
                }
                handler.sendEmptyMessage(1);
            } else {
                Toast(re.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    private void clearFouse() {
        CommonUntil.isKeyboard(context, binding.edittext);
        // lineTop is made focusable in touch mode so it can take focus from the search box, which
        // fires the focus listener and shifts the box back.
        binding.lineTop.setFocusable(true);
        binding.lineTop.setFocusableInTouchMode(true);
        binding.lineTop.requestFocus();
    }

    public void onEventMainThread(HideImgEvent event) {
        // Applies only height events from the list-item fragment whose id matches the current
        // tab's category; reports from other pages are ignored.
        if (event.getMsg().equals("FragmentAsktoBuyListItem") && ids.get(binding.pager.getCurrentItem()).equals(event.getmId())) {
            ViewGroup.LayoutParams layoutParams = binding.pager.getLayoutParams();
            // The pager is sized to the child's full list height. Example: a refresh sets height
            // to 0 and the child reports 1200, so load-more stays on and height becomes 1200; a
            // load-more that adds nothing reports 1200 again, so load-more is switched off.
            layoutParams.height = event.getHeight();
            binding.pager.setLayoutParams(layoutParams);

            // Same height as before means no more items were loaded
            if (height == event.getHeight()) {
                binding.refresh.setLoadMore(false);
            } else {
                binding.refresh.setLoadMore(true);
            }

            height = event.getHeight();
            // Both spinners are ended here, whichever one started the request.
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
        }
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The threshold is 47 dp converted to pixels for this screen.
        int height = CommonUntil.dip2px(context, 47);
        if (y > height) {
            // The strip is already in the pinned container, so there is nothing to move.
            if (binding.tabs.getParent() == mGroupTop1) {
                return;
            }
            // The strip must be detached from its old parent first, because addView throws if a
            // view already has a parent.
            mGroupTop2.removeAllViews();
            for (int num = 0; num < mDatas.size(); num++) {
                // Logos are hidden while the strip is pinned. The loop stops at the first tab that
                // is already hidden, which relies on all tabs being switched together.
                if (binding.tabs.getTabAt(num).getCustomView().findViewById(R.id.img).getVisibility() == View.GONE) {
                    break;
                } else {
                    binding.tabs.getTabAt(num).getCustomView().findViewById(R.id.img).setVisibility(View.GONE);
                }
            }
            mGroupTop1.addView(binding.tabs);
            mGroupTop1.addView(bottom);
        } else {
            if (binding.tabs.getParent() == mGroupTop2) {
                return;
            }

            // Moves the strip back into mGroupTop2 and shows the logos again, stopping at the
            // first tab that is already visible.
            mGroupTop1.removeAllViews();
            for (int num = 0; num < mDatas.size(); num++) {
                if (binding.tabs.getTabAt(num).getCustomView().findViewById(R.id.img).getVisibility() == View.VISIBLE) {
                    break;
                } else {
                    binding.tabs.getTabAt(num).getCustomView().findViewById(R.id.img).setVisibility(View.VISIBLE);
                }
            }
            mGroupTop2.addView(binding.tabs);
            mGroupTop2.addView(bottom);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
