package com.ixvomex.dianxiaogua.util;

import android.os.SystemClock;

/**
 * The click guard's state for one key: a run is allowed once per interval.
 */
public class MethodCallState {

    private static final long INTERVAL = 1000;

    private final String name;
    private long lastRunTime = -1;

    public MethodCallState(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * True for the first call and whenever the interval has passed since the last allowed run,
     * which then counts as the last run.
     */
    public boolean shouldRun() {
        long now = SystemClock.elapsedRealtime();
        if (lastRunTime != -1 && now - lastRunTime < INTERVAL) {
            return false;
        }
        lastRunTime = now;
        return true;
    }
}
