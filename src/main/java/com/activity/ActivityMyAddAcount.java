/*
 * Hosts two pages in a ViewPager with a TabLayout, FragmentMyAddAliPay first and
 * FragmentMyAddBankCard second. The fragments are built once in initView and served by position
 * from fragmentList, while the tab titles come from titles at the same index.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseActivity;
import com.fragment.FragmentMyAddAliPay;
import com.fragment.FragmentMyAddBankCard;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMyAddAcountBinding;

/**
 * 添加提现账户：支付宝、银行卡两页，各自保存成功后关闭本页
 */
public class ActivityMyAddAcount extends BaseActivity {

    private ActivityMyAddAcountBinding mBinding = null;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Indexed by page position, so it must hold one title per entry of fragmentList, in the same
     * order.
     */
    private String[] titles = {"支付宝", "银行卡"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_add_acount);
        initToolBar(mBinding.toolbar, "添加账户");
        initView();
    }

    private void initView() {
        fragmentList.add(FragmentMyAddAliPay.newFragmentAddAliPay());
        fragmentList.add(FragmentMyAddBankCard.newFragmentMyAddBankCard());
        mBinding.vpPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Linking after the adapter is set lets the TabLayout build its tabs from getPageTitle.
        mBinding.tablayout.setupWithViewPager(mBinding.vpPager);
    }

    /**
     * An inner class, so it reads this activity's fragmentList and titles directly.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
