package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class AdConfigHolder {
    /**
     * The app's controller, null where the app gave none.
     */
    public static volatile TTCustomController customController;
}
