package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * Values that the SDK keeps for a while across runs, each with the time it was put.
 */
public class CacheStore {
    private static final String NAME = "tt_sdk_cache";
    private static final String TIME_SUFFIX = "_time";
    private static final CacheStore INSTANCE = new CacheStore();

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    public TTCustomController getCustomController() {
        return AdConfigHolder.customController;
    }

    /**
     * The value put under key, or null where there is none or it is maxAgeMillis old or older.
     */
    public static String get(String key, long maxAgeMillis) {
        SharedPreferences preferences = preferences();
        if (preferences == null) {
            return null;
        }
        long age = System.currentTimeMillis() - preferences.getLong(key + TIME_SUFFIX, 0L);
        return age < maxAgeMillis ? preferences.getString(key, null) : null;
    }

    public static void put(String key, String value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(key, value)
                    .putLong(key + TIME_SUFFIX, System.currentTimeMillis()).apply();
        }
    }

    private static SharedPreferences preferences() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
