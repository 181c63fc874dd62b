/*
 * Loads remote images into ImageViews through Glide, with a placeholder and optionally a
 * rounded-corner or circular crop, and saves a remote image into a picture folder on external
 * storage. The save path downloads the original-size file on a background thread, copies it with
 * copy, checks the copy by comparing file lengths, then returns to the UI thread to show the
 * result and ask the media scanner to index the new file.
 */
package com.garnonex.finance.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garnonex.finance.R;
import com.garnonex.finance.widget.CenterCropRoundCornerTransform;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.video.GlideApp;

import org.jaltavia.sdk.adapter.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class GlideUtile {


    /**
     * Goes through the generated GlideApp entry point rather than Glide; the placeholder resource
     * is shown while the request is loading.
     */
    public static void setImage(Context context, String imgurl, int place, ImageView iv) {

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(place);
        GlideApp.with(context).load(imgurl).apply(requestOptions).into(iv);
    }

    /**
     * Glide4 给图片加圆角
     */
    public static void setTransformImage(Context context, String imageurl, ImageView iv, int ridus) {

        // The second constructor argument is fixed at 0 here, while setTransradus passes the
        // caller's radustype in the same position.
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(ridus,0));
        options.placeholder(R.mipmap.place);
        Glide.with(context).load(imageurl).apply(options).into(iv);
    }

    /**
     * Glide4 给图片加圆角
     */
    public static void setTransradus(Context context, String imageurl, ImageView iv, int ridus, int radustype) {

        Log.e("radiustype","radiustype:"+radustype);

        RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(ridus,radustype));
        options.placeholder(R.mipmap.place);
        Glide.with(context).load(imageurl).apply(options).into(iv);
    }

    /**
     * This five-argument overload crops to a circle instead of rounding corners; place serves as
     * both placeholder and error image, and RESOURCE stores the transformed result in the disk
     * cache.
     */
    public static void setTransformImage(Context context, String imageurl, ImageView iv, int place, int ridus) {
        GlideApp.with(context).load(imageurl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(place).placeholder(place).transform(new CircleCrop()).into(iv);
    }

    /**
     * Returns at once; the download, copy and toast all happen later, so the context is kept by
     * the thread until it finishes.
     */
    public static void sendImage(Context context, String imageurl) {

        Log.e("url","保存imageurl："+imageurl);

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // get() blocks until Glide has the file in its cache, which is why this runs
                    // on a new thread; SIZE_ORIGINAL asks for the source without resizing.
                    final File theFile = Glide.with(context).load(imageurl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    /**
                     * 存储图片的文件夹（有个就获取，没有就创建），并扫描让系统立马识别
                     * */
                    File sdcardDir = Environment.getExternalStorageDirectory();
                    File appDir = new File(sdcardDir, "ylc_picture");
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }

                    // Names come from the millisecond clock, so two saves started in the same
                    // millisecond target the same file.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    final File targetFile = new File(appDir, fileName);
                    /**
                     * 复制文件
                     * */
                    copy(theFile, targetFile);
                    // copy prints its own errors instead of throwing, so success is judged here:
                    // the target must exist and match the source length, otherwise the partial
                    // file is removed.
                    final boolean copied = targetFile.exists() && targetFile.length() == theFile.length();
                    if (!copied) {
                        targetFile.delete();
                    }
                    // Toasts and the broadcast need the main thread, so the outcome computed above
                    // is handed over in final locals.
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!copied) {
                                ToastUtils.ToastMessage(context,"保存失败");
                                return;
                            }

                            //最后通知图库更新
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(targetFile.getPath()))));
                            ToastUtils.ToastMessage(context,"保存成功");
                        }
                    });

                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * 复制单个文件
     * @param  fileOld 原文件
     * @param  fileNew 复制后的文件
     */

    public static void copy(File fileOld, File fileNew) {

        // Streams the source into the target in 1024-byte chunks; any exception is printed and not
        // rethrown, so callers must check the result themselves.
        FileInputStream fi = null;
        FileOutputStream fos = null;
        try {
            fi = new FileInputStream(fileOld);
            fos = new FileOutputStream(fileNew);
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of stream, which the greater-than-zero test treats as the
            // stop condition.
            while ((len = fi.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fi != null) {
                    fi.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
