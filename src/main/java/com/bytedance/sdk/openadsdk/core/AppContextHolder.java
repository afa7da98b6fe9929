package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

/**
 * The application context that the app hands to the SDK.
 */
public class AppContextHolder {
    private static volatile Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }
}
