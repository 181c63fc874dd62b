/*
 * Receives one SFU session's callbacks. Each remote stream arrival or removal is tagged with the
 * session type fixed at construction and passed to the adapter. SDK errors are turned into
 * BJYRtcErrors for the engine observer. The local user id only feeds the log line, and both it and
 * the observer can be set after construction.
 */
package com.baijiayun.bjyrtcengine.EventHandler;

import com.baijiayun.bjyrtcengine.BJYRtcAdapter;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.baijiayun.bjyrtcsdk.Common.Errors;
import com.baijiayun.bjyrtcsdk.SFUSessionObserver;
import com.baijiayun.bjyrtcsdk.Stream.RemoteStream;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;

/**
 * 一个 SFU 会话的事件: 远端流交给适配器, 错误交给引擎观察者
 */
public class BJYRtcSDKEventHandler implements SFUSessionObserver {
    private static final String TAG = "bjyrtc-SDKEventHandler";
    private final BJYRtcAdapter mAdapter;
    private final Enums.BJYSessionType mSessionType;
    private String mLocalUserId;
    private BJYRtcEventObserver mRtcEventObserver;

    public BJYRtcSDKEventHandler(BJYRtcAdapter adapter, Enums.BJYSessionType sessionType) {
        mAdapter = adapter;
        mSessionType = sessionType;
    }

    public void setLocalUserId(String localUserId) {
        mLocalUserId = localUserId;
    }

    public void setRtcEngineObserver(BJYRtcEventObserver observer) {
        mRtcEventObserver = observer;
    }

    @Override
    public void remoteStreamAvailable(String uid, RemoteStream stream) {
        LogUtil.i(TAG, mLocalUserId + " got stream of " + uid + ", session " + mSessionType);
        mAdapter.remoteStreamAvailable(uid, stream, mSessionType);
    }

    @Override
    public void remoteStreamRemoved(String uid) {
        // Removal reaches the adapter as a null stream for that uid and session type.
        mAdapter.updateBJYRemoteStream(uid, null, mSessionType);
    }

    @Override
    public void error(Errors errors) {
        // With no observer set, the error is dropped and nothing is reported.
        if (mRtcEventObserver != null) {
            // The SDK's code, message and server code are copied into the shared DYNAMIC_ERROR
            // constant before it is reported.
            BJYRtcErrors err = BJYRtcErrors.DYNAMIC_ERROR;
            err.setErrCode(errors.num);
            err.setErrDescription(errors.message);
            err.setServerErrCode(errors.remoteNum);
            mRtcEventObserver.onOccurError(err);
        }
    }
}
