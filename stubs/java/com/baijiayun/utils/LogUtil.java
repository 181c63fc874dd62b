// Stand-in for the LogUtil of the vendor's WebRTC fork: writes to logcat from the set level up and
// keeps the log directory it is given.
package com.baijiayun.utils;

import android.util.Log;

public class LogUtil {
    private static int level = Log.VERBOSE;
    private static String logDirPath;

    public static void setCurrentLevel(int currentLevel) {
        level = currentLevel;
    }

    public static void setLogDirPath(String path) {
        logDirPath = path;
    }

    private static void log(int priority, String tag, String msg) {
        if (priority >= level) {
            Log.println(priority, tag, msg);
        }
    }

    public static void v(String tag, String msg) { log(Log.VERBOSE, tag, msg); }
    public static void d(String tag, String msg) { log(Log.DEBUG, tag, msg); }
    public static void i(String tag, String msg) { log(Log.INFO, tag, msg); }
    public static void w(String tag, String msg) { log(Log.WARN, tag, msg); }
    public static void e(String tag, String msg) { log(Log.ERROR, tag, msg); }
}
