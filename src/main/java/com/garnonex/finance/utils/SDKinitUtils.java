/*
 * Starts the SDKs the app uses from an Application object: the Polyv video client and its download
 * folders, MobSDK, the BJY player and Umeng analytics. It then turns off the platform's hidden-API
 * warning. initSdk is the entry point; it runs initPolyvCilent first, which in turn calls
 * setDownloadDir.
 */
package com.garnonex.finance.utils;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.baijiayun.BJYPlayerSDK;
import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.mob.MobSDK;
import com.lanretor.video.video.player.util.PolyvStorageUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SDKinitUtils {

    public static void initSdk(Application context){


        // 保利威视频初始化
        initPolyvCilent(context);

        MobSDK.init(context,"YOUR_MOB_APP_KEY","YOUR_MOB_APP_SECRET");
        BJYPlayerSDK.Builder builder = new BJYPlayerSDK.Builder(context)
                .setDevelopMode(false)
                .setEncrypt(true);
        builder.build();

        UMConfigure.init(context,UMConfigure.DEVICE_TYPE_PHONE,null);
        // 选用LEGACY_MANUAL页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        // 统计SDK是否支持采集在子进程中打点的自定义事件，默认不支持
        UMConfigure.setProcessEvent(true);
        // 打开调试日志
        UMConfigure.setLogEnabled(true);

        // Runs last, after every SDK has been set up.
        disableAPIDialog();
    }
    public static void disableAPIDialog(){
        // Below API 28 this returns at once. From API 28 it uses reflection to set
        // mHiddenApiWarningShown on the current ActivityThread, so the platform treats the warning
        // as already shown. Any reflection failure is printed and then ignored.
        if (Build.VERSION.SDK_INT < 28)return;
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);

            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化保利威视频 SDK 包
     * @param context
     */
    public static void initPolyvCilent(Application context) {
        String polyvsSDKString = "YOUR_POLYV_SDK_CONFIG";
        String aeskey = "YOUR_POLYV_AES_KEY";
        String iv = "YOUR_POLYV_IV";
        //SDK环境配置，初始化
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        // The config string, key and IV are set before initSetting, and both run before the
        // download folders are chosen.
        client.setConfig(polyvsSDKString, aeskey, iv, context);
        client.initSetting(context);
        setDownloadDir(context);
        PolyvDownloaderManager.setDownloadQueueCount(0);
    }

    public static void setDownloadDir(Application content) {
        String rootDownloadDirName = "facedownload";

        ArrayList<File> externalFilesDirs = PolyvStorageUtils.getExternalFilesDirs(content);
        // When no external files folder exists the method returns, and neither the main download
        // folder nor the sub-folder list is set.
        if (externalFilesDirs.size() == 0) {
            return;
        }
        // A facedownload folder under the first external files folder becomes the main download
        // folder.
        File downloadDir = new File(externalFilesDirs.get(0), rootDownloadDirName);
        PolyvSDKClient.getInstance().setDownloadDir(downloadDir);

        // The callback runs after mount info has loaded, and with no SD card it leaves only the
        // main folder. Otherwise it collects a facedownload folder on the external card when that
        // path is known, then one on internal storage, creating each if it is missing. It passes
        // them to the client in that order.
        PolyvDevMountInfo.getInstance().init(content, new PolyvDevMountInfo.OnLoadCallback() {
            @Override
            public void callback() {
                if (!PolyvDevMountInfo.getInstance().isSDCardAvaiable()) {
                    return;
                }
                ArrayList<File> subDirList = new ArrayList<>();
                String externalSDCardPath = PolyvDevMountInfo.getInstance().getExternalSDCardPath();
                if (!TextUtils.isEmpty(externalSDCardPath)) {
                    File saveDir = new File(externalSDCardPath + File.separator + "facedownload");
                    if (!saveDir.exists()) {
                        // getExternalFilesDir makes the platform create the app's external files
                        // folder before mkdirs runs.
                        content.getExternalFilesDir(null);
                        saveDir.mkdirs();
                    }
                    subDirList.add(saveDir);
                }
                File saveDir = new File(PolyvDevMountInfo.getInstance().getInternalSDCardPath() + File.separator + "facedownload");
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                subDirList.add(saveDir);
                PolyvSDKClient.getInstance().setSubDirList(subDirList);
            }
        }, true);
    }
}
