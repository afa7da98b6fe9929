package com.bytedance.sdk.openadsdk.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class SimInfoTest {
    @Test
    public void readyOnlyInTheReadyState() {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(context);
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        telephony.setSimOperator("310260");
        assertTrue(SimInfo.isSimReady());
        assertEquals("310260", SimInfo.getSimOperator());

        telephony.setSimState(TelephonyManager.SIM_STATE_PIN_REQUIRED);
        assertFalse(SimInfo.isSimReady());
        assertEquals(TelephonyManager.SIM_STATE_PIN_REQUIRED, SimInfo.getSimState());
    }
}
