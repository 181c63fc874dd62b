/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners,
 * with type choosing whether the bottom corners are rounded too. equals, hashCode and the disk
 * cache key all derive from radius and type, so Glide treats two instances with the same pair as
 * one transformation.
 */
package com.garnonex.finance.widget;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 居中裁剪 + 圆角；type 0 四个角，type 1 只有上面两个角
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {
    private static final String ID = "com.garnonex.finance.widget.CenterCropRoundCornerTransform";
    private final int radius;
    private final int type;

    public CenterCropRoundCornerTransform(int radius, int type) {
        this.radius = radius;
        this.type = type;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the corners are cut on the final output size and not on the
        // source bitmap.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Any type other than 1 rounds all four corners; for example radius 12 with type 1 gives
        // top corners of 12 and bottom corners of 0.
        float bottom = type == 1 ? 0 : radius;
        return TransformationUtils.roundedCorners(pool, bitmap, radius, radius, bottom, bottom);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform
                && ((CenterCropRoundCornerTransform) o).radius == radius && ((CenterCropRoundCornerTransform) o).type == type;
    }

    @Override
    public int hashCode() {
        // Built from the same string as the disk cache key, which keeps it consistent with equals.
        return (ID + radius + "_" + type).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing this string makes earlier cached results unreachable.
        messageDigest.update((ID + radius + "_" + type).getBytes(StandardCharsets.UTF_8));
    }
}
