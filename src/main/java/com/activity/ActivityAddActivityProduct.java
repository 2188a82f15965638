/*
 * Builds a scrollable tab strip over a view pager listing activity participation states. Titles
 * are built first, then one FragmentActivityMyJoin per title, so mTitles and mSubs always have the
 * same length and the same index means the same tab. The adapter hands each fragment its position
 * as the "pos" argument when the pager asks for it.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseActivity;
import com.common.LSharePreference;
import com.fragment.FragmentActivityMyJoin;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAddActivityProductBinding;

public class ActivityAddActivityProduct extends BaseActivity {
    private ActivityAddActivityProductBinding mBinding = null;
    /**
     * Tab titles in display order; index i names the page backed by mSubs.get(i).
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mSubs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_activity_product);
        initView();

    }

    private void initView() {
        initToolBar(mBinding.toolbar);
        // Labels: all states, flash sale, (group buy, bargain when enabled), not joined.
        mTitles.add("所有状态");
        mTitles.add("限时抢购");
        // The two optional tabs appear only when the stored "acitve_version" preference is exactly
        // "1", which gives five tabs; otherwise there are three.
        if (LSharePreference.getInstance(context).getString("acitve_version","").equals("1")){
            mTitles.add("参与拼团");
            mTitles.add("参与砍价");
        }
        mTitles.add("未参与");
        // One fragment per title, so getCount and getPageTitle always agree.
        for (int i = 0; i <mTitles.size() ; i++) {
            FragmentActivityMyJoin fragment = new FragmentActivityMyJoin();
            mSubs.add(fragment);
        }

        mBinding.vpContainer.setAdapter(new SubFragmentAdapter(getSupportFragmentManager()));
        mBinding.topTab.setupWithViewPager(mBinding.vpContainer);
        // Scrollable mode lets five titles overflow the screen width instead of being squeezed.
        mBinding.topTab.setTabMode(TabLayout.MODE_SCROLLABLE);
    }



    private class SubFragmentAdapter extends FragmentPagerAdapter {


        public SubFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Position is all a fragment learns about its tab, and it shifts with the optional
            // tabs: with five tabs pos 2 is group buy, with three tabs pos 2 is not joined.
            Fragment fragment = mSubs.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("pos",position);
            fragment.setArguments(bundle);
            return fragment;
        }


        @Override
        public int getCount() {
            return mSubs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }


    }

}
