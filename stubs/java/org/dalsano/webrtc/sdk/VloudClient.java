// Stand-in for the Vloud media client (native in the real SDK): a loopback inside this process. Clients
// that join the same room id see each other, a published stream is announced to the other clients of the
// room as a remote stream, and stream reports are made from what was sent. Callbacks come on one
// "vloud" thread, as the real client's come on its own thread.
package org.dalsano.webrtc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.baijiayun.ContextUtils;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;

import org.dalsano.webrtc.sdk.bean.JoinConfig;
import org.dalsano.webrtc.sdk.bean.VloudRoomInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class VloudClient {
    public enum VideoLowQualityType { BALANCED }

    static final Handler SDK;
    private static final Map<String, List<VloudClient>> ROOMS = new HashMap<>();
    private static final VloudBeautyManager beautyManager = new VloudBeautyManager();
    /** Global settings, kept as given */
    static final Map<String, Object> globals = new HashMap<>();
    static final List<String> fieldTrials = new ArrayList<>();

    static {
        HandlerThread thread = new HandlerThread("vloud");
        thread.start();
        SDK = new Handler(thread.getLooper());
    }

    final DefaultVloudClientObserver observer;
    final List<VloudStream> streams = new CopyOnWriteArrayList<>();
    final List<VloudStream> remoteStreams = new CopyOnWriteArrayList<>();
    /** Data channel messages sent, kept in order */
    final List<String> sentActions = new ArrayList<>();
    String roomId;
    String userId;
    String token;
    String comments;
    int systemVolumeType;
    int reportIntervalMs;
    int messageSeq;
    VloudDevice device;

    VloudClient(VloudClientObserver observer) {
        this.observer = new DefaultVloudClientObserver(observer);
    }

    public static VloudBeautyManager getVloudBeautyManager() { return beautyManager; }
    public static void initGlobals(Context context) { ContextUtils.initialize(context.getApplicationContext()); }
    public static void uninitGlobals() { ContextUtils.initialize(null); }
    public static VloudClient create(String uri, VloudClientObserver observer) { return new VloudClientImp(uri, observer); }
    /** No callback reaches the client's observers after this. */
    public static void destroy(VloudClient client) {
        client.observer.setObserver(new VloudClientObserver());
        for (VloudStream s : client.streams) {
            s.observer.setObserver(null);
        }
        for (VloudStream s : client.remoteStreams) {
            s.observer.setObserver(null);
            s.stopReportStatus();
        }
        client.leaveRoom();
    }

    public static void setOpusEncodeRedundancy(float redundancy) { globals.put("opusRedundancy", redundancy); }
    public static void setAcousticEchoCanceler(boolean enable) { globals.put("aec", enable); }
    public static void setNoiseSuppressor(boolean enable) { globals.put("ns", enable); }
    public static void setAutomaticGainControl(boolean enable) { globals.put("agc", enable); }
    public static void addFieldTrails(String trial) { fieldTrials.add(trial); }
    public static void addVideoDecoderLimitInfo(String codec, int maxCount) { globals.put("decoderLimit." + codec, maxCount); }
    public static void setLoggable(Loggable loggable, Logging.Severity severity) { globals.put("loggable", loggable); }
    public static void setVideoAdapter(VideoLowQualityType type) { globals.put("videoAdapter", type); }

    private List<VloudClient> others() {
        List<VloudClient> list = new ArrayList<>(ROOMS.containsKey(roomId) ? ROOMS.get(roomId) : new ArrayList<>());
        list.remove(this);
        return list;
    }

    /** The user as this client sees it: its published streams become remote streams of the viewer. */
    private VloudUser userFor(VloudClient viewer) {
        List<VloudStream> remotes = new ArrayList<>();
        for (VloudStream s : streams) {
            if (s.published) {
                remotes.add(s.remoteFor(viewer));
            }
        }
        return new VloudUser(userId, remotes.toArray(new VloudStream[0]));
    }

    void announce(VloudStream local) {
        for (VloudClient c : others()) {
            c.observer.onStreamPublished(local.remoteFor(c));
        }
    }

    /**
     * Here a room is only a list inside this process, so only clients created in the same process
     * that join the same room id meet; the uri given to create is kept but never used to connect,
     * unlike the real client, which works through a server.
     */
    public void joinRoom(JoinConfig config, String token) {
        this.token = token;
        SDK.post(() -> {
            roomId = config.getRoomId();
            userId = config.getUserId();
            if (!ROOMS.containsKey(roomId)) {
                ROOMS.put(roomId, new ArrayList<>());
            }
            for (VloudClient c : others()) {
                c.observer.onParticipantJoin(roomId, new VloudUser(userId, new VloudStream[0]));
            }
            ROOMS.get(roomId).add(this);
            observer.onRoomJoined(roomId, new VloudRoomInfo(roomId + "-" + userId));
            getUserList(20, 0);
        });
    }

    public void getUserList(int pageSize, int page) {
        SDK.post(() -> {
            VloudClientImp.UsersPageInfo info = new VloudClientImp.UsersPageInfo();
            List<VloudUser> users = new ArrayList<>();
            for (VloudClient c : others()) {
                users.add(c.userFor(this));
            }
            info.users = users.toArray(new VloudUser[0]);
            info.pageSize = pageSize;
            info.index = page;
            info.total = 1;
            observer.onUserList(roomId, info);
        });
    }

    public void leaveRoom() {
        SDK.post(() -> {
            if (roomId == null || !ROOMS.containsKey(roomId)) {
                return;
            }
            for (VloudStream s : streams) {
                s.stopPublish();
            }
            for (VloudClient c : others()) {
                for (VloudStream s : c.streams) {
                    s.dropRemotesOf(this);
                }
                c.observer.onParticipantLeft(roomId, new VloudUser(userId, new VloudStream[0]));
            }
            ROOMS.get(roomId).remove(this);
            roomId = null;
        });
    }

    /** The loopback never loses its connection, so a reconnect succeeds at once. */
    public void reConnect(String token, int delayMs) {
        this.token = token;
        SDK.postDelayed(observer::onReConnect, delayMs);
    }

    public void refreshToken(String token) { this.token = token; }

    public void addStream(VloudStream stream) {
        if (stream.isLocal()) {
            stream.client = this;
            streams.add(stream);
        }
    }

    public void removeStream(VloudStream stream) { streams.remove(stream); }

    public void sendMessage(int cmdId, String toUserId, String msg) {
        SDK.post(() -> {
            messageSeq++;
            for (VloudClient c : others()) {
                if (toUserId == null || toUserId.equals(c.userId)) {
                    VloudClientImp.MessageInfo info = new VloudClientImp.MessageInfo();
                    info.userId = userId;
                    info.msg = msg;
                    info.seq = messageSeq;
                    info.cmdid = cmdId;
                    c.observer.onMessage(roomId, info);
                }
            }
        });
    }

    public void setSystemVolumeType(int type) { systemVolumeType = type; }
    public void setComments(String comments) { this.comments = comments; }
    public void AddDevice(VloudDevice device) { this.device = device; }
    public void statisticsStatus(boolean enable, int intervalMs, int type) { reportIntervalMs = enable ? intervalMs : 0; }
    public void dataChannelSendMessage(String message) { sentActions.add(message); }
}
