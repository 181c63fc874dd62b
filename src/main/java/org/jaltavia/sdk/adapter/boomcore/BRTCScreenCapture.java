/*
 * Screen sharing runs as a hand-off between the caller, the engine handler and a transparent
 * activity. start only checks the OS level and posts message 3. doScreenSetup parks this instance
 * in the static requesting slot and launches RequestActivity, whose result comes back through
 * onPermissionResult. A granted result reaches the handler as message 2 with the permission
 * intent, from which initProjection builds the capturer, and stop posts message 4 once per grant.
 * setHandler must be called before start, stop or a granted result, since each posts to handler
 * without a null check.
 */
package org.jaltavia.sdk.adapter.boomcore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.baijiayun.ScreenCapturerAndroid;

import org.jaltavia.sdk.adapter.MainThreadProxyEventHandler;

/**
 * 屏幕分享: 申请录屏授权, 显示悬浮窗, 通知引擎线程重建本地流.
 * 消息 3 开始申请授权, 2 授权通过后用录屏重建, 4 停止后用摄像头重建.
 */
class BRTCScreenCapture {
    enum SCREEN_SHARE_ERROR_CODE { NO_ERROR, OS_VERSION_UNSUPPORT }

    /** 等待授权结果的实例 */
    private static BRTCScreenCapture requesting;
    private final Context context;
    private MainThreadProxyEventHandler eventHandler;
    private Handler handler;
    /**
     * True from a granted result until stop, so message 4 is posted at most once per grant.
     */
    private boolean enable;
    private boolean paused;
    /**
     * The view currently added to the window manager, or null when none is shown.
     */
    private View floatingView;

    BRTCScreenCapture(Context context) {
        this.context = context;
    }

    void setEventHandler(MainThreadProxyEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    void setHandler(Handler handler) {
        this.handler = handler;
    }

    boolean getEnable() {
        return enable;
    }

    void showFloatingWindow(View view) {
        // Removes any overlay still attached first, so at most one view is in the window manager
        // at a time.
        hideFloatingWindow();
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY and earlier releases TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input to the windows beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
        // Recorded only after addView returns, so a failed add leaves nothing to remove.
        floatingView = view;
    }

    void hideFloatingWindow() {
        if (floatingView != null) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(floatingView);
            floatingView = null;
        }
    }

    SCREEN_SHARE_ERROR_CODE start() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return SCREEN_SHARE_ERROR_CODE.OS_VERSION_UNSUPPORT;
        }
        // The request itself happens later on the handler's thread, so NO_ERROR only means it was
        // queued.
        handler.sendEmptyMessage(3);
        return SCREEN_SHARE_ERROR_CODE.NO_ERROR;
    }

    void doScreenSetup() {
        requesting = this;
        // NEW_TASK is required when context is not an Activity, for example the Application
        // context.
        context.startActivity(new Intent(context, RequestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void onPermissionResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            // 用户拒绝录屏授权: start() 报的成功落空, 报开始录屏失败
            if (eventHandler != null) {
                eventHandler.onError(-1308, "", null);
            }
            return;
        }
        // Set before message 2 is posted, so a projection stop reported after the capturer is
        // built still finds enable true and posts message 4.
        enable = true;
        paused = false;
        // resultCode goes in arg1 and the intent in obj, matching initProjection's resultCode,
        // unused and data parameters.
        handler.obtainMessage(2, resultCode, 0, data).sendToTarget();
        if (eventHandler != null) {
            eventHandler.onScreenCaptureStarted();
        }
    }

    ScreenCapturerAndroid initProjection(int resultCode, int unused, Intent data) {
        return new ScreenCapturerAndroid(data, new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // A projection ended by the system goes through the same path as a caller's stop.
                stop();
            }
        });
    }

    void stop() {
        if (enable) {
            enable = false;
            handler.sendEmptyMessage(4);
        }
    }

    void pause() {
        paused = true;
    }

    void resume() {
        paused = false;
    }

    /**
     * 透明页面, 只用来拿录屏授权结果
     */
    public static class RequestActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Request code 1 is not checked in onActivityResult, which handles any result.
            startActivityForResult(((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent(), 1);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requesting != null) {
                requesting.onPermissionResult(resultCode, data);
                // Cleared after delivery so a later result cannot reach the same instance twice.
                requesting = null;
            }
            // Finishes whether or not an instance was waiting.
            finish();
        }
    }
}
