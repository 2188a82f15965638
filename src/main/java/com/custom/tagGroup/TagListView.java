/*
 * Lays tags out left to right and starts a new row when the next tag would pass the right padding
 * edge. addTag keeps mTags and the child views in the same order. setCheckedTag walks both lists
 * to restyle the chosen tag and update each Tag's flag. A click only reports to the listener, so a
 * tag becomes selected only when the listener calls setCheckedTag. onMeasure and onLayout use the
 * same wrap test and 10dp gaps, so the rows that are drawn match the measured size.
 */
package com.custom.tagGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行排列的标签组：标签由 initStyle 给的布局创建（布局的根是 TagView），单选，点击交给 OnTagClickListener
 */
public class TagListView extends ViewGroup {

    /**
     * Data behind the tags, in the order addTag appended them; only addTag and clearAllTag change
     * it, which keeps it parallel to the child views.
     */
    private final List<Tag> mTags = new ArrayList<>();
    /**
     * Set by initStyle; addTag inflates this layout, so initStyle has to run before the first
     * addTag.
     */
    private int mTagLayoutId;
    /**
     * Zero means the tag keeps whatever background its layout defines.
     */
    private int mTagBackgroundResId;
    private OnTagClickListener mOnTagClickListener;
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both gaps are fixed at 10dp and converted to pixels once here; at density 2.0 that is
        // 20px.
        mHorizontalSpacing = dp(10);
        mVerticalSpacing = dp(10);
    }

    /**
     * 标签的布局和默认背景，addTag 之前调用
     */
    public void initStyle(int tagLayoutId, int tagBackgroundResId) {
        this.mTagLayoutId = tagLayoutId;
        this.mTagBackgroundResId = tagBackgroundResId;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public void addTag(final Tag tag) {
        mTags.add(tag);
        // Inflated with no parent, so the LayoutParams passed to addView below are the ones used;
        // the layout root must be a TagView or the cast fails.
        final TagView tagView = (TagView) View.inflate(getContext(), mTagLayoutId, null);
        tagView.setText(tag.getTitle());
        if (mTagBackgroundResId != 0) {
            tagView.setBackgroundResource(mTagBackgroundResId);
        }
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after the tags were
                // added still receives clicks, with the tagView and tag captured here.
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagView, tag);
                }
            }
        });
        addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Clears data and views together so the two lists keep the same length; the style and listener
     * stay in place.
     */
    public void clearAllTag() {
        mTags.clear();
        removeAllViews();
    }

    /**
     * 单选：把 view 设为选中样式，其余标签恢复普通样式
     */
    public void setCheckedTag(TagView view, Tag tag, int checkedBackgroundResId, int normalBackgroundResId,
                              int normalTextColor, int checkedTextColor) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Non-TagView children are left untouched.
            if (child instanceof TagView && child != view) {
                ((TagView) child).setBackgroundResource(normalBackgroundResId);
                ((TagView) child).setTextColor(normalTextColor);
            }
        }
        for (Tag t : mTags) {
            // Compared by identity, so tag must be the very instance passed to addTag; otherwise
            // every Tag ends up unchecked.
            t.setChecked(t == tag);
        }
        view.setBackgroundResource(checkedBackgroundResId);
        view.setTextColor(checkedTextColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, available becomes so large that all tags stay on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize;
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against this view's own specs, so a single tag may be as wide
            // as the whole view.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The lineWidth > 0 guard puts a tag wider than available on its own row instead of
            // breaking before it. lineWidth already includes a trailing gap. Example: available
            // 300px, gap 20px, tags 120px wide: after two tags lineWidth is 280, and 280+120 = 400
            // > 300, so the third tag starts row two.
            if (lineWidth > 0 && lineWidth + childWidth > available) {
                // The trailing gap is dropped so only tags and inner gaps count; in the example
                // this gives 260.
                usedWidth = Math.max(usedWidth, lineWidth - mHorizontalSpacing);
                totalHeight += lineHeight + mVerticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last row; with no visible children this yields max(0, -gap) = 0, so an empty
        // view measures only its padding.
        usedWidth = Math.max(usedWidth, lineWidth - mHorizontalSpacing);
        totalHeight += lineHeight;
        // EXACTLY keeps the given size; AT_MOST and UNSPECIFIED shrink to the widest row plus
        // padding, capped at the limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxWidth, usedWidth + getPaddingLeft() + getPaddingRight());
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in local coordinates, because children are placed relative to this view.
        int right = r - l - getPaddingRight();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same test as onMeasure, with childLeft standing in for lineWidth offset by the left
            // padding, so rows break at the same tags.
            if (childLeft > getPaddingLeft() && childLeft + childWidth > right) {
                childLeft = getPaddingLeft();
                childTop += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            childLeft += childWidth + mHorizontalSpacing;
            // Row height is the tallest tag in the row, so shorter tags sit at the row's top.
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    private int dp(float value) {
        // applyDimension returns a float and the cast truncates it: 10dp at density 1.33 is 13.3,
        // stored as 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Called on every tap, including a tap on the tag that is already checked.
     */
    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }
}
