/*
 * Process-wide holder of two OkHttp client builders, one with a 10 MiB disk cache and one without,
 * both with 15-second connect and read timeouts, plus a shared Retrofit builder. initHttpManager
 * must run before anything else. Callers may then add interceptors to either builder, and the
 * first createService call for each mode turns that builder into a client and a Retrofit instance
 * that are reused afterwards.
 */
package com.lanretor.baselibrary.http;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Retrofit 管理：初始化后可往两个 OkHttp builder 里加拦截器，第一次 createService 时才生成 client
 */
public class HttpManager {
    private static HttpManager instance;
    private final Retrofit.Builder builder;
    private final OkHttpClient.Builder cacheBuilder;
    private final OkHttpClient.Builder noCacheBuilder;
    private Retrofit cacheRetrofit;
    private Retrofit noCacheRetrofit;

    private HttpManager(Context context, Retrofit.Builder builder, String cacheName) {
        this.builder = builder;
        // An empty or null cacheName falls back to a HttpCache folder under the app's cache
        // directory.
        File cacheDir = new File(context.getCacheDir(), TextUtils.isEmpty(cacheName) ? "HttpCache" : cacheName);
        cacheBuilder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .cache(new Cache(cacheDir, 10 * 1024 * 1024));
        noCacheBuilder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
    }

    public static void initHttpManager(Context context, Retrofit.Builder builder, String cacheName) {
        // The application context is stored so the singleton does not hold on to a screen. Calling
        // this again replaces the instance and drops any Retrofit objects already built.
        instance = new HttpManager(context.getApplicationContext(), builder, cacheName);
    }

    public static HttpManager getInstance() {
        // Returns null until initHttpManager has run.
        return instance;
    }

    /**
     * Changes to this builder only reach clients built later; once the cached Retrofit exists,
     * interceptors added afterwards are ignored.
     */
    public OkHttpClient.Builder getHtpClientCacheBuilder() {
        return cacheBuilder;
    }

    public OkHttpClient.Builder getHttpClientNoCacheBuilder() {
        return noCacheBuilder;
    }

    public <T> T createService(Class<T> cls) {
        // Defaults to the client without a disk cache.
        return createService(cls, false);
    }

    /**
     * Synchronized so that concurrent first calls build each Retrofit only once.
     */
    public synchronized <T> T createService(Class<T> cls, boolean isCache) {
        if (isCache) {
            if (cacheRetrofit == null) {
                // The shared Retrofit builder gets this client just before build. The built
                // Retrofit keeps its own client, so the other mode setting a client later does not
                // change it.
                cacheRetrofit = builder.client(cacheBuilder.build()).build();
            }
            return cacheRetrofit.create(cls);
        }
        if (noCacheRetrofit == null) {
            noCacheRetrofit = builder.client(noCacheBuilder.build()).build();
        }
        return noCacheRetrofit.create(cls);
    }
}
