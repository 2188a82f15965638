/*
 * Shows a user's coupons in three tabs, each a FragmentMyCouponList told by a "type" argument
 * which set to show. init creates one fragment per title, and CouponVpAdapter serves them to the
 * ViewPager. The TabLayout labels its tabs from getPageTitle. mTitles and mTypes are paired by
 * index, so they must keep the same length and order.
 */
package coupon.java.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import coupon.java.fragment.FragmentMyCouponList;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

public class ActivityMyCoupon extends BaseActivity {
    private List<FragmentMyCouponList> mFragments;
    private String[] mTitles = new String[]{"可使用", "已使用", "已失效"};
    /**
     * Each type goes to the tab with the title at the same index: "1" to the first, "2" to the
     * second, "3" to the third.
     */
    private String[] mTypes = new String[]{"1", "2", "3"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_new);
        initToolBar((Toolbar) findViewById(R.id.toolbar), "我的优惠券");
        init();
    }

    private void init() {
        mFragments = new ArrayList<>();
        // The fragment count follows mTitles.length, which keeps get(position) in range for every
        // page.
        for (int i = 0; i < mTitles.length; i++) {
            FragmentMyCouponList f = new FragmentMyCouponList();
            mFragments.add(f);
        }
        TabLayout mTab = (TabLayout) findViewById(R.id.tab);
        ViewPager mVp = (ViewPager) findViewById(R.id.vp);
        mVp.setAdapter(new CouponVpAdapter(getSupportFragmentManager()));
        mTab.setupWithViewPager(mVp);

    }

    private class CouponVpAdapter extends FragmentPagerAdapter {

        public CouponVpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only for a position it has no fragment for. For
            // example, position 1 gets type "2" and the second fragment.
            Bundle bundle = new Bundle();
            bundle.putString("type", mTypes[position]);
            FragmentMyCouponList f = mFragments.get(position);
            f.setArguments(bundle);
            return f;
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
