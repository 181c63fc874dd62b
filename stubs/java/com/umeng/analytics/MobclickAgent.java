// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which is not served: it keeps
// the page mode and the screen last resumed and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static PageMode pageMode;
    public static Context resumed;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) resumed = null;
    }

    public static void onKillProcess(Context context) {
        resumed = null;
    }
}
