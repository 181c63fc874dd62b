/*
 * Adapts the BRTC call API onto a native client and stream layer. Public calls mostly post work to
 * the base class's worker handler, which creates, publishes, subscribes and tears down streams,
 * while client and stream observers feed room, connection, track and statistics events back
 * through a main-thread event wrapper. Local media lives in localBoomStream and remote users in
 * remoteUidToStream, keyed by integer uid; join and participant events fill them, and the mute,
 * render and statistics paths read them. Action messages describing publish, subscribe and device
 * changes go out over the client's data channel. createBoomRTC must be used so extra parameters
 * are parsed before init, and a listener should be set before joining.
 */
package org.jaltavia.sdk.adapter.boomcore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.OrientationEventListener;

import com.baijiayun.Camera1Enumerator;
import com.baijiayun.Camera2Enumerator;
import com.baijiayun.CameraEnumerationAndroid;
import com.baijiayun.CameraEnumerator;
import com.baijiayun.CameraVideoCapturer;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.Size;
import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;
import com.baijiayun.utils.LogUtil;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.dalsano.webrtc.sdk.VloudBeautyManager;
import org.dalsano.webrtc.sdk.VloudClient;
import org.dalsano.webrtc.sdk.VloudClientImp;
import org.dalsano.webrtc.sdk.VloudClientObserver;
import org.dalsano.webrtc.sdk.VloudDevice;
import org.dalsano.webrtc.sdk.VloudSniffer;
import org.dalsano.webrtc.sdk.VloudStream;
import org.dalsano.webrtc.sdk.VloudStreamImp;
import org.dalsano.webrtc.sdk.VloudStreamObserver;
import org.dalsano.webrtc.sdk.VloudUser;
import org.dalsano.webrtc.sdk.audio.AudioSink;
import org.dalsano.webrtc.sdk.bean.JoinConfig;
import org.dalsano.webrtc.sdk.bean.VloudRoomInfo;
import org.dalsano.webrtc.sdk.bean.VloudStreamConfig;
import org.dalsano.webrtc.sdk.stats.VloudStatsReport;
import org.dalsano.webrtc.sdk.util.CpuUtil;
import org.dalsano.webrtc.sdk.video.IVideoFrameListener;
import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoFrame;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.BRTCInternalParams;
import org.jaltavia.sdk.adapter.BRTCVideoMirrorMode;
import org.jaltavia.sdk.adapter.MainThreadProxyEventHandler;
import org.jaltavia.sdk.adapter.utils.Utils;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.sdk.utils.AudioModeManger;
import org.jaltavia.sdk.utils.LogConverter;
import org.jaltavia.sdk.utils.TransErrorCode;
import org.jaltavia.sdk.utils.VideoFrameConverter;
import org.jaltavia.sdk.utils.VolumeUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Spreads work over several threads: most state changes run inside Runnables posted to handler,
 * view setup runs through mainHandler, screen-capture rebuilds run on mScreenSetupHandler, and
 * observer callbacks arrive from the native layer. Fields such as localBoomStream and the mute
 * maps are shared across these paths, so changes that keep them on handler stay ordered with the
 * surrounding work.
 */
public class BoomRTC extends ABRTC {
    // Log tags
    private static final String TAG = "BRTC-Impl";
    private static final String ACTION_TAG = "BRTC-action";
    private static final String NATIVE_TAG = "BRTC-native";
    private static final String NATIVE_TAG_STATS_REPORT = "BRTC-stats";
    private static final String STREAM_OBSERVER_TAG = "BRTC-StreamObserver";
    private static final String CLIENT_OBSERVER_TAG = "BRTC-ClientObserver";
    /**
     * Period, in milliseconds, of the statistics tick; timerStatistics schedules against a target
     * time that advances by this amount, so ticks land 2000, 4000, 6000 ms after the first instead
     * of drifting by the time each tick takes.
     */
    private static final int STATISTICS_DELAY = 2000;
    // Native logs from these tags are dropped
    private final String[] nativeTagBlacklist= new String[] {
            "turn_port",
            "p2p_transport",
            "dtls_srtp_transport",
            "channel",
            "basic_port_allocator",
            "acm_receiver",
            "remote_ntp_time_estimator",
            "audio_device_buffer",
            "video_render_frames"
    };
    // Extra field trails
    private static final String TRIAL_CONFIG_VIDEO_FLEXFEC = "WebRTC-FlexFEC-03/Enabled/";
    private static final String TRIAL_CONFIG_VIDEO_FLEXFEC_ADVERTISED = "WebRTC-FlexFEC-03-Advertised/Enabled/";
    /**
     * All three trial strings are registered in init before VloudClient.initGlobals;
     * setExtraParameters can add more because the constructor parses extra params before init
     * runs.
     */
    private static final String TRIAL_CONFIG_SEND_NACKDELAY = "WebRTC-SendNackDelayMs/10/";
    /**
     * Guards only the read in getStreamInfo; writes to remoteUidToStream go straight to the
     * ConcurrentHashMap, which supports concurrent put, remove and iteration on its own.
     */
    private final Object streamMapLock = new Object();
    // Stores the uid (key) -> stream info (value) mapping
    private ConcurrentHashMap<Integer, BRTCBoomStream> remoteUidToStream;
    // Stores the uid (key) -> volume state (value) mapping
    private ConcurrentHashMap<Integer, VolumeUtil.VolumeState> uidToVolumeState;
    /**
     * Local user's stream wrapper: created by joinRoom or by the rejoin after a room error, set to
     * null by leaveRoom. Its VloudStream is created lazily by createLocalStream and replaced when
     * the encoder config or capturer changes, so callers re-read getStream() instead of keeping
     * it.
     */
    private BRTCBoomStream localBoomStream;
    /**
     * View given to startLocalPreview; updateLocalViewMirror and setLocalViewMirror do nothing
     * while it is null.
     */
    private BRTCVideoView localCanvas;

    /**
     * Camera capturer kept across stream rebuilds so createVideoCapturer reuses it;
     * stopLocalPreview stops and clears it, forcing a fresh device pick on the next preview.
     */
    private CameraVideoCapturer cameraCapturer;
    /**
     * Created once in initScreenCapturer; its getEnable() flag decides in createVideoCapturer and
     * createLocalStream whether the screen or camera capturer and config are used.
     */
    private BRTCScreenCapture screenCapture;
    /**
     * Native client created in init and destroyed in the teardown that destroy posts; renewToken,
     * sendCustomCmdMsg and the action senders call it directly on the caller's thread.
     */
    private VloudClient client;
    private VloudSniffer vloudSniffer;
    /**
     * Join configuration built by joinRoom, kept so OnRoomError can rejoin the same room with the
     * same settings.
     */
    private JoinConfig config;

    /**
     * Camera encoder settings. createLocalStream may overwrite its resolution with the closest
     * size the camera supports, and setWatermark scales logo positions against it.
     */
    private BRTCSendVideoConfig videoConfig = new BRTCSendVideoConfig();
    /**
     * Screen-share encoder settings; startScreenCapture replaces it when given a config, and
     * setVideoEncoderParam assigns it the same object as videoConfig, so edits made through one
     * show in the other.
     */
    private BRTCSendVideoConfig screenConfig = new BRTCSendVideoConfig();
    /**
     * Optional second, smaller video layer; when non-null, createConfig adds it as an extra video
     * info entry. Set or cleared by enableEncSmallVideoStream.
     */
    private BRTCSendVideoConfig smallVideoConfig;
    private BRTCSendAudioConfig audioConfig = new BRTCSendAudioConfig();
    /**
     * Codec picked through the brtc.video.params extra parameter; createLocalStream writes it into
     * whichever config it uses, overriding the codec the caller set.
     */
    private BRTCSendVideoConfig.VideoCodec chooseCodec = BRTCSendVideoConfig.VideoCodec.H264;
    /**
     * Read only by subscribe: BRTCVideoStreamTypeBig selects the BIG layer, and any other value,
     * including null, selects SUB.
     */
    private BRTCDef.BRTCVideoStreamType brtcVideoStreamType;

    /**
     * Optional processor for local camera frames, consulted by videoFrameListener on each captured
     * frame.
     */
    private BRTCListener.BRTCVideoFrameListener brtcVideoFrameListener;
    /**
     * Dedicated thread for screen-capture setup messages; destroy quits it.
     */
    private HandlerThread mScreenSetupThread;
    private Handler mScreenSetupHandler;

    /**
     * Holds the latest per-report totals and the per-stream entries collected between ticks;
     * calculateStatistics writes it and timerStatistics copies and drains it, both under
     * statisticsLock.
     */
    private BRTCStatistics statistics;
    private final Object statisticsLock = new Object();
    private String roomId;
    private String comments;
    private String token;
    /**
     * Call id from the joined room info, included in each action message sent after onRoomJoined.
     */
    private String callId;
    private boolean enableNativeLog;
    /**
     * Set true as soon as the join request is issued, not when it is confirmed; stream observer
     * callbacks return early while it is false.
     */
    private boolean inRoom = false;
    /**
     * While true, muteRemoteVideoStream forces mute even when the caller asks to unmute; set by
     * muteAllRemoteVideoStreams.
     */
    private boolean isVideoAllMute = false;
    /**
     * While true, muteRemoteAudio forces mute even when the caller asks to unmute; set by
     * muteAllRemoteAudio.
     */
    private boolean isAudioAllMute = false;
    /**
     * When true and native logging is on, verbose UploadReportStats lines from vld_client tags are
     * printed under NATIVE_TAG_STATS_REPORT before the level filter.
     */
    private boolean printStatsReport = false;
    private BRTCDef.BRTCAudioQuality audioQuality = BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault;
    /**
     * Read in createConfig: Clear maps to MAINTAIN_RESOLUTION and any other preference to
     * MAINTAIN_FRAMERATE, so a change only affects streams created afterwards.
     */
    private BRTCDef.BRTCVideoQosPreference brtcVideoQosPreference = BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceClear;
    private BRTCDef.BRTCVideoFillMode videoMode;
    /**
     * Native log threshold; brtc.global.config native_log.level may replace it before init
     * installs the log sink.
     */
    private BRTCDef.BRTCLogLevel nativeLogLevel = BRTCDef.BRTCLogLevel.BRTCLogLevelDebug;
    private int localRotation;
    /**
     * Created in init; startLocalPreview enables it, and stopLocalPreview and startScreenCapture
     * disable it.
     */
    private DisplayOrientationDetector mOrientationEventListener;

    /**
     * Target time of the next statistics tick; 0 until the first tick, then advanced by
     * STATISTICS_DELAY on each tick.
     */
    private long statisticsProcessTimestamp = 0;
    /**
     * Posted with postDelayed by timerStatistics and removed by destroy and at the start of each
     * tick, so at most one tick is pending.
     */
    private final Runnable statisticsProcess = new Runnable() {
        @Override
        public void run() {
            timerStatistics();
        }
    };

    /**
     * Toggled by enableAudioVolumeEvaluation; when false, both the local and remote audio sinks
     * return before computing any level.
     */
    private boolean enableAudioVolume = false;
    /**
     * Reporting interval in milliseconds, at least 100 once enabled; the local audio sink turns it
     * into a limit of interval / 10, so 300 ms gives 30.
     */
    private int audioVolumeIntervalMs;

    /**
     * Wraps the listener so events are delivered through mainHandler; replaced by each setListener
     * call and set to null by the teardown that destroy posts.
     */
    private MainThreadProxyEventHandler eventHandler;

    /**
     * Returns the client-wide beauty manager; the frame listener also uses its I420 handler and
     * YUV converter when converting processed frames back.
     */
    public VloudBeautyManager getVloudBeautyManager() {
        return VloudClient.getVloudBeautyManager();
    }

    /**
     * Video mute state last requested per remote uid by muteRemoteVideoStream; the audio mute
     * paths read it to decide whether a user ends up fully unsubscribed.
     */
    private Map<Integer, Boolean> videoMutes = new HashMap<>();
    /**
     * Audio mute state last requested per remote uid; muteAllRemoteAudio only fills entries that
     * are missing.
     */
    private Map<Integer, Boolean> audioMutes = new HashMap<>();
    /**
     * Last video mute value for which muteRemoteVideoStream handled an action, per uid; repeating
     * the same value sends nothing.
     */
    private Map<Integer, Boolean> lastVideoMutes = new HashMap<>();
    /**
     * Last audio mute value for which muteRemoteAudio handled an action, per uid; repeating the
     * same value sends nothing.
     */
    private Map<Integer, Boolean> lastAudioMutes = new HashMap<>();
    private boolean localVideoMute = true;
    private boolean localAudioMute = true;

    /**
     * Current route choice; only the speakerphone and earpiece routes change it, and
     * getAudioPlayoutVolume reads the volume for this route.
     */
    private boolean isSpeakerOn;
    /**
     * Whether a publish action has been sent without a matching unpublish; BRTCSendPubUnPubAction
     * uses it so each transition is reported once.
     */
    private boolean isPublished;

    private boolean encoderMirror;
    /**
     * Facing used by createCameraCapturer to pick a device and by checkEncRotation; updated by
     * startLocalPreview and after each successful camera switch.
     */
    private CameraFacing mCameraFacing = CameraFacing.FRONT;
    /**
     * Front or back camera, with a numeric id and the label used in log lines.
     */
    public enum CameraFacing {
        FRONT(0, "FRONT"), BACK(1, "BACK");

        private int id;
        private String type;
        CameraFacing(int id, String type) {
            this.id = id;
            this.type = type;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    /**
     * Formats of the selected camera, deduplicated and sorted by area in createCameraCapturer.
     */
    private Vector<CameraEnumerationAndroid.CaptureFormat> cameraFormatList = new Vector<>();
    /**
     * Sizes derived from cameraFormatList, passed to each new stream and used to snap the
     * requested resolution to a supported one.
     */
    private List<Size> cameraSize = new ArrayList<>();

    /**
     * Rotation last requested through setVideoEncoderRotation; reapplied to each newly created
     * local stream.
     */
    private BRTCDef.BRTCVideoRotation mVideoEncoderRotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;
    /**
     * Image and frame rate shown while video is muted; reapplied to each newly created local
     * stream.
     */
    private Bitmap mVideoBitmap = null;
    private int mVideoBitmapFps = 5;
    /**
     * When not DISABLE, encoder rotation follows device orientation through setOrientation, and
     * explicit setVideoEncoderRotation calls are ignored.
     */
    private BRTCDef.BRTCGSensorMode mGsensorMode = BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE;
    /**
     * Local preview mirror mode; null or mode 0 means no mirroring.
     */
    private BRTCVideoMirrorMode mLocalVideoMirrormode = null;
    /**
     * Encoder mirror reapplied after each publish, since each rebuild creates a new stream.
     */
    private VloudStream.EncMirrorMode mEncVideoMirrormode = VloudStream.EncMirrorMode.NO_MIRROR;

    /**
     * Remote views per user id: slot 0 holds the big-stream view and slot 1 the sub-stream view.
     */
    private HashMap<String, BRTCVideoView[]> remoteCancasMap = new HashMap<>();
    /**
     * Screen capturer built from the projection result on the screen setup handler; null while
     * screen capture is off.
     */
    private ScreenCapturerAndroid screenCapturerAndroid;

    /**
     * Built lazily by createVideoCapturer; camera error, disconnect and close events set it to
     * null so the next capturer creation enumerates devices again.
     */
    private CameraEnumerator cameraEnumerator;
    private AudioModeManger audioModeManger;

    /**
     * Milliseconds that OnRoomError sleeps on the callback thread before posting the rejoin.
     */
    private int waitTime = 6000;

    /**
     * Room-level callbacks from the native client: joins, leaves, publishes, user-list pages,
     * connection changes, messages and errors. Most handlers ignore user ids that do not parse as
     * integers, because remote state is keyed by integer uid.
     */
    private VloudClientObserver clientObserver = new VloudClientObserver() {
        // Reports the failure to the listener, then sends a failure action. For method id 0 it
        // hands the local audio/video state to BRTCSendPubUnPubAction with error -5002 and the
        // native code; for method id 2 it finds the remote stream whose id matches, ignoring case,
        // and sends a subscribe action marked failed with -5003. Other ids only report the error.
        @Override
        public void onFailed(int code, String msg, int methodName, String steamId) {
            LogUtil.e(CLIENT_OBSERVER_TAG, "onFailed(): code:" + code + ", msg: " + msg + ", methodId: " + methodName + ", streamId: " + steamId);
            reportError(TransErrorCode.TranErrorCodeFromFailedCode(code), msg);
            BRTCStream brtcStream = null;
            BRTCBoomStream remoteStream = null;
            switch (methodName) {
                case 0:
                    if (localBoomStream != null) {
                        brtcStream = localBoomStream.getBRtcStream();
                        if (brtcStream != null) {
                            BRTCSendPubUnPubAction(!brtcStream.isMuteAudio(), !brtcStream.isMuteVideo(),
                                    !brtcStream.isMuteAudio(), !brtcStream.isMuteVideo(), 0, -5002, code);
                        }
                    }
                    break;
                case 2:
                    for (Map.Entry<Integer, BRTCBoomStream> entry : remoteUidToStream.entrySet()) {
                        remoteStream = entry.getValue();
                        if (remoteStream != null) {
                            VloudStream stream = remoteStream.getStream();
                            brtcStream = remoteStream.getBRtcStream();
                            if (brtcStream != null && (brtcStream.getStreamId().compareToIgnoreCase(steamId) == 0)) {
                                // Prefers the live stream's enabled flags and falls back to the
                                // recorded has-audio and has-video flags when the wrapper has no
                                // VloudStream; returns after the first match.
                                BRTCSendSubUnSubAction(false, stream == null ? brtcStream.isHasAudio() : stream.isAudioEnable(),
                                        stream == null ? brtcStream.isHasVideo() : stream.isVideoEnable(), brtcStream.getStreamId(), 0, -5003, code);
                                return;
                            }
                        }
                    }
                    break;

            }
        }

        // Fires the enter-room event with 0, stores the call id for later actions, then reports
        // the signalling connection as successful.
        @Override
        public void onRoomJoined(String roomId, VloudRoomInfo roomInfo) {
            eventHandler.onEnterRoom(0);
            callId = roomInfo.getCallId();
            LogUtil.d(CLIENT_OBSERVER_TAG, "onRoomJoined: roomId: " + roomId + ", roomInfo: " + roomInfo.toString());
            // Action: signalChannelConnect.
            BRTCDataChannelSendAction("signalChannelConnect", null, System.currentTimeMillis(), System.currentTimeMillis(), 1, 0);
        }

        // Creates an empty wrapper and a volume state for a newly seen remote user; an existing
        // entry for the same uid is replaced. Ids that are not integers or map to a negative uid
        // are skipped, so later stream events for such users find no wrapper and return.
        @Override
        public void onParticipantJoin(String roomId, VloudUser user) {
            if (!Utils.isInteger(user.getUserId()) || userIdToUid(user.getUserId()) < 0) {
                return;
            }
            LogUtil.i(CLIENT_OBSERVER_TAG, "onParticipantJoin: " + user.toString());
            BRTCBoomStream stream = new BRTCBoomStream(user.getUserId(), user.getUserId());
            remoteUidToStream.put(userIdToUid(user.getUserId()), stream);
            uidToVolumeState.put(userIdToUid(user.getUserId()), new VolumeUtil.VolumeState());
            eventHandler.onRemoteUserEnterRoom(user.getUserId());
        }

        // Drops the wrapper and volume state for the departing uid and notifies the listener with
        // reason 0.
        @Override
        public void onParticipantLeft(String roomId, VloudUser user) {
            if (!Utils.isInteger(user.getUserId())) {
                return;
            }
            int uid = userIdToUid(user.getUserId());
            BRTCBoomStream stream = getStreamInfo(uid);
            if (stream != null) {
                remoteUidToStream.remove(uid);
            }
            uidToVolumeState.remove(uid);
            LogUtil.i(CLIENT_OBSERVER_TAG, "onParticipantLeft, " + user.getUserId());
            eventHandler.onRemoteUserLeaveRoom(user.getUserId(), 0);
        }

        // Only acts when the evicted user is the local user, leaving with code 1 so the exit
        // reason is reported as Evicted.
        @Override
        public void onEvicted(String roomId, VloudUser user) {
            if (!Utils.isInteger(user.getUserId())) {
                return;
            }
            LogUtil.i(CLIENT_OBSERVER_TAG, "onEvicted, " + user.getUserId());
            if (localUser.getUserId() == userIdToUid(user.getUserId())) {
                leaveRoom(1);
            }
        }

        @Override
        public void onUserRejoined(String roomId, VloudClientImp.UserRejoinedInfo userRejoinedInfo) {
        }

        // Attaches the remote stream to the wrapper made by onParticipantJoin and subscribes to
        // it; publishes from users without a wrapper are ignored. The audio sink only updates this
        // user's volume state; the local stream's sink is the one that reports all states.
        @Override
        public void onStreamPublished(VloudStream stream) {
            if (!Utils.isInteger(stream.getUserId())) {
                return;
            }
            final int uid = userIdToUid(stream.getUserId());
            LogUtil.i(CLIENT_OBSERVER_TAG, "onStreamPublished, uid:" + uid + ", stream_id:" + stream.getStreamId() + ", config:" + stream.getConfig().toString());

            BRTCBoomStream boomStream = getStreamInfo(uid);
            if (boomStream == null) {
                return;
            }
            stream.addSink(new AudioSink() {
                @Override
                public void onData(ByteBuffer audioData, int bitsPerSample, int sampleRate, int numberOfChannels, int numberOfFrames) {
                    if (!enableAudioVolume) {
                        return;
                    }
                    ((Buffer) audioData).rewind();
                    // The sink rewinds the buffer and reads it as little-endian 16-bit shorts
                    // before handing it to ComputeLevel.
                    audioData.order(ByteOrder.LITTLE_ENDIAN);
                    VolumeUtil.VolumeState remoteState = VolumeUtil.ComputeLevel(audioData.asShortBuffer(), 1, uidToVolumeState.get(uid));
                    uidToVolumeState.put(uid, remoteState);
                }
            });
            boomStream.setStream(stream);
            // Keeps the public stream id in step with the native one, so subscribe actions and the
            // id match in onFailed use the current id.
            boomStream.getBRtcStream().setStreamId(stream.getStreamId());
            subscribe(boomStream);
        }

        // Keeps the wrapper, since the user is still in the room, but detaches its VloudStream, so
        // volume and stream-type calls for this user return early until a new publish.
        @Override
        public void onStreamUnpublished(VloudStream stream) {
            if (!Utils.isInteger(stream.getUserId())) {
                return;
            }
            int uid = userIdToUid(stream.getUserId());
            LogUtil.i(CLIENT_OBSERVER_TAG, "onStreamUnpublished, " + uid);
            BRTCBoomStream boomStream = getStreamInfo(uid);
            if (boomStream == null) {
                return;
            }
            boomStream.setStream(null);
        }

        // Handles one page of the room's user list by replaying it as joins and publishes, then
        // asks for the next page. total is compared with index + 1, so with total 3 pages 0, 1 and
        // 2 are fetched and requests stop after page 2.
        @Override
        public void onUserList(final String roomId, final VloudClientImp.UsersPageInfo pageInfo) {
            for (VloudUser user : pageInfo.users) {
                onParticipantJoin(roomId, user);
                VloudStream[] streams = user.getStreams();
                if (streams != null) {
                    for (VloudStream remote : streams) {
                        onStreamPublished(remote);
                    }
                }
            }
            if (pageInfo.total > pageInfo.index + 1) {
                client.getUserList(pageInfo.pageSize, pageInfo.index + 1);
            }
        }

        // Only logs, and only while a listener wrapper exists.
        @Override
        public void onClientStateChanged(int code, String msg) {
            if (eventHandler != null) {
                LogUtil.d(CLIENT_OBSERVER_TAG, "onClientStateChanged: code-" + code + ", msg-" + msg);
            }
        }

        // Both a finished reconnect and a fresh connect report connection recovery to the
        // listener.
        @Override
        public void onReConnect() {
            LogUtil.i(CLIENT_OBSERVER_TAG, "Reconnect finish");
            eventHandler.onConnectionRecovery();
        }

        @Override
        public void onReConnectFailed() {
            LogUtil.e(CLIENT_OBSERVER_TAG, "Reconnect failed");
            eventHandler.onTryToReconnect();
        }

        @Override
        public void onConnect() {
            LogUtil.i(CLIENT_OBSERVER_TAG, "Connected");
            eventHandler.onConnectionRecovery();
        }

        // Asks the client to reconnect with the current token, which renewToken keeps up to date,
        // passing 1000, then reports the loss and a failed signalling connection carrying the
        // native code.
        @Override
        public void onConnectFailed(int code, String msg) {
            LogUtil.e(CLIENT_OBSERVER_TAG, "Connect failed, code:" + code + ", msg=" + msg);
            client.reConnect(token, 1000);
            eventHandler.onConnectionLost();
            // Action: signalChannelDisconnect.
            BRTCDataChannelSendAction("signalChannelDisconnect", null, System.currentTimeMillis(), System.currentTimeMillis(), 0, code);
        }

        @Override
        public void onDisConnect() {
            LogUtil.i(CLIENT_OBSERVER_TAG, "Disconnect");
            eventHandler.onConnectionLost();
        }

        @Override
        public void onRoomSynced(String roomId, VloudRoomInfo roomInfo) {
            LogUtil.i(CLIENT_OBSERVER_TAG, "Room(id:" + roomId + ") sync done. " + roomInfo.toString());
        }

        // Forwards a custom command to the listener; the text is turned back into bytes with the
        // platform default charset, the same charset sendCustomCmdMsg uses to build it.
        @Override
        public void onMessage(String roomId, VloudClientImp.MessageInfo msInfo) {
            String userId = msInfo.userId;
            String msg = msInfo.msg;
            int seq = msInfo.seq;
            int cmdId = msInfo.cmdid;

            eventHandler.onRecvCustomCmdMsg(userId, cmdId, seq, msg.getBytes());
            LogUtil.i(CLIENT_OBSERVER_TAG, "Room(id:" + roomId + ") onMessage. cmdId: " + cmdId + ", msg: " + msInfo.msg + ", seq: " + msInfo.seq);
        }
        // Recovers from a room error by leaving, waiting waitTime (6000 ms) on this callback
        // thread, then posting a rejoin with the saved config and token. leaveRoom's work and the
        // rejoin are both posted to handler and the leave goes first, so it runs before the
        // rejoin; the rejoin recreates localBoomStream, which the leave set to null.
        @Override
        public void OnRoomError(String error) {
            LogUtil.i(CLIENT_OBSERVER_TAG, "Room error msg: " + error);
            leaveRoom();
            try {
                Thread.sleep(waitTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Rejoins only when a config, token, client and worker handler exist; the posted task
            // checks client again because destroy may clear it in the meantime.
            if (config != null && token != null && client != null && handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (client == null) {
                            return;
                        }
                        client.joinRoom(config, token);
                        inRoom = true;
                        localBoomStream = new BRTCBoomStream(uidToUserId(localUser.getUserId()), localStreamId);
                    }
                });
            }
        }
    };

    /**
     * Per-stream callbacks for the local stream and for subscribed remote streams;
     * createLocalStream and subscribe register it.
     */
    private VloudStreamObserver streamObserver = new VloudStreamObserver() {
        // Track add and remove callbacks all funnel into availableAV; a null argument means that
        // media kind did not change.
        @Override
        public void onVideoTrackAdded(VloudStream stream) {
            availableAV(stream, true, null);
        }

        @Override
        public void onVideoTrackRemoved(VloudStream stream) {
            availableAV(stream, false, null);
        }

        @Override
        public void onAudioTrackAdded(VloudStream stream) {
            availableAV(stream, null, true);
        }

        @Override
        public void onAudioTrackRemoved(VloudStream stream) {
            availableAV(stream, null, false);
        }

        // Forwards remote audio and video enabled flags to the listener; updates for the local
        // user or for users without a wrapper are ignored.
        @Override
        public void onStreamAVStateChange(VloudStream stream, boolean audioEnable, boolean videoEnable) {
            if (!inRoom || !Utils.isInteger(stream.getUserId())) {
                return;
            }
            int uid = userIdToUid(stream.getUserId());
            if (uid == localUser.getUserId()) {
                return;
            }

            BRTCBoomStream boomStream = getStreamInfo(uid);
            if (boomStream == null) {
                return;
            }

            LogUtil.i(STREAM_OBSERVER_TAG, stream.getUserId() + " streamUpdate. a:" + stream.hasAudio() + ", " + audioEnable + "; v:" + stream.hasVideo() + ", " + videoEnable);
            eventHandler.onUserAudioAvailable(stream.getUserId(), audioEnable);
            eventHandler.onUserVideoAvailable(stream.getUserId(), videoEnable);
        }

        // Maps the native connection state to the public enum, reports it, and sends a
        // media-channel action: connect on Connected, disconnect on Disconnected, and disconnect
        // with -5001 on Failed. The channel type option is 1 for the local stream and 2 for remote
        // ones. On the first Connected the wrapper is marked connected, which the mute methods
        // check before emitting first-frame events.
        @Override
        public void onStreamConnectionChange(VloudStream stream, VloudStreamImp.ConnectionState connectionState) {
            if (!inRoom || !Utils.isInteger(stream.getUserId())) {
                return;
            }
            // Inited stays as the result for any state the switch below does not list.
            BRTCDef.BRTCStreamState brtcStreamState = BRTCDef.BRTCStreamState.Inited;
            switch (connectionState) {
                case Inited: brtcStreamState = BRTCDef.BRTCStreamState.Inited; break;
                case Connecting: brtcStreamState = BRTCDef.BRTCStreamState.Connecting; break;
                case Connected: brtcStreamState = BRTCDef.BRTCStreamState.Connected; break;
                case Disconnected: brtcStreamState = BRTCDef.BRTCStreamState.Disconnected; break;
                case Failed: brtcStreamState = BRTCDef.BRTCStreamState.Failed; break;
                case Closed: brtcStreamState = BRTCDef.BRTCStreamState.Closed; break;
            }
            final String uid = stream.getUserId();
            eventHandler.onStreamConnectionChange(uid, brtcStreamState);
            LogUtil.i(STREAM_OBSERVER_TAG, stream.getUserId() + ", " + stream.getStreamId() + " connection state changed to: " + connectionState);
            if (connectionState == VloudStreamImp.ConnectionState.Connected || connectionState == VloudStreamImp.ConnectionState.Disconnected) {
                JsonObject options = getMediaChannelOptionsData(stream.getUserId(), stream.getStreamId(), stream.isLocal() ? 1 : 2);
                BRTCDataChannelSendAction(connectionState == VloudStreamImp.ConnectionState.Connected ? "mediaChannelConnect" : "mediaChannelDisconnect",
                        options, System.currentTimeMillis(), System.currentTimeMillis(), 1);
            }
            else if (connectionState == VloudStreamImp.ConnectionState.Failed) {
                JsonObject options = getMediaChannelOptionsData(stream.getUserId(), stream.getStreamId(), stream.isLocal() ? 1 : 2);
                BRTCDataChannelSendAction("mediaChannelDisconnect",
                        options, System.currentTimeMillis(), System.currentTimeMillis(), 1, -5001);
            }
            if (connectionState == VloudStreamImp.ConnectionState.Connected) {
                BRTCBoomStream boomStream = getStreamInfo(userIdToUid(uid));
                if (boomStream == null) {
                    return;
                }
                if (boomStream.isConnect()) {
                    return;
                }
                boomStream.setConnect(true);
            }
        }

        @Override
        public void onStreamStateChange(VloudStream stream, VloudStreamImp.StreamState streamState) {
            LogUtil.i(STREAM_OBSERVER_TAG, stream.getUserId() + " stream state changed to: " + streamState);
        }

        // Feeds each stream's stats report into the shared accumulator while in the room; the next
        // statistics tick delivers the result.
        @Override
        public void onStreamReport(VloudStream stream, VloudStatsReport statsReport) {
            if (!inRoom) {
                return;
            }
            calculateStatistics(stream.getUserId(), statsReport);
        }

        @Override
        public void onStreamFailed(VloudStream stream, int code, String reasonMessage) {
            LogUtil.e(STREAM_OBSERVER_TAG, "!!!!! " + stream.getUserId() + " failed" + ", code: " + code + ", message: " + reasonMessage);
        }

        // SEI payloads are passed to the listener with the sender's user id.
        @Override
        public void onRecvSEIMsg(VloudStream stream, byte[] messages) {
            eventHandler.onRecvSEIMsg(stream.getUserId(), messages);
        }
    };

    /**
     * Local frame hook installed on each created local stream; it brackets processing with
     * GL-context created and destroyed events and lets brtcVideoFrameListener rewrite each frame.
     */
    private IVideoFrameListener videoFrameListener = new IVideoFrameListener() {
        @Override
        public void onCapturerStarted(boolean success) {
            if (brtcVideoFrameListener != null) {
                brtcVideoFrameListener.onGLContextCreated();
            }
        }

        // Converts the frame to a BRTCVideoFrame, gives the listener that frame and a clone to
        // write into, then converts the clone back using the beauty manager's I420 handler and YUV
        // converter. A null conversion in either direction or a failed clone falls back to the
        // original frame.
        @Override
        public VideoFrame onProcessVideoFrame(VideoFrame src) {
            VideoFrame processedFrame = src;
            if (brtcVideoFrameListener != null) {
                BRTCVideoFrame in = VideoFrameConverter.convertToBRTCVideoFrame(src);
                if (in == null) {
                    return src;
                }

                try {
                    // The clone gives the listener a separate output frame to write into while the
                    // input frame stays as captured.
                    BRTCVideoFrame out = (BRTCVideoFrame) in.clone();
                    brtcVideoFrameListener.onProcessVideoFrame(in, out);
                    if (in.texture.textureId == out.texture.textureId) {
                        // The listener kept the input texture, set the texture type on the output frame
                        out.texture.textureType = 1;
                    }
                    processedFrame = VideoFrameConverter.convertBRTCToVideoFrame(out, src,
                            VloudClient.getVloudBeautyManager().getI420Handler(),
                            VloudClient.getVloudBeautyManager().getYuvConverter());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            return processedFrame == null ? src : processedFrame;
        }

        @Override
        public void onCapturerStopped() {
            if (brtcVideoFrameListener != null) {
                brtcVideoFrameListener.onGLContextDestroy();
            }
        }
    };

    /**
     * After a camera switch, records the new facing and reapplies the local preview mirror.
     */
    private CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler = new CameraVideoCapturer.CameraSwitchHandler() {
        @Override
        public void onCameraSwitchDone(boolean isFrontCamera) {
            mCameraFacing = isFrontCamera ? CameraFacing.FRONT : CameraFacing.BACK;
            updateLocalViewMirror();
        }

        @Override
        public void onCameraSwitchError(String message) {
            LogUtil.e(TAG, "Camera switch error: " + message);
        }
    };

    /**
     * Private so that createBoomRTC is the way in; extra parameters are parsed here, before init
     * reads the native log settings and registers field trials.
     */
    private BoomRTC(BRTCInternalParams params) {
        super(params, "BBRTC");
        remoteUidToStream = new ConcurrentHashMap<>();
        uidToVolumeState = new ConcurrentHashMap<>();
        statistics = new BRTCStatistics();
        statistics.localArray = new ArrayList<>();
        statistics.remoteArray = new ArrayList<>();
        setExtraParameters(params.extraParams);
    }

    public boolean isFrontCamera() {
        return mCameraFacing == CameraFacing.FRONT;
    }

    /**
     * Builds the instance and then runs init, which creates the native client, audio mode manager
     * and screen-capture thread; events go through eventHandler, so setListener should be called
     * before joining.
     */
    public static BoomRTC createBoomRTC(BRTCInternalParams params) {
        BoomRTC boomRTC = new BoomRTC(params);
        boomRTC.init();
        return boomRTC;
    }

    /**
     * Wraps the listener so callbacks run on mainHandler; the screen capture helper gets the same
     * wrapper.
     */
    @Override
    public void setListener(BRTCListener brtcListener) {
        eventHandler = new MainThreadProxyEventHandler(mainHandler, brtcListener);
        if (screenCapture != null) {
            screenCapture.setEventHandler(eventHandler);
        }
    }

    /**
     * Stops the sniffer, destroys the client and clears stream state on the worker thread, after
     * any work already queued there. Statistics ticks are cancelled, the orientation listener
     * disabled and the screen setup thread quit on the caller's thread before the base class is
     * destroyed.
     */
    @Override
    public void destroy() {
        LogUtil.i(TAG, "destroy");
        if (handlerThread != null && handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (vloudSniffer != null) {
                        vloudSniffer.Stop();
                        LogUtil.i(TAG, "VloudSniffer stopped");
                    }
                    if (client != null) {
                        VloudClient.destroy(client);
                        client = null;
                        LogUtil.i(TAG, "VloudClient destroy finished");
                    }
                    VloudClient.uninitGlobals();
                    remoteUidToStream.clear();
                    remoteUidToStream = null;
                    eventHandler = null;
                }
            });
            handler.removeCallbacks(statisticsProcess);
        }
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
        if (mScreenSetupThread != null) {
            mScreenSetupThread.quit();
        }
        super.destroy();
    }

    /**
     * On the worker thread: clears remote users, records user, room and token, validates them
     * (-3319 without a user, -2001 without a token), builds the join config, joins, and creates
     * the local wrapper and its volume state. It also starts the statistics tick and, when an api
     * URL is given, a sniffer. The local VloudStream is not created here; preview or an unmute
     * does that later.
     */
    @Override
    public void joinRoom(final BRTCDef.BRTCParams brtcParams) {
        if (null == handler) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCInternalParams params = (BRTCInternalParams) brtcParams;
                remoteUidToStream.clear();
                localUser = params.user;
                roomId = params.roomId;
                token = params.token;
                if (params.user == null) {
                    reportError(-3319);
                    return;
                }

                if (params.token == null) {
                    reportError(-2001);
                    return;
                }

                config = new JoinConfig.Builder()
                        .setRoomId(params.roomId)
                        .setUserId(uidToUserId(params.user.getUserId()))
                        .setPlatform("Android")
                        .setVersion("0.10.4")
                        .setCustomInfo(getJoinCustomConfig())
                        .setVideoLoss(params.videoLoss)
                        .setAudioLoss(params.audioLoss)
                        .setDownVideoLoss(params.downVideoLoss)
                        .setDownAudioLoss(params.downAudioLoss)
                        .setVideoFrameRate(params.videoFrameRate)
                        .setVideoInterval(params.videoInterval)
                        .setAudioInterval(params.audioInterval)
                        .setRetryInterval(params.retryInterval)
                        .setRetryTimes(params.retryTimes)
                        .setProxiesInfo(params.services)
                        .create();
                // Overrides the redundancy that init sets to 10 only when a non-zero value is
                // given.
                if (params.audioRedundancy != 0) {
                    VloudClient.setOpusEncodeRedundancy(params.audioRedundancy);
                }

                // inRoom turns true right after the request is sent, so observer callbacks are
                // accepted before onRoomJoined arrives.
                client.joinRoom(config, params.token);
                inRoom = true;
                localBoomStream = new BRTCBoomStream(uidToUserId(params.user.getUserId()), localStreamId);
                uidToVolumeState.put(localUser.getUserId(), new VolumeUtil.VolumeState());
                timerStatistics();


                final String apiUrl = params.apiUrl;
                if (null == apiUrl || apiUrl.isEmpty()) {
                    return;
                }
                vloudSniffer = new VloudSniffer(apiUrl);
                vloudSniffer.Start();
            }
        });
    }

    /**
     * Tears down on the worker thread: unpublishes and releases the local stream, unsubscribes
     * remote streams (their wrappers stay in the map until joinRoom clears it), sends a leaveRoom
     * action with the reason, leaves, and reports code. Codes 0, 1 and 2 give Quit, Evicted and
     * room_close; any other code reports Quit.
     */
    private void leaveRoom(final int code) {
        LogUtil.i(TAG, "leaveRoom, reason:" + code);
        if (null == handler) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                VloudStream stream;
                if (localBoomStream != null) {
                    localBoomStream.renderCanvas(null, null);
                    stream = localBoomStream.getStream();
                    if (stream != null) {
                        // An IllegalStateException from any of these steps is logged and the leave
                        // carries on with the remaining streams.
                        try {
                            stream.unPublish();
                            client.removeStream(stream);
                            stream.release();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    localBoomStream = null;
                }

                if (remoteUidToStream != null) {
                    for (Map.Entry<Integer, BRTCBoomStream> remoteStream : remoteUidToStream.entrySet()) {
                        stream = remoteStream.getValue().getStream();
                        remoteStream.getValue().renderCanvas(null, null);
                        if (stream != null) {
                            try {
                                stream.stopReportStatus();
                                stream.unSubscribe();
                                client.removeStream(stream);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                inRoom = false;
                String leaveReson = "Quit";
                switch (code) {
                    case 0 : leaveReson = "Quit"; break;
                    case 2 : leaveReson = "room_close"; break;
                    case 1: leaveReson = "Evicted"; break;
                }
                // Action: leaveRoom.
                BRTCDataChannelSendAction("leaveRoom", getLeaveOptionsData(leaveReson), System.currentTimeMillis(), System.currentTimeMillis(), 1, 0);
                client.leaveRoom();
                eventHandler.onExitRoom(code);
            }
        });
    }

    @Override
    public void leaveRoom() {
        leaveRoom(0);
    }

    /**
     * Runs on the caller's thread and only reaches the engine when a local VloudStream exists.
     * Music quality turns off noise suppression and the high-pass filter in audioConfig, which
     * only takes effect when createConfig next builds a stream. The audioEnable action is sent
     * even when there is no stream.
     */
    @Override
    public void startLocalAudio(final BRTCDef.BRTCAudioQuality brtcAudioQuality) {
        VloudStream stream;
        LogUtil.d(TAG, "startLocalAudio: " + brtcAudioQuality);
        if (localBoomStream != null) {
            stream = localBoomStream.getStream();
            if (stream != null) {
                if (brtcAudioQuality == BRTCDef.BRTCAudioQuality.BRTCAudioQualityMusic) {
                    audioConfig.enableNs = false;
                    audioConfig.enableHighpassFilter = false;
                }
                stream.startLocalAudio(brtcAudioQuality.getValue());
                audioQuality = brtcAudioQuality;
            }
        }
        // Action: audioEnable.
        BRTCDataChannelSendAction("audioEnable", getAudioEnableOptionsData(localStreamId), System.currentTimeMillis(), System.currentTimeMillis(), 1);

    }

    /**
     * Only sends the audioDisable action; the stream and its audio track are left as they are.
     */
    @Override
    public void stopLocalAudio() {
        LogUtil.d(TAG, "stopLocalAudio");
        // Action: audioDisable.
        BRTCDataChannelSendAction("audioDisable", getAudioDisableOptionsData(localStreamId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    /**
     * On the worker thread: refuses to unmute without audio permission (-1317), updates the mute
     * flag, which may create and publish or unpublish and release the local stream through
     * muteLocalBRtcStreamAV, then enables or disables the audio track. If the stream has connected
     * before, the listener gets a first-audio-frame event. The publish or unpublish action goes
     * out only on a state transition.
     */
    @Override
    public void muteLocalAudio(final boolean mute) {
        LogUtil.d(TAG, "muteLocalAudio: " + mute);
        if (null == handler) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!mute && !hasAudioPurview()) {
                    reportError(-1317);
                    return;
                }

                if (localBoomStream == null) {
                    return;
                }

                final BRTCStream brtcStream = localBoomStream.getBRtcStream();
                if (brtcStream == null) {
                    return;
                }
                // Runs before getStream() is read because it may create the stream on the first
                // unmute or release it on the last mute, so the read below sees the new state.
                muteLocalBRtcStreamAV(brtcStream, true, mute);

                final VloudStream stream = localBoomStream.getStream();
                if (stream != null) {
                    try {
                        stream.enableAudio(!mute);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

                if (localBoomStream.isConnect()) {
                    eventHandler.onSendFirstLocalAudioFrame();
                }

                // Action: publish/unpublish（audios/videos）.
                BRTCSendPubUnPubAction(!mute, !brtcStream.isMuteVideo(), !mute, !brtcStream.isMuteVideo(), 1, 0, 0);
                localAudioMute = mute;
            }
        });

    }

    /**
     * Same flow as muteLocalAudio for video: unmuting without video permission reports -1314, and
     * the first-video-frame event carries the local uid.
     */
    @Override
    public void muteLocalVideo(final boolean mute) {
        LogUtil.d(TAG, "muteLocalVideo: " + mute);
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!mute && !hasVideoPurview()) {
                    reportError(-1314);
                    return;
                }

                if (localBoomStream == null) {
                    return;
                }

                final BRTCStream brtcStream = localBoomStream.getBRtcStream();
                if (brtcStream == null) {
                    return;
                }

                muteLocalBRtcStreamAV(brtcStream, false, mute);

                final VloudStream stream = localBoomStream.getStream();
                if (stream != null) {
                    try {
                        stream.enableVideo(!mute);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

                if (localBoomStream.isConnect()) {
                    eventHandler.onSendFirstLocalVideoFrame(localUser.getUserId());
                }

                // Action: publish/unpublish（audios/videos）.
                BRTCSendPubUnPubAction(!brtcStream.isMuteAudio(), !mute, !brtcStream.isMuteAudio(), !mute, 1, 0, 0);
                localVideoMute = mute;
            }
        });

    }

    /**
     * Applies the effective mute, forced true while all remote audio is muted, to the stream but
     * records the requested value in audioMutes. An action goes out only when the requested value
     * differs from the last one handled for this uid: unsubscribe when audio and video are both
     * muted, subscribe when audio is unmuted, and nothing when only audio is muted while video
     * stays on.
     */
    @Override
    public void muteRemoteAudio(String userId, final boolean mute) {
        LogUtil.i(TAG, "muteRemoteAudio: uid:" + userId + ", mute:" + mute + ", isAudioAllMute:" + isAudioAllMute);

        if (null == handler) {
            return;
        }
        final int id = userIdToUid(userId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCBoomStream stream = getStreamInfo(id);
                if (null == stream ) {
                    return;
                }

                final boolean isMute = isAudioAllMute ? true : mute;
                muteRemoteAudioStreamInternal(stream, isMute);

                if (stream.isConnect()) {
                    eventHandler.onFirstAudioFrame(stream.getBRtcStream().getUserId());
                }

                // A uid with no recorded video choice counts as video muted. Example: a first
                // mute=true for such a user finds no lastAudioMutes entry, so unsubscribe is sent
                // and true recorded; a second mute=true then sends nothing.
                boolean videoMute = true;
                if (videoMutes.containsKey(id)) {
                    videoMute = videoMutes.get(id);
                }
                audioMutes.put(id, mute);
                if (!(lastAudioMutes.containsKey(id) && audioMutes.containsKey(id)
                        && lastAudioMutes.get(id) == audioMutes.get(id))) {
                    if (mute && videoMute) {
                        // Action: unsubscribe（audios/videos）.
                        BRTCSendSubUnSubAction(true, !isMute, !videoMute, stream.getBRtcStream().getStreamId(),  1, 0, 0);
                    } else if (!mute) {
                        // Action: subscribe（audios/videos）.
                        BRTCSendSubUnSubAction(false, !isMute, !videoMute, stream.getBRtcStream().getStreamId(),  1, 0, 0);
                    }
                    lastAudioMutes.put(id, mute);
                }
            }
        });
    }

    /**
     * Sets playback volume on the remote stream; ignored when the user is unknown or has not
     * published.
     */
    @Override
    public void setRemoteAudioVolume(String userId, final int volume) {
        LogUtil.i(TAG, "setRemoteAudioVolume: uid:" + userId + ", volume:" + volume);

        if (null == handler) {
            return;
        }
        final int id = userIdToUid(userId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCBoomStream boomStream = getStreamInfo(id);
                if (null == boomStream) {
                    return;
                }

                VloudStream stream = boomStream.getStream();
                if (null == stream) {
                    return;
                }

                stream.setVolume(volume);
            }
        });
    }

    /**
     * Mirror of muteRemoteAudio for video: the effective mute is forced true while all remote
     * video is muted, the requested value is recorded, and an action is sent only when it differs
     * from the last one handled.
     */
    @Override
    public void muteRemoteVideoStream(final String userId, final boolean mute) {
        final int uid = userIdToUid(userId);
        LogUtil.i(TAG, "muteRemoteVideoStream, uid:" + uid + ", mute:" + mute);

        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCBoomStream boomStream = getStreamInfo(uid);
                if (boomStream == null) {
                    LogUtil.w(TAG, "Not found stream info by id(" + uid + "), cannot set video mute state");
                    return;
                }

                final boolean isMute = isVideoAllMute ? true : mute;
                muteRemoteVideoStreamInternal(boomStream, isMute);

                // A uid with no recorded audio choice counts as audio muted, so muting video for
                // such a user sends unsubscribe.
                boolean audioMute = true;
                if (audioMutes.containsKey(uid)) {
                    audioMute = audioMutes.get(uid);
                }
                videoMutes.put(uid, mute);
                if (!(lastVideoMutes.containsKey(uid) && videoMutes.containsKey(uid)
                        && lastVideoMutes.get(uid) == videoMutes.get(uid))) {
                    if (mute && audioMute) {
                        // Action: unsubscribe（audios/videos）.
                        BRTCSendSubUnSubAction(true, !audioMute, !mute, boomStream.getBRtcStream().getStreamId(),  1, 0, 0);
                    } else if (!mute) {
                        // Action: subscribe（audios/videos）.
                        BRTCSendSubUnSubAction(false, !audioMute, !mute, boomStream.getBRtcStream().getStreamId(),  1, 0, 0);
                    }
                    lastVideoMutes.put(uid, mute);
                }
            }
        });
    }

    /**
     * Applies the mute to each known remote wrapper and sends a subscribe or unsubscribe action
     * for each one without the repeat filter of the per-user method. audioMutes gets this value
     * only for users with no per-user entry yet, and lastAudioMutes is not updated.
     */
    @Override
    public void muteAllRemoteAudio(final boolean mute) {
        LogUtil.i(TAG, "muteAllRemoteAudio: " + mute);

        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                isAudioAllMute = mute;
                // Iterates each current wrapper, including users who have not published; for those
                // muteRemoteAudioStreamInternal only sets the flag.
                for (Map.Entry<Integer, BRTCBoomStream> entry : remoteUidToStream.entrySet()) {
                    muteRemoteAudioStreamInternal(entry.getValue(), mute);

                    int id = entry.getKey();
                    boolean videoMute = true;
                    if (videoMutes.containsKey(id)) {
                        videoMute = videoMutes.get(id);
                    }
                    // Action: subscribe/unsubscribe audios.
                    BRTCSendSubUnSubAction(mute, !mute, !videoMute, entry.getValue().getBRtcStream().getStreamId(), 1, 0, 0);
                    if (!audioMutes.containsKey(id)) {
                        audioMutes.put(id, mute);
                    }
                }
            }
        });
    }

    /**
     * Same as muteAllRemoteAudio for video, except a user with no recorded audio choice counts as
     * audio unmuted, so the action reports audio as subscribed. videoMutes and lastVideoMutes are
     * left untouched.
     */
    @Override
    public void muteAllRemoteVideoStreams(final boolean mute) {
        LogUtil.d(TAG, "muteAllRemoteVideoStreams: " + mute);

        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                isVideoAllMute = mute;
                for (Map.Entry<Integer, BRTCBoomStream> entry : remoteUidToStream.entrySet()) {
                    muteRemoteVideoStreamInternal(entry.getValue(), mute);

                    int id = entry.getKey();
                    boolean audioMute = false;
                    if (audioMutes.containsKey(id)) {
                        audioMute = audioMutes.get(id);
                    }
                    // Action: subscribe/unsubscribe video.
                    BRTCSendSubUnSubAction(mute, !audioMute, !mute, entry.getValue().getBRtcStream().getStreamId(), 1, 0, 0);
                }
            }
        });
    }

    /**
     * Stores the config for camera and screen, and if a local stream exists rebuilds it:
     * unpublish, remove, release, create with the new settings, add, publish, reapply the encoder
     * mirror and restart reports. Without a stream the config is just used at the next creation.
     * The action reports the requested size, read before createLocalStream may snap videoConfig to
     * a supported camera size.
     */
    @Override
    public void setVideoEncoderParam(final BRTCSendVideoConfig params) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                videoConfig = params;
                screenConfig = params;
                final int reportWidth = params.resolution.width;
                final int reportHeight = params.resolution.height;
                if (localBoomStream != null && localBoomStream.getStream() != null) {
                    localBoomStream.getStream().unPublish();
                    client.removeStream(localBoomStream.getStream());
                    // Releasing first matters because createLocalStream returns the existing
                    // stream unchanged while one is still attached.
                    releaseLocalStream();
                    if (createLocalStream(createVideoCapturer())) {
                        client.addStream(localBoomStream.getStream());
                        localBoomStream.getStream().publish();
                        localBoomStream.getStream().setVideoEncoderMirror(mEncVideoMirrormode);
                        localBoomStream.getStream().startReportStatus();
                    } else {
                        LogUtil.e(TAG, "Failed to create local video stream");
                    }
                }
                // Action: setVideoProfile.
                BRTCDataChannelSendAction("setVideoProfile", getResolutionOptionsData(reportWidth, reportHeight), System.currentTimeMillis(), System.currentTimeMillis(), 1, 0);
            }
        });
    }

    /**
     * Only stored; it takes effect the next time createConfig builds a local stream.
     */
    @Override
    public void setAudioEncoderConfiguration(final BRTCSendAudioConfig audioConfig) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BoomRTC.this.audioConfig = audioConfig;
                if (BoomRTC.this.audioConfig != null) {
                    LogUtil.i(TAG, "Set audio encoder config: " + BoomRTC.this.audioConfig.toString());
                }
            }
        });
    }

    /**
     * Ignores views that are not BRTCAdaptCanvas. The canvas is built on the main thread first,
     * then the worker thread creates the local stream if needed, starts preview and attaches the
     * canvas with a one-shot listener that reports the first frame size with stream type 0. Before
     * joinRoom there is no local wrapper, so stream creation fails and only an error is logged.
     */
    @Override
    public void startLocalPreview(boolean isFrontCamera, final BRTCVideoView view) {
        if (!(view instanceof BRTCAdaptCanvas)) {
            return;
        }
        mCameraFacing = isFrontCamera ? CameraFacing.FRONT : CameraFacing.BACK;
        localCanvas = view;

        // Orientation tracking starts with preview; rotation events only change the encoder while
        // G-sensor mode is not DISABLE.
        mOrientationEventListener.enable();
        updateLocalViewMirror();

        if (mainHandler == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setupCanvas(view);

                if (handler == null) {
                    return;
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!createLocalStream(createVideoCapturer())) {
                            LogUtil.e(TAG, "Failed to create local stream, cannot start preview");
                            return;
                        }

                        try {
                            localBoomStream.getStream().preview();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                        final String userId = String.valueOf(localUser.getUserId());
                        localBoomStream.renderCanvas(((BRTCAdaptCanvas) view).getCanvas(), new FirstRenderListener(new RenderCallback() {
                            @Override
                            public void onFrameSize(int width, int height) {
                                eventHandler.onFirstVideoFrame(userId, 0, width, height);
                            }
                        }));

                        // Action: videoEnable.
                        BRTCDataChannelSendAction("videoEnable", getVideoEnableOptionsData(localStreamId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    }
                });
            }
        });

    }

    /**
     * Runs on the caller's thread. With no local wrapper it returns right after disabling
     * orientation tracking; otherwise it stops preview, detaches the view, and stops and drops the
     * camera capturer and enumerator so the next preview reopens the device. The stream itself is
     * kept.
     */
    @Override
    public void stopLocalPreview() {
        mOrientationEventListener.disable();
        try {
            if (localBoomStream == null) {
                return;
            }
            VloudStream stream = localBoomStream.getStream();
            if (stream != null) {
                stream.unPreview();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }


        localBoomStream.renderCanvas(null, null);

        if (cameraCapturer != null) {
            try {
                cameraCapturer.stopCapture();
                cameraCapturer = null;
            } catch (Exception e) {

            }
        }
        cameraEnumerator = null;
        BRTCDataChannelSendAction("videoDisable", getVideoDisableOptionsData(localStreamId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    /**
     * Sets the preview mirror from mLocalVideoMirrormode: mode 1 horizontal, 2 vertical, 3 both,
     * and null, 0 or any other value none. Nothing is changed while screen capture is enabled.
     */
    private void updateLocalViewMirror() {
        if (localCanvas == null || screenCapture != null && screenCapture.getEnable()) {
            return;
        }

        boolean mirrorHorizontal = false;
        boolean mirrorVertical = false;
        if (mLocalVideoMirrormode != null && mLocalVideoMirrormode.getMode() != 0) {
            if (mLocalVideoMirrormode.getMode() == 1) {
                mirrorHorizontal = true;
                mirrorVertical = false;
            } else {
                if (mLocalVideoMirrormode.getMode() == 2) {
                    mirrorHorizontal = false;
                    mirrorVertical = true;
                } else {
                    if (mLocalVideoMirrormode.getMode() == 3) {
                        mirrorHorizontal = true;
                        mirrorVertical = true;
                    }
                }
            }
        }
        localCanvas.setMirror(mirrorHorizontal, mirrorVertical);
    }

    /**
     * Ignored, without storing the mode, until a local view exists.
     */
    @Override
    public void setLocalViewMirror(BRTCVideoMirrorMode mode) {
        if (localCanvas == null) {
            return;
        }

        mLocalVideoMirrormode = mode;
        updateLocalViewMirror();
    }

    /**
     * Mirrors only horizontally: Enable turns it on, while Disable and any other type turn it off.
     * Users or slots without a stored view are ignored.
     */
    @Override
    public void setRemoteViewMirror(String userId, BRTCDef.BRTCVideoStreamType type, BRTCDef.BRTCVideoMirrorType brtcVideoMirrorType) {
        if (remoteCancasMap.containsKey(userId)) {
            BRTCVideoView[] videoViews = remoteCancasMap.get(userId);
            BRTCVideoView videoView = null;
            if (type == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) {
                videoView = videoViews[0];
            } else if (type == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
                videoView = videoViews[1];
            }
            if (videoView != null) {
                boolean mirrorHorizontal = false;
                if (brtcVideoMirrorType == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeEnable) {
                    mirrorHorizontal = true;
                } else if (brtcVideoMirrorType == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeDisable) {
                    mirrorHorizontal = false;
                }
                videoView.setMirror(mirrorHorizontal, false);
            }
        }
    }

    /**
     * Records the view in the user's big or sub slot on the caller's thread, builds the canvas on
     * the main thread, then attaches it on the worker thread with a one-shot first-frame callback
     * carrying streamType. If the user has not joined yet the attach only logs an error, but the
     * slot stays recorded.
     */
    @Override
    public void startRemoteView(final String userId, final int streamType, final BRTCVideoView view) {
        if (!(view instanceof BRTCAdaptCanvas)) {
            return;
        }

        if (mainHandler == null) {
            LogUtil.e(TAG, "mainHandler is null");
            return;
        }

        BRTCVideoView[] videoViews;
        if (!remoteCancasMap.containsKey(userId)) {
            videoViews = new BRTCVideoView[2];
        } else {
            videoViews = remoteCancasMap.get(userId);
        }

        // Stream types other than Big and Sub leave both slots unchanged, though the array is
        // still stored.
        if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig.getValue()) {
            videoViews[0] = view;
        } else if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub.getValue()) {
            videoViews[1] = view;
        }

        remoteCancasMap.put(userId, videoViews);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setupCanvas(view);

                if (handler == null) {
                    return;
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BRTCBoomStream stream = getStreamInfo(userIdToUid(userId));
                        if (null == stream) {
                            LogUtil.e(TAG, "get remote stream failed");
                            return;
                        }

                        stream.renderCanvas(((BRTCAdaptCanvas) view).getCanvas(), new FirstRenderListener(new RenderCallback() {
                            @Override
                            public void onFrameSize(int width, int height) {
                                eventHandler.onFirstVideoFrame(userId, streamType, width, height);
                            }
                        }));
                    }
                });
            }
        });
    }

    /**
     * The mode is stored only when a local wrapper exists.
     */
    @Override
    public void setLocalRenderMode(final BRTCDef.BRTCVideoFillMode mode) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (localBoomStream != null) {
                    localBoomStream.setRenderMode(mode);
                    videoMode = mode;
                }
            }
        });
    }

    @Override
    public void setRemoteRenderMode(String userId, final BRTCDef.BRTCVideoFillMode mode) {
        if (null == handler) {
            return;
        }
        final int id = userIdToUid(userId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCBoomStream stream = getStreamInfo(id);
                if (null == stream) {
                    return;
                }
                stream.setRenderMode(mode);
            }
        });
    }

    @Override
    public void setLocalViewRotation(final int rotation) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (localBoomStream != null) {
                    localBoomStream.setRenderRotation(rotation);
                    localRotation = rotation;
                }
            }
        });
    }

    @Override
    public void setRemoteViewRotation(final String userId, final int rotation) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCBoomStream stream = getStreamInfo(userIdToUid(userId));
                if (null == stream) {
                    return;
                }
                stream.setRenderRotation(rotation);
            }
        });
    }

    /**
     * Switches layers only when the remote config has more than one video stream, passing 1 for
     * Big and 0 otherwise, then re-attaches the view. Unlike startRemoteView, the view is not
     * prepared with setupCanvas here, and the first-frame event reports stream type 0.
     */
    @Override
    public void updateRemoteView(final String userId, final BRTCVideoView view, final BRTCDef.BRTCVideoStreamType type) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCBoomStream bStream = getStreamInfo(userIdToUid(userId));
                if (bStream == null) {
                    LogUtil.e(TAG, "update remote boom Stream failed");
                    return;
                }

                try {
                    final VloudStream stream = bStream.getStream();
                    if (stream == null) {
                        LogUtil.e(TAG, "update remote stream failed");
                        return;
                    }

                    if (stream.getConfig().getVideoStreamCount() > 1) {
                        bStream.setType(type);
                        stream.toggleVideoStream(type == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig
                                ? 1 : 0);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

                bStream.renderCanvas(((BRTCAdaptCanvas) view).getCanvas(), new FirstRenderListener(new RenderCallback() {
                    @Override
                    public void onFrameSize(int width, int height) {
                        eventHandler.onFirstVideoFrame(userId, 0, width, height);
                    }
                }));
            }
        });
    }

    @Override
    public void stopRemoteView(final String userId, final int streamType) {
        if (null == handler) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCBoomStream stream = getStreamInfo(userIdToUid(userId));
                if (null == stream) {
                    return;
                }
                stream.renderCanvas(null, null);
            }
        });
    }

    /**
     * Returns -1 without a worker handler. When enabling, the small config is stored in every
     * case, but 0 is returned only if it is strictly smaller than videoConfig in both width and
     * height: with a 1280x720 main stream, 640x360 returns 0 and 1280x360 returns -1. It takes
     * effect when the local stream is next created.
     */
    @Override
    public int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig small) {
        if (null == handler) {
            return -1;
        }

        if (enable) {
            smallVideoConfig = small;
            if (videoConfig.resolution.width > small.resolution.width
                    && videoConfig.resolution.height > small.resolution.height) {
                return 0;
            }
            return -1;
        } else {
            smallVideoConfig = null;
            return 0;
        }
    }

    /**
     * Posts the switch and returns 0 at once, before knowing whether the user or stream exists.
     */
    @Override
    public int setRemoteVideoStreamType(final String userId, final BRTCDef.BRTCVideoStreamType streamType) {
        if (null == handler) {
            return -1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCBoomStream bStream = getStreamInfo(userIdToUid(userId));
                if (bStream == null) {
                    return;
                }

                try {
                    VloudStream stream = bStream.getStream();
                    if (null == stream) {
                        return;
                    }
                    if (stream.getConfig().getVideoStreamCount() > 1) {
                        bStream.setType(streamType);
                        stream.toggleVideoStream(streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig
                                ? 1 : 0);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
        return 0;
    }

    /**
     * Applies immediately when a local stream exists, and only then remembers the mode for later
     * rebuilds; true maps to horizontal mirroring.
     */
    @Override
    public void setVideoEncoderMirror(boolean mirror) {
        VloudStream stream = null;
        if (localBoomStream != null) {
            stream = localBoomStream.getStream();
            if (stream != null) {
                VloudStream.EncMirrorMode mode = VloudStream.EncMirrorMode.NO_MIRROR;
                if (mirror) {
                    mode = VloudStream.EncMirrorMode.HORIZON_MIRROR;
                }
                stream.setVideoEncoderMirror(mode);
                mEncVideoMirrormode = mode;
            }
        }
    }

    /**
     * Ignored while G-sensor mode drives rotation. The value is stored before the stream check, so
     * createLocalStream applies it to streams created later; values other than 90, 180 and 270 map
     * to 0.
     */
    @Override
    public void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation) {
        if (mGsensorMode != BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE) {
            return;
        }
        mVideoEncoderRotation = rotation;
        VloudStream stream = null;
        if (localBoomStream != null) {
            stream = localBoomStream.getStream();
            if (stream != null) {
                VloudStream.EncRotationMode mode = VloudStream.EncRotationMode.KVideoRotation_0;
                if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_90) {
                    mode = VloudStream.EncRotationMode.KVideoRotation_90;
                } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_180) {
                    mode = VloudStream.EncRotationMode.KVideoRotation_180;
                } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_270) {
                    mode = VloudStream.EncRotationMode.KVideoRotation_270;
                }
                stream.setVideoEncoderRotation(mode);
            }
        }
    }

    /**
     * Stored only when a local stream exists; each stream created after that gets it too.
     */
    @Override
    public void setVideoMuteImage(Bitmap img, int fps) {
        VloudStream stream = null;
        if (localBoomStream != null) {
            stream = localBoomStream.getStream();
            if (stream != null) {
                stream.setVideoMuteImage(img, fps);
                mVideoBitmap = img;
                mVideoBitmapFps = fps;
            }
        }
    }
    /**
     * Stores the token for later reconnects and rejoins and refreshes it on the client.
     */
    @Override
    public void renewToken(String token) {
        this.token = token;
        client.refreshToken(token);
    }

    /**
     * Only stored; createConfig reads it when the local stream is next created.
     */
    @Override
    public void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam params) {
        brtcVideoQosPreference = params.preference;
    }

    @Override
    public void switchCamera() {
        if (cameraCapturer != null) {
            cameraCapturer.switchCamera(cameraSwitchHandler);
        }
    }

    /**
     * Returns 0 in both cases; when a switch is needed the result arrives asynchronously through
     * cameraSwitchHandler, which updates mCameraFacing.
     */
    public int switchCamera(boolean isFront) {
        if (mCameraFacing == (isFront ? CameraFacing.FRONT : CameraFacing.BACK)) {
            LogUtil.d(TAG, "Does not need to switch, now is " + mCameraFacing.toString());
            return 0;
        } else {
            switchCamera();
            return 0;
        }
    }

    /**
     * This and the camera helpers below return false or 0 when no capturer exists, that is before
     * preview or after stopLocalPreview.
     */
    @Override
    public boolean isCameraZoomSupported() {
        if (cameraCapturer == null) {
            return false;
        } else {
            return cameraCapturer.isCameraZoomSupported();
        }
    }

    public float getCameraZoomMaxRatio() {
        if (cameraCapturer == null) {
            return 0;
        } else {
            return cameraCapturer.getCameraZoomMaxRatio();
        }
    }

    @Override
    public void setZoom(int distance) {
        if (cameraCapturer != null) {
            cameraCapturer.setZoom(distance);
        }
    }

    @Override
    public boolean isCameraTorchSupported() {
        if (cameraCapturer == null) {
            return false;
        } else {
            return cameraCapturer.isCameraTorchSupported();
        }
    }

    @Override
    public boolean enableTorch(boolean enable) {
        if (cameraCapturer == null) {
            return false;
        } else {
            return cameraCapturer.enableTorch(enable);
        }
    }

    public boolean isCameraAutoFocusEnable(){
        if (cameraCapturer == null) {
            return false;
        } else {
            return cameraCapturer.isAutoFocusEnable();
        }
    }

    public int enableCameraAutoFocus(boolean enable) {
        if (cameraCapturer == null) {
            return 0;
        }else {
            return cameraCapturer.enableCameraAutoFocus(enable);
        }
    }

    public int setFocusPosition(int xView, int yView) {
        if (cameraCapturer == null) {
            return 0;
        }
        else {
            return cameraCapturer.setCameraFocusPosition(xView,yView);
        }
    }

    /**
     * Attaches a one-shot sink to the local or remote stream; its first frame is encoded to JPEG
     * at quality 100, decoded into a Bitmap and handed to the listener, and the sink removes
     * itself. Nothing is called back if the user has no stream.
     */
    @Override
    public void snapShotVideo(final String userId, final BRTCListener.BRTCSnapShotListener listener) {
        int uid = userIdToUid(userId);
        VloudStream stream = null;
        if (uid == localUser.getUserId() && localBoomStream != null) {
            stream = localBoomStream.getStream();
        } else if (remoteUidToStream.get(uid) != null) {
            stream = remoteUidToStream.get(uid).getStream();
        }
        if (stream != null) {
            final VloudStream finalStream = stream;
            stream.addRender(new VideoSink() {
                @Override
                public void onFrame(VideoFrame vf) {
                    byte[] data = org.dalsano.webrtc.sdk.Utils.videoFrameToJpegByteArray(vf, 100);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    listener.onSnapShotVideo(userId, bitmap);
                    finalStream.removeRender(this);
                }
            });
        }
    }

    /**
     * Routes other than speakerphone and earpiece keep the previous choice, which is still
     * reapplied to the audio manager.
     */
    @Override
    public void setAudioRoute(BRTCDef.BRTCAudioRoute route) {
        LogUtil.d(TAG, "setAudioRoute: " + route.name());
        switch (route) {
            case BRTCAudioModeSpeakerphone:
                isSpeakerOn = true;
                break;
            case BRTCAudioModeEarpiece:
                isSpeakerOn = false;
                break;
        }
        audioModeManger.setSpeakerPhoneOn(isSpeakerOn);
    }

    /**
     * VOIP and Auto both use communication mode with client type 1; Media uses normal mode with
     * client type 2.
     */
    @Override
    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type) {
        switch (type) {
            case BRTCSystemVolumeTypeVOIP:
            case BRTCSystemVolumeTypeAuto:
                audioModeManger.setSystemVoiceMode(AudioManager.MODE_IN_COMMUNICATION);
                client.setSystemVolumeType(1);
                break;
            case BRTCSystemVolumeTypeMedia:
                audioModeManger.setSystemVoiceMode(AudioManager.MODE_NORMAL);
                client.setSystemVolumeType(2);
                break;
            default:
                break;
        }
    }

    /**
     * Intervals of 100 ms or more are used as given; 1 to 99 are raised to 100; 0 or a negative
     * value disables evaluation and keeps the old interval.
     */
    @Override
    public void enableAudioVolumeEvaluation(int interval) {
        if (interval >= 100) {
            audioVolumeIntervalMs = interval;
            enableAudioVolume  = true;
        } else if (interval > 0 && interval < 100) {
            enableAudioVolume  = true;
            audioVolumeIntervalMs = 100;
        } else {
            enableAudioVolume  = false;
        }
    }

    /**
     * Capture volume of the local stream, or 0 when there is no stream.
     */
    @Override
    public int getAudioCaptureVolume() {
        if (localBoomStream == null) {
            return 0;
        }
        VloudStream stream = localBoomStream.getStream();
        if (stream != null) {
            return stream.getRecordVolume();
        }
        return 0;
    }

    @Override
    public void setAudioCaptureVolume(int volume) {
        if (localBoomStream == null) {
            return;
        }
        VloudStream stream = localBoomStream.getStream();
        if (stream != null) {
            stream.setRecordVolume(volume);
        }
    }

    @Override
    public int getAudioPlayoutVolume() {
        return audioModeManger.getSpeakerVolume(isSpeakerOn);
    }

    @Override
    public void setAudioPlayoutVolume(int volume) {
        audioModeManger.setSpeakerVolume(volume);
    }

    @Override
    public void setLogLevel(BRTCDef.BRTCLogLevel level) {
        LogUtil.setCurrentLevel(LogConverter.convertBRTCLogLevelToInt(level));
    }

    @Override
    public void setLogPath(String path) {
        LogUtil.setLogDirPath(path);
    }

    /**
     * Disables orientation tracking, swaps in the screen config if one is given, shows the
     * optional floating view and starts capture. Only an unsupported OS version is reported, as
     * -1309; other start codes are not reported. The stream rebuild itself happens later, through
     * the screen setup handler messages.
     */
    @Override
    public void startScreenCapture(final BRTCSendVideoConfig config, BRTCScreenShareConfig screenShareConfig) {
        BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE code;
         if (screenCapture == null) {
             return;
         }

        mOrientationEventListener.disable();

        if (config != null) {
            screenConfig = config;
        }

        if (screenShareConfig.floatingView != null) {
            screenCapture.showFloatingWindow(screenShareConfig.floatingView);
        }

        code = screenCapture.start();
        if (BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE.NO_ERROR != code) {
            if (code == BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE.OS_VERSION_UNSUPPORT) {
                reportError(-1309);
            }
        }
    }

    /**
     * Hides the floating window, stops capture and reports stop code 0.
     */
    @Override
    public void stopScreenCapture() {
        if (screenCapture == null) {
            return;
        }
        screenCapture.hideFloatingWindow();
        screenCapture.stop();
        eventHandler.onScreenCaptureStoped(0);
    }

    /**
     * Pause and resume act only while screen capture is enabled, and each emits its matching
     * listener event.
     */
    @Override
    public void pauseScreenCapture() {
        if (screenCapture.getEnable() && screenCapture != null) {
            screenCapture.pause();
            eventHandler.onScreenCapturePaused();
        }
    }

    @Override
    public void resumeScreenCapture() {
        if (screenCapture.getEnable() && screenCapture != null) {
            screenCapture.resume();
            eventHandler.onScreenCaptureResumed();
        }
    }

    /**
     * Parses a JSON object whose keys are section names and whose values must be JSON objects. A
     * section that is not an object, or a malformed field, throws JSONException and stops
     * processing of all later keys. Called from the constructor, so audio, native log and
     * field-trial settings are in place before init and before the first stream is created.
     */
    @Override
    public void setExtraParameters(String extParams) {
        if (extParams == null || extParams.isEmpty()) {
            return;
        }

        try {
            String enc_mirror = "enc_mirror";
            JSONObject extParamsJson = new JSONObject(extParams);
            Iterator<String> iter = extParamsJson.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                JSONObject value = extParamsJson.getJSONObject(key);
                LogUtil.i(TAG, "extParams, (" + key + ")=(" + value.toString() + ")");
                // Audio section: the plain boolean switches write into audioConfig for the next
                // stream, while the builtIn* switches go straight to the client globals.
                if (key.compareToIgnoreCase("brtc.audio.config") == 0) {
                    if (null == audioConfig) {
                        audioConfig = new BRTCSendAudioConfig();
                    }
                    if (value instanceof JSONObject) {
                        if (value.has("aec")) {
                            audioConfig.enableAec = value.getBoolean("aec");
                        }
                        if (value.has("ns")) {
                            audioConfig.enableNs = value.getBoolean("ns");
                        }
                        if (value.has("agc")) {
                            audioConfig.enableAgc = value.getBoolean("agc");
                        }
                        if (value.has("highpass_filter")) {
                            audioConfig.enableHighpassFilter = value.getBoolean("highpass_filter");
                        }
                        if (value.has("daaec")) {
                            audioConfig.enableDaAec = value.getBoolean("daaec");
                        }
                        if (value.has("builtInaec")) {
                            VloudClient.setAcousticEchoCanceler(value.getBoolean("builtInaec"));
                        }
                        if (value.has("builtInns")) {
                            VloudClient.setNoiseSuppressor(value.getBoolean("builtInns"));
                        }
                        if (value.has("builtInagc")) {
                            VloudClient.setAutomaticGainControl(value.getBoolean("builtInagc"));
                        }
                        if (value.has("aec_dump_enable")) {
                            audioConfig.enableAecDumpFile = value.getBoolean("aec_dump_enable");
                        }
                        // Device lists are matched against Build.MANUFACTURER and Build.MODEL
                        // joined with no separator; a whitelist match forces the built-in echo
                        // canceller on, and a blacklist match turns off delay-agnostic AEC.
                        if (value.has("android_builtinaec_whitelist")) {
                            JSONArray ouputValue = value.getJSONArray("android_builtinaec_whitelist");
                            if (ouputValue != null && ouputValue instanceof JSONArray) {
                                for (int i = 0; i < ouputValue.length(); ++i) {
                                    String item = ouputValue.getString(i);
                                    if (item != null && item.equals(Build.MANUFACTURER + Build.MODEL)) {
                                        VloudClient.setAcousticEchoCanceler(true);
                                        break;
                                    }
                                }
                            }
                        }
                        if (value.has("android_daaec_blacklist")) {
                            JSONArray ouputValue = value.getJSONArray("android_daaec_blacklist");
                            if (ouputValue != null && ouputValue instanceof JSONArray) {
                                for (int i = 0; i < ouputValue.length(); ++i) {
                                    String item = ouputValue.getString(i);
                                    if (item != null && item.equals(Build.MANUFACTURER + Build.MODEL)) {
                                        audioConfig.enableDaAec = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    LogUtil.i(TAG, "Set extra audio params, current config: " + audioConfig.toString());
                }

                // Video section: local_mirror goes to setLocalViewMirror; enc_mirror values 0 to 3
                // choose none, horizontal, vertical or both and also apply to a live stream;
                // codec_name 0 picks H264 and 1 VP8. Other values leave the current setting.
                if (key.compareToIgnoreCase("brtc.video.params") == 0 &&
                        value instanceof JSONObject) {
                    if (value.has("local_mirror")) {
                        int outputValue = value.getInt("local_mirror");
                        BRTCVideoMirrorMode mode = new BRTCVideoMirrorMode(outputValue);
                        setLocalViewMirror(mode);
                    }
                    if (value.has(enc_mirror)) {
                        int outputValue = value.getInt(enc_mirror);
                        if (outputValue == 0) {
                            mEncVideoMirrormode = VloudStream.EncMirrorMode.NO_MIRROR;
                        } else if (outputValue == 1) {
                            mEncVideoMirrormode = VloudStream.EncMirrorMode.HORIZON_MIRROR;
                        } else if (outputValue == 2) {
                            mEncVideoMirrormode = VloudStream.EncMirrorMode.VERTICAL_MIRROR;
                        } else if (outputValue == 3) {
                            mEncVideoMirrormode = VloudStream.EncMirrorMode.HORIZON_VERTICAL_MIRROR;
                        }
                        if (localBoomStream != null) {
                            VloudStream stream = localBoomStream.getStream();
                            if (stream != null) {
                                stream.setVideoEncoderMirror(mEncVideoMirrormode);
                            }
                        }
                    }
                    if (value.has("codec_name")) {
                        int outputValue = value.getInt("codec_name");
                        if (outputValue == 0) {
                            chooseCodec = BRTCSendVideoConfig.VideoCodec.H264;
                        } else if (outputValue == 1) {
                            chooseCodec = BRTCSendVideoConfig.VideoCodec.VP8;
                        }
                    }
                 }

                // Each field trial is the key with its value appended, so key X/ with value Y/
                // gives X/Y/; both parts must carry their own separators.
                if (key.compareToIgnoreCase("brtc.field.trials") == 0 &&
                        value instanceof JSONObject) {
                    Iterator<String> fieldNames = value.keys();
                    while (fieldNames.hasNext()) {
                        String fieldName = fieldNames.next();
                        if (value.has(fieldName)) {
                            String fieldValue = value.getString(fieldName);
                            LogUtil.i(TAG, "Add field trial: " + fieldName + ", value:" + fieldValue);
                            String trialString = fieldName + fieldValue;
                            VloudClient.addFieldTrails(trialString);
                        }
                    }
                }

                // Global section: native_log enable and level are read before init installs the
                // log sink; each hw_dec_limit entry gives a codec name and a maximum decoder count
                // for the client.
                if (key.compareToIgnoreCase("brtc.global.config") == 0 &&
                        value instanceof JSONObject ) {
                    if (value.has("native_log")) {
                        JSONObject outputValue = value.getJSONObject("native_log");
                        if (outputValue != null && outputValue instanceof JSONObject) {
                            Iterator<String> names = outputValue.keys();
                            while (names.hasNext()) {
                                String name = names.next();
                                if (name.compareToIgnoreCase("enable") == 0) {
                                    enableNativeLog = outputValue.getBoolean(name);
                                } else if (name.compareToIgnoreCase("level") == 0) {
                                    nativeLogLevel = LogConverter.convertIntToBRTCLogLevel(outputValue.getInt(name));
                                }
                            }
                        }
                    }
                    if (value.has("hw_dec_limit")) {
                        JSONArray outputValues = value.getJSONArray("hw_dec_limit");
                        if (outputValues != null && outputValues instanceof JSONArray) {
                            for(int i = 0; i < outputValues.length(); ++i) {
                                JSONObject info = outputValues.getJSONObject(i);
                                if(info != null && info instanceof JSONObject) {
                                    String Codec = info.getString("Codec");
                                    int MaxCount = info.getInt("MaxCount");
                                    LogUtil.i(TAG, "Set video hardware decoder max instance count: " +Codec+","+MaxCount);
                                    VloudClient.addVideoDecoderLimitInfo(Codec,MaxCount);
                                }
                            }
                        }
                    }
                }

                // App section: comments are added to each action message and pushed to the client
                // when it already exists.
                if (key.compareToIgnoreCase("brtc.app.config") == 0 &&
                        value.has("comments") ) {
                    comments = value.getString("comments");
                    if (client != null) {
                        client.setComments(comments);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the frame processor that videoFrameListener uses; returns -1 when it is cleared with
     * null and 0 otherwise.
     */
    @Override
    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener) {
        brtcVideoFrameListener = listener;
        return listener == null ? -1 : 0;
    }

    /**
     * SEI data goes out with the local stream; returns false when there is no stream.
     */
    @Override
    public boolean sendSEIMsg(byte[] data, int repeatCount) {
        if (localBoomStream != null) {
            VloudStream stream = localBoomStream.getStream();
            if (stream != null) {
                return stream.sendSEIMsg(data, repeatCount);
            }
        }
        return false;
    }

    /**
     * The payload is sent as a String built with the platform default charset, and the method
     * returns true without waiting for the client.
     */
    @Override
    public boolean sendCustomCmdMsg(int cmdID, byte[] message, boolean reliable, boolean ordered) {
        client.sendMessage(cmdID, null, new String(message));
        return true;
    }

    /**
     * Refused while screen capture is enabled; the stored mode decides whether setOrientation or
     * setVideoEncoderRotation controls encoder rotation.
     */
    @Override
    public void setGSensorMode(BRTCDef.BRTCGSensorMode mode) {
        if (screenCapture.getEnable()) {
            LogUtil.w(TAG, "setGSensorMode : curr is screen");
            return;
        }
        mGsensorMode = mode;

    }

    /**
     * x and y are fractions of the encoded size: with a 1280x720 videoConfig, x 0.5 and y 0.1
     * place the logo at 640, 72.
     */
    @Override
    public void setWatermark(Bitmap image, int streamType, float x, float y, float width) {
        LogUtil.d(TAG, "setWatermark: streamType: " + streamType + ", x: " + x + ", y: " + y + ", width: " + width);
        VloudStream stream = null;
        if (localBoomStream != null) {
            stream = localBoomStream.getStream();
            if (stream != null) {

                int xv = (int) (videoConfig.resolution.width * x);
                int yv = (int) (videoConfig.resolution.height * y);
                stream.addImageLogo(null, image, xv, yv, 1.0);
            }
        }
    }

    /**
     * Video sink that reports the rotated size of the first frame it receives, once.
     */
    private static class FirstRenderListener implements VideoSink {
        private RenderCallback callback;
        private boolean isCalled;
        FirstRenderListener(RenderCallback callback) {
            this.callback = callback;
            this.isCalled = false;
        }

        @Override
        public void onFrame(VideoFrame videoFrame) {
            if (!isCalled) {
                callback.onFrameSize(videoFrame.getRotatedWidth(), videoFrame.getRotatedHeight());
            }
            isCalled = true;
        }
    }

    private interface RenderCallback {
        void onFrameSize(int width, int height);
    }

    /**
     * Errors are dropped when no listener wrapper exists.
     */
    private void reportError(int error) {
        reportError(error, "");
    }

    private void reportError(int error, String msg) {
        if (eventHandler != null) {
            eventHandler.onError(error, msg, null);
        }
    }

    /**
     * Field trials and the optional log sink are set up before initGlobals, and the client is
     * created afterwards with its device, statistics reporting at reportInterval times 1000, and
     * the room observer.
     */
    private void init() {
        mOrientationEventListener = new DisplayOrientationDetector(context, this);
        VloudClient.addFieldTrails(TRIAL_CONFIG_VIDEO_FLEXFEC);
        VloudClient.addFieldTrails(TRIAL_CONFIG_VIDEO_FLEXFEC_ADVERTISED);
        VloudClient.addFieldTrails(TRIAL_CONFIG_SEND_NACKDELAY); // video NACK send delay

        if (enableNativeLog) {
            VloudClient.setLoggable(new Loggable() {
                @Override
                public void onLogMessage(String message, Logging.Severity severity, String tag) {
                    // Stats upload lines bypass the level filter and the tag blacklist while
                    // printStatsReport is on.
                    if (printStatsReport && severity == Logging.Severity.LS_VERBOSE && tag.startsWith("vld_client") && message.contains("UploadReportStats")) {
                        Log.v(NATIVE_TAG_STATS_REPORT, "[" + tag + "]" + message);
                        return;
                    }
                    // Messages below nativeLogLevel, and tags starting with a blacklisted prefix,
                    // are dropped.
                    if (LogConverter.compareLogLevel(nativeLogLevel, severity)) {
                        for (String nativeTag : nativeTagBlacklist) {
                            if (tag.startsWith(nativeTag)) {
                                return;
                            }
                        }
                        switch (severity) {
                            case LS_VERBOSE:
                                LogUtil.v(NATIVE_TAG, "[" + tag + "]" + message);
                                break;
                            case LS_INFO:
                                LogUtil.i(NATIVE_TAG, "[" + tag + "]" + message);
                                break;
                            case LS_WARNING:
                                LogUtil.w(NATIVE_TAG, "[" + tag + "]" + message);
                                break;
                            case LS_ERROR:
                                LogUtil.e(NATIVE_TAG, "[" + tag + "]" + message);
                                break;
                        }
                    }
                }
            }, Logging.Severity.LS_VERBOSE);
        }
        // Default Opus redundancy; joinRoom overrides it when audioRedundancy is non-zero.
        VloudClient.setOpusEncodeRedundancy(10);
        VloudClient.setVideoAdapter(VloudClient.VideoLowQualityType.BALANCED);
        VloudClient.initGlobals(context);

        client = VloudClient.create(uri, clientObserver);
        VloudDevice vloudDevice = new VloudDevice(context);
        client.AddDevice(vloudDevice);
        client.statisticsStatus(true, reportInterval * 1000, 1);
        remoteUidToStream = new ConcurrentHashMap<>();
        audioModeManger = new AudioModeManger(context);
        initScreenCapturer();
    }

    /**
     * Creates the screen capture helper once, plus a thread whose handler the helper posts to.
     * Message 3 runs the helper's screen setup; messages 2 and 4 rebuild and republish the local
     * stream with whichever capturer getEnable() now selects, using arg1, arg2 and the Intent in
     * obj to build the projection capturer when enabling.
     */
    private void initScreenCapturer() {
        if (null == screenCapture) {
            screenCapture = new BRTCScreenCapture(context);

            mScreenSetupThread = new HandlerThread("screen_setup_thread", Thread.NORM_PRIORITY);
            mScreenSetupThread.start();
            mScreenSetupHandler = new Handler(mScreenSetupThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 3:
                            screenCapture.doScreenSetup();
                            break;
                        case 2:
                        case 4:
                            // Recreate and republish the local stream with the current capturer
                            if (localBoomStream == null || localBoomStream.getStream() == null) {
                                return;
                            }
                            // With screen sharing off the projection capturer is cleared, so
                            // createVideoCapturer falls back to the camera.
                            if (screenCapture.getEnable()) {
                                screenCapturerAndroid = screenCapture.initProjection(msg.arg1, msg.arg2, (Intent) msg.obj);
                            } else {
                                screenCapturerAndroid = null;
                            }
                            LogUtil.d(TAG, "isScreen: " + screenCapture.getEnable());
                            // The old stream is unpublished and released first because
                            // createLocalStream returns the existing stream unchanged while one is
                            // attached.
                            localBoomStream.getStream().unPublish();
                            client.removeStream(localBoomStream.getStream());
                            releaseLocalStream();
                            if (createLocalStream(createVideoCapturer())) {
                                client.addStream(localBoomStream.getStream());
                                localBoomStream.getStream().publish();
                                localBoomStream.getStream().setVideoEncoderMirror(mEncVideoMirrormode);
                                localBoomStream.getStream().startReportStatus();
                            } else {
                                LogUtil.e(TAG, "Failed to create local video stream");
                            }
                            break;

                    }
                }
            };
        }
        screenCapture.setHandler(mScreenSetupHandler);
    }

    /**
     * Uses Camera2 when the device supports it, otherwise Camera1.
     */
    private void createCameraEnumeratorInternal() {
        if (Camera2Enumerator.isSupported(context)) {
            cameraEnumerator = new Camera2Enumerator(context);
            LogUtil.d(TAG, "Use Camera2 API.");
        } else {
            cameraEnumerator = new Camera1Enumerator(true);
            LogUtil.d(TAG, "Does not support Camera2 API, use Camera1 instead");
        }
    }

    /**
     * Registers the stream observer, subscribes and starts stats reports; an IllegalStateException
     * skips the remaining steps of that sequence, but the layer choice below still runs.
     */
    private void subscribe(BRTCBoomStream stream) {
        VloudStream vloudStream = stream.getStream();
        if (vloudStream != null) {
            try {
                vloudStream.registerObserver(streamObserver);
                vloudStream.subscribe();
                vloudStream.startReportStatus();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            if (vloudStream.getConfig() != null) {
                if (brtcVideoStreamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) {
                    vloudStream.getConfig().setVideoStreamType(VloudStreamConfig.VideoStreamType.BIG);
                } else {
                    vloudStream.getConfig().setVideoStreamType(VloudStreamConfig.VideoStreamType.SUB);
                }
            }
        }
    }

    /**
     * The local uid resolves to localBoomStream and others to the remote map; unknown uids give
     * null.
     */
    private BRTCBoomStream getStreamInfo(int uid) {
        if (localUser != null && uid == localUser.getUserId()) {
            return localBoomStream;
        }

        synchronized (streamMapLock) {
            BRTCBoomStream stream = remoteUidToStream.get(uid);
            return stream;
        }
    }

    /**
     * Removes later formats with the same size as an earlier one, counting swapped width and
     * height as equal, so 640x480 and 480x640 keep only the first. After each removal it recurses
     * to rescan from the start, so index shifts from remove(j) cannot skip entries.
     */
    private void removeRepeatedCaptureFormat() {
        for (int i = 0; i < cameraFormatList.size(); ++i) {
            for (int j = i + 1; j < cameraFormatList.size(); ++j) {
                if ((cameraFormatList.get(i).width == cameraFormatList.get(j).width &&
                        cameraFormatList.get(i).height == cameraFormatList.get(j).height) ||
                        (cameraFormatList.get(i).width == cameraFormatList.get(j).height &&
                                cameraFormatList.get(i).height == cameraFormatList.get(j).width)) {
                    cameraFormatList.remove(j);
                    removeRepeatedCaptureFormat();
                }
            }
        }
    }

    /**
     * Orders formats by pixel area, smallest first, by swapping any later entry smaller than the
     * current one: [1280x720, 640x360] becomes [640x360, 1280x720].
     */
    private void sortCaptureFormat() {
        for (int i = 0; i < cameraFormatList.size(); ++i) {
            for (int j = i + 1; j < cameraFormatList.size(); ++j) {
                int area1 = cameraFormatList.get(i).width * cameraFormatList.get(i).height;
                int area2 = cameraFormatList.get(j).width * cameraFormatList.get(j).height;
                if (area1 > area2) {
                    CameraEnumerationAndroid.CaptureFormat captureFormat = cameraFormatList.get(i);
                    cameraFormatList.set(i, cameraFormatList.get(j));
                    cameraFormatList.set(j, captureFormat);
                }
            }
        }
    }

    /**
     * Appends each format's size to cameraSize and returns it; createCameraCapturer gives
     * cameraSize a new list first, so sizes from an earlier camera do not accumulate.
     */
    private List<Size> formatCameraSize() {
        if (null == cameraFormatList || cameraFormatList.size() <= 0) {
            return cameraSize;
        }
        for (int i = 0; i < cameraFormatList.size(); ++i) {
            Size size = new Size(cameraFormatList.get(i).width, cameraFormatList.get(i).height);
            LogUtil.i(TAG, "Camera size: [" + size.width + "x" + size.height + ", fps range: [" + cameraFormatList.get(i).framerate.min + "~" + cameraFormatList.get(i).framerate.max + "]");
            cameraSize.add(size);
        }
        return cameraSize;
    }

    /**
     * Picks the first device matching mCameraFacing, or the first device when none matches,
     * creates its capturer and rebuilds the supported size lists for it. Returns null when there
     * is no device.
     */
    private CameraVideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        if (enumerator == null || enumerator.getDeviceNames().length == 0) {
            LogUtil.e(TAG, "Not found any camera device");
            return null;
        }

        final String[] deviceNames = enumerator.getDeviceNames();
        String deviceName = null;
        for (String name : deviceNames) {
            if (mCameraFacing == CameraFacing.FRONT) {
                if (enumerator.isFrontFacing(name)) {
                    deviceName = name;
                    break;
                }
            } else if (mCameraFacing == CameraFacing.BACK) {
                if (enumerator.isBackFacing(name)) {
                    deviceName = name;
                    break;
                }
            }
        }
        if (deviceName == null) {
            LogUtil.w(TAG, "Not found camera device name by facing(" + mCameraFacing.toString() + "), use the first one");
            deviceName = deviceNames[0];
        } else {
            LogUtil.i(TAG, "Select camera (" + deviceName + "), facing: " + mCameraFacing.toString());
        }
        // Camera errors, disconnects and closes clear the enumerator so a later capturer creation
        // enumerates devices again; only an error is reported to the listener, as -1301.
        CameraVideoCapturer cameraCapturer = enumerator.createCapturer(deviceName, new CameraVideoCapturer.CameraEventsHandler() {
            @Override
            public void onCameraError(String errorDescription) {
                LogUtil.e(TAG, "Camera error: " + errorDescription);
                cameraEnumerator = null;
                reportError(-1301);
            }

            @Override
            public void onCameraDisconnected() {
                LogUtil.w(TAG, "Camera disconnected");
                cameraEnumerator = null;
            }

            @Override
            public void onCameraFreezed(String errorDescription) {
                LogUtil.w(TAG, "Camera freezed");
            }

            @Override
            public void onCameraOpening(String cameraName) {

            }

            @Override
            public void onFirstFrameAvailable() {
                LogUtil.i(TAG, "The first camera frame available");
            }

            @Override
            public void onCameraClosed() {
                LogUtil.w(TAG, "Camera closed");
                cameraEnumerator = null;
            }
        });
        cameraFormatList.clear();
        cameraSize = new ArrayList<>();
        for (CameraEnumerationAndroid.CaptureFormat formatInfo : enumerator.getSupportedFormats(deviceName)) {
            cameraFormatList.add(formatInfo);
        }

        removeRepeatedCaptureFormat();
        sortCaptureFormat();
        formatCameraSize();

        return cameraCapturer;
    }

    /**
     * Updates the public mute flag first, then the native track; a wrapper without a VloudStream
     * keeps only the flag, which availableAV applies when tracks arrive.
     */
    private void muteRemoteAudioStreamInternal(BRTCBoomStream stream, boolean mute) {
        updateStreamState(stream, null, null, null, mute);

        // settings stream mute state on VloudStream object.
        VloudStream vloudStream = stream.getStream();
        if (vloudStream == null) {
            return;
        }

        try {
            LogUtil.i(TAG, vloudStream.getUserId() + " enableAudio:" + !mute);
            vloudStream.enableAudio(!mute);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Video counterpart of muteRemoteAudioStreamInternal: the flag is set even when the wrapper
     * has no stream yet.
     */
    private void muteRemoteVideoStreamInternal(BRTCBoomStream stream, boolean mute) {
        updateStreamState(stream, null, null, mute, null);

        VloudStream vloudStream = stream.getStream();
        if (vloudStream == null) {
            return;
        }

        try {
            vloudStream.enableVideo(!mute);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs for track add and remove on each registered stream. It records has-video and has-audio,
     * reapplies the stored mute flag to the track, and treats a track as available when it is
     * present and enabled in the stream config. For the local user an available track gives a
     * first-local-frame event; otherwise, including a local track going away, the user-available
     * event is sent.
     */
    private void availableAV(VloudStream stream, Boolean enableVideo, Boolean enableAudio) {
        if (!inRoom || !Utils.isInteger(stream.getUserId())) {
            return;
        }

        int uid = userIdToUid(stream.getUserId());
        final BRTCBoomStream boomStream = getStreamInfo(uid);
        if (boomStream == null) {
            LogUtil.w(STREAM_OBSERVER_TAG, "Try to process video/audio track changed but stream object is null");
            return;
        }
        updateStreamState(boomStream, enableVideo, enableAudio, null, null);

        VloudStreamConfig config = stream.getConfig();
        boolean isLocalUser = uid == localUser.getUserId();
        BRTCStream brtcStream = boomStream.getBRtcStream();
        boolean isLocalVideoMute = brtcStream.isMuteVideo();
        boolean isLocalAudioMute = brtcStream.isMuteAudio();

        if (enableVideo != null) {
            LogUtil.i(STREAM_OBSERVER_TAG, (isLocalUser ? "local" : uid) + " video track changed to " + enableVideo + ", mute:" + isLocalVideoMute);
            stream.enableVideo(!isLocalVideoMute);
            boolean isVideoAvailable = enableVideo && config.getVideoEnable();
            if (isLocalUser && isVideoAvailable) {
                eventHandler.onSendFirstLocalVideoFrame(0);
            } else {
                eventHandler.onUserVideoAvailable(stream.getUserId(), isVideoAvailable);
            }
        }

        if (enableAudio != null) {
            LogUtil.i(STREAM_OBSERVER_TAG, (isLocalUser ? "local" : uid) + " audio track changed to " + enableAudio + ", mute:" + isLocalAudioMute);
            stream.enableAudio(!isLocalAudioMute);
            boolean isAudioAvailable = enableAudio && config.getAudioEnable();
            if (isLocalUser && isAudioAvailable) {
                eventHandler.onSendFirstLocalAudioFrame();
            } else {
                eventHandler.onUserAudioAvailable(stream.getUserId(), isAudioAvailable);
            }

        }
    }

    /**
     * Null arguments leave the matching field untouched, so callers change only the flags they
     * know.
     */
    private void updateStreamState(BRTCBoomStream stream, Boolean hasVideo, Boolean hasAudio, Boolean isVideoMute, Boolean isAudioMute) {
        if (stream == null) {
            LogUtil.w(TAG, "Try to update stream state but stream object is null");
            return;
        }

        BRTCStream brtcStream = stream.getBRtcStream();
        if (hasVideo != null) {
            brtcStream.setHasVideo(hasVideo);
        }
        if (hasAudio != null) {
            brtcStream.setHasAudio(hasAudio);
        }
        if (isVideoMute != null) {
            brtcStream.setMuteVideo(isVideoMute);
        }
        if (isAudioMute != null) {
            brtcStream.setMuteAudio(isAudioMute);
        }
    }

    /**
     * Wraps the caller's view in a new BRTCBoomCanvas on each call; both callers run it through
     * mainHandler.
     */
    private void setupCanvas(BRTCVideoView view) {
        if (view == null) {
            return;
        }
        BRTCAdaptCanvas canvas = (BRTCAdaptCanvas) view;
        BRTCBoomCanvas boomCanvas = new BRTCBoomCanvas(canvas.getContext());
        boomCanvas.setParentView(canvas.getView());
        canvas.setCanvas(boomCanvas);
    }

    /**
     * With screen capture enabled it returns the projection capturer, which may still be null;
     * otherwise the camera capturer is created once, together with the enumerator if needed, and
     * reused.
     */
    private VideoCapturer createVideoCapturer() {
        VideoCapturer videoCapturer;
        if (screenCapture.getEnable()) {
            videoCapturer = screenCapturerAndroid;
        } else {
            if (cameraCapturer == null) {
                if (cameraEnumerator == null) {
                    createCameraEnumeratorInternal();
                }
                cameraCapturer = createCameraCapturer(cameraEnumerator);
                if (null == cameraCapturer) {
                    return null;
                }
            }

            videoCapturer = cameraCapturer;
        }
        return videoCapturer;
    }

    /**
     * For camera capture only, snaps videoConfig's requested size to the closest camera size; the
     * change is written into the config object itself.
     */
    private void updateClosestSupportedCameraCaptureResolution(VideoCapturer videoCapturer) {
        if (videoCapturer instanceof CameraVideoCapturer && cameraSize.size() > 0 &&
                videoConfig != null && videoConfig.resolution != null) {
            Size updateSize = CameraEnumerationAndroid.getClosestSupportedSize(cameraSize, videoConfig.resolution.width, videoConfig.resolution.height);
            videoConfig.resolution.width = updateSize.width;
            videoConfig.resolution.height = updateSize.height;
        }
    }

    /**
     * Returns true at once if a stream already exists, ignoring the capturer; returns false
     * without a local wrapper or capturer. Otherwise builds a stream from the screen or camera
     * config plus the small layer, wires capturer, size list, frame listener, mute image and
     * encoder rotation, and installs the local audio sink that drives volume reports.
     */
    private boolean createLocalStream(VideoCapturer videoCapturer) {
        if (localBoomStream == null) {
            Log.e(TAG, "Failed to create local stream because base stream object is null.");
            return false;
        }

        if (localBoomStream.getStream() != null) {
            return true;
        }

        if (videoCapturer == null) {
            LogUtil.e(TAG, "Failed to create local stream because video capture is null.");
            return false;
        }

        BRTCSendVideoConfig config = screenCapture.getEnable() ? screenConfig : videoConfig;
        if (!screenCapture.getEnable()) {
            updateClosestSupportedCameraCaptureResolution(videoCapturer);
        }

        LogUtil.i(TAG, "Create local stream");
        config.codec = chooseCodec;
        if (smallVideoConfig != null) {
            smallVideoConfig.codec = chooseCodec;
        }
        // A new id per stream means publish actions sent after a rebuild carry a different stream
        // id.
        localStreamId = UUID.randomUUID().toString();
        VloudStream vloudStream = VloudStream.create(createConfig(localStreamId, audioConfig, config, smallVideoConfig));
        vloudStream.registerObserver(streamObserver);
        vloudStream.setVideoCapture(videoCapturer, config != null ? config.orientationMode.ordinal() : 0);
        vloudStream.setCameraCaptureSizeList(cameraSize);
        vloudStream.setLocalVideoFrameListener(videoFrameListener);
        vloudStream.setVideoMuteImage(mVideoBitmap, mVideoBitmapFps);
        localBoomStream.setStream(vloudStream);
        setVideoEncoderRotation(mVideoEncoderRotation);
        uidToVolumeState.put(localUser.getUserId(), new VolumeUtil.VolumeState());
        vloudStream.addSink(new AudioSink() {
            @Override
            public void onData(ByteBuffer audioData, int bitsPerSample, int sampleRate, int numberOfChannels, int numberOfFrames) {
                if (!enableAudioVolume) {
                    return;
                }
                ((Buffer) audioData).rewind();
                audioData.order(ByteOrder.LITTLE_ENDIAN);
                // The local sink is the reporting clock: after updating the local level it sets
                // the limit to audioVolumeIntervalMs / 10 (300 ms gives 30), and when the state's
                // count is 0 it reports the current level of each uid and the maximum among them.
                VolumeUtil.VolumeState localState = VolumeUtil.ComputeLevel(audioData.asShortBuffer(), 1, uidToVolumeState.get(localUser.getUserId()));
                localState.resultLimit = audioVolumeIntervalMs / 10;
                if (localState.count == 0) {
                    int maxVolume = 0;
                    ArrayList<BRTCDef.BRTCVolumeInfo> volumeInfos = new ArrayList<>();
                    for (Map.Entry<Integer, VolumeUtil.VolumeState> entry : uidToVolumeState.entrySet()) {
                        if (maxVolume < entry.getValue().currentLevel) {
                            maxVolume = entry.getValue().currentLevel;
                        }
                        volumeInfos.add(new BRTCDef.BRTCVolumeInfo("" + entry.getKey(), entry.getValue().currentLevel));
                    }
                    eventHandler.onUserVoiceVolume(volumeInfos, maxVolume);
                }
                uidToVolumeState.put(localUser.getUserId(), localState);
            }
        });

        return true;
    }

    /**
     * Releases and detaches the native stream but keeps the wrapper for the next
     * createLocalStream.
     */
    private void releaseLocalStream() {
        if (localBoomStream == null) {
            Log.e(TAG, "Failed to release local stream because base stream object is null.");
            return;
        }

        if (localBoomStream.getStream() != null) {
            try {
                localBoomStream.getStream().release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            localBoomStream.setStream(null);
        }
    }

    /**
     * The stream is live while audio or video is unmuted, and only a change in liveness touches
     * the engine: going live creates, adds and publishes the stream; going dead unpublishes,
     * removes and releases it and clears the connected flag. Example: with both muted, unmuting
     * audio publishes; then unmuting video changes nothing; then muting both unpublishes.
     */
    private void muteLocalBRtcStreamAV(BRTCStream brtcStream, boolean isAudio, boolean isMute) {
        if (isAudio) {
            brtcStream.setMuteAudio(isMute);
        } else {
            brtcStream.setMuteVideo(isMute);
        }

        boolean isStreamLivingChanged = brtcStream.isLiving();
        brtcStream.setLiving(!brtcStream.isMuteAudio() || !brtcStream.isMuteVideo());
        LogUtil.i(TAG, "muteLocalBRtcStreamAV, set " + (isAudio ? "audio" : "video") + " mute state to " + isMute);
        if (isStreamLivingChanged != brtcStream.isLiving()) {
            LogUtil.i(TAG, "Stream living state change from " + isStreamLivingChanged + " to " + brtcStream.isLiving());

            try {
                if (localBoomStream == null) {
                    Log.e(TAG, "Failed to set local stream mute state because base stream object is null.");
                    return;
                }

                // Ensures a stream exists before either branch; when going live this is what first
                // creates it.
                createLocalStream(createVideoCapturer());
                final VloudStream stream = localBoomStream.getStream();
                if (stream == null) {
                    Log.e(TAG, "Failed to set local stream mute state because base vloud stream object is null.");
                    return;
                }

                if (isStreamLivingChanged) {
                    LogUtil.i(TAG, "Unpublish stream");
                    stream.stopReportStatus();

                    stream.unPublish();
                    client.removeStream(stream);
                    releaseLocalStream();
                    localBoomStream.setConnect(false);
                } else {
                    LogUtil.i(TAG, "Publish stream");
                    client.addStream(stream);
                    stream.publish();
                    stream.setVideoEncoderMirror(mEncVideoMirrormode);
                    stream.startReportStatus();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds the native stream config; audio and video presence follow the user's permissions.
     * Without an audio config each processing switch is on except the dump file, with Opus at
     * bandwidth 32; without a video config H264 at 15 fps with one 640x360 layer at 400 is used. A
     * small layer, if any, is added as a second video info entry.
     */
    private VloudStreamConfig createConfig(String id, BRTCSendAudioConfig audioConfig, BRTCSendVideoConfig videoConfig, BRTCSendVideoConfig smallVideo) {
        VloudStreamConfig.Builder builder = VloudStreamConfig.Builder.create();
        builder.setStreamId(id);
        builder.setHasAudio(hasAudioPurview());
        builder.setHasVideo(hasVideoPurview());

        builder.setVloudDegradationPreference(brtcVideoQosPreference == BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceClear ?
                VloudStreamConfig.VloudDegradationPreference.MAINTAIN_RESOLUTION : VloudStreamConfig.VloudDegradationPreference.MAINTAIN_FRAMERATE);
        Map<String, Boolean> audioProcessConfig = new HashMap<String, Boolean>() {{
            put("highpass_filter", audioConfig == null ? true : audioConfig.enableHighpassFilter);
            put("noise_suppression", audioConfig == null ? true : audioConfig.enableNs);
            put("echo_cancellation", audioConfig == null ? true : audioConfig.enableAec);
            put("auto_gain_control", audioConfig == null ? true : audioConfig.enableAgc);
            put("delay_agnostic_aec", audioConfig == null ? true : audioConfig.enableDaAec);
            put("aec_dump_file_enable", audioConfig == null ? false : audioConfig.enableAecDumpFile);
        }};
        builder.setAudioProcessConfig(audioProcessConfig);
        builder.setAudioNack(true).setAudioProcessing(true);

        if (audioConfig == null) {
            builder.setAudioCodec(BRTCSendAudioConfig.AudioCodec.OPUS.name()).setAudioBandWidth(32);
        } else {
            builder.setAudioBandWidth(audioConfig.bitrate).setAudioCodec(audioConfig.codec.name());
        }
        if (videoConfig == null) {
            builder.setVideoCodec(BRTCSendVideoConfig.VideoCodec.H264.name())
                    .setFps(BRTCSendVideoConfig.FRAME_RATE.FRAME_RATE_FPS_15.getValue()).addVideoInfo(640, 360, 400);
        } else {
            builder.addVideoInfo(videoConfig.resolution.width, videoConfig.resolution.height, videoConfig.bitrate);
            builder.setVideoCodec(videoConfig.codec.name()).setFps(videoConfig.frameRate);
        }

        if (smallVideo != null) {
            builder.addVideoInfo(smallVideo.resolution.width, smallVideo.resolution.height, smallVideo.bitrate);
        }

        VloudStreamConfig config = builder.getConfig();
        return config;
    }

    /**
     * Local reports overwrite the send totals, round-trip time from the first transport entry and
     * upload loss (audio plus video), and add one local entry; remote reports overwrite receive
     * totals and download loss and add one remote entry. The sample rate is fixed at 48000. Local
     * reports also let the orientation detector notice display rotation changes while not screen
     * sharing.
     */
    private void calculateStatistics(String id, VloudStatsReport value) {
        if (!Utils.isInteger(id)) {
            return;
        }
        int uid = userIdToUid(id);
        BRTCBoomStream stream = getStreamInfo(uid);
        if (stream == null || value == null) {
            return;
        }
        if (uid == localUser.getUserId()) {
            BRTCStatistics.BRTCLocalStatistics localStatistics = new BRTCStatistics.BRTCLocalStatistics();
            localStatistics.audioBitrate = (int) value.bitrate.audioUpload;
            localStatistics.videoBitrate = (int) value.bitrate.videoUpload;
            localStatistics.audioSampleRate = 48000;
            localStatistics.frameRate = value.framerate;
            localStatistics.height = value.resolution.height;
            localStatistics.width = value.resolution.width;
            localStatistics.streamType = stream.getType().getValue();
            synchronized (statisticsLock) {
                statistics.sendBytes = value.statsStatistics.getAudioBytesSent() + value.statsStatistics.getVideoBytesSent();
                if(value.transport_new != null) {
                    statistics.rtt = (int) value.transport_new[0].RTT;
                }
                statistics.upLoss = (int) (value.packetLoss.audioUpload + value.packetLoss.videoUpload);
                statistics.localArray.add(localStatistics);
            }
            if (null != mOrientationEventListener && !screenCapture.getEnable()) {
                mOrientationEventListener.checkOrientation();
            }
        } else {
            BRTCStatistics.BRTCRemoteStatistics remoteStatistics = new BRTCStatistics.BRTCRemoteStatistics();
            remoteStatistics.userId = id;
            remoteStatistics.finalLoss = (int) value.packetLoss.total;
            remoteStatistics.audioBitrate = (int) value.bitrate.audioDownload;
            remoteStatistics.videoBitrate = (int) value.bitrate.videoDownload;
            remoteStatistics.audioSampleRate = 48000;
            remoteStatistics.frameRate = value.framerate;
            remoteStatistics.height = value.resolution.height;
            remoteStatistics.width = value.resolution.width;
            remoteStatistics.jitterBufferDelay = (int) value.statsStatistics.getAudioJitterBufferMs();
            remoteStatistics.streamType = stream.getType().getValue();
            synchronized (statisticsLock) {
                statistics.receiveBytes = value.statsStatistics.getAudioBytesReceived() + value.statsStatistics.getVideoBytesReceived();
                statistics.downLoss = (int) (value.packetLoss.audioDownload + value.packetLoss.videoDownload);
                statistics.remoteArray.add(remoteStatistics);
            }
        }
    }

    /**
     * Cancels any pending tick, snapshots and drains the accumulator under the lock, posts the
     * snapshot to the listener on mainHandler, and schedules the next tick against a target time.
     * Example: a first tick at 10000 sets the target to 10000, posts with delay 2000 and moves the
     * target to 12000; a tick running at 12050 posts with 1950 and moves it to 14000. A tick that
     * runs past its target is posted with 0 delay.
     */
    private void timerStatistics() {
        handler.removeCallbacks(statisticsProcess);
        BRTCStatistics statistics1 = new BRTCStatistics();

        synchronized (statisticsLock) {
            statistics1.appCpu = CpuUtil.getAppCpuUsage();
            statistics1.rtt = statistics.rtt;
            statistics1.upLoss = statistics.upLoss;
            statistics1.downLoss = statistics.downLoss;
            statistics1.sendBytes = statistics.sendBytes;
            statistics1.receiveBytes = statistics.receiveBytes;
            statistics1.localArray = new ArrayList<>();
            statistics1.remoteArray = new ArrayList<>();
            statistics1.localArray.addAll(statistics.localArray);
            statistics1.remoteArray.addAll(statistics.remoteArray);
            statistics.remoteArray.clear();
            statistics.localArray.clear();
        }

        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        eventHandler.onStatistics(statistics1);
                    }
                }
            });
        }

        if (handler != null) {
            if (statisticsProcessTimestamp == 0) {
                statisticsProcessTimestamp = System.currentTimeMillis();
            }
            long diff = (statisticsProcessTimestamp + STATISTICS_DELAY) - System.currentTimeMillis();
            handler.postDelayed(statisticsProcess, diff > 0 ? diff : 0);
            statisticsProcessTimestamp += STATISTICS_DELAY;
        }
    }

    /**
     * Builds the action JSON with room, call id and comments and sends it over the client's data
     * channel; the shorter overloads default the error codes to 0.
     */
    private void BRTCDataChannelSendAction(String actionName, JsonObject options, long command_sendTs, long command_receiveTs, int command_success, int error_code, int verror_code) {
        String jsonString = getActionData(actionName, options, roomId, callId, command_sendTs, command_receiveTs, command_success, comments, error_code, verror_code);
        LogUtil.i(ACTION_TAG, "Send action message: " + jsonString);
        client.dataChannelSendMessage(jsonString);
    }

    private void BRTCDataChannelSendAction(String actionName, JsonObject options, long command_sendTs, long command_receiveTs, int command_success, int error_code) {
        BRTCDataChannelSendAction(actionName, options, command_sendTs, command_receiveTs, command_success, error_code, 0);
    }

    private void BRTCDataChannelSendAction(String actionName, JsonObject options, long command_sendTs, long command_receiveTs, int command_success) {
        BRTCDataChannelSendAction(actionName, options, command_sendTs, command_receiveTs, command_success, 0);
    }

    /**
     * Sends publish only when going from not published to publishing some media, and unpublish
     * only when published with both media off; other combinations send nothing. The publish
     * options carry the camera label and the current videoConfig and audioConfig settings.
     */
    private void BRTCSendPubUnPubAction(boolean isPubAudio, boolean isPubVideo, boolean isEnableAudio, boolean isEnableVideo, int command_success, int error_code, int verror_code) {
        LogUtil.i(ACTION_TAG, "BRTCSendPubUnPubAction, isPublished=" +  isPublished +
                ", pub{Audio,Video}={" + isPubAudio + "," + isPubVideo + "}" +
                ", enable{Audio,Video}={" + isEnableAudio + "," + isEnableVideo + "}" +
                ", success=" + command_success +
                ", errorCode=" + error_code +
                ", vErrorCode=" + verror_code);
        if (!isPublished && (isPubAudio || isPubVideo)) {
            JsonObject options = getPublishOptionsData("camera", localStreamId, isPubAudio, isPubVideo, isEnableAudio, isEnableVideo,
                    videoConfig.resolution.width, videoConfig.resolution.height, videoConfig.frameRate, videoConfig.bitrate, videoConfig.codec.name(),
                    audioConfig.bitrate, audioConfig.codec.name());
            BRTCDataChannelSendAction("publish", options, System.currentTimeMillis(), System.currentTimeMillis(), command_success, error_code, verror_code);
            isPublished = true;
        } else if (isPublished && !isPubAudio && !isPubVideo) {
            JsonObject options = getUnPubOptionsData(localStreamId);
            BRTCDataChannelSendAction("unpublish", options, System.currentTimeMillis(), System.currentTimeMillis(), command_success, error_code, verror_code);
            isPublished = false;
        }
    }

    /**
     * Unsubscribe carries only the stream id; subscribe also states which media are taken.
     */
    private void BRTCSendSubUnSubAction(boolean isUnSub, boolean isSubAudio, boolean isSubVideo, String streamId, int command_success, int error_code, int verror_code) {
        JsonObject options = isUnSub ? getUnSubOptionsData(streamId) : getSubscribeOptionsData(isSubAudio, isSubVideo, streamId);
        BRTCDataChannelSendAction(isUnSub ? "unsubscribe" : "subscribe", options, System.currentTimeMillis(),
                System.currentTimeMillis(), command_success, error_code, verror_code);
    }
    /**
     * Maps the display rotation index 0 to 3 to 0, 90, 180 or 270 degrees; any other index gives
     * 0.
     */
    private int getDisplayRotation() {
        int rotation = Utils.getDisplayRotation(context);
        switch (rotation) {
            case 0:
                rotation = 0;
                break;
            case 1:
                rotation = 90;
                break;
            case 2:
                rotation = 180;
                break;
            case 3:
                rotation = 270;
                break;
            default:
                rotation = 0;
        }
        return rotation;
    }

    /**
     * Buckets raw sensor degrees into four orientation codes and pushes changes to setOrientation.
     * It holds BoomRTC through a weak reference, so the listener does not keep the instance
     * reachable on its own.
     */
    private static class DisplayOrientationDetector extends OrientationEventListener {
        private WeakReference<BoomRTC> mBoomRTC;
        /**
         * Starts at -1 so the first valid reading always counts as a change.
         */
        public int mCurOrientation = -1;
        private int mCurrentDisplayRotation = 0;
        DisplayOrientationDetector(Context context, BoomRTC boomRTC) {
            super(context);
            this.mBoomRTC = new WeakReference<BoomRTC>(boomRTC);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }
            // Buckets: 0-45 and above 315 give 1, 46-135 give 2, 136-225 give 3, and 226-315 give
            // 0; for example 100 degrees gives 2.
            byte i;
            if (orientation <= 45)
                i = 1;
            else if (orientation <= 135)
                i = 2;
            else if (orientation <= 225)
                i = 3;
            else if (orientation <= 315)
                i = 0;
            else
                i = 1;
            if (mCurOrientation != i) {
                mCurOrientation = i;
                BoomRTC impl = mBoomRTC.get();
                if (impl != null) {
                    mCurrentDisplayRotation = impl.getDisplayRotation();
                    impl.setOrientation(mCurOrientation);
                }
            }
        }

        /**
         * Called on local stats reports: re-sends the current orientation code when the display
         * rotation changed without a sensor bucket change.
         */
        public void checkOrientation() {
            BoomRTC impl = mBoomRTC.get();
            if (impl == null) {
                return;
            }
            int tmpRotation = impl.getDisplayRotation();
            if (mCurrentDisplayRotation != tmpRotation) {
                mCurrentDisplayRotation = tmpRotation;
                impl.setOrientation(mCurOrientation);
            }
        }
    }

    /**
     * Turns an orientation code into an encoder rotation. Code 1 gives 0. Code 0 gives 90, or 0
     * with auto-rotate on. Code 2 gives 270, or 0 with auto-rotate on. Code 3 starts at 180; with
     * auto-rotate off it stays 180 unless the display is at 90, where the front camera gives 90
     * and the back 270; with auto-rotate on, the front camera gives 90 if the display is rotated
     * and 270 otherwise, and the back camera the reverse.
     */
    private void checkEncRotation(int mCurOrientation) {
        if (localBoomStream == null || localBoomStream.getStream() == null) {
            return;
        }

        int rotation = 0;
        boolean isAutoOrentaionOn= Utils.isAutoRotateOn(context);

        switch (mCurOrientation) {
            case 0:
                rotation = 90;
                if (!isAutoOrentaionOn) {
                } else {
                    rotation = (rotation - 90) % 360;
                }
                break;
            case 1:
                rotation = 0;
                break;
            case 2:
                rotation = 270;
                if (!isAutoOrentaionOn) {
                } else {
                    rotation = (rotation + 90) % 360;
                }
                break;
            case 3:
                rotation = 180;
                if (!isAutoOrentaionOn) {
                    if (getDisplayRotation() == 90 ) {
                        if (isFrontCamera()) {
                            rotation = (rotation - 90) % 360;
                        } else {
                            rotation = (rotation + 90) % 360;
                        }
                    }
                } else {
                    if (isFrontCamera()) {
                        if (getDisplayRotation() > 0) {
                            rotation = (rotation - 90) % 360;
                        } else {
                            rotation = (rotation + 90) % 360;
                        }
                    } else {
                        if (getDisplayRotation() > 0 ) {
                            rotation = (rotation + 90) % 360;
                        } else {
                            rotation = (rotation - 90) % 360;
                        }
                    }
                }
                break;
        }
        VloudStream.EncRotationMode rotationMode = VloudStream.EncRotationMode.KVideoRotation_0;
        switch (rotation) {
            case 0:
                rotationMode = VloudStream.EncRotationMode.KVideoRotation_0;
                break;
            case 90:
                rotationMode = VloudStream.EncRotationMode.KVideoRotation_90;
                break;
            case 180:
                rotationMode = VloudStream.EncRotationMode.KVideoRotation_180;
                break;
            case 270:
                rotationMode = VloudStream.EncRotationMode.KVideoRotation_270;
                break;
        }
        VloudStream stream = localBoomStream.getStream();
        if (stream != null) {
            stream.setVideoEncoderRotation(rotationMode);
        }
    }

    /**
     * Orientation drives the encoder only while G-sensor mode is not DISABLE, the opposite of the
     * condition setVideoEncoderRotation requires.
     */
    private void setOrientation(int curOrientation) {
        if (mGsensorMode != BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE) {
            checkEncRotation(curOrientation);
        }
    }
}
