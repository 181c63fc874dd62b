/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): logging. */
package com.baijiayun.livecore.utils;

import android.util.Log;

public class LPLogger {
    public static void e(String msg) {
        Log.e("LPLogger", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
