/*
 * Runs an app update: showUpdate opens a non-cancelable dialog with the release text, and
 * confirming starts the download. The download runs on a new thread with OkHttp, writes the body
 * to the file at Config.saveFilePath while showing percent progress, then hands the file to
 * InstallApkUtils.installApk. Every UI change, including success and failure, is posted to a
 * main-looper handler, since dialogs and toasts must be touched on the main thread.
 * Config.saveFilePath has to be set before the download begins.
 */
package com.lanretor.sunupdate;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新：弹出更新说明，确定后下载新 apk 到 Config.saveFilePath 并打开安装
 */
public class CheckVersion {
    private final Context context;
    private final String description;
    private final String downloadUrl;
    /**
     * Bound to the main looper so work posted from the download thread runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CheckVersion(Context context, String description, String downloadUrl) {
        this.context = context;
        this.description = description;
        this.downloadUrl = downloadUrl;
    }

    public void showUpdate() {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> download())
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download() {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage("正在下载新版本");
        progress.setCancelable(false);
        progress.show();
        new Thread(() -> {
            File apk = new File(Config.saveFilePath);
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or missing body is turned into an exception so the single catch
                // path dismisses the dialog and shows the failure toast.
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                long total = body.contentLength(), done = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // contentLength is -1 when the length is unknown, which keeps the bar at
                        // 0; otherwise, say 500,000 of 2,000,000 bytes, it gives 25, with the
                        // multiply done in long so large files do not overflow.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        handler.post(() -> progress.setProgress(percent));
                    }
                }
                // Posted after the streams are closed, so the file is fully written before the
                // installer opens it.
                handler.post(() -> {
                    progress.dismiss();
                    InstallApkUtils.installApk(context, apk);
                });
            } catch (Exception e) {
                handler.post(() -> {
                    progress.dismiss();
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                });
            }
        }).start();
    }
}
