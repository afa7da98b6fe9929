package com.bytedance.sdk.openadsdk.core;

/**
 * The ad settings' state, which the app sets; 0 until it does.
 */
public class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();

    private volatile int state;

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
