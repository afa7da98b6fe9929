package com.bytedance.sdk.openadsdk.core.device;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppSettings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private Context context;

    @Before
    public void handContext() {
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(context);
    }

    @Test
    public void deviceInfoJsonRunsToItsLastField() {
        AdSettings.getInstance().setState(3);
        AppSettings.getInstance().setState(7);

        JSONObject json = DeviceInfo.getDeviceInfoJson(context);

        // every key is the same hidden string, so the last field, AppSettings' state, stands only
        // where nothing before it threw
        assertEquals(7, json.optInt(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), -1));
    }
}
