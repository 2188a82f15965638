/*
 * A TextView subclass with only the three standard constructors, so it can be inflated from XML;
 * TagListView casts each inflated tag root to it and restyles it on selection.
 */
package com.custom.tagGroup;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 单个标签，TagListView 从标签布局里创建
 */
public class TagView extends AppCompatTextView {

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
