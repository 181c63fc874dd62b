/*
 * Listens for Wi-Fi state and signal-strength broadcasts and only logs them. getInstance stores
 * the caller's Context in a static field and returns one lazily created instance. register builds
 * the receiver once and registers it with that context. destory unregisters it with the context
 * recorded at registration and clears both fields. getInstance must run with a non-null context
 * before register does anything.
 */
package org.jaltavia.sdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.util.Log;

public class WiFiMonitor {

    /**
     * Static and shared by all callers; each getInstance call replaces it.
     */
    private static Context mContext = null;

    private BroadcastReceiver receiver = null;

    /**
     * Lets destory unregister from the same context even after a later getInstance call has
     * swapped mContext.
     */
    private Context registeredContext = null;

    private WiFiMonitor(){};

    /**
     * Every call replaces the shared context. register uses whichever context was passed last;
     * destory unregisters with the context that registered.
     */
    public static WiFiMonitor getInstance(Context context){
        mContext = context;
        return WiFiMonitorHolder.instance;
    }
    /**
     * JVM class initialization creates the instance once, on the first getInstance call.
     */
    private static class WiFiMonitorHolder {
        private static final WiFiMonitor instance = new WiFiMonitor();
    }

    public void register() {
        try {
            // 注册广播
            IntentFilter intentFilter = new IntentFilter() ;
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);

            // An existing receiver is reused, so a second register call passes the same receiver
            // to registerReceiver again.
            if(receiver == null) {
                receiver = new BroadcastReceiver() {
                    // Starts false, so RSSI broadcasts are ignored until a WIFI_STATE_ENABLED
                    // broadcast sets it true. WIFI_STATE_DISABLED sets it false again.
                    boolean isConnected = false;

                    @Override
                    public void onReceive(Context context, Intent intent) {

                        String action = intent.getAction();
                        Log.d("qw-wifi", "onReceive-action:" + action);
                        if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                            // A missing extra defaults to 0, which equals WIFI_STATE_DISABLING, so
                            // it only logs.
                            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                            Log.d("qw-wifi","onReceive-state-" + state);

                            switch (state) {
                                case WifiManager.WIFI_STATE_DISABLING:
                                    Log.d("qw-wifi", "onReceive: disabling");
                                    break;
                                case WifiManager.WIFI_STATE_DISABLED:
                                    Log.d("qw-wifi", "onReceive: disabled");
                                    isConnected = false;
                                    break;
                                case WifiManager.WIFI_STATE_ENABLING:
                                    Log.d("qw-wifi", "onReceive: enabling");
                                    break;
                                case WifiManager.WIFI_STATE_ENABLED:
                                    isConnected = true;
                                    Log.d("qw-wifi", "onReceive:enabled");
                                    break;
                                case WifiManager.WIFI_STATE_UNKNOWN:
                                    Log.d("qw-wifi", "onReceive: unkonwn");
                                    break;
                                default:
                                    break;
                            }
                        } else if (isConnected && action.equals(WifiManager.RSSI_CHANGED_ACTION)) {
                            // A missing extra gives -200. calculateSignalLevel with 5 levels
                            // returns 0 to 4, and -200 maps to 0.
                            int strength = intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, -200);
                            Log.d("qw-wifi", "onReceive-strength: " + strength);
                            Log.d("qw-wifi", "onReceive-level: "
                                    + WifiManager.calculateSignalLevel(strength, 5));
                        }
                    }
                };
            }

            // A null mContext throws NullPointerException here, which the catch absorbs, and
            // registeredContext stays unchanged.
            mContext.registerReceiver(receiver, intentFilter);
            registeredContext = mContext;
            Log.d("qw-wifi", "registerReceiver: " );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destory() {
        try {
            // Does nothing when register never built a receiver or destory already ran.
            if(receiver != null) {
                Context context = registeredContext != null ? registeredContext : mContext;
                context.unregisterReceiver(receiver);
                Log.d("qw-wifi", "unregisterReceiver: " );

                receiver = null;
                registeredContext = null;
            }
        } catch (IllegalArgumentException e){
            Log.d("WiFiMonitor", e.toString());
        }
    }
}
