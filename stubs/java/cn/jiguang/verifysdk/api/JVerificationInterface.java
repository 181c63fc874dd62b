// Stand-in for JiGuang one-click login (cn.jiguang.verifysdk.api.JVerificationInterface), which is
// not served: there is no carrier service here, so init and loginAuth report it unavailable and the
// app falls back to its phone-number login.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static JVerifyUIConfig uiConfig;
    public static boolean debug;

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        callback.onResult(8004, "init failed: one-click login service not available");
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        listener.onResult(6001, "fetch loginToken failed: one-click login service not available", null);
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
    }
}
