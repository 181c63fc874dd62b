// Stand-in for the Vloud media stream (native in the real SDK), part of the VloudClient loopback. A
// local stream is published to the other clients of its client's room, where it appears as a remote
// stream; renderers get a frame of the size that is sent, and reports carry the bitrates, size and
// frame rate of the stream's config and the bytes sent or received at those rates.
package org.dalsano.webrtc.sdk;

import android.graphics.Bitmap;

import com.baijiayun.JavaI420Buffer;
import com.baijiayun.Size;
import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

import org.dalsano.webrtc.sdk.audio.AudioSink;
import org.dalsano.webrtc.sdk.bean.VloudStreamConfig;
import org.dalsano.webrtc.sdk.stats.VloudStatsReport;
import org.dalsano.webrtc.sdk.video.IVideoFrameListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class VloudStream {
    public enum EncMirrorMode { NO_MIRROR, HORIZON_MIRROR, VERTICAL_MIRROR, HORIZON_VERTICAL_MIRROR }

    public enum EncRotationMode { KVideoRotation_0, KVideoRotation_90, KVideoRotation_180, KVideoRotation_270 }

    private final VloudStreamConfig config;
    private final boolean local;
    final DefaultVloudStreamObserver observer = new DefaultVloudStreamObserver();
    private final List<VideoSink> renders = new CopyOnWriteArrayList<>();
    private final List<AudioSink> audioSinks = new CopyOnWriteArrayList<>();
    private final List<VloudStream> remotes = new CopyOnWriteArrayList<>();
    /** Local: the client it was added to. Remote: the client it was announced to. */
    VloudClient client;
    private VloudStream source;
    private String userId;
    boolean published;
    private boolean subscribed, previewing, reporting;
    private boolean audioEnabled = true, videoEnabled = true;
    private int layer = -1;
    private long audioBytes, videoBytes;
    private int audioQuality, volume = 100, recordVolume = 100, videoMuteImageFps, captureOrientation;
    private EncMirrorMode encMirrorMode = EncMirrorMode.NO_MIRROR;
    private EncRotationMode encRotationMode = EncRotationMode.KVideoRotation_0;
    private Bitmap videoMuteImage, logo;
    private VideoCapturer videoCapturer;
    private List<Size> captureSizes;
    private IVideoFrameListener frameListener;

    VloudStream(VloudStreamConfig config, boolean local) {
        this.config = config;
        this.local = local;
    }

    public static VloudStream create(VloudStreamConfig config) {
        return new VloudStreamImp(config, true);
    }

    VloudStream remoteFor(VloudClient viewer) {
        VloudStream remote = new VloudStreamImp(config, false);
        remote.client = viewer;
        remote.source = this;
        remote.userId = getUserId();
        remotes.add(remote);
        viewer.remoteStreams.add(remote);
        return remote;
    }

    void dropRemotesOf(VloudClient viewer) {
        for (VloudStream r : remotes) {
            if (r.client == viewer) {
                remotes.remove(r);
            }
        }
    }

    public String getUserId() { return local ? (client == null ? null : client.userId) : userId; }
    public String getStreamId() { return config.getStreamId(); }
    public VloudStreamConfig getConfig() { return config; }
    public boolean isLocal() { return local; }
    public boolean hasAudio() { return config.getAudioEnable(); }
    public boolean hasVideo() { return config.getVideoEnable(); }
    public boolean isAudioEnable() { return audioEnabled; }
    public boolean isVideoEnable() { return videoEnabled; }
    public void registerObserver(VloudStreamObserver streamObserver) { observer.setObserver(streamObserver); }
    public void addSink(AudioSink sink) { audioSinks.add(sink); }

    private boolean sendsVideo() {
        return local ? published && videoEnabled : subscribed && videoEnabled && source.sendsVideo();
    }

    private boolean sendsAudio() {
        return config.getAudioEnable() && (local ? published && audioEnabled : subscribed && audioEnabled && source.sendsAudio());
    }

    /** {width, height, kbps} of the layer sent: the big one, or for a remote stream the one chosen. */
    private int[] layer() {
        List<int[]> infos = config.getVideoInfos();
        int i = local ? 0 : layer >= 0 ? layer : config.getVideoStreamType() == VloudStreamConfig.VideoStreamType.SUB ? 1 : 0;
        return infos.isEmpty() ? new int[3] : infos.get(Math.min(i, infos.size() - 1));
    }

    private void render(VideoSink sink) {
        if (config.getVideoEnable() && (local ? previewing : sendsVideo())) {
            // Each frame here is a freshly allocated I420 buffer of the layer's size with no
            // captured or decoded picture in it, where the real stream delivers actual video.
            sink.onFrame(new VideoFrame(JavaI420Buffer.allocate(layer()[0], layer()[1]), 0, System.nanoTime()));
        }
    }

    private void renderAll() {
        for (VideoSink sink : renders) {
            render(sink);
        }
    }

    public void addRender(VideoSink sink) {
        renders.add(sink);
        render(sink);
    }

    public void removeRender(VideoSink sink) { renders.remove(sink); }

    private void tracks(boolean added) {
        if (config.getVideoEnable()) {
            if (added) observer.onVideoTrackAdded(this); else observer.onVideoTrackRemoved(this);
        }
        if (config.getAudioEnable()) {
            if (added) observer.onAudioTrackAdded(this); else observer.onAudioTrackRemoved(this);
        }
    }

    public void publish() {
        VloudClient.SDK.post(() -> {
            if (client == null || published) {
                return;
            }
            published = true;
            observer.onStreamConnectionChange(this, VloudStreamImp.ConnectionState.Connected);
            tracks(true);
            client.announce(this);
        });
    }

    /** Takes a published stream down; its remote streams are unpublished at their clients. */
    void stopPublish() {
        if (!published) {
            return;
        }
        published = false;
        for (VloudStream r : remotes) {
            r.subscribed = false;
            r.client.observer.onStreamUnpublished(r);
        }
        remotes.clear();
        observer.onStreamConnectionChange(this, VloudStreamImp.ConnectionState.Disconnected);
    }

    public void unPublish() { VloudClient.SDK.post(this::stopPublish); }

    public void subscribe() {
        VloudClient.SDK.post(() -> {
            subscribed = true;
            observer.onStreamConnectionChange(this, VloudStreamImp.ConnectionState.Connected);
            tracks(true);
            renderAll();
        });
    }

    public void unSubscribe() {
        VloudClient.SDK.post(() -> {
            subscribed = false;
            observer.onStreamConnectionChange(this, VloudStreamImp.ConnectionState.Closed);
        });
    }

    public void preview() {
        previewing = true;
        renderAll();
    }

    public void unPreview() { previewing = false; }

    public void release() {
        stopReportStatus();
        renders.clear();
        audioSinks.clear();
    }

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            int interval = client == null ? 0 : client.reportIntervalMs;
            if (!reporting || interval <= 0) {
                return;
            }
            int[] v = layer();
            int vk = sendsVideo() ? v[2] : 0, ak = sendsAudio() ? config.getAudioBandWidth() : 0;
            audioBytes += ak * interval / 8;
            videoBytes += vk * interval / 8;
            String dir = local ? "upload" : "download", bytes = local ? "bytesSent" : "bytesReceived";
            // Packet loss and round-trip time are fixed at 0 here, and the bytes are worked out
            // from the configured rates rather than measured as the real stream does; for example,
            // 800 kbps of video over a 1000 ms interval adds 800 * 1000 / 8 = 100000 bytes.
            observer.onStreamReport(VloudStream.this, new VloudStatsReport("{\"bitrate\":{\"" + dir + "\":" + (vk + ak)
                    + ",\"audio\":{\"" + dir + "\":" + ak + "},\"video\":{\"" + dir + "\":" + vk + "}},\"resolution\":{\"width\":"
                    + (vk > 0 ? v[0] : 0) + ",\"height\":" + (vk > 0 ? v[1] : 0) + "},\"framerate\":" + (vk > 0 ? config.getFps() : 0)
                    + ",\"packetLoss\":{\"total\":0},\"statistics\":{\"audio\":{\"" + bytes + "\":" + audioBytes + "},\"video\":{\""
                    + bytes + "\":" + videoBytes + "}},\"transport\":[{\"rtt\":0}]}"));
            VloudClient.SDK.postDelayed(this, interval);
        }
    };

    public void startReportStatus() {
        VloudClient.SDK.post(() -> {
            if (!reporting) {
                reporting = true;
                int interval = client == null ? 0 : client.reportIntervalMs;
                VloudClient.SDK.postDelayed(report, interval);
            }
        });
    }

    public void stopReportStatus() {
        reporting = false;
        VloudClient.SDK.removeCallbacks(report);
    }

    public void enableAudio(boolean enable) { audioEnabled = enable; }

    public void enableVideo(boolean enable) {
        videoEnabled = enable;
        for (VloudStream r : remotes) {
            r.renderAll();
        }
        renderAll();
    }

    /** 1 is the big layer, 0 the small one. */
    public void toggleVideoStream(int big) {
        layer = big == 1 ? 0 : 1;
        renderAll();
    }

    public boolean sendSEIMsg(byte[] data, int repeatCount) {
        if (!published) {
            return false;
        }
        VloudClient.SDK.post(() -> {
            for (VloudStream r : remotes) {
                if (r.subscribed) {
                    r.observer.onRecvSEIMsg(r, data);
                }
            }
        });
        return true;
    }

    public void startLocalAudio(int quality) { audioQuality = quality; }
    public void setVolume(int volume) { this.volume = volume; }
    public int getRecordVolume() { return recordVolume; }
    public void setRecordVolume(int volume) { recordVolume = volume; }
    public void setVideoEncoderMirror(EncMirrorMode mode) { encMirrorMode = mode; }
    public void setVideoEncoderRotation(EncRotationMode mode) { encRotationMode = mode; }
    public void setVideoCapture(VideoCapturer capturer, int orientation) { videoCapturer = capturer; captureOrientation = orientation; }
    public void setCameraCaptureSizeList(List<Size> sizes) { captureSizes = sizes; }
    public void setLocalVideoFrameListener(IVideoFrameListener listener) { frameListener = listener; }
    public void addImageLogo(String logoId, Bitmap image, int x, int y, double scale) { logo = image; }

    public void setVideoMuteImage(Bitmap image, int fps) {
        videoMuteImage = image;
        videoMuteImageFps = fps;
    }
}
