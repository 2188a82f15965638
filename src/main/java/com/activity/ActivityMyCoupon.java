/*
 * Shows the user's coupons in two tabs, each a fragment, paged with a ViewPager that initView
 * binds to a TabLayout.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseActivity;
import com.fragment.FragmentAppointCoupon;
import com.fragment.FragmentShopCoupon;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMyCouponBinding;

public class ActivityMyCoupon extends BaseActivity {
    private ActivityMyCouponBinding mBinding = null;
    private FragmentAppointCoupon mFragmentAppointCoupon = new FragmentAppointCoupon();
    private FragmentShopCoupon mFragmentShopCoupon = new FragmentShopCoupon();

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_coupon);
        initToolBar(mBinding.toolbar, getString(R.string.title_coupon_my));
        initView();
    }

    private void initView() {
        fragmentList.add(mFragmentAppointCoupon);
        fragmentList.add(mFragmentShopCoupon);

        mBinding.vpPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // A limit of 1 keeps the neighbouring page alive, which with only two pages keeps both
        // fragments.
        mBinding.vpPager.setOffscreenPageLimit(1);
        mBinding.tablayout.setupWithViewPager(mBinding.vpPager);
    }

    class MyAdapter extends FragmentPagerAdapter {
        /**
         * The pager reads this list of freshly created fragments, not the activity's list of the
         * same name. Its order must match titles at index 0 and 1.
         */
        List<Fragment> fragmentList = new ArrayList<>();
        String[] titles = new String[]{getString(R.string.title_coupon_only), getString(R.string.title_coupon_shop)};

        public MyAdapter(FragmentManager fm) {
            super(fm);
            fragmentList.add(new FragmentAppointCoupon());
            fragmentList.add(new FragmentShopCoupon());
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Position indexes titles directly, which is valid for 0 and 1 because getCount
            // returns 2.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {

            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

}
