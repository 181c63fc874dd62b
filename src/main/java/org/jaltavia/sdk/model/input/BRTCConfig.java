/*
 * Holds the public, mutable parameters for joining a room: app id, room id, user, signature and
 * Android Context.
 */
package org.jaltavia.sdk.model.input;

import android.content.Context;

import org.jaltavia.sdk.model.BRTCUser;

public class BRTCConfig {
    public String appId;
    public String roomId;
    public BRTCUser user;//用户名
    public String sign; // 安全签名
    public Context context;


    public BRTCConfig(String appId, String roomID, BRTCUser u, String sig, Context _context) {
        this.roomId = roomID;
        this.user = u;
        this.sign = sig;
        this.appId = appId;
        this.context = _context;
    }

    public String toString () {
        // Calls user.getUserId(), so a null user makes toString throw NullPointerException.
        return "BRTCConfig:{app: " + this.appId + ", room:" + this.roomId + ", user:" + this.user.getUserId() + ", sign:" + this.sign + "}";
    }
}
