package com.bytedance.sdk.openadsdk.core.device;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.utils.ClockUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.core.AppSettings;
import com.bytedance.sdk.openadsdk.core.SharedStore;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.HardwareInfo;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.identity.IdentityHelper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备信息收集类*
 */
public class DeviceInfo {
    private static volatile boolean screenOn = true;
    private static volatile boolean screenReceiverRegistered = false;
    private static long lastScreenCheckTime = 0;

    private static volatile boolean packageReceiverRegistered = false;

    @Keep
    @NonNull
    @JProtect
    public static String getDeviceId() {
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = CacheStore.get(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc(""), 172800000L);
            if (TextUtils.isEmpty(cachedDeviceId)) {
                String deviceId = com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("");
                TTCustomController controller = CacheStore.getInstance().getCustomController();
                if (controller != null && controller.isCanUseWifiState() && controller.isCanUseLocation()) {
                    deviceId = getMacAddress(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc(""));
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = getMacAddress(com.bytedance.sdk.component.b.b.n.n1629464468675dc(""));
                    }
                }
                cachedDeviceId = TextUtils.isEmpty(deviceId) ? com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("") : deviceId;
                CacheStore.put(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc(""), cachedDeviceId);
            }
        }
        return cachedDeviceId;
    }

    /**
     * 获取ip*
     */
    @Keep
    @JProtect
    public static String getIpAddress(boolean isIpv4) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress()) {
                        boolean isIpv4Address = address instanceof Inet4Address;
                        String hostAddress = address.getHostAddress().toUpperCase();
                        if (isIpv4) {
                            if (isIpv4Address) {
                                return hostAddress;
                            }
                        } else {
                            if (!isIpv4Address) {
                                // strip the IPv6 zone index
                                int end = hostAddress.indexOf('%');
                                return end < 0 ? hostAddress : hostAddress.substring(0, end);
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {

        }
        return "";
    }

    public static void registerPackageReceiver(Context context) {
        if (packageReceiverRegistered) return;
        try {
            PackageEventReceiver receiver = new PackageEventReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc(""));
            filter.addDataScheme(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc(""));
            context.registerReceiver(receiver, filter);
            packageReceiverRegistered = true;
        } catch (Throwable ignored) {
        }
    }

    static class PackageEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals(com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""))) {
                    JSONObject packageEvent = new JSONObject();
                    String pkgName = intent.getDataString();
                    packageEvent.put(com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""), pkgName);
                    packageEvent.put(com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""), System.currentTimeMillis());
                    String storedEvents = SharedStore.get(context).getString(com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""), "");
                    JSONArray array;
                    if (!TextUtils.isEmpty(storedEvents)) {
                        array = new JSONArray(storedEvents);
                    } else {
                        array = new JSONArray();
                    }
                    array.put(packageEvent);
                    SharedStore.get(context).put(com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""), array.toString());
                }
            } catch (Throwable throwable) {
            }
        }
    }

    public static void registerScreenReceiver(Context context) {
        if (screenReceiverRegistered) return;
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc(""));
            if (powerManager != null) {
                screenOn = powerManager.isScreenOn();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            ScreenStateReceiver receiver = new ScreenStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc(""));
            filter.addAction(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc(""));
            context.registerReceiver(receiver, filter);
            screenReceiverRegistered = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean isScreenInteractive() {
        if (screenOn || SystemClock.elapsedRealtime() - lastScreenCheckTime < 10000) {
            return screenOn;
        }
        lastScreenCheckTime = SystemClock.elapsedRealtime();
        try {
            boolean interactive = screenOn;
            PowerManager pm = (PowerManager) AppContextHolder.getContext().getSystemService(com.bytedance.sdk.openadsdk.core.o.u.u1629464468650dc(""));
            if (pm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    interactive = pm.isInteractive();
                } else {
                    interactive = pm.isScreenOn();
                }
            }
            screenOn = interactive;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return screenOn;
    }

    static class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (com.bytedance.sdk.openadsdk.core.o.u.a.u$a1629464468655dc("").equals(intent.getAction())) {
                screenOn = true;
                Logger.debug(com.bytedance.sdk.openadsdk.core.o.u.a.u$a1629464468655dc(""), com.bytedance.sdk.openadsdk.core.o.u.a.u$a1629464468655dc(""));
            } else if (com.bytedance.sdk.openadsdk.core.o.u.a.u$a1629464468655dc("").equals(intent.getAction())) {
                screenOn = false;
                Logger.debug(com.bytedance.sdk.openadsdk.core.o.u.a.u$a1629464468655dc(""), com.bytedance.sdk.openadsdk.core.o.u.a.u$a1629464468655dc(""));
            }
        }
    }

    @JProtect
    @SuppressLint("NewApi")
    @Keep
    private static String getMacAddress(String interfaceName) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) buf.append(String.format(com.bytedance.sdk.component.b.b.n.n1629464468675dc(""), aMac));
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static float getScreenBrightness() {
        int brightness = -1;
        try {
            Context context = AppContextHolder.getContext();
            if (context != null) {
                brightness = Settings.System.getInt(context.getContentResolver(), com.bytedance.sdk.openadsdk.core.o.u.a.u$a1629464468655dc(""), -1);
            }
        } catch (Throwable e) {
            Logger.error(com.bytedance.sdk.openadsdk.core.o.u.a.u$a1629464468655dc(""), e.getMessage());
        }
        if (brightness < 0) {
            return -1;
        }
        float percent = (float) brightness / 255;
        return Math.round(percent * 10) / 10.0f;
    }

    public static boolean isLargeScreen(Context context) {
        try {
            return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isTelevision(Context context) {
        try {
            return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
        } catch (Throwable e) {
            return false;
        }
    }

    public static int getDeviceType(Context context) {
        if (isTelevision(context)) return 3;
        return isLargeScreen(context) ? 2 : 1;
    }

    public static String getLanguageTag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String tag = Locale.getDefault().toLanguageTag();
            if (!TextUtils.isEmpty(tag)) {
                return tag;
            }
            return "";
        }
        return Locale.getDefault().getLanguage();
    }

    public static int getAccessibilityState() {
        AccessibilityManager manager = (AccessibilityManager) AppContextHolder.getContext().getSystemService(com.bytedance.sdk.openadsdk.core.o.u.a.u$a1629464468655dc(""));
        if (manager == null) return -1;
        if (!manager.isEnabled()) {
            return 0;
        }
        return 1;
    }

    public static class BatteryInfo {
        private static final IntentFilter batteryFilter;

        static {
            batteryFilter = new IntentFilter(com.bytedance.sdk.component.b.b.n.n1629464468675dc(""));
        }

        public static float getBatteryLevel(Context context) {
            try {
                Intent batteryStatus = context.registerReceiver(null, batteryFilter);
                if (batteryStatus != null) {
                    int level = batteryStatus.getIntExtra(com.bytedance.sdk.component.b.b.n.n1629464468675dc(""), -1);
                    int scale = batteryStatus.getIntExtra(com.bytedance.sdk.component.b.b.n.n1629464468675dc(""), -1);
                    return (float) (level * 100) / scale;
                }
            } catch (Throwable e) {
            }
            return 0;
        }

        public static int getChargingState(Context context) {
            try {
                Intent batteryStatus = context.registerReceiver(null, batteryFilter);
                if (batteryStatus != null) {
                    int chargeStatus = batteryStatus.getIntExtra(com.bytedance.sdk.component.b.b.n.n1629464468675dc(""), -1);
                    if (chargeStatus == -1) return chargeStatus;
                    return chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING ? 1 : 0;
                }
            } catch (Throwable e) {
            }
            return -1;
        }
    }
    private static int signalStrength = Integer.MIN_VALUE;
    private static volatile boolean signalListenerRegistered = false;

    public static String getSignalStrength(Context context, int signalType) {
        int network = NetworkUtils.getNetworkType(AppContextHolder.getContext());
        if (network == 4) {
            try {
                if (signalType == 0) {
                    if (AdConfigHolder.customController != null && !AdConfigHolder.customController.isCanUseWifiState()) {
                        return com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("");
                    }
                    WifiManager wifiManager = (WifiManager) context.getSystemService(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc(""));
                    WifiInfo info = wifiManager.getConnectionInfo();
                    if (info == null) return com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("");
                    int rssi = info.getRssi();
                    return String.valueOf(rssi) + com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("");
                }
            } catch (Throwable throwable) {
                return com.bytedance.sdk.openadsdk.core.o.c.c1629464468646dc("");
            }
            return com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("");
        } else if (!SimInfo.isSimReady()) {
            return com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("");
        } else {
            listenSignalStrength(context);
            if (signalType == 1 && Integer.MIN_VALUE != signalStrength) {
                switch (network) {
                    case 1:
                    case 5:
                    case 6:
                    case 3:
                        return signalStrength - 140 + com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("");
                    case 2:
                        return 2 * signalStrength - 113 + com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("");
                }
            }
        }
        return com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("");

    }

    public static void listenSignalStrength(Context context) {
        if (signalListenerRegistered) return;
        try {
            if (AdConfigHolder.customController == null || AdConfigHolder.customController.isCanUsePhoneState()) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc(""));
                if (manager != null) {
                    manager.listen(new PhoneStateListener() {
                        @Override
                        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                            super.onSignalStrengthsChanged(signalStrength);
                            if (signalStrength != null) {
                                DeviceInfo.signalStrength = signalStrength.getGsmSignalStrength();
                            }
                        }
                    }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                    signalListenerRegistered = true;
                }
            }
        } catch (Throwable throwable) {
        }
    }


    /**
     * 保存设备的状态属性
     */
    public static void saveDeviceStats() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            int storeSize = DeviceStats.getStorageSize();
            SharedStore.get(context).put(com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""), storeSize);
            int storeAvailable = DeviceStats.getAvailableStorage(DeviceStats.getStorageSize());
            SharedStore.get(context).put(com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""), storeAvailable);
            int externalStoreSize = DeviceStats.getExternalStorageSize(DeviceStats.getStorageSize());
            SharedStore.get(context).put(com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""), externalStoreSize);

            String wifiName = DeviceStats.getWifiName(context, com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""));
            if (wifiName != null) {
                SharedStore.get(context).put(com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""), wifiName);
            }

            long bootTime = DeviceStats.getBootTime();
            SharedStore.get(context).put(com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""), bootTime);

            long upTime = ClockUtils.getUptime();
            SharedStore.get(context).put(com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""), upTime);

            long initBootTime = DeviceStats.getInitBootTime();
            SharedStore.get(context).put(com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""), initBootTime);

            int simulateState = DeviceStats.isSimulator() ? 1 : 0;
            SharedStore.get(context).put(com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc(""), simulateState);
        }
    }

    @JProtect
    @Keep
    public static JSONObject getDeviceInfoJson(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), HardwareInfo.getCpuAbi(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), HardwareInfo.getBoard(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), HardwareInfo.getDevice(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), HardwareInfo.getHardware(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), HardwareInfo.getProduct(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), HardwareInfo.getDisplayId(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), "" + (System.currentTimeMillis() - SystemClock.elapsedRealtime()));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), "" + SystemClock.elapsedRealtime());
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), SystemInfo.getRootState());
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), HardwareInfo.getBuildId(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), getDeviceType(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), 1);
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), Build.VERSION.SDK_INT);
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), "" + Build.VERSION.RELEASE);
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), Build.MANUFACTURER);
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), Build.MODEL);
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), Locale.getDefault().getLanguage());

            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), NetworkUtils.getNetworkTypeName(context));

            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), getDeviceId());
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), ScreenInfo.getWidth(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), ScreenInfo.getHeight(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), LocaleInfo.getTimeZone());
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), SdkInfo.version);
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), AdSettings.getInstance().getState());
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), AppSettings.getInstance().getState());
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), getLanguageTag());
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), Math.ceil(getScreenBrightness() * 10) / 10.0d);
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), isScreenInteractive() ? 0 : 1);
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), DeviceStats.getCpuCount(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), DeviceStats.getCpuMaxFreq(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), DeviceStats.getCpuMinFreq(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), (int) BatteryInfo.getBatteryLevel(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), BatteryInfo.getChargingState(context));
            String totalMemory = DeviceStats.getTotalMemory(context);
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), String.valueOf(Long.parseLong(totalMemory) * 1024));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), String.valueOf(DeviceStats.getTotalSpace(context)));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), String.valueOf(DeviceStats.getFreeSpace(context)));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), String.valueOf(DeviceStats.getSdcardSize(context)));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), DeviceStats.getRomVersion(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), getAccessibilityState());
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), SimInfo.getSimState());
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), SimInfo.getSimOperator());
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), IdentityHelper.getIdentity(context));
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), AdSettings.getInstance().getState());
            jsonObject.put(com.bytedance.sdk.component.video.a.b.c.c1629464468656dc(""), AppSettings.getInstance().getState());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return jsonObject;
    }

    private static String cachedDeviceId;


}
