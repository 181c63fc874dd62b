/*
 * Banner image loader that hands each slide to a Glide helper with a placeholder image.
 */
package com.garnonex.finance.widget;

import android.content.Context;
import android.widget.ImageView;

import com.garnonex.finance.R;
import com.garnonex.finance.utils.GlideUtile;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载（Glide）
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is cast to String, so any other kind of image source throws ClassCastException.
        GlideUtile.setImage(context, (String) path, R.mipmap.place, imageView);
    }
}
