/*
 * Static entry that forwards to Glide.with and returns its RequestManager; the private constructor
 * keeps it from being instantiated.
 */
package com.lanretor.video;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide 入口（RequestBuilder 已有 apply/placeholder/error/transform/diskCacheStrategy）
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
