package com.bytedance.sdk.openadsdk.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppSettings;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SharedStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private static final String DEVICE_ID_KEY = com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("");
    private static final String STORE_KEY = com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc("");

    private Context context;
    private Locale locale;

    /**
     * DeviceInfo keeps static state across the tests of one sandbox, while each test has a new app.
     */
    @Before
    public void handContextAndResetState() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(context);
        AdConfigHolder.customController = null;
        setStatic("cachedDeviceId", null);
        setStatic("packageReceiverRegistered", false);
        setStatic("screenReceiverRegistered", false);
        setStatic("screenOn", true);
        setStatic("signalStrength", Integer.MIN_VALUE);
        setStatic("signalListenerRegistered", false);
        locale = Locale.getDefault();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static void setStatic(String name, Object value) throws Exception {
        java.lang.reflect.Field field = DeviceInfo.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void deviceIdComesFromTheCacheStore() {
        CacheStore.put(DEVICE_ID_KEY, "cached-id");

        assertEquals("cached-id", DeviceInfo.getDeviceId());
    }

    @Test
    public void deviceIdWithNoneCachedIsWorkedOutAndCached() {
        AdConfigHolder.customController = new TTCustomController() {
        };

        String id = DeviceInfo.getDeviceId();

        assertEquals(id, CacheStore.get(DEVICE_ID_KEY, 172800000L));
        assertEquals(id, DeviceInfo.getDeviceId());
    }

    @Test
    public void ipAddressesAreLiteralsOfTheirFamily() {
        String ipv4 = DeviceInfo.getIpAddress(true);
        String ipv6 = DeviceInfo.getIpAddress(false);

        assertTrue(ipv4, ipv4.isEmpty() || ipv4.matches("\\d+\\.\\d+\\.\\d+\\.\\d+") && !ipv4.startsWith("127."));
        assertTrue(ipv6, ipv6.isEmpty() || ipv6.contains(":") && !ipv6.contains("%"));
    }

    @Test
    public void packageBroadcastsAreStored() throws Exception {
        DeviceInfo.registerPackageReceiver(context);
        String scheme = com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("");
        for (String name : new String[] {"com.example.one", "com.example.two"}) {
            context.sendBroadcast(new Intent(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc(""))
                    .setData(Uri.fromParts(scheme, name, null)));
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, new JSONArray(SharedStore.get(context).getString(STORE_KEY, "")).length());
    }

    @Test
    public void screenBroadcastReachesIsScreenInteractive() throws Exception {
        DeviceInfo.registerScreenReceiver(context);
        setStatic("screenOn", false);
        assertFalse(DeviceInfo.isScreenInteractive());

        context.sendBroadcast(new Intent(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("")));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(DeviceInfo.isScreenInteractive());
    }

    @Test
    public void screenBrightnessIsAShareOfFull() {
        assertEquals(-1f, DeviceInfo.getScreenBrightness(), 0f);

        Settings.System.putInt(context.getContentResolver(), com.bytedance.sdk.openadsdk.core.o.u.a.u$a1629464468655dc(""), 128);

        assertEquals(0.5f, DeviceInfo.getScreenBrightness(), 0f);
    }

    @Test
    public void deviceTypeFollowsTheScreenAndUiMode() {
        RuntimeEnvironment.setQualifiers("normal");
        assertEquals(1, DeviceInfo.getDeviceType(RuntimeEnvironment.getApplication()));
        RuntimeEnvironment.setQualifiers("large");
        assertEquals(2, DeviceInfo.getDeviceType(RuntimeEnvironment.getApplication()));
        RuntimeEnvironment.setQualifiers("+television");
        assertEquals(3, DeviceInfo.getDeviceType(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void languageTagIsTheDefaultLocales() {
        Locale.setDefault(Locale.forLanguageTag("fr-CA"));

        assertEquals("fr-CA", DeviceInfo.getLanguageTag());
    }

    @Test
    public void accessibilityStateFollowsTheManager() {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        AppContextHolder.setContext(serving(com.bytedance.sdk.openadsdk.core.o.u.a.u$a1629464468655dc(""), manager));

        shadowOf(manager).setEnabled(true);
        assertEquals(1, DeviceInfo.getAccessibilityState());
        shadowOf(manager).setEnabled(false);
        assertEquals(0, DeviceInfo.getAccessibilityState());
    }

    @Test
    public void batteryComesFromTheStickyIntent() {
        assertEquals(0f, DeviceInfo.BatteryInfo.getBatteryLevel(context), 0f);
        assertEquals(-1, DeviceInfo.BatteryInfo.getChargingState(context));

        // level, scale and status are read under the same hidden extra name here
        context.sendStickyBroadcast(new Intent(com.bytedance.sdk.component.b.b.n.n1629464468675dc(""))
                .putExtra(com.bytedance.sdk.component.b.b.n.n1629464468675dc(""), BatteryManager.BATTERY_STATUS_CHARGING));

        assertEquals(100f, DeviceInfo.BatteryInfo.getBatteryLevel(context), 0f);
        assertEquals(1, DeviceInfo.BatteryInfo.getChargingState(context));
    }

    @Test
    public void wifiSignalIsTheRssiWhereTheAppAllowsIt() {
        setNetwork(ConnectivityManager.TYPE_WIFI, 0);
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(-55);
        shadowOf(wifiManager).setConnectionInfo(info);
        Context device = serving(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc(""), wifiManager);

        assertEquals("-55", DeviceInfo.getSignalStrength(device, 0));

        AdConfigHolder.customController = new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return false;
            }
        };
        assertEquals("", DeviceInfo.getSignalStrength(device, 0));
    }

    @Test
    public void mobileSignalNeedsAReadySimAndTurnsAsuIntoDbm() throws Exception {
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        setStatic("signalStrength", 10);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephonyManager).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("", DeviceInfo.getSignalStrength(context, 1));

        shadowOf(telephonyManager).setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals("-93", DeviceInfo.getSignalStrength(context, 1));

        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("-130", DeviceInfo.getSignalStrength(context, 1));

        Context device = serving(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc(""), telephonyManager);
        DeviceInfo.getSignalStrength(device, 1);
        Object listener = shadowOf(telephonyManager).getListener();
        DeviceInfo.getSignalStrength(device, 1);
        assertSame("one listener, however often it is asked", listener, shadowOf(telephonyManager).getListener());
    }

    @Test
    public void deviceStatsAreSaved() {
        DeviceInfo.saveDeviceStats();

        // every key is the same hidden string, so the last value, the simulator state, stands
        assertEquals(DeviceStats.isSimulator() ? "1" : "0", SharedStore.get(context).getString(STORE_KEY, null));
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

    private void setNetwork(int type, int subtype) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The app's context, serving a system service under the name that the code asks for.
     */
    private Context serving(String name, Object service) {
        return new ContextWrapper(context) {
            @Override
            public Object getSystemService(String asked) {
                return name.equals(asked) ? service : super.getSystemService(asked);
            }
        };
    }
}
