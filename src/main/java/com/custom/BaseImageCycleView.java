/*
 * Hosts a full-size ViewPager whose pages are ImageViews that subclasses fill through displayImage
 * and answer through onImageClick, plus a row of dot views that follows the selected page. A
 * subclass calls setCount to build the dots and a fresh adapter, then startCycle to begin
 * auto-paging. One main-thread Runnable advances the pager every CYCLE_DELAY ms. Dragging, window
 * detach and re-attach all cancel or re-post that same Runnable, so at most one advance is ever
 * pending.
 */
package com.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 轮播图的共用部分：ViewPager 翻页、底部圆点、定时自动翻页（离开窗口时停止）
 */
abstract class BaseImageCycleView extends FrameLayout {

    /**
     * Milliseconds between automatic advances, and also the wait after a drag settles or the view
     * re-attaches.
     */
    private static final long CYCLE_DELAY = 3000;

    protected final ViewPager mViewPager;
    protected final LinearLayout mIndicatorLayout;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Page count shared by the adapter, the dots and the Runnable; it stays 0 until setCount runs.
     */
    private int mCount = 0;
    /**
     * Set only by startCycle and never cleared, so it decides whether idle and attach events
     * resume paging.
     */
    private boolean mCycling = false;

    private final Runnable mCycleRunnable = new Runnable() {
        @Override
        public void run() {
            // With one page or none, the Runnable neither moves nor re-posts itself, so the cycle
            // stops. The modulo wraps the last page to the first: with 3 pages, item 2 goes to (2
            // + 1) % 3 = 0.
            if (mCount > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mCount, true);
                mHandler.postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    BaseImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorLayout.setGravity(Gravity.CENTER);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A user drag cancels the pending advance. Once the pager is idle again, a fresh
                // full delay is posted, but only if startCycle has been called. Removing before
                // each post keeps a single pending Runnable, including after the automatic smooth
                // scroll, which also ends in idle.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mHandler.removeCallbacks(mCycleRunnable);
                } else if (state == ViewPager.SCROLL_STATE_IDLE && mCycling) {
                    mHandler.removeCallbacks(mCycleRunnable);
                    mHandler.postDelayed(mCycleRunnable, CYCLE_DELAY);
                }
            }
        });
    }

    /**
     * 第 position 张图片交给调用方加载
     */
    protected abstract void displayImage(int position, ImageView imageView);

    protected abstract void onImageClick(int position, View imageView);

    protected void onPageChanged(int position) {
    }

    protected void setCount(int count) {
        mCount = count;
        mIndicatorLayout.removeAllViews();
        // Each dot is 6dp square with 3dp on each side; it has no background until selectIndicator
        // paints it.
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            mIndicatorLayout.addView(dot, lp);
        }
        mIndicatorLayout.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        // A new adapter on each call makes the pager rebuild its pages for the new count. The
        // first dot and onPageChanged are then set directly for page 0.
        mViewPager.setAdapter(new CyclePagerAdapter());
        selectIndicator(0);
        onPageChanged(0);
    }

    protected void startCycle() {
        mCycling = true;
        mHandler.removeCallbacks(mCycleRunnable);
        mHandler.postDelayed(mCycleRunnable, CYCLE_DELAY);
    }

    /**
     * Gives every dot a new oval drawable: white for the selected position and the translucent
     * colour for the rest. A position outside the range leaves all dots dim.
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80ffffff"));
            mIndicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCycling) {
            mHandler.removeCallbacks(mCycleRunnable);
            mHandler.postDelayed(mCycleRunnable, CYCLE_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the Runnable on detach stops advances while off screen; onAttachedToWindow
        // posts it again if cycling was started.
        mHandler.removeCallbacks(mCycleRunnable);
        super.onDetachedFromWindow();
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class CyclePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page gets a new ImageView, and destroyItem removes it, so no view is reused.
            // The final position is captured for the click callback.
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(position, imageView);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            displayImage(position, imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
