package com.bytedance.sdk.openadsdk.core.identity;

import android.content.Context;
import android.provider.Settings;

public class IdentityHelper {
    /**
     * The device's Android ID.
     */
    public static String getIdentity(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
