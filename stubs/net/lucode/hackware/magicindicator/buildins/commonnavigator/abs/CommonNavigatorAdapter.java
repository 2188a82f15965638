package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Stand-in for CommonNavigatorAdapter (net.lucode.hackware MagicIndicator), which no registry here serves:
 * gives a CommonNavigator its number of tabs, each tab's title view and the indicator drawn under them.
 */
public abstract class CommonNavigatorAdapter {
    /**
     * Unlike the library's adapter, this has no notifyDataSetChanged; calling setAdapter again
     * rebuilds the titles.
     */
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
