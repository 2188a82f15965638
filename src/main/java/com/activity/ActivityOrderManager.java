/*
 * Shows a merchant's orders in seven scrollable tabs, each a FragmentOrderManager that receives a
 * title and an order-state id through its arguments. TabAdapter serves those prebuilt fragments to
 * a ViewPager that is linked to the TabLayout. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy. While registered, a RefreshOrderEvent with message
 * "FRAGMENT_REFRESH" refreshes only the visible tab's fragment. The search icon opens
 * ActivityOrderManageSearch.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.base.BaseActivity;
import com.fragment.FragmentOrderManager;
import com.friendcicle.RefreshOrderEvent;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityOrderManagerBinding;

public class ActivityOrderManager extends BaseActivity {
    private ActivityOrderManagerBinding mBinding;
    //标签页
    private List<FragmentOrderManager> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_manager);
        initToolBar(mBinding.toolbar, getString(R.string.title_order_manager));
        initClick();
        initFragment();
        EventBus.getDefault().register(this);
    }

    private void initClick() {
        mBinding.imgSearch.setOnClickListener(v ->
                StartActivity(ActivityOrderManageSearch.class));
    }

    private void initFragment() {
        // The onEvent handler indexes this list by pager position, so it must be the same list
        // instance that the adapter is given.
        fragmentList = new ArrayList<>();
        List<String> mList = new ArrayList<>();
        List<String> idList = new ArrayList<>();
        //每个标签的标题和对应的订单状态id
        mList.add(getString(R.string.tips_order_wait_pay));
        // Titles and ids are paired by index; tab position differs from the state id after tab 4,
        // since the sixth tab (index 5) sends "8" and the seventh sends "5".
        idList.add("0");
        mList.add(getString(R.string.tips_order_wait_deliver));
        idList.add("1");
        mList.add(getString(R.string.tips_order_wait_receipt));
        idList.add("2");
        mList.add(getString(R.string.tips_order_wait_comment));
        idList.add("3");
        mList.add(getString(R.string.title_order_refund));
        idList.add("4");
        mList.add(getString(R.string.title_order_complete));
        idList.add("8");
        mList.add(getString(R.string.title_order_close));
        idList.add("5");
        for (int i = 0; i < mList.size(); i++) {
            Bundle mBundle = new Bundle();
            mBundle.putString("title", mList.get(i));
            mBundle.putString("id", idList.get(i));
            FragmentOrderManager mFragment = new FragmentOrderManager();
            mFragment.setArguments(mBundle);
            fragmentList.add(mFragment);
        }
        // Scrollable mode lets all seven titles fit by sliding instead of being squeezed into the
        // screen width.
        mBinding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, mList);
        mBinding.viewpager.setAdapter(adapter);
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);//将TabLayout和ViewPager关联起来。

    }

    /**
     * Serves the prebuilt fragment instances from the list in order; the state adapter may save
     * and destroy off-screen fragments, but getItem always hands back the same objects.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        private List<FragmentOrderManager> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentOrderManager> fragmentList, List<String> mList) {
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
            // The count comes from the titles list, which has the same length as the fragment list
            // built in initFragment.
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }

    /**
     * 刷新界面
     *
     * @param msg
     */
    public void onEventMainThread(RefreshOrderEvent msg) {

        // Other messages are ignored; while the second tab (index 1) is shown, only
        // fragmentList.get(1) refreshes.
        if (msg.getMsg().equals("FRAGMENT_REFRESH")) {
            fragmentList.get(mBinding.viewpager.getCurrentItem()).refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
