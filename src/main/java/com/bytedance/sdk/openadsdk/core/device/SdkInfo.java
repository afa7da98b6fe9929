package com.bytedance.sdk.openadsdk.core.device;

public class SdkInfo {
    /**
     * The SDK's version, the one that pom.xml gives.
     */
    public static final String version = "1.0.0";
}
