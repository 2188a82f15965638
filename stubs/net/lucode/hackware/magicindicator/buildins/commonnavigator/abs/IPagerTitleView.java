package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for IPagerTitleView (net.lucode.hackware MagicIndicator), which no registry here serves: a tab
 * title view of a CommonNavigator, told when its page is selected and how far the pager has moved onto or
 * away from it (0 to 1).
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * There is no leftToRight argument here, unlike the library's onLeave and onEnter.
     */
    void onLeave(int index, int totalCount, float leavePercent);

    void onEnter(int index, int totalCount, float enterPercent);
}
