package ru.noties.scrollable;

/**
 * Stand-in for OnFlingOverListener (ru.noties scrollable), which no registry here serves: told the distance
 * (pixels) and the time (ms) left of a fling when the ScrollableLayout's header is fully scrolled away, so
 * the inner content can carry on with it.
 */
public interface OnFlingOverListener {
    void onFlingOver(int y, long duration);
}
