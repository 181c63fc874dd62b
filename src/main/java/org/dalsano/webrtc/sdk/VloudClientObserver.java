/*
 * Base observer that implements both the connection and client callback interfaces with empty
 * bodies. A subclass overrides only the events it cares about, and every other event is silently
 * ignored. DefaultVloudClientObserver extends it and forwards each call to another instance of
 * this type, so a plain instance works as a do-nothing delegate.
 */
package org.dalsano.webrtc.sdk;

import org.dalsano.webrtc.sdk.bean.RoomState;
import org.dalsano.webrtc.sdk.bean.UpdateUserInfo;
import org.dalsano.webrtc.sdk.bean.VloudPresence;
import org.dalsano.webrtc.sdk.bean.VloudRoomInfo;

public class VloudClientObserver implements VloudClientImp.ConnectObserver,VloudClientImp.ClientObserver {

    @Override
    public void onFailed(int err_no, String err_msg, int code, String extra_msg) {

    }

    @Override
    public void onClientStateChanged(int errCode, String reason) {

    }

    @Override
    public void onRoomJoined(String roomId, VloudRoomInfo roomInfo) {

    }

    @Override
    public void onRoomSynced(String roomId, VloudRoomInfo roomInfo) {

    }

    /**
     * Deprecated overloads are separate methods from their replacements; overriding only the
     * page-info form does not receive calls made to this one, and the reverse is also true.
     */
    @Override
    @Deprecated
    public void onUserList(String roomId, VloudUser[] users, int totalCount, int pageSize, int curPage) {

    }

    @Override
    public void onUserList(String roomId, VloudClientImp.UsersPageInfo pageInfo) {

    }

    /**
     * Same split as onUserList: this field-by-field form and the RoomState form are distinct hooks
     * with no conversion between them.
     */
    @Override
    @Deprecated
    public void onUpdateStats(String roomId, String creatorId, String hosterId, boolean enableAudio, boolean enableVideo, boolean doorStatus) {

    }

    @Override
    public void onUpdateStats(String roomId, RoomState roomState) {

    }

    @Override
    public void onUpdateUser(String roomId, VloudUser user, UpdateUserInfo updateUserInfo) {

    }

    /**
     * onCustomMessage takes the same MessageInfo type as the non-deprecated onMessage but is a
     * separate hook.
     */
    @Override
    @Deprecated
    public void onMessage(String roomId, VloudUser who, String data) {

    }

    @Override
    public void onMessage(String roomId, VloudClientImp.MessageInfo message) {

    }

    @Override
    public void onMessageList(String roomId, VloudClientImp.MessageListInfo details) {

    }

    @Override
    public void onCustomMessage(String roomId, VloudClientImp.MessageInfo message) {

    }

    @Override
    public void onChangeMaster(String roomId, String newMasterId) {

    }

    @Override
    public void onParticipantJoin(String roomId, VloudUser vloudUser) {

    }

    @Override
    public void onParticipantLeft(String roomId, VloudUser vloudUser) {

    }

    @Override
    public void onEvicted(String roomId, VloudUser vloudUser) {

    }

    @Override
    public void onUserRejoined(String roomId, VloudClientImp.UserRejoinedInfo message) {

    }

    @Override
    public void onStreamPublished(VloudStream stream) {

    }

    @Override
    public void onStreamUnpublished(VloudStream stream) {

    }

    @Override
    public void onStreamDisconnect(VloudStream stream) {

    }

    @Override
    public void onRoomClosed(String roomId) {

    }

    @Override
    public void OnStreamError(String params_value) {

    }

    @Override
    public void OnCreatePresence(VloudPresence data, String params_value) {

    }

    @Override
    public void OnCreatePresenceFaild(String error) {

    }

    @Override
    public void OnRoomError(String message) {

    }

    @Override
    public void OnUpdatePresenceFaild(String error) {

    }

    @Override
    public void OnReleasePresence(VloudPresence data, String error) {

    }

    @Override
    public void OnUpdatePresence(VloudPresence data, String error) {

    }

    @Override
    public void OnRequestPresence(VloudPresence data, String params_value) {

    }

    @Override
    public void OnPubPresence(VloudPresence data, String params_value) {

    }

    @Override
    public void OnGetPresences(VloudPresence[] data, String params_value) {

    }

    @Override
    public void OnGetPresenceInfo(VloudPresence data, String params_value) {

    }

    @Override
    public void OnGetPresencePubs(VloudPresence data, String params_value) {

    }

    @Override
    public void onTokenWillExpire(String roomId, int time) {

    }

    @Override
    public void onTokenExpire(String roomId) {

    }

    /**
     * Connection lifecycle hooks; all of them default to no-ops, so reconnect and failure events
     * go unnoticed unless a subclass overrides them.
     */
    @Override
    public void onReConnect() {

    }

    @Override
    public void onReConnectFailed() {

    }

    @Override
    public void onConnect() {

    }

    @Override
    public void onConnectFailed(int code, String msg) {

    }

    @Override
    public void onDisConnect() {

    }
}
