/*
 * Measures elapsed wall-clock milliseconds between a start and a stop call; stop returns -1 unless
 * start ran since the last stop, so a second stop without a new start yields -1.
 */
package com.networkbench.agent.impl.timing;

public class Stopwatch {

    private enum StopwatchState {STOPPED, STARTED}

    private long startTime;
    private long stopTime;
    private StopwatchState state;

    public void start() {
        state = StopwatchState.STARTED;
        startTime = System.currentTimeMillis();
    }

    public long stop() {
        stopTime = System.currentTimeMillis();
        long duration = -1;
        if (state == StopwatchState.STARTED) {
            state = StopwatchState.STOPPED;
            duration = stopTime - startTime;
        }
        return duration;
    }
}
