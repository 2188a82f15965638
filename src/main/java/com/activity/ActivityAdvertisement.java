/*
 * Runs a start-up screen that shows either a four-page image guide or a timed advertisement, then
 * opens ActivityMainHome. The "stringurl" extra chooses the path: the literal "guide" shows the
 * guide pager, and any other value is parsed as JSON into a WelcomeEntity. When the advert is
 * enabled, a Timer counts down on the UI thread. The skip area, the end of the countdown and the
 * back key each cancel that timer. The status bar is made transparent.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.swipeback.SwipeBackLayout;
import com.common.ClassUtils;
import com.common.ImageLoad;
import com.common.UserUntil;
import com.entity.WelcomeEntity;
import com.view.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAdvertisementBinding;

public class ActivityAdvertisement extends BaseActivity {
    private ActivityAdvertisementBinding mBinding = null;
    private ViewPager viewPager;
    private List<View> viewList;// 把需要滑动的页卡添加到这个list中
    /**
     * There is one guide page per drawable, and this array's length also marks the last page for
     * the button.
     */
    private int[] imageViews = {R.mipmap.guide1, R.mipmap.guide2,
            R.mipmap.guide3, R.mipmap.guide4};
    private Button mBtn = null;
    private Timer timer;
    private SwipeBackLayout mSwip;
    private WelcomeEntity mWelcome = null;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_advertisement);
        ImmersionBar.with(this)
                .transparentBar()
                .init();

        /**
         * 广告页防止右滑
         */
        mSwip = getSwipeBackLayout();
        mSwip.setEnableGesture(false);

        initBundle();

    }

    private void initBundle() {
        // The extra must be present; it holds either the word "guide" or the welcome JSON.
        url = getIntent().getExtras().getString("stringurl");
        if (url.equals("guide")) {
            initGuide();
        } else {
            initWelcomeGuide();
        }
    }

    private void initWelcomeGuide() {
        UserUntil.setGuide(context, "guide");
        if (UserUntil.getGuide(context).equals("")) {
            initGuide();
            UserUntil.setGuide(context, "guide");
        } else {
            mWelcome = new WelcomeEntity();
            // The extra string itself is the JSON body, and the parsed entity replaces the one
            // created on the previous line.
            mWelcome = JSON.parseObject(url, WelcomeEntity.class);
            initSetGuide();
        }
    }

    private void initSetGuide() {
        mBinding.rvadvertisement.setVisibility(View.VISIBLE);
        mBinding.rvguide.setVisibility(View.GONE);
        // Only a start_flag of "1" shows the advert; any other value goes straight to the home
        // screen.
        if (mWelcome.getList().getStart_flag().equals("1")) {
            //开启
            ImageLoad.glideL(context, mBinding.IvImagead, mWelcome.getList().getStart_img());
            // A one-element array lets the lambda change the remaining seconds, because captured
            // locals must be effectively final.
            Long[] time = {Long.parseLong(mWelcome.getList().getStart_time())};
            timer = new Timer();

            // The task runs at once and then every 1000 ms, and each tick switches to the UI
            // thread before touching views.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        // Each tick shows the value and then decrements it. With start_time "3",
                        // the ticks show 3, 2 and 1; after the third tick time[0] is 0, so the
                        // timer is cancelled and home opens about two seconds after start.
                        mBinding.tvTime.setText((time[0]--) + " 跳过");
                        if (time[0] == 0) {
                            timer.cancel();
                            StartActivity(ActivityMainHome.class);
                            finish();
                        }
                    });
                }
            }, 0, 1000);

            // Cancelling first keeps a later tick from opening the home screen a second time.
            mBinding.flskip.setOnClickListener((View v) -> {
                timer.cancel();
                StartActivity(ActivityMainHome.class);
                finish();
            });

            mBinding.IvImagead.setOnClickListener((View v) ->
            {
                ClassUtils.ToGuide(mWelcome,timer,this);
            }
            );
        } else {
            StartActivity(ActivityMainHome.class);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // timer is null when the advert was never shown. Cancelling it keeps pending ticks from
        // opening the home screen after the user has left.
        if (timer != null)
            timer.cancel();
        super.onBackPressed();
    }

    private void initGuide() {
        // initData must run before the adapter is set, because getCount reads viewList.
        initData();
        mBinding.rvadvertisement.setVisibility(View.GONE);
        mBinding.rvguide.setVisibility(View.VISIBLE);
        mBtn = (Button) findViewById(R.id.btn);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        initClick();
    }

    private void initClick() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The button appears only on the last page, and only when the screen was not
                // opened with "guide". In that case the listener leaves the button's visibility as
                // the layout defines it.
                if (!url.equals("guide")) {
                    if (position == imageViews.length - 1)
                        mBtn.setVisibility(View.VISIBLE);
                    else mBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBtn.setOnClickListener((View v) -> {
            StartActivity(ActivityMainHome.class);
            finish();
        });

    }

    private void initData() {
        viewList = new ArrayList<>();
        // The pages are built once here; the adapter adds and removes these same views instead of
        // creating new ones.
        for (int i = 0; i < imageViews.length; i++) {
            ImageView iv = new ImageView(context);
            iv.setBackgroundResource(imageViews[i]);
            viewList.add(iv);
        }
    }

    /**
     * Each page's key object is its own view, so isViewFromObject is an identity check and
     * destroyItem removes the same view that instantiateItem added.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return viewList.size();// 返回页卡的数量
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public CharSequence getPageTitle(int ViewPagerNummber) {
            // Every page gets the same fixed title.
            return "title";// 页卡标题
        }

        @Override
        public int getItemPosition(Object object) {
            // Deferring to the base class keeps pages in place if the data set is reported as
            // changed; viewList is never modified after initData.
            return super.getItemPosition(object);
        }
    };

}
