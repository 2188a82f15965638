/*
 * Vertical layout with a body text and a toggle label under it. setText shows the whole text and,
 * once layout has run, checks the line count. If the text runs past MAX_LINES, the toggle appears
 * and the body is clipped. Clicking the toggle flips isExpanded, and showState then applies the
 * line limit and the label together so the two always agree.
 */
package com.friendcicle.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 正文超过几行时先收起，下面显示“全文”，点一下展开，再点“收起”
 */
public class ClickShowMoreLayout extends LinearLayout {

    /**
     * The number of lines shown while collapsed; text of this many lines or fewer never shows the
     * toggle.
     */
    private static final int MAX_LINES = 6;

    private final TextView mContentText;
    private final TextView mClickToShow;
    /**
     * Every setText resets this to false, so reused text always starts collapsed.
     */
    private boolean isExpanded = false;

    public ClickShowMoreLayout(Context context) {
        this(context, null);
    }

    public ClickShowMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContentText = new TextView(context);
        mContentText.setTextColor(Color.parseColor("#333333"));
        mContentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContentText.setLineSpacing(0, 1.1f);
        addView(mContentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mClickToShow = new TextView(context);
        mClickToShow.setText("全文");
        mClickToShow.setTextColor(Color.parseColor("#3F5A8A"));
        mClickToShow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mClickToShow.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Puts a 4dp gap between the body and the toggle.
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        addView(mClickToShow, lp);
        mClickToShow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpanded = !isExpanded;
                showState();
            }
        });
    }

    public void setText(CharSequence text) {
        isExpanded = false;
        // The limit is lifted first so getLineCount measures the whole text, not a count already
        // clipped by the previous text.
        mContentText.setMaxLines(Integer.MAX_VALUE);
        mContentText.setText(text);
        // The toggle stays hidden until the new text has been measured.
        mClickToShow.setVisibility(GONE);
        // Posted because the line count is only known after the TextView lays out; before that
        // getLineCount returns 0.
        mContentText.post(new Runnable() {
            @Override
            public void run() {
                // With 8 lines the toggle shows "全文" and the body is cut to 6 lines; with 6 lines
                // nothing changes.
                if (mContentText.getLineCount() > MAX_LINES) {
                    mClickToShow.setVisibility(VISIBLE);
                    showState();
                }
            }
        });
    }

    /**
     * 给“全文/收起”加上按下时的背景色
     */
    public void setmClickTextBackgroundColor() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#dddddd")));
        background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        mClickToShow.setBackground(background);
    }

    /**
     * Both label and limit come from isExpanded, so they change together from both the click and
     * setText.
     */
    private void showState() {
        mContentText.setMaxLines(isExpanded ? Integer.MAX_VALUE : MAX_LINES);
        mClickToShow.setText(isExpanded ? "收起" : "全文");
    }
}
