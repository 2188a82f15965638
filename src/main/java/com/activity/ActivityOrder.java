/*
 * Shows the user's orders in six scrollable tabs, one FragmentOrder per order status. initFragment
 * builds tab titles and status ids as parallel lists in the same order, passes each pair to its
 * fragment as the "title" and "id" arguments, and opens the tab named by the "index" extra. The
 * activity is registered with EventBus from onCreate until onDestroy, and an "ORDER" event reloads
 * only the tab currently shown.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.base.BaseActivity;
import com.common.LSharePreference;
import com.fragment.FragmentOrder;
import com.friendcicle.RefreshOrderEvent;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityOrderBinding;

public class ActivityOrder extends BaseActivity {

    private ActivityOrderBinding mBinding = null;
    private int index = 0;
    private List<FragmentOrder> fragmentList = new ArrayList<>();
    private List<String> fragmentTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order);
        initToolBar(mBinding.toolbar, getString(R.string.title_order), mBinding.img);
        EventBus.getDefault().register(this);
        // Stores "wxorder" under the "wxpay" preference key each time this screen is created.
        LSharePreference.getInstance(context).setString("wxpay", "wxorder");
        index = getIntent().getIntExtra("index", 0);
        initFragment();
    }

    private void initFragment() {
        List<String> typeList = new ArrayList<>();
        fragmentTitle.add(getString(R.string.tips_order_all));
        // Status ids in tab order: "-2" for all orders, then "0" to "4" for waiting payment,
        // delivery, receipt, comment and refund.
        typeList.add("-2");
        fragmentTitle.add(getString(R.string.tips_order_wait_pay));
        typeList.add("0");
        fragmentTitle.add(getString(R.string.tips_order_wait_deliver));
        typeList.add("1");
        fragmentTitle.add(getString(R.string.tips_order_wait_receipt));
        typeList.add("2");
        fragmentTitle.add(getString(R.string.tips_order_wait_comment));
        typeList.add("3");
        fragmentTitle.add(getString(R.string.tips_order_refund));
        typeList.add("4");
        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle b = new Bundle();
            b.putString("title", fragmentTitle.get(i));
            b.putString("id", typeList.get(i));
            // Fragments are created once and kept in fragmentList, so the adapter hands out these
            // same instances and the event handler can reach them by tab position.
            FragmentOrder fragment = new FragmentOrder();
            fragment.setArguments(b);
            fragmentList.add(fragment);
        }
        mBinding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        mBinding.viewpager.setAdapter(adapter);
        mBinding.viewpager.setCurrentItem(index);
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
    }

    /**
     * By EventBus's method-name convention this runs on the main thread; events with any other
     * message are ignored.
     */
    public void onEventMainThread(RefreshOrderEvent event) {
        if (event.getMsg().equals("ORDER")) {
            //当前页刷新
            fragmentList.get(mBinding.viewpager.getCurrentItem()).refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serves the prebuilt fragments and titles; the tab count comes from the title list, so both
     * lists must have the same length.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        private List<FragmentOrder> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentOrder> fragmentList, List<String> List) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = List;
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

}
