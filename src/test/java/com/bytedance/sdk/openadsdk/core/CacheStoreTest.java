package com.bytedance.sdk.openadsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
// instrumented, so that CacheStore's System.currentTimeMillis follows Robolectric's clock
@Config(instrumentedPackages = "com.bytedance.sdk.openadsdk.core")
public class CacheStoreTest {
    @Test
    public void aValueIsGivenOnlyWhileYoungerThanTheMaxAge() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        CacheStore.put("id", "value");

        ShadowSystemClock.advanceBy(Duration.ofHours(2));

        assertNull(CacheStore.get("id", Duration.ofHours(2).toMillis()));
        assertEquals("value", CacheStore.get("id", Duration.ofHours(3).toMillis()));
        assertNull(CacheStore.get("other", Duration.ofHours(3).toMillis()));
    }
}
