package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's SharedPreferences. Every value is kept as text, so getString reads whatever was put.
 */
public class SharedStore {
    private static final String NAME = "tt_sdk_store";

    private final SharedPreferences preferences;

    private SharedStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SharedStore get(Context context) {
        return new SharedStore(context.getSharedPreferences(NAME, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }
}
