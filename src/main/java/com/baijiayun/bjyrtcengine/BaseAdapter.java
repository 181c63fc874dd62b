/*
 * Base of the engine adapters. It keeps the state every adapter shares: context, event observer,
 * publish and attach flags, token and user ids, and encoder and small-stream settings. It also
 * declares the engine API each adapter must implement, from setup and room join through publish,
 * preview, screen capture and remote-stream control to dispose. The only behaviour it supplies
 * itself is reading webrtc_ext values into mWebRTCExtParams and reporting the encoder mirror mode,
 * which starts as AUTO_MIRROR.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;
import android.view.View;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcsdk.BJYVideoEncConfig;

import java.util.List;
import java.util.Map;

/**
 * RTC 引擎适配器基类: 公用状态和引擎接口
 */
public abstract class BaseAdapter {
    /**
     * These fields are protected and have no setters here, so only subclasses and code in the same
     * package write them.
     */
    protected Context mContext;
    protected String adapterName;
    protected boolean mSelfPublished;
    protected boolean isVideoAttached;
    protected boolean isAudioAttached;
    protected BJYVideoEncConfig mVideoEncConfig;
    protected BJYRtcEventObserver mRtcEventObserver;
    protected String mToken;
    protected String mLocalUserId;
    protected String mUserNumber;
    protected int mSmallStreamRatio;
    protected int mSmallStreamHeight;
    /**
     * Created at construction, so parseWebrtcExt can write into it without a null check; its
     * fields stay 0, false and 0 until parsed.
     */
    protected WebRTCExtParams mWebRTCExtParams = new WebRTCExtParams();
    protected BJYRtcCommon.VideoMirrorMode mVideoEncMirrorMode = BJYRtcCommon.VideoMirrorMode.AUTO_MIRROR;

    /**
     * webrtc_ext 中的扩展参数
     */
    public static class WebRTCExtParams {
        public int videoKeyframeInterval;
        public boolean enableAutoSwitch;
        public int autoSwitchThreshold;
    }

    public BaseAdapter(Context context) {
        mContext = context;
    }

    /** 只覆盖给出的项, 数字可以是任意 Number */
    protected void parseWebrtcExt(Map<String, Object> webrtcExt) {
        // Each key is read only when its value has the expected type. A missing key, a null value
        // or a String such as "30" fails instanceof and leaves the earlier value in place.
        // Number.intValue truncates, so 2.9 becomes 2. The map itself must not be null.
        if (webrtcExt.get("video_keyframe_interval") instanceof Number) {
            mWebRTCExtParams.videoKeyframeInterval = ((Number) webrtcExt.get("video_keyframe_interval")).intValue();
        }
        // The switch flag needs a real Boolean; the string "true" is ignored.
        if (webrtcExt.get("enable_auto_switch") instanceof Boolean) {
            mWebRTCExtParams.enableAutoSwitch = (Boolean) webrtcExt.get("enable_auto_switch");
        }
        if (webrtcExt.get("auto_switch_threshold") instanceof Number) {
            mWebRTCExtParams.autoSwitchThreshold = ((Number) webrtcExt.get("auto_switch_threshold")).intValue();
        }
    }

    public BJYRtcCommon.VideoMirrorMode getEncVideoMirrorMode() {
        return mVideoEncMirrorMode;
    }

    public abstract boolean initEngine(Map<String, Object> engineParams);
    public abstract boolean setBlockConfig(List<Map<String, Object>> engineParams);
    public abstract void setRtcEngineObserver(BJYRtcEventObserver observer);
    public abstract void dispose();
    public abstract String getSdkVersion();
    public abstract boolean doTest();
    public abstract void enableLogReport(boolean enabled);
    public abstract void setRtcLagConfigs(int frame, int loss, int frameDomain, int lossDomain);
    public abstract void phoneStateChanged(boolean phoneCallIn);
    public abstract int joinRoom(Map<String, Object> roomInfo);
    public abstract boolean switchMediaServer(String serverAddress);
    public abstract String getMediaServers();
    public abstract void publish(boolean pubAudio, boolean pubVideo);
    /**
     * This overload adds changeArea, the same flag that TaskPublish carries to the adapter.
     */
    public abstract void publish(boolean pubAudio, boolean pubVideo, boolean changeArea);
    public abstract void unpublish();
    public abstract boolean isPublished();
    public abstract boolean isVideoAttached();
    public abstract boolean isAudioAttached();
    public abstract BJYRtcEngine.BJYVideoCanvas createVideoCanvas(boolean useSurfaceView);
    public abstract void startPreview(BJYRtcEngine.BJYVideoCanvas canvas);
    public abstract void stopPreview();
    public abstract int switchCamera();
    public abstract boolean isFrontCamera();
    public abstract void changeVideoResolutionByLevel(int level);
    public abstract void changeVideoResolutionByLevel(int width, int height);
    public abstract boolean isH264VideoCodecSupported();
    public abstract int enableDualStreamMode(boolean enabled);
    public abstract void setLocalVideoMirror(BJYRtcCommon.VideoMirrorMode mode);
    public abstract void setEncVideoMirrorMode(BJYRtcCommon.VideoMirrorMode mode);
    public abstract void setLocalViewRotation(BJYRtcCommon.VideoRotation rotation);
    public abstract void setVideoEncoderRotation(BJYRtcCommon.VideoRotation rotation);
    public abstract void startScreenCapture(int level, View view);
    public abstract void stopScreenCapture();
    public abstract void pauseScreenCapture();
    public abstract void resumeScreenCapture();
    public abstract void setBeautyLevel(float level);
    public abstract void setWhitenessLevel(float level);
    public abstract int muteLocalMic(boolean mute);
    public abstract int muteLocalCamera(boolean mute);
    public abstract int enableSpeakerphone(boolean enable);
    /**
     * Remote-stream calls pick a stream by uid together with sessionType, the same pair the SDK
     * event handler forwards with each remote stream.
     */
    public abstract void subscribe(String uid, boolean subAudio, boolean subVideo, int sessionType);
    public abstract void unsubscribe(String uid, int sessionType);
    public abstract boolean getRemoteStreamStatus(String uid, int sessionType);
    public abstract void play(String uid, BJYRtcEngine.BJYVideoCanvas canvas, int sessionType);
    public abstract void muteRemoteAudio(String uid, boolean mute, int sessionType);
    public abstract void muteRemoteVideo(String uid, boolean mute, int sessionType);
    public abstract void unmuteRemoteVideo(String uid, BJYRtcEngine.BJYVideoCanvas canvas, int sessionType);
    public abstract void muteAllRemoteAudio(boolean mute);
    public abstract void muteAllRemoteVideo(boolean mute);
    public abstract int setRemoteVideoStreamType(String uid, int sessionType, BJYRtcCommon.DualStreamType streamType);
    public abstract int setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType streamType);
    public abstract void saveScreenshot(String uid, int sessionType);
}
