package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;

/**
 * The display's size in pixels.
 */
public class ScreenInfo {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
