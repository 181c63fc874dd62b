// Stand-in for the BJY RTC SDK's LogUtil: writes to logcat; there is no log file.
package com.baijiayun.bjyrtcsdk.Util;

import android.content.Context;
import android.util.Log;

public class LogUtil {
    public static void intializeLogUtil(Context context, int level, boolean logcat, boolean logFile) { }
    public static void cleanLogFile() { }
    public static void setAbsPath(long time, String roomId, String uid) { }
    public static void v(String tag, String msg) { Log.v(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
    public static void d(String tag, String msg, boolean stack, Exception e) { Log.d(tag, msg, e); }
}
