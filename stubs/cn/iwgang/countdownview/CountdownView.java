/*
 * Unlike the library's CountdownView, which is a plain View that draws the time itself, this class
 * is a TextView and shows the time through setText.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stand-in for CountdownView (cn.iwgang), which no registry here serves: shows the time left as
 * "HH:mm:ss" (with the days in front when there are any) and counts it down each second to zero.
 */
public class CountdownView extends TextView {
    private long endAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.elapsedRealtime();
            show(left);
            if (left > 0) {
                // The shown second changes when the time left crosses a whole second.
                long delay = left % 1000;
                postDelayed(this, delay == 0 ? 1000 : delay);
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show(0);
    }

    /** Counts down from the given number of milliseconds. */
    public void start(long millisecond) {
        removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + millisecond;
        tick.run();
    }

    /** Stops counting; the last time shown stays. */
    public void stop() {
        removeCallbacks(tick);
    }

    private void show(long millisLeft) {
        long seconds = (Math.max(0, millisLeft) + 999) / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        setText(days > 0 ? days + "天 " + time : time);
    }
}
