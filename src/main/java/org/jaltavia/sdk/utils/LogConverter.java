/*
 * Converts between BRTCLogLevel and android.util.Log priorities by offset from Log.VERBOSE, and
 * filters native log severities against a configured level.
 */
package org.jaltavia.sdk.utils;

import android.util.Log;

import com.baijiayun.Logging;

import org.jaltavia.sdk.BRTCDef;

/**
 * 日志级别转换: BRTCLogLevel 依次对应 Log.VERBOSE 到 Log.ASSERT(不输出)
 */
public class LogConverter {
    public static int convertBRTCLogLevelToInt(BRTCDef.BRTCLogLevel level) {
        // Depends on declaration order: ordinal 0 gives Log.VERBOSE (2), and ordinal 2 gives 4
        // (Log.INFO).
        return Log.VERBOSE + level.ordinal();
    }

    public static BRTCDef.BRTCLogLevel convertIntToBRTCLogLevel(int level) {
        BRTCDef.BRTCLogLevel[] levels = BRTCDef.BRTCLogLevel.values();
        // Clamped into the enum, so values below Log.VERBOSE give the first constant and values
        // beyond the last give the last.
        return levels[Math.max(0, Math.min(levels.length - 1, level - Log.VERBOSE))];
    }

    /** 原生日志是否达到输出级别 */
    public static boolean compareLogLevel(BRTCDef.BRTCLogLevel level, Logging.Severity severity) {
        // Indexed by Severity ordinal, so it must stay aligned with Severity's declaration order.
        BRTCDef.BRTCLogLevel[] bySeverity = {BRTCDef.BRTCLogLevel.BRTCLogLevelVerbose, BRTCDef.BRTCLogLevel.BRTCLogLevelInfo,
                BRTCDef.BRTCLogLevel.BRTCLogLevelWarn, BRTCDef.BRTCLogLevel.BRTCLogLevelError, BRTCDef.BRTCLogLevel.BRTCLogLevelNone};
        // LS_NONE is rejected before indexing; otherwise a message passes when its mapped level is
        // at or above the configured one.
        return severity != Logging.Severity.LS_NONE && bySeverity[severity.ordinal()].ordinal() >= level.ordinal();
    }
}
