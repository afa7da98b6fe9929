package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.os.Build;

/**
 * The device's hardware and build, from android.os.Build.
 */
public class HardwareInfo {
    public static String getCpuAbi(Context context) {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getBoard(Context context) {
        return Build.BOARD;
    }

    public static String getDevice(Context context) {
        return Build.DEVICE;
    }

    public static String getHardware(Context context) {
        return Build.HARDWARE;
    }

    public static String getProduct(Context context) {
        return Build.PRODUCT;
    }

    public static String getDisplayId(Context context) {
        return Build.DISPLAY;
    }

    public static String getBuildId(Context context) {
        return Build.ID;
    }
}
