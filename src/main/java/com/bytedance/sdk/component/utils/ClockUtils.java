package com.bytedance.sdk.component.utils;

import android.os.SystemClock;

public class ClockUtils {
    /**
     * Milliseconds since boot, sleep included.
     */
    public static long getUptime() {
        return SystemClock.elapsedRealtime();
    }
}
