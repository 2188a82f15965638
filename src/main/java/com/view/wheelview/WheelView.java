/*
 * Custom picker that draws an adapter's items as text rows 40 dp tall and maps one pixel offset to
 * the selected index. Drags change the offset directly, flings hand it to a Scroller that
 * computeScroll reads each frame, and after either ends settle animates onto the nearest row.
 * Every change goes through setOffset, which clamps it, recomputes the current item and tells the
 * listener.
 */
package com.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.view.wheelview.adapter.ArrayWheelAdapter;

/**
 * A vertical picker wheel: the items scroll under a middle row, and the item that settles there is
 * the current one.
 */
public class WheelView extends View {
    /**
     * Rows the measured height allows for: the middle one is the selection row, with two above and
     * two below.
     */
    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter<?> mAdapter;
    private int mCurrentItem;
    /**
     * How far the wheel is scrolled, in pixels from the first item.
     */
    private int mOffset;
    private final int mItemHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private OnWheelChangedListener mChangedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Row height in pixels, e.g. 120 at density 3; offsets, snap targets and the measured
        // height are all multiples of it.
        mItemHeight = (int) (40 * density);
        mTextPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#e5e5e5"));
        mLinePaint.setStrokeWidth(density);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or settle, so the finger takes over at the
                // current offset.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // brings later items to the middle.
                setOffset(mOffset + (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated for the same reason. The fling is held between 0 and
                // maxOffset, and the requested frame starts the computeScroll loop.
                mScroller.fling(0, mOffset, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.mAdapter = adapter;
        // The wheel stops and returns to item 0 without calling the listener.
        mScroller.forceFinished(true);
        mCurrentItem = 0;
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        // Out-of-range indexes are clamped, e.g. 9 with 5 items selects 4. The jump is immediate,
        // not animated, and still notifies the listener on a change.
        index = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
        mScroller.forceFinished(true);
        setOffset(index * mItemHeight);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.mChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height unless the parent imposes an exact or smaller size.
        int height = resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is declined, so it can go to other views.
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return false;
        }
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // If this gesture started no fling, the scroller is already finished and the wheel snaps
        // now; after a fling, computeScroll snaps once it ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            settle();
        }
        // Keeps an enclosing scrolling parent from taking over the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return handled;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            setOffset(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                // When a fling ends, settle starts the snap. When the snap itself ends, the offset
                // already equals its target, so settle does nothing and the loop stops.
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        if (mAdapter == null) {
            return;
        }
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // drawText places the baseline, so this shift centres the glyphs on y.
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < mAdapter.getItemsCount(); i++) {
            // Item i is centred when mOffset equals i rows, e.g. offset 240 with 120-pixel rows
            // centres item 2.
            float y = centerY + i * mItemHeight - mOffset;
            // Rows more than one row outside the view are skipped, though the loop still visits
            // every item.
            if (y < -mItemHeight || y > getHeight() + mItemHeight) {
                continue;
            }
            mTextPaint.setColor(i == mCurrentItem ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(mAdapter.getItemText(i).toString(), getWidth() / 2f, y + baseline, mTextPaint);
        }
    }

    private int maxOffset() {
        // The largest offset puts the last item in the middle, and it is 0 for zero or one items.
        return mAdapter == null ? 0 : Math.max(0, (mAdapter.getItemsCount() - 1) * mItemHeight);
    }

    private void setOffset(int offset) {
        mOffset = Math.max(0, Math.min(offset, maxOffset()));
        // The nearest row wins: offset 190 with 120-pixel rows is 1.58, which rounds to item 2.
        int item = Math.round((float) mOffset / mItemHeight);
        if (item != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = item;
            if (mChangedListener != null) {
                // The listener fires during drags and flings as each row passes halfway, not only
                // once the wheel settles.
                mChangedListener.onChanged(this, old, item);
            }
        }
        invalidate();
    }

    /**
     * Lines the nearest item up with the middle row.
     */
    private void settle() {
        // Example: item 2 with 120-pixel rows targets 240, so from offset 190 the scroller moves
        // 50 pixels over 200 ms.
        int target = mCurrentItem * mItemHeight;
        if (target != mOffset) {
            mScroller.startScroll(0, mOffset, 0, target - mOffset, 200);
            postInvalidateOnAnimation();
        }
    }

    /**
     * Told when another item reaches the middle row.
     */
    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }
}
