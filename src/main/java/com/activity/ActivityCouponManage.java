/*
 * Lists coupons in three tabs, each a FragmentCouponManage with a title and an id of "1", "2" or
 * "3". A toolbar button switches between manage and complete modes, saving "true" or "false" under
 * the shared preference "coupon_manage_flag", and then refreshes the fragment on the current page.
 * Opening the screen, changing tabs, a RefreshCouponEvent and destroying the screen each set the
 * flag back to "false". The button is hidden on the third tab.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.base.BaseActivity;
import com.common.LSharePreference;
import com.fragment.FragmentCouponManage;
import com.friendcicle.RefreshCouponEvent;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCouponManageBinding;

public class ActivityCouponManage extends BaseActivity {

    private ActivityCouponManageBinding binding = null;
    /**
     * The list order matches ViewPager positions. initFragment replaces the list.
     */
    private List<FragmentCouponManage> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_coupon_manage);
        // Starts in manage mode even if an earlier screen left the flag as "true".
        LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
        initToolBar(binding.toolbar, getString(R.string.title_coupon));
        // Registration routes RefreshCouponEvent to onEventMainThread. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initClick();
        initFragment();
    }

    private void initClick() {
        // The button's current text decides the switch. If it reads complete, the mode goes back
        // to manage with the flag "false". Otherwise it moves to complete with the flag "true".
        // Either way the visible tab refreshes.
        binding.edit.setOnClickListener((v)->{
                if (binding.edit.getText().toString().equals(getString(R.string.complete))){
                    binding.edit.setText(getString(R.string.manage));
                    LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
                    fragmentList.get(binding.viewpager.getCurrentItem()).refresh();
                }else {
                    binding.edit.setText(getString(R.string.complete));
                    LSharePreference.getInstance(context).setString("coupon_manage_flag","true");
                    fragmentList.get(binding.viewpager.getCurrentItem()).refresh();
                }
        });
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        List<String> mList = new ArrayList<>();
        List<String> arrList = new ArrayList<>();
        mList.add(getString(R.string.tips_coupon_notstart));
        arrList.add("1");
        mList.add(getString(R.string.tips_coupon_underway));
        arrList.add("2");
        mList.add(getString(R.string.tips_coupon_expired));
        arrList.add("3");
        // The title and id lists are parallel, so index i pairs a title with its id.
        for (int i = 0; i < mList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", mList.get(i));
            bundle.putString("id", arrList.get(i));
            FragmentCouponManage fragment = new FragmentCouponManage();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        TabAdapter buddyAdapter = new TabAdapter(getSupportFragmentManager(), fragmentList, mList);
        binding.viewpager.setAdapter(buddyAdapter);
        binding.tabs.setupWithViewPager(binding.viewpager);
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
                // Position 2 is the third tab, where the button is hidden. On the other tabs the
                // button is shown again and its label is reset to manage to match the cleared
                // flag.
                if (position == 2){//如果选中最后一个
                    binding.edit.setVisibility(View.GONE);
                }else {
                    binding.edit.setText(getString(R.string.manage));
                    binding.edit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns the prebuilt fragments by position. The page count and page titles come from the
     * title list.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        private List<FragmentCouponManage> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentCouponManage> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;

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

    /**
     * Puts the screen back into manage mode and refreshes the fragment on the current page.
     */
    public void onEventMainThread(RefreshCouponEvent event) {
        binding.edit.setText(getString(R.string.manage));
        LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
        fragmentList.get(binding.viewpager.getCurrentItem()).refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding a destroyed activity. The flag is also cleared
        // for the next screen.
        EventBus.getDefault().unregister(this);
        LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
    }
}
