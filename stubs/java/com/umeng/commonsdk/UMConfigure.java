// Stand-in for Umeng's common SDK (com.umeng.commonsdk.UMConfigure), which is not served: it keeps
// the settings it is given and reports nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    public static boolean inited, processEvent, logEnabled;

    public static void init(Context context, int deviceType, String pushSecret) {
        inited = true;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
