/*
 * Builds a random 12-character session id once, when the single instance is created, and returns
 * it from getSessionId(). The instance is created lazily through a holder class and obtained with
 * a(). m() turns the integer from a_2.a().getNetworkType() into a text label.
 */
package com.alibaba.sdk.android.httpdns.e;

import android.util.Log;

import java.util.Random;

/**
 * HttpDNS请求追踪类
 */
public class SessionTrackMgr {

    /**
     * Set only in the constructor; stays null if that construction throws.
     */
    private String u;

    private SessionTrackMgr() {
        try {
            final char[] SESSION_ID_ARRAY = {'A', 'B', 'C', 'D', 'E', 'F', 'G',
                    'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
                    'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e',
                    'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q',
                    'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2',
                    '3', '4', '5', '6', '7', '8', '9'};
            // create random string builder
            StringBuilder random = new StringBuilder();
            // create an empty Random object
            Random num = new Random();
            // setLength(12) pads the builder so each setCharAt index 0..11 is in range;
            // nextInt(62) picks each slot uniformly from the 62 letters and digits.
            random.setLength(12);
            for (int i = 0; i < 12; i++) {
                random.setCharAt(i, SESSION_ID_ARRAY[num.nextInt(SESSION_ID_ARRAY.length)]);
            }
            u = new String(random);
        } catch (Exception e) {
            // 只记录异常日志，不向外抛出
            Log.d("SessionTrackMgr", e.getMessage(), e);
        }
    }

    /**
     * The JVM initializes this holder, and so the single instance, only on the first a() call,
     * without explicit locking.
     */
    private static final class a_3 {
        private static final SessionTrackMgr a = new SessionTrackMgr();
    }

    public static SessionTrackMgr a() {
        return a_3.a;
    }

    public String getSessionId() {
        return u;
    }

    public String j() {
        return com.alibaba.sdk.android.httpdns.c.a_2.a().j();
    }

    /**
     * Values 1 to 4 map to wifi, 2g, 3g and 4g; any other value, for example 0 or 5, gives
     * unknown.
     */
    public String m() {
        int type = com.alibaba.sdk.android.httpdns.c.a_2.a().getNetworkType();
        switch (type) {
            case 1:
                return "wifi";
            case 2:
                return "2g";
            case 3:
                return "3g";
            case 4:
                return "4g";
            default:
                return "unknown";
        }
    }
}
