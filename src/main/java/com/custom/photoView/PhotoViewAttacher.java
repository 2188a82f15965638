/*
 * Adds pinch zoom, double-tap zoom steps and panning to an ImageView by driving its image matrix.
 * The base matrix fits the image centered in the view, the supplementary matrix holds the user's
 * zoom and pan, and the draw matrix is base followed by supplementary. Touch events feed a scale
 * detector and a gesture detector, while onTouch handles dragging itself. Every change goes
 * through checkAndDisplayMatrix, which centers or clamps the image before applying it. The parent
 * is told when it may take over a swipe, so a zoomed image pans while an unzoomed one lets the
 * parent handle the swipe.
 */
package com.custom.photoView;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * 给 ImageView 加上手势缩放：双指缩放、双击放大/还原、放大后拖动，单击和长按交给监听
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * Scales are relative to the fitted image; double-tap cycles through these three.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    private OnPhotoTapListener mPhotoTapListener;
    private View.OnLongClickListener mLongClickListener;

    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * Set once a single-finger move goes past 1 px on either axis, which keeps tap jitter from
     * panning; after that every move pans, however small.
     */
    private boolean mDragging = false;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);

        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // A pinch applies only while there is room in the requested direction: at 3.0 it
                // can only shrink, and at 1.0 it can only grow.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                    // The factor is cut so the result lands on the limit: at 2.8 with a factor of
                    // 1.2, the raw 3.36 clamps to 3.0, giving a factor of about 1.071.
                    factor = target / scale;
                    mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });

        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null) {
                    RectF rect = getDisplayRect();
                    if (rect != null && rect.contains(e.getX(), e.getY())) {
                        // Tap position as a fraction of the drawn image: tapping at x 50 on an
                        // image drawn from 0 to 200 gives 0.25.
                        float xResult = (e.getX() - rect.left) / rect.width();
                        float yResult = (e.getY() - rect.top) / rect.height();
                        mPhotoTapListener.onPhotoTap(mImageView, xResult, yResult);
                    } else {
                        mPhotoTapListener.onPhotoTap(mImageView, -1f, -1f);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Cycles 1.0 to 1.75 to 3.0 and back to 1.0, zooming around the tap point; any
                // scale at or above 3.0 returns to 1.0.
                float target = scale < MID_SCALE ? MID_SCALE : (scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE);
                float factor = target / scale;
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(mImageView);
                }
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        // Length of the first column of the supplementary matrix, so it reports only the user's
        // zoom and not the base fit; 1.0 means unzoomed.
        return (float) Math.sqrt(mMatrixValues[Matrix.MSCALE_X] * mMatrixValues[Matrix.MSCALE_X]
                + mMatrixValues[Matrix.MSKEW_Y] * mMatrixValues[Matrix.MSKEW_Y]);
    }

    /**
     * 图片或控件大小变化后重新计算：图片居中完整显示，缩放还原
     */
    public void update() {
        Drawable drawable = mImageView.getDrawable();
        float viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        float viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // With no drawable, a view that is not laid out yet, or an image of unknown size, the base
        // stays identity and the image draws unscaled.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        mImageView.setImageMatrix(getDrawMatrix());
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real change of bounds refits, because update also discards the user's zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (mImageView.getDrawable() == null) {
            // Without an image the event is left unhandled, so the view behaves as a plain view.
            return false;
        }
        ViewParent parent = v.getParent();
        mScaleDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = ev.getX();
                mLastTouchY = ev.getY();
                mDragging = false;
                if (parent != null) {
                    // At rest zoom the parent may intercept, so a swipe goes to the parent; once
                    // zoomed, the drag belongs to the image.
                    parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && ev.getPointerCount() == 1) {
                    float dx = ev.getX() - mLastTouchX;
                    float dy = ev.getY() - mLastTouchY;
                    if (mDragging || Math.abs(dx) > 1 || Math.abs(dy) > 1) {
                        mDragging = true;
                        if (getScale() > MIN_SCALE) {
                            mSuppMatrix.postTranslate(dx, dy);
                            boolean atEdge = checkAndDisplayMatrix();
                            if (parent != null) {
                                // When the image already sits against a horizontal edge, the
                                // parent may take over, so further swiping passes to it.
                                parent.requestDisallowInterceptTouchEvent(!atEdge);
                            }
                        }
                    }
                } else if (parent != null) {
                    // A second finger or an active pinch keeps the parent from taking the gesture.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                mLastTouchX = ev.getX();
                mLastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the anchor moves to the remaining finger, so the
                // next move does not pan by the gap between the two fingers.
                int index = ev.getActionIndex() == 0 ? 1 : 0;
                mLastTouchX = ev.getX(index);
                mLastTouchY = ev.getY(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // A scale left below 1.0 resets to the plain fit.
                if (getScale() < MIN_SCALE) {
                    mSuppMatrix.reset();
                    checkAndDisplayMatrix();
                }
                break;
        }
        return true;
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private RectF getDisplayRect() {
        Drawable drawable = mImageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Returns the shared mDisplayRect, which the next call overwrites.
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /**
     * 把图片限制在控件范围内后显示，返回横向是否已经拖到边
     */
    private boolean checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        boolean atEdge = true;
        if (rect != null) {
            float viewWidth = mImageView.getWidth();
            float viewHeight = mImageView.getHeight();
            float deltaX = 0;
            float deltaY = 0;
            // Per axis, an image no larger than the view is centered; otherwise a gap on either
            // side is closed. With a view 800 high, an image 600 high and top 50, deltaY is (800 -
            // 600) / 2 - 50 = 50, which moves the top to 100.
            if (rect.height() <= viewHeight) {
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
            if (rect.width() <= viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            } else {
                // Only an image wider than the view with no gap on either side counts as not at
                // the edge, free to pan further.
                atEdge = false;
            }
            mSuppMatrix.postTranslate(deltaX, deltaY);
        }
        mImageView.setImageMatrix(getDrawMatrix());
        return atEdge;
    }

    public interface OnPhotoTapListener {
        /**
         * x、y 为点击位置在图片上的比例（0~1），点在图片外时为 -1
         */
        void onPhotoTap(View view, float x, float y);
    }
}
