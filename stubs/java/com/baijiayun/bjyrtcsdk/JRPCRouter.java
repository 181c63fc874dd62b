// Stand-in for the BJY RTC SDK's signalling router: makes one loopback SFUSession per event handler name.
package com.baijiayun.bjyrtcsdk;

import java.util.HashMap;
import java.util.Map;

public class JRPCRouter {
    private final String token;
    private final String uid;
    private final Map<String, SFUSessionObserver> handlers = new HashMap<>();
    private final HashMap<String, SFUSession> sessions = new HashMap<>();

    public JRPCRouter(String token, String uid) {
        this.token = token;
        this.uid = uid;
    }

    public void setEventHandler(SFUSessionObserver handler, String name) {
        handlers.put(name, handler);
    }

    public void initSessionGroup(Map<String, Object> webrtcInfo, SFUSessionOptions options, int timeoutMs, LivePlayer player, String roomId) {
        for (Map.Entry<String, SFUSessionObserver> e : handlers.entrySet()) {
            sessions.put(e.getKey(), new SFUSession(roomId, e.getKey(), uid, e.getValue(), options));
        }
    }

    public HashMap<String, SFUSession> getSFUSessionGroup() {
        return sessions;
    }

    public void dispose() {
        for (SFUSession s : sessions.values()) {
            s.sendQuitMessage();
        }
        sessions.clear();
    }
}
