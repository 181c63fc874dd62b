/* Stands in for the Polyv VOD SDK (not served): the reasons PolyvVideoView gives for a play error. */
package com.easefun.polyvsdk.video;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {
    /** 无法连接点播服务 */
    public static final int NETWORK_DENIED = 1;

    @IntDef({NETWORK_DENIED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
