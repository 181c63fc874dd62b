/*
 * Formats durations given in seconds as text.
 */
package com.garnonex.finance.utils;

import java.util.Locale;

/**
 * 时长格式化
 */
public class CompareDate {
    // 秒 → mm:ss（超过一小时 HH:mm:ss）
    public static String getTimeFormat2(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        // For example, 3725 gives 01:02:05 and 125 gives 02:05; hours are not capped at 24.
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s) : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    // 学习时长（秒）→ x小时x分钟
    public static String getTimeFormat3(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60;
        // Leftover seconds are dropped. For example, 3725 gives 1小时2分钟 and 59 gives 0分钟.
        return h > 0 ? h + "小时" + m + "分钟" : m + "分钟";
    }
}
