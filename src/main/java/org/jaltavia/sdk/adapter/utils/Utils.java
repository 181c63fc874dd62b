/*
 * Static helpers for integer checks, display rotation, the auto-rotate setting and running work on
 * the main thread through one shared main-looper Handler.
 */
package org.jaltavia.sdk.adapter.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 适配层的静态小工具。
 */
public class Utils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 字符串是否是整数 */
    public static boolean isInteger(String s) {
        // parseInt also rejects out-of-range text, so "2147483648" gives false while "-5" gives
        // true.
        if (s == null || s.isEmpty()) {
            return false;
        }
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** 屏幕方向 Surface.ROTATION_0..3 */
    public static int getDisplayRotation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Falls back to 0, which is Surface.ROTATION_0, when no window manager is returned.
        return wm == null ? 0 : wm.getDefaultDisplay().getRotation();
    }

    /** 系统自动旋转是否打开 */
    public static boolean isAutoRotateOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    /** 在主线程执行，已在主线程则立即执行 */
    public static void runOnUiThread(Runnable r) {
        // On the main thread the runnable runs before this call returns; on any other thread it
        // runs later, in queue order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }
}
