/*
 * Loads an image from a URL into an ImageView through the generated GlideApp entry point, either
 * with one drawable shown while loading and on failure, or with caller-supplied RequestOptions.
 */
package com.lanretor.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {
    /**
     * 自己设置图片样式
     * */
    @SuppressLint("CheckResult")
    public static void setImage(Context context, ImageView img, String url, int loading){

        RequestOptions options = new RequestOptions();
        // The returned values are ignored, as the CheckResult suppression allows, because these
        // calls set both drawables on the options object itself.
        options.placeholder(loading)
                .error(loading);
        GlideApp.with(context).load(url).apply(options).into(img);
    }

    /**
     * 自己风格
     * */
    public static void setImage(Context context, ImageView img, String url, RequestOptions option){

        GlideApp.with(context).load(url).apply(option).into(img);
    }
}
