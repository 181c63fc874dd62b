// Stand-in for the BJY RTC SDK's LivePlayer (camera, microphone, encoders): keeps what it is given and
// publishes its local stream into the loopback SFUSession at the selected encoder size. It captures
// nothing; the preview renderer gets a frame of that size.
package com.baijiayun.bjyrtcsdk;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.EglBase;
import com.baijiayun.JavaI420Buffer;
import com.baijiayun.VideoFrame;
import com.baijiayun.bjyrtcsdk.AppRTCAudio.AppRTCAudioManager;
import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.baijiayun.bjyrtcsdk.Common.PeerStatsReportParams;
import com.baijiayun.bjyrtcsdk.Stream.AbstractStream;

import java.util.ArrayList;
import java.util.List;

public class LivePlayer {
    public enum CodecSupported { VP8, VP9, H264 }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LivePlayerObserver> observers = new ArrayList<>();
    private BJYVideoEncConfig encConfig = new BJYVideoEncConfig();
    private AbstractStream localStream;
    private VideoPlayer previewPlayer;
    private Enums.CameraFacing facing = Enums.CameraFacing.FRONT;
    private CodecSupported videoCodec = CodecSupported.VP8;
    private AppRTCAudioManager.AudioDevice audioDevice = AppRTCAudioManager.AudioDevice.SPEAKER_PHONE;
    private PeerStatsReportParams reportParams;
    private boolean hwAcceleration, nativeDebugLog, disableFrameDropper, softwareAec, softwareNs, daAec, encRotate;
    private boolean muteRemoteAudio, logReport, simulcast, mirrorHorizontal, mirrorVertical;
    private int encMirrorMode;

    public LivePlayer(Context context) {
    }

    public static String getVersion() { return "loopback"; }

    /** No hardware encoder is there. */
    public static boolean isH264HwEncodeSupported() { return false; }

    public void setVideoEncConfig(BJYVideoEncConfig config) { encConfig = config; }
    public void addObserver(LivePlayerObserver observer) { observers.add(observer); }
    public void setEnableHWAcceleration(boolean enable) { hwAcceleration = enable; }
    public void enableNativeDebugLog(boolean enable) { nativeDebugLog = enable; }
    public void setDefaultCameraFacing(Enums.CameraFacing cameraFacing) { facing = cameraFacing; }
    public void setDisableFrameDropper(boolean disable) { disableFrameDropper = disable; }
    public void setForceSoftwareAEC(boolean force) { softwareAec = force; }
    public void setForceSoftwareNS(boolean force) { softwareNs = force; }
    public void setEnableDAAec(boolean enable) { daAec = enable; }
    public void setVideoCodec(CodecSupported codec) { videoCodec = codec; }
    public CodecSupported getVideoCodec() { return videoCodec; }
    public void setEncRotateEnable(boolean enable) { encRotate = enable; }
    public void startPeerLogReport(PeerStatsReportParams params) { reportParams = params; }
    public void setAudioMuteRemoteStreamAudio(boolean mute) { muteRemoteAudio = mute; }
    public void enableLogReport(boolean enable) { logReport = enable; }
    public void setSimulcastEnabled(boolean enable) { simulcast = enable; }
    public AppRTCAudioManager.AudioDevice getSelectedAudioDevice() { return audioDevice; }
    public void setAudioDevice(AppRTCAudioManager.AudioDevice device) { audioDevice = device; }
    public boolean isFrontCamera() { return facing == Enums.CameraFacing.FRONT; }
    public EglBase.Context getEglBaseCtx() { return null; }
    public AbstractStream getLocalStream() { return localStream; }

    public void setLocalVideoMirror(boolean horizontal, boolean vertical) {
        mirrorHorizontal = horizontal;
        mirrorVertical = vertical;
    }

    public boolean setEncVideoMirrorMode(int mode) {
        encMirrorMode = mode;
        return true;
    }

    public void setVideoMirror(VideoPlayer player, boolean horizontal, boolean vertical) {
        player.setMirror(horizontal, vertical);
    }

    /** Makes the local stream and tells the observers that the player is ready. */
    public void init() {
        localStream = new AbstractStream() { };
        localStream.width = encConfig.selected.resolution.width;
        localStream.height = encConfig.selected.resolution.height;
        main.post(() -> {
            for (LivePlayerObserver o : observers) {
                o.ready();
            }
        });
    }

    public void dispose() {
        for (LivePlayerObserver o : observers) {
            o.dispose();
        }
        observers.clear();
    }

    public void setAudioEnabled(boolean enabled) { localStream.setAudioEnabled(enabled); }
    public void muteLocalAudio(boolean mute) { localStream.setAudioEnabled(!mute); }
    public void muteLocalVideo(boolean mute) { localStream.setVideoEnabled(!mute); }

    /** Switches between the front and back camera; -1 when the device has no second camera. */
    public int switchCamera() {
        if (Camera.getNumberOfCameras() < 2) {
            return -1;
        }
        facing = isFrontCamera() ? Enums.CameraFacing.BACK : Enums.CameraFacing.FRONT;
        for (LivePlayerObserver o : observers) {
            o.cameraSwitchDone(isFrontCamera());
        }
        return 0;
    }

    public void changeVideoResolutionByLevel(int width, int height, SFUSession session) {
        localStream.width = width;
        localStream.height = height;
        renderPreview();
    }

    private void renderPreview() {
        if (previewPlayer != null && localStream.isVideoEnabled()) {
            previewPlayer.onFrame(new VideoFrame(JavaI420Buffer.allocate(localStream.width, localStream.height), 0, System.nanoTime()));
        }
    }

    public void publish(boolean pubAudio, boolean pubVideo, boolean changeArea, String uid, SFUSession session, AsyncTaskEvents events) {
        if (session == null) {
            events.onError();
            return;
        }
        localStream.hasAudio = pubAudio;
        localStream.hasVideo = pubVideo;
        session.publish(localStream);
        renderPreview();
        events.onFinished();
    }

    public void startPreview(VideoPlayer player, AsyncTaskEvents events) {
        previewPlayer = player;
        localStream.hasVideo = true;
        renderPreview();
        main.post(() -> {
            for (LivePlayerObserver o : observers) {
                o.played();
            }
        });
        events.onFinished();
    }

    public void stopPreview(AsyncTaskEvents events) {
        previewPlayer = null;
        events.onFinished();
    }
}
