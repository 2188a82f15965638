/*
 * Shows two tabs of the user's relationship network, each backed by its own fragment, in a
 * ViewPager bound to a TabLayout. The titles array filled in onCreate sets both the tab count and
 * the labels, so initView must run after it. setIndicater and getDisplayMetrics are static helpers
 * that adjust tab margins through reflection.
 */
package com.activity;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.base.BaseActivity;
import com.fragment.FragmentMyConnectionOne;
import com.fragment.FragmentMyConnectionTwo;

import java.lang.reflect.Field;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMyConnectionBinding;

public class ActivityMyConnection extends BaseActivity {
    private ActivityMyConnectionBinding mBinding = null;

    private FragmentMyConnectionOne mFragmentMyConnectionOne;
    private FragmentMyConnectionTwo mFragmentMyConnectionTwo;
    private String[] title;
    private List<Fragment> mList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_connection);
        initToolBar(mBinding.toolbar, getString(R.string.title_my_connection));
        title = new String[]{getString(R.string.tips_my_connection_first), getString
                (R.string.tips_my_connection_second)};
        initView();
    }

    private void initView() {
        mBinding.vpPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mBinding.tabLayout.setupWithViewPager(mBinding.vpPager);
    }


    /**
     * Positions 0 and 1 map to the two fragment types. getCount follows the title count, so a
     * third title would reach the null default.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    mFragmentMyConnectionOne = new FragmentMyConnectionOne();
                    return mFragmentMyConnectionOne;
                case 1:
                    mFragmentMyConnectionTwo = new FragmentMyConnectionTwo();
                    return mFragmentMyConnectionTwo;
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

    }

    /**
     * Reaches the TabLayout's private "mTabStrip" field by reflection. Each tab view gets zero
     * width, full height, no padding, and the given margins converted from dip to pixels, e.g.
     * density 3 turns 10 dip into 30 px, with the int cast dropping fractions.
     */
    public static void setIndicater(Context context, TabLayout tablayout, int leftDip,
                                    int rightDip) {
        Class<?> tablayoutClass = tablayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tablayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tablayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     * Reads the default display's metrics through the Activity's window manager, so context must
     * be an Activity or the cast fails.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

}
