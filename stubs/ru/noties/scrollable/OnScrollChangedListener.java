package ru.noties.scrollable;

/**
 * Stand-in for OnScrollChangedListener (ru.noties scrollable), which no registry here serves: told the
 * ScrollableLayout's new and old scroll and its largest scroll.
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int y, int oldY, int maxY);
}
