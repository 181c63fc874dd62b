/*
 * Keeps string values for web page script bridging in one private preferences file behind a
 * single, lazily created instance, and getInstance is synchronized so two threads cannot build two
 * instances.
 */
package com.garnonex.finance.view.home.webview;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 网页 JS 交互的数据存储（SharedPreferences）
 */
public class ConfigerManagner {
    private static ConfigerManagner instance;
    private final SharedPreferences sp;

    private ConfigerManagner(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("configer", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigerManagner getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigerManagner(context);
        }
        return instance;
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A key that was never written reads as an empty string, not null.
        return sp.getString(key, "");
    }
}
