/*
 * Lazily creates one shared instance bound to WifiManager and maps the current connection's RSSI
 * into five signal levels.
 */
package org.dalsano.webrtc.sdk.util;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi 信号强度
 */
public class WifiUtil {
    private static WifiUtil instance;
    private final WifiManager wifiManager;

    private WifiUtil(Context context) {
        // The application context is used so the singleton does not keep the caller's
        // shorter-lived context. Contexts passed to later getInstance calls are ignored.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized WifiUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WifiUtil(context);
        }
        return instance;
    }

    /** 信号等级 0-4 */
    public int getWifiStrength() {
        return WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5);
    }
}
