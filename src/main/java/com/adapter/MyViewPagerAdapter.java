/*
 * Serves a fixed list of company fragments to a ViewPager and forwards scroll questions to the
 * fragment at a given page.
 */
package com.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseCompanyFragment;

import java.util.List;

/**
 * Pages of the company home, one fragment each; the scrollable header asks the current page
 * whether it can still scroll.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseCompanyFragment> mFragmentList;

    public MyViewPagerAdapter(FragmentManager fm, List<BaseCompanyFragment> fragmentList) {
        super(fm);
        this.mFragmentList = fragmentList;
    }

    @Override
    public BaseCompanyFragment getItem(int position) {
        // Returns the list's own instance, so canScrollVertically asks the same fragment that was
        // passed in at construction. A null list throws here, even though getCount reports zero
        // for it.
        return mFragmentList.get(position);
    }

    /**
     * Whether the page at position can scroll further in direction (negative: up).
     */
    public boolean canScrollVertically(int position, int direction) {
        return getItem(position).canScrollVertically(direction);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
