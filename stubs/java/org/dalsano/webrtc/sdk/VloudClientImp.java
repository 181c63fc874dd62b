// Stand-in for the Vloud media client implementation: the observer interfaces and the data it hands to
// them; the loopback itself is in VloudClient.
package org.dalsano.webrtc.sdk;

import org.dalsano.webrtc.sdk.bean.RoomState;
import org.dalsano.webrtc.sdk.bean.UpdateUserInfo;
import org.dalsano.webrtc.sdk.bean.VloudPresence;
import org.dalsano.webrtc.sdk.bean.VloudRoomInfo;

public class VloudClientImp extends VloudClient {
    final String uri;

    VloudClientImp(String uri, VloudClientObserver observer) {
        super(observer);
        this.uri = uri;
    }

    public static class UsersPageInfo {
        public VloudUser[] users;
        public int total;
        public int index;
        public int pageSize;
    }

    public static class MessageInfo {
        public String userId;
        public String msg;
        public int seq;
        public int cmdid;
    }

    public static class MessageListInfo {
    }

    public static class UserRejoinedInfo {
    }

    public interface ConnectObserver {
        void onReConnect();

        void onReConnectFailed();

        void onConnect();

        void onConnectFailed(int code, String msg);

        void onDisConnect();
    }

    public interface ClientObserver {
        void onFailed(int code, String msg, int methodId, String extra);

        void onClientStateChanged(int code, String reason);

        void onRoomJoined(String roomId, VloudRoomInfo roomInfo);

        void onRoomSynced(String roomId, VloudRoomInfo roomInfo);

        void onUserList(String roomId, VloudUser[] users, int curPage, int total, int totalPage);

        void onUserList(String roomId, UsersPageInfo pageInfo);

        void onUpdateStats(String roomId, String creatorId, String presenterId, boolean enableChat, boolean enableAudio, boolean enableVideo);

        void onUpdateStats(String roomId, RoomState roomState);

        void onUpdateUser(String roomId, VloudUser user, UpdateUserInfo updateUserInfo);

        void onMessage(String roomId, VloudUser who, String data);

        void onMessage(String roomId, MessageInfo message);

        void onMessageList(String roomId, MessageListInfo details);

        void onCustomMessage(String roomId, MessageInfo message);

        void onChangeMaster(String roomId, String newMasterId);

        void onParticipantJoin(String roomId, VloudUser user);

        void onParticipantLeft(String roomId, VloudUser user);

        void onEvicted(String roomId, VloudUser user);

        void onUserRejoined(String roomId, UserRejoinedInfo info);

        void onStreamPublished(VloudStream stream);

        void onStreamUnpublished(VloudStream stream);

        void onStreamDisconnect(VloudStream stream);

        void onRoomClosed(String roomId);

        void OnStreamError(String params);

        void OnCreatePresence(VloudPresence data, String params);

        void OnCreatePresenceFaild(String error);

        void OnRoomError(String message);

        void OnUpdatePresenceFaild(String error);

        void OnReleasePresence(VloudPresence data, String params);

        void OnUpdatePresence(VloudPresence data, String params);

        void OnRequestPresence(VloudPresence data, String params);

        void OnPubPresence(VloudPresence data, String params);

        void OnGetPresences(VloudPresence[] data, String params);

        void OnGetPresenceInfo(VloudPresence data, String params);

        void OnGetPresencePubs(VloudPresence data, String params);

        void onTokenWillExpire(String roomId, int expiredSeconds);

        void onTokenExpire(String roomId);
    }
}
