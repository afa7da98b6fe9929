package com.bytedance.sdk.openadsdk;

/**
 * How the app that embeds the SDK allows or forbids the use of device data. The app subclasses it;
 * each use is allowed unless the app overrides it.
 */
public abstract class TTCustomController {
    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }
}
