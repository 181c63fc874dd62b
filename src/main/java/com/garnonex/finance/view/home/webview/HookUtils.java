package com.garnonex.finance.view.home.webview;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * 隐私合规检查: wraps the WifiManager service of the given context so that every read of the
 * connection info (which carries the MAC address) is logged under the tag with its call stack.
 */
public class HookUtils {

    public static void hookMacAddress(String tag, Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            Field field = WifiManager.class.getDeclaredField("mService");
            field.setAccessible(true);
            Object service = field.get(wifiManager);
            Class<?> iWifiManager = Class.forName("android.net.wifi.IWifiManager");
            Object proxy = Proxy.newProxyInstance(iWifiManager.getClassLoader(), new Class[]{iWifiManager}, (p, method, args) -> {
                if ("getConnectionInfo".equals(method.getName())) {
                    Log.w(tag, "getConnectionInfo", new Throwable());
                }
                try {
                    return method.invoke(service, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });
            field.set(wifiManager, proxy);
        } catch (Exception e) {
            Log.e(tag, "hookMacAddress", e);
        }
    }
}
