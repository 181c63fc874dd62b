/*
 * Forwards every client, room, presence, token and connection callback to one replaceable delegate
 * observer, guarding each forward with a single lock. The constructor sets the first delegate and
 * setObserver swaps it later. setObserver and every callback synchronize on the same lock object,
 * so a swap never interleaves with a forward in progress, and callbacks coming from several
 * threads reach the delegate one at a time. Some callbacks, mostly stream, error, token and
 * connection events, also write a debug or warning log line before taking the lock, so that line
 * appears even while another callback holds it.
 */
package org.dalsano.webrtc.sdk;

import com.baijiayun.utils.LogUtil;

import org.dalsano.webrtc.sdk.bean.RoomState;
import org.dalsano.webrtc.sdk.bean.UpdateUserInfo;
import org.dalsano.webrtc.sdk.bean.VloudPresence;
import org.dalsano.webrtc.sdk.bean.VloudRoomInfo;

/**
 *
 * 包装用户的前端会议观察者类, 用于和前端交互
 */
public class DefaultVloudClientObserver extends VloudClientObserver {

    /**
     * Log tag passed to LogUtil by the callbacks that log.
     */
    private static final String TAG = "DefaultClientObserver";
    /**
     * Monitor shared by setObserver and every forwarding method; it is final, so every thread
     * synchronizes on the same object.
     */
    private final Object observerLock;
    /**
     * Delegate that receives each callback; it is read under observerLock and never null-checked,
     * so it must hold a non-null observer before any callback arrives, or the call throws
     * NullPointerException.
     */
    private VloudClientObserver observer;

    /**
     * Package-private, so only code in this package can build the wrapper; the lock object is
     * created before the first delegate is stored and is never replaced afterwards.
     */
    DefaultVloudClientObserver(VloudClientObserver paramObserver) {
        observerLock = new Object();
        observer = paramObserver;
    }

    /**
     * The swap waits on the same lock as the forwards, so it blocks until any callback running in
     * the old delegate returns. Calling it from inside a delegate callback on the same thread
     * works because Java monitors are reentrant, but a callback that waits for another thread
     * doing this swap would deadlock.
     */
    void setObserver(VloudClientObserver paramObserver) {
        synchronized (observerLock) {
            observer = paramObserver;
        }
    }

    /**
     * Each override below follows the same pattern: take the lock, then call the same-named
     * delegate method with the arguments unchanged. The delegate's code therefore runs while the
     * lock is held, and a slow delegate delays every other callback and any swap.
     */
    @Override
    public void onFailed(int code, String message, int eventType, String message2) {
        synchronized (observerLock) {
            observer.onFailed(code, message, eventType, message2);
        }
    }

    @Override
    public void onClientStateChanged(int state, String eventName) {
        synchronized (observerLock) {
            observer.onClientStateChanged(state, eventName);
        }
    }

    @Override
    public void onRoomJoined(final String roomId, VloudRoomInfo roomInfo) {
        synchronized (observerLock) {
            observer.onRoomJoined(roomId, roomInfo);
        }
    }

    @Override
    public void onRoomSynced(String roomId, VloudRoomInfo roomInfo) {
        synchronized (observerLock) {
            observer.onRoomSynced(roomId, roomInfo);
        }
    }


    /**
     * This deprecated overload and the page-info overload are forwarded separately, each only to
     * the delegate method with the same signature; neither is converted into the other here.
     */
    @Deprecated
    @Override
    public void onUserList(String roomId, VloudUser[] users, int curPage, int total, int totalPage) {
        synchronized (observerLock) {

            observer.onUserList(roomId, users, curPage, total, totalPage);
        }
    }


    @Override
    public void onUserList(String roomId, VloudClientImp.UsersPageInfo pageInfo) {
        synchronized (observerLock) {
            observer.onUserList(roomId, pageInfo);
        }
    }

    /**
     * As with onUserList, the deprecated field-by-field form and the RoomState form are forwarded
     * as distinct calls with no conversion between them.
     */
    @Override
    @Deprecated
    public void onUpdateStats(String roomId, String creatorId, String presenterId, boolean enableChat, boolean enableAudio, boolean enableVideo) {
        synchronized (observerLock) {
            observer.onUpdateStats(roomId, creatorId, presenterId, enableChat, enableAudio, enableVideo);
        }
    }

    @Override
    public void onUpdateStats(String roomId, final RoomState roomState) {
        synchronized (observerLock) {
            observer.onUpdateStats(roomId, roomState);
        }
    }

    @Override
    public void onUpdateUser(String roomId, VloudUser user, UpdateUserInfo updateUserInfo) {
        synchronized (observerLock) {
            observer.onUpdateUser(roomId, user, updateUserInfo);
        }
    }

    @Deprecated
    @Override
    public void onMessage(String roomId, VloudUser who, String data) {
        synchronized (observerLock) {
            observer.onMessage(roomId, who, data);
        }
    }

    @Override
    public void onMessage(String roomId, VloudClientImp.MessageInfo message) {
        synchronized (observerLock) {
            observer.onMessage(roomId, message);
        }

    }

    @Override
    public void onMessageList(String roomId, VloudClientImp.MessageListInfo details) {
        synchronized (observerLock) {
            observer.onMessageList(roomId, details);
        }
    }

    @Override
    public void onCustomMessage(String roomId, VloudClientImp.MessageInfo message) {
        synchronized (observerLock) {
            observer.onCustomMessage(roomId, message);
        }

    }

    @Override
    public void onChangeMaster(String roomId, String masterId) {
        synchronized (observerLock) {

            observer.onChangeMaster(roomId, masterId);
        }
    }

    @Override
    public void onParticipantJoin(String roomId, VloudUser vloudUser) {
        synchronized (observerLock) {

            observer.onParticipantJoin(roomId, vloudUser);
        }
    }

    @Override
    public void onParticipantLeft(String roomId, VloudUser vloudUser) {
        synchronized (observerLock) {

            observer.onParticipantLeft(roomId, vloudUser);
        }
    }

    @Override
    public void onEvicted(String roomId, VloudUser vloudUser) {
        synchronized (observerLock) {

            observer.onEvicted(roomId, vloudUser);
        }
    }

    /**
     * Logs only the method name, not the room id or info, and does so before forwarding.
     */
    @Override
    public void onUserRejoined(String roomId, VloudClientImp.UserRejoinedInfo message) {
        LogUtil.d(TAG, "onUserRejoined(): [roomId, info] ");

        synchronized (observerLock) {
            observer.onUserRejoined(roomId, message);
        }
    }

    @Override
    public void onStreamPublished(VloudStream stream) {
        LogUtil.d(TAG, "onStreamPublished(): [stream] ");
        synchronized (observerLock) {
            observer.onStreamPublished(stream);
        }
    }

    @Override
    public void onStreamUnpublished(VloudStream stream) {
        LogUtil.d(TAG, "onStreamUnpublished(): [stream] ");

        synchronized (observerLock) {
            observer.onStreamUnpublished(stream);
        }
    }

    @Override
    public void onStreamDisconnect(VloudStream stream) {
        LogUtil.d(TAG, "onStreamDisconnect(): [stream] ");
        synchronized (observerLock) {
            observer.onStreamDisconnect(stream);
        }
    }

    @Override
    public void onRoomClosed(String roomId) {
        LogUtil.d(TAG, "onRoomClosed(): [roomId] ");
        synchronized (observerLock) {
            observer.onRoomClosed(roomId);
        }
    }

    @Override
    public void OnStreamError(String params_value) {
        LogUtil.d(TAG, "OnStreamError(): [error] ");
        synchronized (observerLock) {
            observer.OnStreamError(params_value);
        }
    }


    /**
     * The presence callbacks that follow add no log line; each one only forwards its data and
     * string argument under the lock.
     */
    @Override
    public void OnCreatePresence(VloudPresence data, String params_value) {
        synchronized (observerLock) {
            observer.OnCreatePresence(data, params_value);
        }
    }

    @Override
    public void OnCreatePresenceFaild(String error) {

        synchronized (observerLock) {
            observer.OnCreatePresenceFaild(error);
        }
    }

    @Override
    public void OnRoomError(String errorJson) {
        LogUtil.d(TAG, "OnRoomError(): [error] ");
        synchronized (observerLock) {
            observer.OnRoomError(errorJson);
        }
    }

    @Override
    public void OnUpdatePresenceFaild(String error) {

        synchronized (observerLock) {
            observer.OnUpdatePresenceFaild(error);
        }
    }

    @Override
    public void OnReleasePresence(VloudPresence data, String params_value) {
        synchronized (observerLock) {
            observer.OnReleasePresence(data, params_value);
        }
    }

    @Override
    public void OnUpdatePresence(VloudPresence data, String params_value) {
        synchronized (observerLock) {
            observer.OnUpdatePresence(data, params_value);
        }
    }


    @Override
    public void OnRequestPresence(VloudPresence data, String params_Value) {

        synchronized (observerLock) {
            observer.OnRequestPresence(data, params_Value);
        }
    }

    @Override
    public void OnPubPresence(VloudPresence data, String params_Value) {
        synchronized (observerLock) {
            observer.OnPubPresence(data, params_Value);
        }
    }

    @Override
    public void OnGetPresences(VloudPresence[] presence, String params_Value) {
        synchronized (observerLock) {
            observer.OnGetPresences(presence, params_Value);
        }
    }


    @Override
    public void OnGetPresenceInfo(VloudPresence data, String params_Value) {

        synchronized (observerLock) {
            observer.OnGetPresenceInfo(data, params_Value);
        }
    }

    @Override
    public void OnGetPresencePubs(VloudPresence data, String params_Value) {

        synchronized (observerLock) {
            observer.OnGetPresencePubs(data, params_Value);
        }
    }

    //token

    @Override
    public void onTokenWillExpire(String roomId, int expiredSeconds) {

        // Appends the seconds count to the log line; the room id itself is not logged.
        LogUtil.d(TAG, "onTokenWillExpire(): [roomId, seconds] " + expiredSeconds);
        synchronized (observerLock) {
            observer.onTokenWillExpire(roomId, expiredSeconds);
        }
    }

    @Override
    public void onTokenExpire(String roomId) {

        LogUtil.d(TAG, "onTokenWillExpire(): [roomId] ");
        synchronized (observerLock) {
            observer.onTokenExpire(roomId);
        }
    }

    @Override
    public void onReConnect() {
        LogUtil.d(TAG, "onReConnect(): [] ");
        synchronized (observerLock) {
            observer.onReConnect();
        }
    }

    @Override
    public void onReConnectFailed() {
        LogUtil.d(TAG, "onReConnectFailed(): [] ");
        synchronized (observerLock) {
            observer.onReConnectFailed();
        }
    }

    @Override
    public void onConnect() {
        LogUtil.d(TAG, "onConnect(): [] ");
        synchronized (observerLock) {
            observer.onConnect();
        }
    }

    /**
     * The only callback here logged at warning level, with code and message appended: code 5 and
     * "timeout" give "onConnectFailed(): [code, msg] 5 msg: timeout".
     */
    @Override
    public void onConnectFailed(int code, String message) {
        LogUtil.w(TAG, "onConnectFailed(): [code, msg] " + code + " msg: " + message);
        synchronized (observerLock) {
            observer.onConnectFailed(code, message);
        }
    }

    @Override
    public void onDisConnect() {
        LogUtil.d(TAG, "onDisConnect(): [] ");
        synchronized (observerLock) {
            observer.onDisConnect();
        }
    }

}
