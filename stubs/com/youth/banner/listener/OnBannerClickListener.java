package com.youth.banner.listener;

/**
 * Stand-in for the 1.x OnBannerClickListener (com.youth.banner), which no registry here serves: told which
 * image of a Banner was tapped, counting from 1.
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
