// Stand-in for the BJY RTC SDK's SFU session: a loopback inside this process. Sessions of the same room
// and name share their published streams; a subscription to a user who publishes (the local user too)
// hands the session's event handler a remote copy of the stream on the main thread.
package com.baijiayun.bjyrtcsdk;

import android.os.Handler;
import android.os.Looper;

import com.baijiayun.bjyrtcsdk.Stream.AbstractStream;
import com.baijiayun.bjyrtcsdk.Stream.RemoteStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SFUSession {
    private static final Map<String, Map<String, AbstractStream>> PUBLISHED = new HashMap<>();
    private static final List<SFUSession> SESSIONS = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private final String key;
    private final String uid;
    private final SFUSessionObserver handler;
    private final SFUSessionOptions options;
    private final Map<String, boolean[]> subscribers = new HashMap<>();
    private final Map<String, VideoPlayer> autoPlay = new HashMap<>();
    private final Map<String, Integer> layers = new HashMap<>();
    private boolean published;

    SFUSession(String roomId, String name, String uid, SFUSessionObserver handler, SFUSessionOptions options) {
        key = roomId + "/" + name;
        this.uid = uid;
        this.handler = handler;
        this.options = options;
        synchronized (SESSIONS) {
            SESSIONS.add(this);
            if (!PUBLISHED.containsKey(key)) {
                PUBLISHED.put(key, new HashMap<>());
            }
        }
    }

    private void deliver(String publisher, AbstractStream stream, boolean[] av) {
        RemoteStream remote = stream == null ? null : new RemoteStream(stream, av[0], av[1]);
        main.post(() -> {
            if (remote == null) {
                handler.remoteStreamRemoved(publisher);
            } else {
                handler.remoteStreamAvailable(publisher, remote);
            }
        });
    }

    /** Publishes the stream and hands it to every session of the room subscribed to this user. */
    void publish(AbstractStream stream) {
        synchronized (SESSIONS) {
            published = true;
            PUBLISHED.get(key).put(uid, stream);
            for (SFUSession s : SESSIONS) {
                if (s.key.equals(key) && s.subscribers.containsKey(uid)) {
                    s.deliver(uid, stream, s.subscribers.get(uid));
                }
            }
        }
    }

    public void unpublish(AsyncTaskEvents events) {
        synchronized (SESSIONS) {
            published = false;
            PUBLISHED.get(key).remove(uid);
            for (SFUSession s : SESSIONS) {
                if (s.key.equals(key) && s.subscribers.containsKey(uid)) {
                    s.deliver(uid, null, null);
                }
            }
        }
        events.onFinished();
    }

    public boolean isPublished() {
        return published;
    }

    public void subscribe(String publisher, boolean subAudio, boolean subVideo) {
        synchronized (SESSIONS) {
            boolean[] av = {subAudio, subVideo};
            subscribers.put(publisher, av);
            AbstractStream stream = PUBLISHED.get(key).get(publisher);
            if (stream != null) {
                deliver(publisher, stream, av);
            }
        }
    }

    public void unsubscribe(String publisher) {
        synchronized (SESSIONS) {
            if (subscribers.remove(publisher) != null) {
                deliver(publisher, null, null);
            }
        }
    }

    public int getSubscribersSize() {
        return subscribers.size();
    }

    public boolean isContainsUser(String user) {
        return subscribers.containsKey(user);
    }

    public void setAutoPlayConfig(String user, VideoPlayer player) {
        autoPlay.put(user, player);
    }

    /** 0 the big layer, 1 the small one */
    public void switchDualStreamLayer(String user, int layer) {
        layers.put(user, layer);
    }

    /** The servers of the session's area, as JSON: {"area":["server"]} */
    public String getmMediaServersAddress() {
        return "{\"" + (options.area == null ? "default" : options.area) + "\":[\""
                + (options.mediaServer == null ? "loopback" : options.mediaServer) + "\"]}";
    }

    /** Leaves the room: the published stream is taken down. */
    public void sendQuitMessage() {
        if (published) {
            unpublish(new AsyncTaskEvents() {
                @Override public void onFinished() { }
                @Override public void onError() { }
            });
        }
        synchronized (SESSIONS) {
            SESSIONS.remove(this);
        }
    }
}
