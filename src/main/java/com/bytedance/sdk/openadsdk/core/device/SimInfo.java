package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;

/**
 * The SIM card, read from the TelephonyManager of the app's context.
 */
public class SimInfo {
    public static boolean isSimReady() {
        return getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static int getSimState() {
        TelephonyManager manager = telephonyManager();
        return manager == null ? TelephonyManager.SIM_STATE_UNKNOWN : manager.getSimState();
    }

    public static String getSimOperator() {
        TelephonyManager manager = telephonyManager();
        return manager == null ? "" : manager.getSimOperator();
    }

    private static TelephonyManager telephonyManager() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
