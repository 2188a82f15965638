/*
 * Draws a drawable as a divider under each visible RecyclerView child and reserves that drawable's
 * intrinsic height below every item so the divider has room. getItemOffsets and onDrawOver both
 * take their height from the same intrinsic value, so the reserved gap and the drawn divider stay
 * in step, spanning the width between the list's side paddings.
 */
package com.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 类描述:  recycler 分割线
 */

public class ItemDivider extends RecyclerView.ItemDecoration {
  
   private Drawable mDrawable;
  
   public ItemDivider(Context context,int resId){
      mDrawable = context.getResources().getDrawable(resId);
  }
  
   @Override
  public void onDrawOver(Canvas c, RecyclerView parent) {
      int left = parent.getPaddingLeft();      //左内边距
      int right = parent.getWidth()-parent.getPaddingRight(); //右边界，去掉右内边距
       
       int childCount = parent.getChildCount();   //获取所有的孩子数量
       
       for (int i = 0; i < childCount; i++) {
           View child = parent.getChildAt(i);
           //根据孩子的布局参数获取对应的位置信息
           RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
           // The divider starts just below the child's bottom margin; e.g. a child ending at 200
           // with margin 8 and a 2-pixel drawable is drawn from 208 to 210.
           int top = child.getBottom()+lp.bottomMargin;
           int bottom = top+ mDrawable.getIntrinsicHeight();
           
           mDrawable.setBounds(left,top,right,bottom);
           mDrawable.draw(c);
      }
  }
  
   @Override
  public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                                      //获取分割线Rect四个位置属性          itemPosition 某个孩子的位置属性
      outRect.set(0,0,0,mDrawable.getIntrinsicHeight());
  }
}
