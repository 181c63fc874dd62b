/*
 * Rejects clicks that come too soon after the last accepted one, using one static timestamp shared
 * by all callers.
 */
package com.garnonex.finance.utils;

/**
 * 防止重复点击：true 表示本次点击有效
 */
public class ClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // A click within 500 ms of the last accepted one returns false and does not move the
        // timestamp. For example, clicks at 0, 300 and 600 ms give true, false, true.
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = curClickTime;
        return true;
    }
}
