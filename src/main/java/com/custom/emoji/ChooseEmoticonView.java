/*
 * Emoji picker built entirely in code: a ViewPager of emoji pages sits above a row of
 * page-indicator dots. The constructor only creates the two containers. initView must be called to
 * attach the page adapter, build one dot per page and keep the highlighted dot in step with the
 * current page. Taps reach the listener as the string of the tapped cell.
 */
package com.custom.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.adapter.EmojiAdapter;
import com.adapter.EmojiPagerAdapter;

/**
 * 表情面板：分页的表情格子，每页最后一格是删除键；选中的表情通过 IEmojiSelectedListener 回调
 */
public class ChooseEmoticonView extends LinearLayout {

    private ViewPager mViewPager;
    private LinearLayout mIndicator;
    private IEmojiSelectedListener mListener;

    public ChooseEmoticonView(Context context) {
        this(context, null);
    }

    public ChooseEmoticonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#f5f5f5"));
        mViewPager = new ViewPager(context);
        // The pager is fixed at 150 dp high; the dot row below it wraps its content.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, dp(150)));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(HORIZONTAL);
        mIndicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(4);
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
    }

    public void initView(IEmojiSelectedListener listener) {
        this.mListener = listener;
        // Ceiling division, so a partly filled last page still counts: 50 emojis at 20 per page
        // give (50 + 19) / 20 = 3 pages.
        final int pageCount = (EmojiAdapter.EMOJI_TEXTS.length + EmojiAdapter.PAGE_SIZE - 1) / EmojiAdapter.PAGE_SIZE;
        mViewPager.setAdapter(new EmojiPagerAdapter(getContext(), pageCount, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item at the tapped position is cast to String, so the page grids must hold
                // strings.
                String emoji = (String) parent.getItemAtPosition(position);
                if (mListener != null && emoji.length() > 0) {
                    mListener.onEmojiSelected(emoji);
                }
            }
        }));
        // Clears dots left by an earlier call before building one 6 dp dot per page.
        mIndicator.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            LayoutParams lp = new LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            mIndicator.addView(new View(getContext()), lp);
        }
        selectIndicator(0);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // Every dot gets a fresh oval drawable on each page change, with the selected one
            // drawn in a different color.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.parseColor("#999999") : Color.parseColor("#dddddd"));
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        // Truncates toward zero: 6 dp at density 1.5 is 9 px, and 3 dp at density 1.75 gives 5.25,
        // which becomes 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface IEmojiSelectedListener {
        /**
         * 选中的表情文字，删除键为 "/DEL"
         */
        void onEmojiSelected(String selectedEmoji);
    }
}
