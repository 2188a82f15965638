package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CommonNavigator (net.lucode.hackware MagicIndicator), which no registry here serves: a
 * horizontally scrolling row of the adapter's title views with its indicator drawn over them, following
 * the pager and keeping the current title in view.
 */
public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView scrollView;
    private final FrameLayout strip;
    private final LinearLayout titleContainer;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private final List<Rect> titleBounds = new ArrayList<>();
    private final List<Rect> textBounds = new ArrayList<>();
    private int currentIndex;
    private int scrolledPosition;
    private float scrolledOffset;

    public CommonNavigator(Context context) {
        this(context, null);
    }

    public CommonNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        strip = new FrameLayout(context);
        scrollView.addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        strip.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds the titles and the indicator from the adapter. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        titleContainer.removeAllViews();
        if (indicator != null) {
            strip.removeView((View) indicator);
            indicator = null;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            // The indicator is added after the titles, so it draws over them; by default the
            // library puts it behind the titles.
            strip.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        currentIndex = Math.min(currentIndex, Math.max(0, count - 1));
        onPageSelected(currentIndex);
        onPageScrolled(currentIndex, 0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        titleBounds.clear();
        textBounds.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            Rect bounds = new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
            Rect text = new Rect(bounds);
            // Text width is measured only for TextView titles, and any other title's text span is
            // its whole width; the library asks an IMeasurablePagerTitleView for its content edges
            // instead.
            if (title instanceof TextView) {
                TextView textView = (TextView) title;
                int textWidth = (int) textView.getPaint().measureText(textView.getText().toString());
                text.left = bounds.centerX() - textWidth / 2;
                text.right = text.left + textWidth;
            }
            titleBounds.add(bounds);
            textBounds.add(text);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBounds, textBounds);
            indicator.onPageScrolled(scrolledPosition, scrolledOffset, 0);
        }
        scrollToTitle(scrolledPosition, scrolledOffset);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        scrolledPosition = position;
        scrolledOffset = positionOffset;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onLeave(i, count, positionOffset);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset);
            } else {
                title.onLeave(i, count, 1f);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToTitle(position, positionOffset);
    }

    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        currentIndex = position;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    /** Centres the title the pager is on (between two titles while it moves). */
    private void scrollToTitle(int position, float offset) {
        if (position < 0 || position >= titleBounds.size()) {
            return;
        }
        float center = titleBounds.get(position).centerX();
        if (position + 1 < titleBounds.size()) {
            center += (titleBounds.get(position + 1).centerX() - center) * offset;
        }
        scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
    }
}
