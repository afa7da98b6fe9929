package com.bytedance.sdk.openadsdk.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The device's storage, memory, processors and clocks. Storage sizes passed as ints are whole MB.
 */
public class DeviceStats {
    private static final long MB = 1024L * 1024L;
    private static final long INIT_BOOT_TIME = getBootTime();

    /**
     * The internal storage's size, in MB.
     */
    public static int getStorageSize() {
        return (int) (Environment.getDataDirectory().getTotalSpace() / MB);
    }

    /**
     * The internal storage that is free, in percent of storageSize (MB).
     */
    public static int getAvailableStorage(int storageSize) {
        return percentOf(Environment.getDataDirectory().getFreeSpace(), storageSize);
    }

    /**
     * The external storage's size, in percent of storageSize (MB); 0 where none is mounted.
     */
    public static int getExternalStorageSize(int storageSize) {
        return percentOf(externalStorageBytes(), storageSize);
    }

    private static int percentOf(long bytes, int storageSize) {
        return storageSize <= 0 ? 0 : (int) (bytes / MB * 100 / storageSize);
    }

    private static long externalStorageBytes() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        return Environment.getExternalStorageDirectory().getTotalSpace();
    }

    /**
     * The connected Wi-Fi's name, or null where there is none or it is unknownName.
     */
    public static String getWifiName(Context context, String unknownName) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return null;
        }
        String name = info.getSSID().replaceAll("^\"(.*)\"$", "$1");
        return name.isEmpty() || name.equals(unknownName) || name.equals(WifiManager.UNKNOWN_SSID) ? null : name;
    }

    /**
     * The wall-clock time of the boot, in ms.
     */
    public static long getBootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /**
     * The boot time as the SDK first read it in this process.
     */
    public static long getInitBootTime() {
        return INIT_BOOT_TIME;
    }

    public static boolean isSimulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu") || Build.PRODUCT.startsWith("sdk");
    }

    public static int getCpuCount(Context context) {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * The first processor's highest frequency in kHz, "" where it can't be read.
     */
    public static String getCpuMaxFreq(Context context) {
        return readCpuFreq("cpuinfo_max_freq");
    }

    /**
     * The first processor's lowest frequency in kHz, "" where it can't be read.
     */
    public static String getCpuMinFreq(Context context) {
        return readCpuFreq("cpuinfo_min_freq");
    }

    private static String readCpuFreq(String file) {
        try {
            return new String(Files.readAllBytes(Paths.get("/sys/devices/system/cpu/cpu0/cpufreq", file)),
                    StandardCharsets.US_ASCII).trim();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * The device's memory in kB, as a decimal string; "0" where it can't be read.
     */
    public static String getTotalMemory(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            return String.valueOf(info.totalMem / 1024);
        } catch (Throwable e) {
            return "0";
        }
    }

    /**
     * The size of the app's own storage, in bytes.
     */
    public static long getTotalSpace(Context context) {
        return context.getFilesDir().getTotalSpace();
    }

    /**
     * The free space on the app's own storage, in bytes.
     */
    public static long getFreeSpace(Context context) {
        return context.getFilesDir().getFreeSpace();
    }

    /**
     * The external storage's size in bytes, 0 where none is mounted.
     */
    public static long getSdcardSize(Context context) {
        return externalStorageBytes();
    }

    public static String getRomVersion(Context context) {
        return Build.VERSION.INCREMENTAL;
    }
}
