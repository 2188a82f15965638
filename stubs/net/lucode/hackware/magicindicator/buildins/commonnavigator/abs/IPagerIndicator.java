package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Stand-in for IPagerIndicator (net.lucode.hackware MagicIndicator), which no registry here serves: the
 * view a CommonNavigator draws under its titles, given where each title and its text sit and where the
 * pager is.
 */
public interface IPagerIndicator {
    /**
     * Two Rect lists here, where the library passes one list of PositionData.
     */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> textBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
