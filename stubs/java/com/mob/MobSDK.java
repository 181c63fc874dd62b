// Stand-in for MobTech's MobSDK (com.mob.MobSDK), which is not served: init keeps the context and
// keys; the share and third-party login stand-ins (cn.sharesdk.*) report that they are not there.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static String appKey, appSecret;

    public static void init(Context ctx, String key, String secret) {
        context = ctx.getApplicationContext();
        appKey = key;
        appSecret = secret;
    }

    public static Context getContext() {
        return context;
    }
}
