/*
 * Pages emoji as grids: each page is a new seven-column NoMoveGridView with an EmojiAdapter offset
 * by 20 per page, and every grid shares one item click listener. Pages are added to and removed
 * from the pager container directly, and the page view itself serves as the key object.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.custom.emoji.NoMoveGridView;

/**
 * Displays a view pager with emoji.
 *
 */
public class EmojiPagerAdapter extends PagerAdapter {

    protected AdapterView.OnItemClickListener emojiListener;

    protected Context context;
    int pageCount;

    public EmojiPagerAdapter(Context context, int pageCount,AdapterView.OnItemClickListener emojiListener) {
        this.context = context;
        this.pageCount = pageCount;
        this.emojiListener = emojiListener;
    }

    @Override
    public int getCount() {
        // A page count of 0 still yields one page.
        return pageCount == 0 ? 1 : pageCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NoMoveGridView gridView = new NoMoveGridView(context);
        gridView.setOnItemClickListener(emojiListener);
        // Page p starts at emoji 20·p, so page 2 starts at 40.
        gridView.setAdapter(new EmojiAdapter(context, 20 * position));
        gridView.setNumColumns(7);
        gridView.setHorizontalSpacing(5);
        gridView.setVerticalSpacing(5);
        gridView.setGravity(Gravity.CENTER);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        container.addView(gridView);

        return gridView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so an identity check is enough.
        return view == object;
    }

}
