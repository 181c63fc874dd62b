/*
 * Exposes Glide's OkHttp3 URL loader and its Factory under this package without changing their
 * behavior; both delegate everything to the library classes.
 */
package com.garnonex.finance.utils;

import okhttp3.Call;

/**
 * Glide 通过 OkHttp 加载网络图片（交给 okhttp3-integration 的 loader）
 */
public class OkHttpUrlLoader extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader {

    public OkHttpUrlLoader(Call.Factory client) {
        super(client);
    }

    public static class Factory extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory {
    }
}
