/* Stands in for com.easefun.polyvsdk.PolyvSDKClient of the Polyv VOD SDK (not served): keeps the settings it is given. */
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();
    private String config, aeskey, iv, viewerId, userId;
    private File downloadDir;
    private ArrayList<File> subDirList;

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public void setConfig(String config, String aeskey, String iv, Context context) {
        this.config = config;
        this.aeskey = aeskey;
        this.iv = iv;
    }

    /**
     * Does nothing here, while the Polyv SDK's initSetting sets up its runtime from the stored
     * config.
     */
    public void initSetting(Context context) {
    }

    public void setDownloadDir(File dir) {
        downloadDir = dir;
    }

    public void setSubDirList(ArrayList<File> dirs) {
        subDirList = dirs;
    }

    /** 设备标识：这里没有。 */
    public String getImei() {
        return "";
    }

    public String getViewerId() {
        return viewerId;
    }

    public String getUserId() {
        return userId;
    }
}
