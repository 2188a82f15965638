package ru.noties.scrollable;

/**
 * Stand-in for CanScrollVerticallyDelegate (ru.noties scrollable), which no registry here serves: tells a
 * ScrollableLayout whether its inner scrolling content can still scroll (direction -1 up, 1 down).
 */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
