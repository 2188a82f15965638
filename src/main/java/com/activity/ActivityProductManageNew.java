/*
 * Hosts three product-state tabs, each a FragmentProductManageNew, together with a right-side
 * drawer where the user picks one group tag and one sort tag as a filter. A single screening
 * request fills the group and sort lists, builds both tag views and only then builds the tabs, so
 * the tabs and their id list exist only after that response. Picks are held in group_id and
 * sort_id while the drawer is open and written to shared preferences under product_group_id and
 * product_sort_id on confirm, after which the current tab's fragment reloads; both keys are
 * cleared on create and on destroy. EventBus messages lock or unlock tab paging, or ask the
 * current tab to reload.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.tagGroup.Tag;
import com.custom.tagGroup.TagListView;
import com.custom.tagGroup.TagView;
import com.entity.ProductManageNewGroupAndScreen;
import com.fragment.FragmentProductManageNew;
import com.friendcicle.RefreshProductManageEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductManageNewBinding;

public class ActivityProductManageNew extends BaseActivity implements IHttpRequest {
    private ActivityProductManageNewBinding binding = null;
    /**
     * fragmentList, fragmentTitle and id are parallel lists indexed by tab position.
     */
    private List<FragmentProductManageNew> fragmentList = new ArrayList<>();
    private List<String> fragmentTitle = new ArrayList<>();
    private List<String> id = new ArrayList<>();
    /**
     * Pending group pick in the drawer; empty means none chosen.
     */
    private String group_id = "";
    /**
     * grouptitle and groupid are parallel, so index i in both describes the same group tag;
     * sorttitle and sortid pair up the same way.
     */
    private List<String> grouptitle = new ArrayList<>();
    private List<String> groupid = new ArrayList<>();
    private String sort_id = "";
    private List<String> sorttitle = new ArrayList<>();
    private List<String> sortid = new ArrayList<>();
    /**
     * Set true while an event has locked paging and false when one unlocks it.
     */
    private boolean flag = false;
    private ProductManageNewGroupAndScreen entity = new ProductManageNewGroupAndScreen();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_new);
        // Clears any filter left in preferences so the screen starts unfiltered.
        LSharePreference.getInstance(context).setString("product_group_id", "");
        LSharePreference.getInstance(context).setString("product_sort_id", "");
        // Registration lets onEventMainThread receive RefreshProductManageEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initClick();
        // After initClick, so that the chevron goes back: the drawer toggle built there takes its tap.
        initToolBar(binding.toolbar);
        requestData();

    }

    private void initClick() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Reads id by the current page index. id is filled only in initFragment, so a tap
                // before the screening response arrives finds an empty list and is ignored.
                if (id.isEmpty()) {
                    return;
                }
                // The tab position maps to a state id: 0 gives "1", 1 gives "2", 2 gives "3".
                bundle.putString("id", id.get(binding.viewpager.getCurrentItem()));
                bundle.putString("type", "");
                StartActivity(ActivityProductManageSearch.class, bundle);
            }
        });

        /**
         * 分类按钮
         */
        binding.linChoosetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens or closes the drawer and tints the label to match; the drawer listener
                // below applies the same tints when the drawer is swiped.
                if (binding.drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    binding.drawerlayout.closeDrawer(Gravity.RIGHT);
                    binding.tvChoosetype.setTextColor(getResources().getColor(R.color.app_text_dark));
                } else {
                    binding.drawerlayout.openDrawer(Gravity.RIGHT);
                    binding.tvChoosetype.setTextColor(getResources().getColor(R.color.app_text_price));
                }
            }
        });

        /**
         * 打开或关闭侧滑菜单时的监听
         */
        binding.drawerlayout.addDrawerListener(new ActionBarDrawerToggle(context, binding.drawerlayout, binding.toolbar, R.string.open,
                R.string.close) {
            //打开之后
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                binding.tvChoosetype.setTextColor(getResources().getColor(R.color.app_text_price));
            }

            //关闭之后
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                binding.tvChoosetype.setTextColor(getResources().getColor(R.color.app_text_dark));
                // These locals read the confirmed values from preferences, not the pending fields.
                // If only sort is confirmed, the group tags are rebuilt unchecked; if only group,
                // the sort tags; if neither, both; if both are set, nothing is rebuilt. The
                // pending group_id and sort_id fields are not reset here.
                String group_id = LSharePreference.getInstance(context).getString("product_group_id");
                String sort_id = LSharePreference.getInstance(context).getString("product_sort_id");
                if (group_id.equals("") && !sort_id.equals("")) {
                    initTagListViewGroup();
                } else if (!group_id.equals("") && sort_id.equals("")) {
                    initTagListViewSort();
                } else if (group_id.equals("") && sort_id.equals("")) {
                    initTagListViewGroup();
                    initTagListViewSort();
                }
            }
        });

        /**
         * 重置按钮
         */
        binding.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both the pending and the saved filter and rebuilds both tag views
                // unchecked; no tab is reloaded until confirm.
                group_id = "";
                sort_id = "";
                LSharePreference.getInstance(context).setString("product_group_id", "");
                LSharePreference.getInstance(context).setString("product_sort_id", "");
                initTagListViewGroup();
                initTagListViewSort();
            }
        });

        /**
         * 确定按钮
         */
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerlayout.closeDrawer(Gravity.RIGHT);
                // Saves the pending picks even when empty, which clears a saved filter.
                LSharePreference.getInstance(context).setString("product_group_id", group_id);
                LSharePreference.getInstance(context).setString("product_sort_id", sort_id);
                // Before the screening response there are no tabs, so confirm then only saves the
                // filter.
                if (fragmentList.isEmpty()) {
                    return;
                }
                // Puts the current tab's fragment back on page 1 in replace mode before it
                // reloads; the other tabs keep their lists until they reload.
                fragmentList.get(binding.viewpager.getCurrentItem()).flag = false;
                fragmentList.get(binding.viewpager.getCurrentItem()).page = 1;
                fragmentList.get(binding.viewpager.getCurrentItem()).startLoad(1);
                fragmentList.get(binding.viewpager.getCurrentItem()).initData();
            }
        });
    }

    /**
     * 请求分组和分类列表
     */
    private void requestData() {
        startLoad(1);
        // Request code 0 is the only request this screen makes, so responseSucceed does not check
        // the code.
        httpGetRequset(this, "apps/merchantsProduct/screening?token=" + UserUntil.getToken(context), ProductManageNewGroupAndScreen.class, null, 0);
    }

    /**
     * 请求成功回调
     *
     * @param requestCode 判断请求
     * @param response    返回的json
     */
    @Override
    public void responseSucceed(int requestCode, String response, Object tag) {
        try {
            stopLoad();
            JSONObject json = new JSONObject(response);
            if (json.getString("code").equals("40000")) {
                entity = com.alibaba.fastjson.JSONObject.parseObject(response, ProductManageNewGroupAndScreen.class);
                // Fills the parallel title and id lists in the server's order.
                for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                    grouptitle.add(i, entity.getList().getGroup_list().get(i).getTitle());
                    groupid.add(i, entity.getList().getGroup_list().get(i).getGroup_id());
                }
                for (int i = 0; i < entity.getList().getOrder_list().size(); i++) {
                    sorttitle.add(i, entity.getList().getOrder_list().get(i).getTitle());
                    // Each order item's flag becomes the sort tag's id.
                    sortid.add(i, entity.getList().getOrder_list().get(i).getFlag());
                }
                initTagListViewGroup();
                initTagListViewSort();
                // Tabs are built only after both tag views.
                initFragment();
            } else {
                Toast(json.getString("hint"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置分组项
     */
    private void initTagListViewGroup() {
        // Clearing first means a rebuild does not duplicate tags; every tag is added unchecked, so
        // any highlight is lost.
        binding.tagviewGroup.clearAllTag();
        binding.tagviewGroup.initStyle(R.layout.tag, R.drawable.tag_bg);
        binding.tagviewGroup.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                binding.tagviewGroup.setCheckedTag(tagView, tag, R.drawable.bg_btndark, R.drawable.tagl, getResources().getColor(R.color
                        .app_text_dark), getResources().getColor(R.color.app_btn));
                // The tag id is an int, so a group id of "12" is parsed to 12 and turned back into
                // "12" here.
                group_id = tag.getId() + "";
            }
        });
        for (int i = 0; i < grouptitle.size(); i++) {
            Tag tag = new Tag();
            // Integer.parseInt throws NumberFormatException if a group id is not numeric; sort
            // flags at the matching line behave the same.
            tag.setId(Integer.parseInt(groupid.get(i)));
            tag.setTitle(grouptitle.get(i));
            tag.setChecked(false);
            binding.tagviewGroup.addTag(tag);
        }
    }

    /**
     * 设置分类项
     */
    private void initTagListViewSort() {
        binding.tagviewSort.clearAllTag();
        binding.tagviewSort.initStyle(R.layout.tag, R.drawable.tag_bg);
        binding.tagviewSort.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                binding.tagviewSort.setCheckedTag(tagView, tag, R.drawable.bg_btndark, R.drawable.tagl, getResources().getColor(R.color
                        .app_text_dark), getResources().getColor(R.color.app_btn));
                sort_id = tag.getId() + "";
            }
        });
        for (int i = 0; i < sorttitle.size(); i++) {
            Tag tag = new Tag();
            tag.setId(Integer.parseInt(sortid.get(i)));
            tag.setTitle(sorttitle.get(i));
            tag.setChecked(false);
            binding.tagviewSort.addTag(tag);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    /**
     * 设置fragment内容
     */
    private void initFragment() {
        // Titles and ids are appended in the same order, so tab 0 gets id "1", tab 1 id "2" and
        // tab 2 id "3".
        fragmentTitle.add(getString(R.string.tips_product_up));
        id.add("1");
        fragmentTitle.add(getString(R.string.tips_product_sold_out));
        id.add("2");
        fragmentTitle.add(getString(R.string.tips_product_warehouse));
        id.add("3");
        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("id", id.get(i));
            FragmentProductManageNew fragmentProductManageNew = new FragmentProductManageNew();
            fragmentProductManageNew.setArguments(bundle);
            fragmentList.add(fragmentProductManageNew);
        }
        // The adapter shares the activity's lists rather than copies of them.
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        binding.viewpager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(binding.viewpager);

    }

    /**
     * 描述：功能、页面相同fragment viewpager适配器
     */
    class TabAdapter extends FragmentStatePagerAdapter {

        /**
         * getCount uses the title list while getItem indexes the fragment list, so both must be
         * the same length.
         */
        private List<FragmentProductManageNew> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentProductManageNew> fragmentList, List<String> list) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }

    public void onEventMainThread(RefreshProductManageEvent event) {
        // "VIEW_PAGER_TRUE" unlocks swiping between tabs, "VIEW_PAGER_REFRESH" reloads the current
        // tab, and any other message locks swiping.
        if (event.getMsg().equals("VIEW_PAGER_TRUE")) {
            setTabLayout(true);
            flag = false;
            binding.viewpager.setScrollable(true);
        } else if (event.getMsg().equals("VIEW_PAGER_REFRESH")) {
            fragmentList.get(binding.viewpager.getCurrentItem()).initData();
        } else {
            setTabLayout(false);
            flag = true;
            binding.viewpager.setScrollable(false);
        }
    }

    private void setTabLayout(Boolean flag) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the saved filter so the next opening starts unfiltered.
        LSharePreference.getInstance(context).setString("product_group_id", "");
        LSharePreference.getInstance(context).setString("product_sort_id", "");
    }
}
