package com.bytedance.sdk.openadsdk.core;

/**
 * The app settings' state, which the app sets; 0 until it does.
 */
public class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    private volatile int state;

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
