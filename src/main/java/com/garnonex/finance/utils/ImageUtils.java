/*
 * Renders views to PNG files. layoutView sizes a view exactly so it has dimensions to draw.
 * viewSaveToImage then draws it into a bitmap and writes it under the app's external pictures
 * directory.
 */
package com.garnonex.finance.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 把 view 画成图片存到应用的图片目录，返回文件路径（失败返回 null）
     */
    public static String viewSaveToImage(Context context, View view, String name) {
        // A minimum size of 1 pixel keeps createBitmap from throwing on a view that has not been
        // laid out; such a view yields a blank 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // An existing file with the same name is overwritten; write failures return null.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 按给定宽高测量并布局 view（未显示的 view 也能画出来）
     */
    public static void layoutView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
