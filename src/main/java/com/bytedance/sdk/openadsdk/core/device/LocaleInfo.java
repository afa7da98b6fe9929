package com.bytedance.sdk.openadsdk.core.device;

import java.util.TimeZone;

public class LocaleInfo {
    /**
     * The ID of the default time zone, such as Europe/Paris.
     */
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
