/*
 * Base for engine adapters. The constructor copies context, uri, report interval and user from the
 * internal parameters and creates a random local stream id. It also starts a named worker thread
 * whose Handler, alongside a main-looper Handler, lets subclasses move work between threads, and
 * destroy ends that worker thread. Helpers convert between String user ids and int uids, check
 * record-audio and camera permission, and build Gson payloads. The small option objects from the
 * helpers are nested by getActionData under "options" in one report string. Everything else is
 * abstract and left to the concrete engine.
 */
package org.jaltavia.sdk.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.UUID;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.model.BRTCUser;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

/**
 * 引擎适配器基类: 工作线程, 主线程 Handler, 用户 id 转换, 权限判断和上报数据的拼装
 */
public abstract class ABRTC {
    protected Context context;
    /**
     * Started in the constructor and named by the tag argument. handler posts onto it, and
     * mainHandler posts onto the main thread.
     */
    protected HandlerThread handlerThread;
    protected Handler handler;
    protected Handler mainHandler;
    protected BRTCUser localUser;
    /**
     * A fresh random UUID for each adapter instance, not derived from the user.
     */
    protected String localStreamId;
    protected String uri;
    protected int reportInterval;
    /**
     * getJoinCustomConfig reads appId, tAppId and userAppId from this object each time it is
     * called.
     */
    private final BRTCInternalParams params;

    public ABRTC(BRTCInternalParams params, String tag) {
        this.params = params;
        context = params.context;
        uri = params.uri;
        reportInterval = params.reportInterval;
        localUser = params.user;
        // Two adapters built from the same params still get different stream ids.
        localStreamId = UUID.randomUUID().toString();
        handlerThread = new HandlerThread(tag);
        // The thread must be started first: HandlerThread.getLooper returns null for a thread that
        // is not alive, and new Handler(null) would then fail.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // Bound to the main looper whatever thread runs the constructor.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /** 已投递到工作线程的任务执行完后线程退出 */
    public void destroy() {
        // Delayed messages due in the future are dropped. After the looper quits, posting to
        // handler no longer runs anything. mainHandler is not affected.
        handlerThread.quitSafely();
    }

    /** 非数字的 id 为 -1 */
    protected int userIdToUid(String userId) {
        // Examples: "123" gives 123. "u7", "", " 12", null and "2147483648" (int overflow) all
        // throw NumberFormatException and give -1, which is the same result as a literal "-1".
        try {
            return Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected String uidToUserId(int uid) {
        // Round trips are not exact for every string: "007" becomes 7 and then "7", so compare ids
        // after conversion.
        return String.valueOf(uid);
    }

    /** 录音权限 */
    protected boolean hasAudioPurview() {
        // Context.checkSelfPermission exists from API 23. It only reports the grant state and
        // never asks the user.
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /** 相机权限 */
    protected boolean hasVideoPurview() {
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    protected String getJoinCustomConfig() {
        // Produces a JSON string with keys appId, tAppId and userAppId, in that order.
        return json("appId", params.appId, "tAppId", params.tAppId, "userAppId", params.userAppId).toString();
    }

    /**
     * Arguments alternate key, value. Each key must be a String, and an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. JsonObject values are nested as objects,
     * Numbers and Booleans become JSON primitives, and everything else is cast to String. A null
     * value takes the String branch, while any other type such as an enum throws
     * ClassCastException. A repeated key replaces its earlier value, and keys keep argument order.
     */
    private static JsonObject json(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof JsonObject) {
                o.add((String) keyValues[i], (JsonObject) v);
            } else if (v instanceof Number) {
                o.addProperty((String) keyValues[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) keyValues[i], (Boolean) v);
            } else {
                o.addProperty((String) keyValues[i], (String) v);
            }
        }
        return o;
    }

    /** 一条上报消息 */
    protected String getActionData(String action, JsonObject options, String roomId, String callId, long sendTs, long receiveTs,
                                   int success, String comments, int errorCode, int vErrorCode) {
        // Gives the local user's numeric id as a string, or null when no user is set. options is
        // nested as an object because it is a JsonObject, and a null options takes the String
        // branch. For example, action "join", roomId "r1", success 1 yields
        // {"action":"join","roomId":"r1",...,"success":1,...,"options":{...}}.
        return json("action", action, "roomId", roomId, "callId", callId, "userId", localUser == null ? null : uidToUserId(localUser.getUserId()),
                "sendTs", sendTs, "receiveTs", receiveTs, "success", success, "comments", comments, "errorCode", errorCode,
                "vErrorCode", vErrorCode, "options", options).toString();
    }

    /** kind: 1 本地流, 2 远端流 */
    protected JsonObject getMediaChannelOptionsData(String userId, String streamId, int kind) {
        // For example, ("42", "s1", 2) gives {"userId":"42","streamId":"s1","kind":2}.
        return json("userId", userId, "streamId", streamId, "kind", kind);
    }

    protected JsonObject getLeaveOptionsData(String reason) {
        return json("reason", reason);
    }

    protected JsonObject getAudioEnableOptionsData(String streamId) {
        return json("streamId", streamId);
    }

    protected JsonObject getAudioDisableOptionsData(String streamId) {
        return json("streamId", streamId);
    }

    protected JsonObject getVideoEnableOptionsData(String streamId) {
        return json("streamId", streamId);
    }

    protected JsonObject getVideoDisableOptionsData(String streamId) {
        return json("streamId", streamId);
    }

    protected JsonObject getResolutionOptionsData(int width, int height) {
        // For example, (640, 480) gives {"width":640,"height":480}.
        return json("width", width, "height", height);
    }

    protected JsonObject getPublishOptionsData(String source, String streamId, boolean pubAudio, boolean pubVideo, boolean enableAudio,
                                               boolean enableVideo, int width, int height, int fps, int videoBitrate, String videoCodec,
                                               int audioBitrate, String audioCodec) {
        // Builds thirteen keys in parameter order. The bitrate, fps and size values are stored
        // exactly as passed.
        return json("source", source, "streamId", streamId, "pubAudio", pubAudio, "pubVideo", pubVideo, "enableAudio", enableAudio,
                "enableVideo", enableVideo, "width", width, "height", height, "fps", fps, "videoBitrate", videoBitrate,
                "videoCodec", videoCodec, "audioBitrate", audioBitrate, "audioCodec", audioCodec);
    }

    protected JsonObject getUnPubOptionsData(String streamId) {
        return json("streamId", streamId);
    }

    protected JsonObject getUnSubOptionsData(String streamId) {
        return json("streamId", streamId);
    }

    protected JsonObject getSubscribeOptionsData(boolean subAudio, boolean subVideo, String streamId) {
        // Key order is subAudio, subVideo, streamId, which differs from most helpers above where
        // streamId comes first.
        return json("subAudio", subAudio, "subVideo", subVideo, "streamId", streamId);
    }

    /**
     * Every remaining member is abstract, so a concrete adapter must implement each one. The base
     * class itself calls none of them.
     */
    public abstract void setListener(BRTCListener listener);
    public abstract void joinRoom(BRTCDef.BRTCParams params);
    public abstract void leaveRoom();
    public abstract void renewToken(String token);
    public abstract void setExtraParameters(String extParams);
    public abstract void setLogLevel(BRTCDef.BRTCLogLevel level);
    public abstract void setLogPath(String path);
    public abstract void startLocalAudio(BRTCDef.BRTCAudioQuality quality);
    public abstract void stopLocalAudio();
    public abstract void muteLocalAudio(boolean mute);
    public abstract void muteLocalVideo(boolean mute);
    public abstract void startLocalPreview(boolean isFrontCamera, BRTCVideoView view);
    public abstract void stopLocalPreview();
    public abstract void muteRemoteAudio(String userId, boolean mute);
    public abstract void setRemoteAudioVolume(String userId, int volume);
    public abstract void muteAllRemoteAudio(boolean mute);
    public abstract void muteRemoteVideoStream(String userId, boolean mute);
    public abstract void muteAllRemoteVideoStreams(boolean mute);
    public abstract void setVideoEncoderParam(BRTCSendVideoConfig config);
    public abstract void setAudioEncoderConfiguration(BRTCSendAudioConfig config);
    public abstract int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig small);
    public abstract void setVideoEncoderMirror(boolean mirror);
    public abstract void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation);
    public abstract void setLocalViewMirror(BRTCVideoMirrorMode mode);
    public abstract void setLocalRenderMode(BRTCDef.BRTCVideoFillMode mode);
    public abstract void setLocalViewRotation(int rotation);
    public abstract void setRemoteViewMirror(String userId, BRTCDef.BRTCVideoStreamType type, BRTCDef.BRTCVideoMirrorType mirrorType);
    public abstract void startRemoteView(String userId, int streamType, BRTCVideoView view);
    public abstract void setRemoteRenderMode(String userId, BRTCDef.BRTCVideoFillMode mode);
    public abstract void setRemoteViewRotation(String userId, int rotation);
    public abstract void updateRemoteView(String userId, BRTCVideoView view, BRTCDef.BRTCVideoStreamType type);
    public abstract void stopRemoteView(String userId, int streamType);
    public abstract int setRemoteVideoStreamType(String userId, BRTCDef.BRTCVideoStreamType streamType);
    public abstract void setVideoMuteImage(Bitmap image, int fps);
    public abstract void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param);
    public abstract void setGSensorMode(BRTCDef.BRTCGSensorMode mode);
    public abstract void setWatermark(Bitmap image, int streamType, float x, float y, float width);
    public abstract int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener);
    public abstract void switchCamera();
    public abstract boolean isCameraZoomSupported();
    public abstract void setZoom(int distance);
    public abstract boolean isCameraTorchSupported();
    public abstract boolean enableTorch(boolean enable);
    public abstract void setAudioRoute(BRTCDef.BRTCAudioRoute route);
    public abstract void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type);
    public abstract void enableAudioVolumeEvaluation(int interval);
    public abstract int getAudioCaptureVolume();
    public abstract void setAudioCaptureVolume(int volume);
    public abstract int getAudioPlayoutVolume();
    public abstract void setAudioPlayoutVolume(int volume);
    public abstract void snapShotVideo(String userId, BRTCListener.BRTCSnapShotListener listener);
    public abstract boolean sendSEIMsg(byte[] data, int repeatCount);
    public abstract boolean sendCustomCmdMsg(int cmdID, byte[] message, boolean reliable, boolean ordered);
    public abstract void startScreenCapture(BRTCSendVideoConfig config, BRTCScreenShareConfig screenShareConfig);
    public abstract void stopScreenCapture();
    public abstract void pauseScreenCapture();
    public abstract void resumeScreenCapture();
}
