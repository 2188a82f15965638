/*
 * Contract for activities that expose a swipe-back layout and can finish by scrolling.
 */
package com.base.swipeback;

public interface SwipeBackActivityBase {

	public SwipeBackLayout getSwipeBackLayout();

	public void setSwipeBackEnable(boolean enable);

	public void scrollToFinishActivity();
	
}
