/*
 * Shows a four-page image guide once, then moves on to ActivityWebNew. onCreate checks a stored
 * flag. When the flag is empty it builds one ImageView per drawable, attaches the pager adapter
 * and listeners, and stores the flag. Otherwise it starts ActivityWebNew straight away and closes.
 * The next button appears only on the last page and leads to the same screen.
 */
package qgwl.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.BaseActivity;
import com.common.UserUntil;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCustomGuideBinding;

public class ActivityCustomGuide extends BaseActivity
{
    private ActivityCustomGuideBinding mBinding;
    /**
     * Page images in display order; the listener treats index 3 as the last page, so changing the
     * count here means changing that index too.
     */
    private int[] imageViews = new int[]
            {
                    R.mipmap.ic_main_guide1,
                    R.mipmap.ic_main_guide2,
                    R.mipmap.ic_main_guide3,
                    R.mipmap.ic_main_guide4};
    /**
     * Built by initView; the pager adapter reads it, so it must be filled before setAdapter is
     * called.
     */
    private List<View> viewList;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding =  DataBindingUtil.setContentView(this, R.layout.activity_custom_guide);
        initWelcomeGuide();
    }

    private void initWelcomeGuide()
    {

        // The guide only shows while its own flag is empty (the app's guide has set the app's flag
        // before the freight module opens), and the flag is set at once, so it never shows again
        // even if the app closes before the last page.
        if (UserUntil.getGuideFreight(context).equals("")) {
            initView();
            UserUntil.setGuideFreight(context,"guidefreight");
        } else {
            StartActivity(ActivityWebNew.class);
            finish();
        }

    }

    private void initClick()
    {
        mBinding.inViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // The check runs while scrolling as well as on selection, so the button appears as
                // soon as the last page is reached and hides when swiping back.
                if (position==3)
                    mBinding.btNext.setVisibility(View.VISIBLE);
                if (position!=3 && mBinding.btNext.getVisibility()==View.VISIBLE)
                    mBinding.btNext.setVisibility(View.GONE);
            }

            @Override
            public void onPageSelected(int position)
            {

                if (position==3)
                    mBinding.btNext.setVisibility(View.VISIBLE);
                if (position!=3 && mBinding.btNext.getVisibility()==View.VISIBLE)
                    mBinding.btNext.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        // Finishing after starting the next screen keeps Back from returning to the guide.
        mBinding.btNext.setOnClickListener((v)->{StartActivity(ActivityWebNew.class);finish();});

    }

    /**
     * Each page is a prebuilt ImageView from viewList, added on instantiate and removed on
     * destroy; the view itself is the page key, hence the identity check.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return viewList.size();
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
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public CharSequence getPageTitle(int fpositionInt) {
            return "title";
        }

        @Override
        public int getItemPosition(Object object) {

            // The default reports every page as unchanged, so the pager never rebuilds pages after
            // a data change.
            return super.getItemPosition(object);
        }

    };
    private void initView() {
        viewList = new ArrayList<>();
        for (int i = 0; i < imageViews.length; i++) {
            ImageView view = new ImageView(context);
            // Set as a background, so the drawable stretches to fill the whole page.
            view.setBackgroundResource(imageViews[i]);
            viewList.add(view);
        }
        mBinding.inViewpager.setAdapter(pagerAdapter);
        initClick();
    }
}
