package com.bytedance.sdk.component.utils;

import android.util.Log;

/**
 * The SDK's log, written to android.util.Log.
 */
public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
