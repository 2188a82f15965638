/*
 * Shows a merchant's product comments in three tabs, with tab ids "1", "2" and "3", plus a
 * right-hand drawer for filtering by group and by sort order. On create it clears the two stored
 * filter ids and requests the screening options. A successful reply fills the title and id lists,
 * draws both tag groups and builds the tab fragments. Tapping a tag sets group_id or sort_id in
 * memory. Confirm writes these values to LSharePreference under "comment_group_id" and
 * "comment_sort_id" and makes the visible fragment reload from page 1. Closing the drawer redraws
 * each tag group whose stored id is empty.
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
import com.fragment.FragmentCommentManage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityManageCommentBinding;

/**
 * 我的商品评论
 */
public class ActivityProductManageComment extends BaseActivity implements IHttpRequest {
    private ActivityManageCommentBinding binding = null;
    private List<FragmentCommentManage> fragmentList = new ArrayList<>();  // Fragment数据列表
    private List<String> fragmentTitle = new ArrayList<>(); // Fragment标题数据列表
    /**
     * Tab ids, kept at the same index as fragmentTitle and fragmentList, so a pager position maps
     * straight to its id.
     */
    private List<String> id = new ArrayList<>(); // ID
    /**
     * Pending tag selections; they are stored in preferences only when confirm is tapped.
     */
    private String group_id = "",sort_id = "";
    /**
     * grouptitle/groupid and sorttitle/sortid are parallel lists: one index gives a tag's title
     * and its id.
     */
    private List<String> grouptitle = new ArrayList<>();
    private List<String> groupid = new ArrayList<>();
    private List<String> sorttitle = new ArrayList<>();
    private List<String> sortid = new ArrayList<>();
    private ProductManageNewGroupAndScreen entity = new ProductManageNewGroupAndScreen();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_manage_comment);
        // Both stored filter ids are emptied on start, so no earlier filter carries into this
        // screen.
        LSharePreference.getInstance(context).setString("comment_group_id", "");
        LSharePreference.getInstance(context).setString("comment_sort_id", "");
        initClick();
        // After initClick, so that the chevron goes back: the drawer toggle built there takes its tap.
        initToolBar(binding.toolbar);
        requestData();

    }

    private void initClick() {
        //返回事件
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //查找事件
        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Search opens only once the tabs exist, and passes the id of the visible tab with
                // type "comment".
                if (id.isEmpty()) {
                    return;
                }
                bundle.putString("id",id.get(binding.viewpager.getCurrentItem()));
                bundle.putString("type","comment");
                StartActivity(ActivityProductManageSearch.class,bundle);
            }
        });
        //点击筛选事件
        binding.linChoosetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter label toggles the right drawer and recolors itself; the drawer
                // listener below sets the same colors when the drawer is swiped open or closed.
                if (binding.drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    binding.drawerlayout.closeDrawer(Gravity.RIGHT);
                    binding.tvChoosetype.setTextColor(getResources().getColor(R.color.app_text_dark));
                } else {
                    binding.drawerlayout.openDrawer(Gravity.RIGHT);
                    binding.tvChoosetype.setTextColor(getResources().getColor(R.color.app_text_price));
                }
            }
        });
        //打开关闭事件
        binding.drawerlayout.addDrawerListener(new ActionBarDrawerToggle(context,binding.drawerlayout,binding.toolbar,R.string.open,R.string.close){
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                binding.tvChoosetype.setTextColor(getResources().getColor(R.color.app_text_price));
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                binding.tvChoosetype.setTextColor(getResources().getColor(R.color.app_text_dark));
                // Decides which tag groups to redraw. A group whose stored id is empty is redrawn
                // with no tag selected, which drops a tap that was never confirmed; a group with a
                // stored id keeps its highlight. Example: a group is stored and sort is empty, so
                // only the sort tags are redrawn.
                String group = LSharePreference.getInstance(context).getString("comment_group_id");
                String sortid = LSharePreference.getInstance(context).getString("comment_sort_id");
                if (group.equals("") && !sortid.equals("")) {
                    initTagListViewGroup();
                }else if (!group.equals("") && sortid.equals("")){
                    initTagListViewSort();
                }else if (!group.equals("") && !sortid.equals("")){
                    return;
                }else if (group.equals("") && sortid.equals("")){
                    initTagListViewGroup();
                    initTagListViewSort();
                }
            }
        });
        //重置事件
        binding.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset empties both filters in memory and in preferences and redraws both tag
                // groups; it does not reload any tab.
                group_id = "";
                sort_id = "";
                LSharePreference.getInstance(context).setString("comment_group_id", "");
                LSharePreference.getInstance(context).setString("comment_sort_id", "");
                initTagListViewGroup();
                initTagListViewSort();
            }
        });
        //确认事件
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerlayout.closeDrawer(Gravity.RIGHT);
                // Stores the pending ids, then sets the visible fragment back to page 1 in replace
                // mode and reloads it; the other tabs keep the data they already have.
                LSharePreference.getInstance(context).setString("comment_group_id", group_id);
                LSharePreference.getInstance(context).setString("comment_sort_id", sort_id);
                if (fragmentList.isEmpty()) {
                    return;
                }
                fragmentList.get(binding.viewpager.getCurrentItem()).flag = false;
                fragmentList.get(binding.viewpager.getCurrentItem()).page = 1;
                fragmentList.get(binding.viewpager.getCurrentItem()).startLoad(1);
                fragmentList.get(binding.viewpager.getCurrentItem()).initData();
            }
        });
    }

    private void requestData() {
        startLoad(1);
        // Sent with type 0; responseSucceed ignores the type and treats every success as this
        // screening reply.
        httpGetRequset(this, "apps/merchantsProduct/screening?token=" + UserUntil.getToken(context), ProductManageNewGroupAndScreen.class,null,0);
    }

    private void initFragment() {
        // Adds three tabs in a fixed order with ids "1" to "3"; each fragment gets its title and
        // id as arguments.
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
            FragmentCommentManage fragment = new FragmentCommentManage();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        binding.viewpager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(binding.viewpager);
    }

    @Override
    public void responseSucceed(int type, String result, Object obj) {
        try {
            stopLoad();
            JSONObject object = new JSONObject(result);
            // getString, unlike optString, throws when "code" or "hint" is missing, and the catch
            // below then only prints the stack trace.
            if (object.getString("code").equals("40000")){
                entity = com.alibaba.fastjson.JSONObject.parseObject(result,ProductManageNewGroupAndScreen.class);
                for (int i = 0;i < entity.getList().getGroup_list().size();i ++){
                    // Inserting at index i into a list that starts empty appends in server order,
                    // so each title stays at the same index as its id.
                    grouptitle.add(i,entity.getList().getGroup_list().get(i).getTitle());
                    groupid.add(i,entity.getList().getGroup_list().get(i).getGroup_id());
                }

                for (int i = 0;i < entity.getList().getOrder_list().size();i ++){
                    sorttitle.add(i,entity.getList().getOrder_list().get(i).getTitle());
                    sortid.add(i,entity.getList().getOrder_list().get(i).getFlag());
                }
                initTagListViewGroup();
                initTagListViewSort();
                // Fragments are built only after a successful screening response. On failure the
                // pager stays empty, and the search and confirm clicks then do nothing.
                initFragment();
            }else {
                Toast(object.getString("hint"));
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
     * Shares the activity's fragment list. The page count comes from the title list, so both lists
     * must be the same length.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        private List<FragmentCommentManage> fragmentList;
        private List<String> mList = new ArrayList<>();

        public TabAdapter(FragmentManager fm, List<FragmentCommentManage> fragmentList,
                          List<String> list) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = list;

        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return mList.get(i);
        }
    }

    /**
     * 标签排列Group
     */
    private void initTagListViewGroup() {
        // Clears the old tags before adding new ones, so repeated redraws don't stack duplicates;
        // the click listener is set again on each call.
        binding.tagviewGroup.clearAllTag();
        binding.tagviewGroup.initStyle(R.layout.tag, R.drawable.tag_bg);
        binding.tagviewGroup.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                // Highlights the tapped tag and keeps its numeric id, as a string, in group_id
                // until confirm.
                binding.tagviewGroup.setCheckedTag(tagView, tag,R.drawable.bg_btndark, R.drawable.tagl, getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_btn));
                group_id = tag.getId() + "";
            }
        });
        for (int i = 0; i < grouptitle.size(); i++) {
            Tag tag = new Tag();
            // Group ids from the server must be integer strings; Integer.parseInt throws
            // NumberFormatException otherwise.
            tag.setId(Integer.parseInt(groupid.get(i)));
            tag.setTitle(grouptitle.get(i));
            tag.setChecked(false);
            binding.tagviewGroup.addTag(tag);
        }
    }
    /**
     * 标签排列Sort
     */
    private void initTagListViewSort() {
        binding.tagviewSort.clearAllTag();
        binding.tagviewSort.initStyle(R.layout.tag, R.drawable.tag_bg);
        binding.tagviewSort.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                binding.tagviewSort.setCheckedTag(tagView, tag,R.drawable.bg_btndark, R.drawable.tagl, getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_btn));
                // Keeps the tapped sort tag's id, as a string, in sort_id until confirm.
                sort_id = tag.getId() + "";
            }
        });
        for (int i = 0; i < sorttitle.size(); i++) {
            Tag tag = new Tag();
            // Sort flags are parsed as integers just as group ids are, and a non-numeric flag
            // throws.
            tag.setId(Integer.parseInt(sortid.get(i)));
            tag.setTitle(sorttitle.get(i));
            tag.setChecked(false);
            binding.tagviewSort.addTag(tag);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored filter ids are cleared again on destroy, so a later visit starts with no
        // filter.
        LSharePreference.getInstance(context).setString("comment_group_id", "");
        LSharePreference.getInstance(context).setString("comment_sort_id", "");
    }
}
