/*
 * Defines the video canvas passed between the engine and the UI. It builds a VideoPlayer when
 * constructed and returns that player as the render view. It also carries a session type that the
 * caller sets, and dispose releases the player.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;
import android.view.View;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcsdk.VideoPlayer;

/**
 * RTC 引擎的公用类型
 */
public class BJYRtcEngine {

    /**
     * 视频画布: 渲染 view 和包住它的容器 mCanvas
     */
    public static class BJYVideoCanvas {
        public VideoPlayer mVideoPlayer;
        public View mCanvas;
        private final BJYRtcCommon.BJYEngineType mEngineType;
        private int mSessionType;

        public BJYVideoCanvas(Context context, boolean useSurfaceView, BJYRtcCommon.BJYEngineType engineType) {
            // The player is created at once, so a canvas always has a render view; useSurfaceView
            // is only passed on to the player.
            mVideoPlayer = new VideoPlayer(context, useSurfaceView);
            mEngineType = engineType;
        }

        public void setSessionType(int sessionType) {
            mSessionType = sessionType;
        }

        public int getSessionType() {
            return mSessionType;
        }

        public View getRenderView() {
            return mVideoPlayer;
        }

        /**
         * After dispose, mVideoPlayer still refers to the released player, so getRenderView keeps
         * returning that same object.
         */
        public void dispose() {
            mVideoPlayer.release();
        }
    }
}
