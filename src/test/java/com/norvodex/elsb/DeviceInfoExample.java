package com.norvodex.elsb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppSettings;
import com.bytedance.sdk.openadsdk.core.SharedStore;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example, not a test: it does the app's part (context, controller, settings) and the system's
 * (broadcasts) under Robolectric, then prints what each job of DeviceInfo gives.
 * Run it with: mvn -q test -Dtest=DeviceInfoExample
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(context);
        AdConfigHolder.customController = new TTCustomController() {
        };
        AdSettings.getInstance().setState(1);
        AppSettings.getInstance().setState(1);

        DeviceInfo.registerPackageReceiver(context);
        DeviceInfo.registerScreenReceiver(context);
        String packageAction = com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("");
        String packageScheme = com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("");
        context.sendBroadcast(new Intent(packageAction).setData(Uri.fromParts(packageScheme, "com.example.app", null)));
        context.sendBroadcast(new Intent(com.bytedance.sdk.openadsdk.core.o.r.r1629464468653dc("")));
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("device id: " + DeviceInfo.getDeviceId());
        System.out.println("IPv4 address: " + DeviceInfo.getIpAddress(true));
        System.out.println("IPv6 address: " + DeviceInfo.getIpAddress(false));
        System.out.println("screen interactive: " + DeviceInfo.isScreenInteractive());
        System.out.println("screen brightness: " + DeviceInfo.getScreenBrightness());
        System.out.println("device type: " + DeviceInfo.getDeviceType(context));
        System.out.println("language tag: " + DeviceInfo.getLanguageTag());
        System.out.println("accessibility state: " + DeviceInfo.getAccessibilityState());
        System.out.println("battery level: " + DeviceInfo.BatteryInfo.getBatteryLevel(context)
                + ", charging state: " + DeviceInfo.BatteryInfo.getChargingState(context));
        System.out.println("signal strength: " + DeviceInfo.getSignalStrength(context, 1));
        String storeKey = com.bytedance.sdk.component.b.b.z.a.z$a1629464468669dc("");
        System.out.println("packages stored: " + SharedStore.get(context).getString(storeKey, ""));
        DeviceInfo.saveDeviceStats();
        System.out.println("device stats stored: " + SharedStore.get(context).getString(storeKey, ""));
        System.out.println("device info JSON: " + DeviceInfo.getDeviceInfoJson(context));
    }
}
