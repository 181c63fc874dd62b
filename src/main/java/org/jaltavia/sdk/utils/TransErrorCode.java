/*
 * Negates positive failure codes and returns zero or negative codes unchanged, so 5 becomes -5 and
 * -5 stays -5.
 */
package org.jaltavia.sdk.utils;

/**
 * SDK 失败码转为上报给应用的错误码 (负数)
 */
public class TransErrorCode {
    public static int TranErrorCodeFromFailedCode(int code) {
        return code > 0 ? -code : code;
    }
}
