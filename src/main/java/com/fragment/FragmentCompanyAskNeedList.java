/*
 * Hosts two tabs, each a FragmentNeedListState for the company id taken from this fragment's
 * arguments. The first tab gets state "1" and the second state "2". The pager adapter serves those
 * fragments in order and takes each tab title from mString at the same index. setupWithViewPager
 * builds the tabs from that adapter.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseCompanyFragment;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentFragmentAsktoBuyListShopBinding;

public class FragmentCompanyAskNeedList extends BaseCompanyFragment{

    private String mCompanyId = "";
    private FragmentFragmentAsktoBuyListShopBinding mBinding = null;
    /**
     * The tab titles. Each index also sets that tab's state.
     */
    private String[] mString = {"求购", "供应"};
    private List<Fragment> mFragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_askto_buy_list_shop, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the adapter is built, because the adapter receives mFragments.
        initBundle();
        // The child fragment manager is used because the pages are nested inside this fragment.
        mBinding.vpPager.setAdapter(new MyViewPager(getChildFragmentManager(),mFragments));
        mBinding.tabLayout.setupWithViewPager(mBinding.vpPager);
    }

    private void initBundle(){
        Bundle bundle = getArguments();
        if (bundle != null)
            mCompanyId = bundle.getString("id");
        mFragments = new ArrayList<>();
        for (int i = 0;i < mString.length;i++){
            FragmentNeedListState fragment = new FragmentNeedListState();
            Bundle bundleFragment = new Bundle();
            bundleFragment.putString("id",mCompanyId);
            // Index 0 gets state "1", and every later index gets "2".
            bundleFragment.putString("state",i == 0?"1":"2");
            fragment.setArguments(bundleFragment);
            mFragments.add(fragment);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports that this fragment cannot scroll vertically, in either direction.
        return false;
    }

    @Override
    public void onFlingOver(int y, long duration) {

    }

    private class MyViewPager extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public MyViewPager(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null fragment list counts as zero pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title matches the page, because mFragments and mString share the same index
            // order.
            return mString[position];
        }
    }
}
