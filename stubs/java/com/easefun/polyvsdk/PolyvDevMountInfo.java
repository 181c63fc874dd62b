/* Stands in for com.easefun.polyvsdk.PolyvDevMountInfo of the Polyv VOD SDK (not served): reports the device's storage; there is no removable card here. */
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Environment;

public class PolyvDevMountInfo {
    private static final PolyvDevMountInfo INSTANCE = new PolyvDevMountInfo();

    public static PolyvDevMountInfo getInstance() {
        return INSTANCE;
    }

    public void init(Context context, OnLoadCallback callback, boolean loadNow) {
        callback.callback();
    }

    public boolean isSDCardAvaiable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public String getExternalSDCardPath() {
        return "";
    }

    public String getInternalSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public interface OnLoadCallback {
        void callback();
    }
}
