/*
 * Animates a copy of a product image flying along an arc from where it sits to a cart view, inside
 * a given RelativeLayout. AddToCart places the copy over the original and works out a horizontal
 * speed and an acceleration so that the path ends on the cart. A ValueAnimator then drives the
 * copy's translations, and the copy is removed when the animation ends.
 */
package com.custom;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 购物车动画
 */

public class AddCartAnimation {
    /**
     * time is the flight duration in seconds and must not be 0, because endX/time is integer
     * division and throws ArithmeticException on zero.
     */
    public static void AddToCart(final ImageView iv_cus, View location, final Context context,final RelativeLayout rl, int time) {
        final ImageView view = new ImageView(context);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iv_cus.getWidth(), iv_cus.getHeight());
        Drawable drawable = iv_cus.getDrawable();
        view.setImageDrawable(drawable);

        int[] rootLoc = new int[2];
        rl.getLocationInWindow(rootLoc);
        //获取view的坐标
        int[] viewLoc = new int[2];
        iv_cus.getLocationInWindow(viewLoc);//获取控件的位置

        //获取购物车的坐标
        int[] locaLoc = new int[2];
        location.getLocationInWindow(locaLoc);//获取购物车的位置

        // Margins are measured inside rl's padding, so the padding is subtracted to put the copy
        // exactly over iv_cus.
        params.leftMargin = viewLoc[0] - rootLoc[0] - rl.getPaddingLeft();
        params.topMargin = viewLoc[1] - rootLoc[1] - rl.getPaddingTop();

        rl.addView(view, params);

        final int endX = locaLoc[0] - viewLoc[0] + location.getWidth()/2 - iv_cus.getWidth()/2;
        // This is integer division, so the speed is truncated: endX 301 with time 2 gives 150, and
        // the copy stops at 300.
        float y =  endX/time;
        final float endY = locaLoc[1] - viewLoc[1];
        final float value;

        if (y > 0 ){
            // This value makes the vertical path end on endY. With endX 300, time 1 and endY 500,
            // y is 300 and value is 1600.
            value = (endY + y*time)/time/time*2;
        }else {
            value = (endY - y*time)/time/time*2;
        }

        final float zz = value;
        final float yy = y;

        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(time*1000);
        animator.setObjectValues(new PointF(0,0));
        animator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                PointF pointF = new PointF();
                pointF.x = yy *fraction*time;
                if (yy > 0){
                    // The linear term always starts the copy moving upward at the horizontal
                    // speed. At fraction 1 the y value is 1600/2 - 300 = 500 = endY, and at
                    // fraction 0.5 the point is (150, 50).
                    pointF.y = zz*(time*fraction)*(time*fraction)/2 - yy*fraction*time;
                }else {
                    pointF.y = zz*(time*fraction)*(time*fraction)/2 + yy*fraction*time;
                }
                return pointF;
            }
        });
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF p = (PointF) animation.getAnimatedValue();
                view.setTranslationX(p.x);
                view.setTranslationY(p.y);

            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {

                // Removes the temporary copy; the original iv_cus is never moved.
                rl.removeView(view);
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }
        });

    }
}
