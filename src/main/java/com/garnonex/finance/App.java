/*
 * Application class that installs MultiDex, keeps the application context in a static field and
 * sets up the shared HTTP layer on every start. The third-party SDKs (PolyvSDKClient, MobSDK,
 * BJYPlayerSDK, UMConfigure and a Glide loader) start only when the stored "isagree" value is
 * non-zero, and then on a new thread rather than the main one. Polyv setup runs in a fixed order:
 * config, then settings, then the download root, and finally, once mount info has loaded, a list
 * of download subdirectories. The three public static playback flags are not read anywhere in this
 * class.
 */
package com.garnonex.finance;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.baijiayun.BJYPlayerSDK;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.mob.MobSDK;
import com.garnonex.finance.net.HttpCommonInterceptor;
import com.garnonex.finance.net.MyGsonConverterFactory;
import com.garnonex.finance.utils.OkHttpUrlLoader;
import com.lanretor.baselibrary.http.HttpLogInterceptor;
import com.lanretor.baselibrary.http.HttpManager;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.video.video.player.util.PolyvStorageUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class App extends MultiDexApplication {
    /**
     * Null until onCreate assigns it, so getContext returns null if called earlier, for example
     * from attachBaseContext.
     */
    private static Context mContext;
    public static boolean isPlayBackground = false;
    public static boolean isMemoryPlay = false;
    public static boolean isLoopPlay = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext so the secondary dex files are loaded before onCreate runs any
        // code from them.
        MultiDex.install(this);
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else in onCreate, because the HTTP setup, the preferences read
        // and initSdk's Glide call all use this context.
        mContext = getApplicationContext();
        // 初始化网络请求框架
        String url = Constants.BASEURL;
        // The builder is handed to HttpManager unbuilt, with Constants.BASEURL as its base URL and
        // MyGsonConverterFactory to parse response bodies.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // 设置 RxJava 为请求适配器，解析 Retrofit 传过来的 Observable
        HttpManager.initHttpManager(mContext, retrofit, "");
        // Both client builders get the same two interceptors, and on each one
        // HttpCommonInterceptor is added before HttpLogInterceptor.
        HttpManager.getInstance().getHtpClientCacheBuilder().addInterceptor(new HttpCommonInterceptor());
        HttpManager.getInstance().getHttpClientNoCacheBuilder().addInterceptor(new HttpCommonInterceptor());
        HttpManager.getInstance().getHttpClientNoCacheBuilder().addInterceptor(new HttpLogInterceptor("url", true));
        HttpManager.getInstance().getHtpClientCacheBuilder().addInterceptor(new HttpLogInterceptor("url", true));
        // The stored value defaults to 0, so on a first run, or while the value is still 0, no SDK
        // is started here and initSdk has to be called some other way.
        Integer isagree = (Integer) SPUtils.getData(mContext, "isagree", 0);
        if (isagree != 0) {
            new Thread(new Runnable() {
                public void run() {
                    initSdk();
                }
            }).start();
        }
    }


    /**
     * 初始化SDK
     */
    public void initSdk() {
        initPolyvCilent();
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        new BJYPlayerSDK.Builder(this)
                .setDevelopMode(false)//是否开启调试模式（显示log日志）
                .setEncrypt(true)//是否启用加密口令
                .build();
        UMConfigure.init(this, 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        // 选用MANUAL页面数据采集模式， 需要在自定义的Activity，进行页面生命周期，需要进行手动调用统计方法
        UMConfigure.setProcessEvent(true);
        // 开启SDK日志
        UMConfigure.setLogEnabled(true);
        disableAPIDialog();
        // Swaps Glide's loader for GlideUrl to InputStream with OkHttpUrlLoader.Factory, so Glide
        // fetches images through that loader from then on.
        Glide.get(App.getContext()).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());

    }

    private void disableAPIDialog() {
        // The field it sets is looked up by reflection, so on API levels below 28 the method
        // returns at once. Any reflection failure is printed and then ignored, and startup carries
        // on.
        if (Build.VERSION.SDK_INT < 28) return;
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

    private String polyvsSDKString = "YOUR_POLYV_SDK_CONFIG";
    private String aeskey = "YOUR_POLYV_AES_KEY";
    private String iv = "YOUR_POLYV_IV";

    /**
     * setConfig has to come before initSetting, and both run before setDownloadDir moves the
     * download root.
     */
    public void initPolyvCilent() {
        PolyvSDKClient client =  PolyvSDKClient.getInstance();
        client.setConfig(polyvsSDKString, aeskey, iv, getApplicationContext());
        client.initSetting(getApplicationContext());
        //为保证使用hls下载功能, 必须修改存储的根路径
        setDownloadDir();
        PolyvDownloaderManager.setDownloadQueueCount(0);
    }


    /**
     * hls下载功能所需的根路径
     * 我们把根路径定义为‘facedownload’
     */
    private void setDownloadDir() {
        String rootDownloadDirName = "facedownload";
        ArrayList<File> dirs = PolyvStorageUtils.getExternalFilesDirs(getApplicationContext());
        // If the device reports no external files directory, nothing is set: no download root, no
        // mount-info load and no subdirectory list.
        if (dirs.size() == 0)
            return;
        // The first returned directory is used. For example, [/sdcard/Android/data/app/files]
        // gives /sdcard/Android/data/app/files/facedownload.
        File saveRootDir = new File(dirs.get(0), rootDownloadDirName);

        //修改SDK播放数据的下载路径
        PolyvSDKClient.getInstance().setDownloadDir(saveRootDir);

        PolyvDevMountInfo.getInstance().init(this, new PolyvDevMountInfo.OnLoadCallback() {
            @Override
            public void callback() {
                //PolyvDevMountInfo.getInstance()对象必须更新之后，才能准确的获得挂载的sd列表

                String filePath;
                boolean isSDCardAvaiable = PolyvDevMountInfo.getInstance().isSDCardAvaiable();

                // Without a mounted SD card the subdirectory list is never set, so only the root
                // from setDownloadDir applies.
                if (!isSDCardAvaiable) {
                    return;
                }

                //把SDk下载的地址也设置为头个目录，需要外置存储卡（即可以卸载删除的存储材料，比如sd卡、u盘等的存储）
                ArrayList<File> externalFilesDirs = new ArrayList<File>();

                filePath = PolyvDevMountInfo.getInstance().getExternalSDCardPath();
                // The external card path is added only when it is non-empty. The directory is
                // created if it is missing, and it goes first in the list.
                if (!TextUtils.isEmpty(filePath)) {
                    File filesDir = new File(filePath + File.separator + "facedownload");
                    if (!filesDir.exists()) {
                        getExternalFilesDir(null);
                        filesDir.mkdirs();

                    }
                    externalFilesDirs.add(filesDir);
                }

                //获取内置存储卡的路径，设置为兜底的下载存储地址
                filePath = PolyvDevMountInfo.getInstance().getInternalSDCardPath();
                // The internal path is always added last, so the list holds one or two
                // directories, with the external one first when it exists.
                File filesDir = new File(filePath + File.separator + "facedownload");
                if (!filesDir.exists()) {
                    filesDir.mkdirs();
                }
                externalFilesDirs.add(filesDir);

                //设置SDK下载的子目录列表
                PolyvSDKClient.getInstance().setSubDirList(externalFilesDirs);
            }
        }, true);
    }
}
