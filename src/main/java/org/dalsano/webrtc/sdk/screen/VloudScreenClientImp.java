/*
 * Java side of the screen client. Each overridden method forwards to a native method bound to this
 * instance. The class holds three things: the native client handle, an optional native observer
 * reference, and a map from each attached renderer to the native sink wrapping it. addRender wraps
 * a renderer once and attaches its sink, removeRender detaches and frees that sink, and clear
 * releases the observer and then every remaining sink. The file also declares the observer
 * callback interface and the ICE state enum decoded from native indexes.
 */
package org.dalsano.webrtc.sdk.screen;

import com.baijiayun.JniCommon;
import com.baijiayun.VideoSink;
import com.baijiayun.utils.LogUtil;

import java.util.IdentityHashMap;

import org.dalsano.webrtc.sdk.VloudViewRenderer;
import org.dalsano.webrtc.sdk.bean.VloudStreamConfig;

public class VloudScreenClientImp extends VloudScreenClient {

    private static final String TAG = "DefaultSCObserver";

    /**
     * Native handle passed in by create(); it is stored as given and only read afterwards, by
     * getNativeVloudScreenClient and the log lines.
     */
    private long nativeClient;

    /**
     * Native observer reference set through setNativeVloudScreenClientObserver; zero means none is
     * held, and clear() releases it and resets it to zero, so a second clear() skips the release.
     */
    private long nativeClientObserver;


    /**
     * 与webrtcClient有多个render需要绑定，维护一个sink-renderer的map，对应的存储远端track的addSink和removeSink
     */
    private final IdentityHashMap<VideoSink, Long> sinks = new IdentityHashMap<>();


    VloudScreenClientImp(long nativeClient) {
        this.nativeClient = nativeClient;
    }

    long getNativeVloudScreenClient(){
        return nativeClient;
    }



    void setNativeVloudScreenClientObserver(long nativeClientObserver){ this.nativeClientObserver = nativeClientObserver;}

    @Override
    public void joinChannel(String url, String channelId, String token, final VloudStreamConfig config,int timeOut) {
        nativeJoinChannel(url,channelId,token,config,timeOut);
    }


    @Override
    public void registerObserver(VloudScreenClientObserver observer) {
        nativeRegisterObserver(observer);
    }

    @Override
    public void leaveChannel() {
        nativeDisconnect();
    }


    @Override
    public void addRender(VloudViewRenderer vloudRenderer) {
        LogUtil.d(TAG, "addRender(): [renderer] " + this +"  "+nativeClient+"  "+sinks.size());
        if (vloudRenderer == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        }
        // The map compares keys by identity, so adding the same renderer object twice wraps and
        // attaches it only once, while two distinct renderer objects each get their own sink.
        if (!sinks.containsKey(vloudRenderer)) {
            final long nativeSink = nativeWrapSink(vloudRenderer);
            sinks.put(vloudRenderer, nativeSink);
            nativeAddSink(nativeSink);
        }
    }




    @Override
    public void removeRender(VloudViewRenderer vloudRenderer) {
        LogUtil.d(TAG, "removeRender(): [renderer] " + this +"  "+nativeClient+"  "+sinks.size());

        // remove returns null for a renderer that was never added, so that call touches no native
        // sink.
        Long nativeSink = sinks.remove(vloudRenderer);
        if (nativeSink != null) {
            // Detach the sink from the client first and only then free its native wrapper, the
            // reverse of the wrap-then-add order in addRender.
            nativeRemoveSink(nativeSink);
            nativeFreeSink(nativeSink);
        }
    }


    /**
     * Releases the observer reference only when one is held, then detaches and frees every
     * renderer sink.
     */
    private void clear(){
        if (nativeClientObserver != 0){
            JniCommon.nativeReleaseRef(nativeClientObserver);
            nativeClientObserver = 0;
        }
        clearRender();
    }

    private void clearRender() {
        LogUtil.d(TAG, "clearRender(): [] " + this +"  "+nativeClient);
        // Each stored sink is detached and freed in turn; the map is emptied only after the loop,
        // because clearing it while iterating its values would throw
        // ConcurrentModificationException.
        for (Long nativeSink : sinks.values()) {
            if (nativeSink == null){
                continue;
            }
            nativeRemoveSink(nativeSink);
            nativeFreeSink(nativeSink);
        }
        sinks.clear();
    }


    /**
     * object
     * */
    private native void nativeRegisterObserver(VloudScreenClientObserver screenClientObserver);

    private native void nativeJoinChannel(String url, String channelId, String token, VloudStreamConfig config, int timeOut);


    private native void nativeCloseScreen();
    private native void nativeLeaveRoom();
    private native void nativeDisconnect();

    /**
     * video render 绑定
     * */
    private static native long nativeWrapSink(VideoSink sink);
    private native void nativeAddSink(long nativeSink);
    private native void nativeRemoveSink(long nativeSink);
    private static native void nativeFreeSink(long nativeSink);


    /**
     * Callbacks for ICE state changes, failures, remote video track add and remove, remote leave
     * and channel connect, disconnect and reconnect events.
     */
    public interface ScreenVideoTrackObserver{
        /**
         * sdk 状态回调
         *
         * @param state 连接状态
         */
        void OnIceConnectionChanged(IceConnectionState state);


        /**
         * sdk 状态回调
         * @param code
         * @param msg
         */
        void onFailed(int code, String msg);

        /**
         * 对端视频track onAdd
         */
        void onVideoTrackAdded();

        /**
         * 对端视频track onRemove
         */
        void onVideoTrackRemoved();
        /**
         * 对端申请者离开回调
         * */
        void onRemoteLeave();


        void OnChannelConnected();

        void OnChannelConnectFailed(int code, String reason);

        void OnChannelDisconnected(boolean reconnect);

        void OnChannelReconnectComplete(boolean reconnect);

        void OnChannelReconnectFailed();
    }

    public enum IceConnectionState {
        Inited,
        Connecting,
        Failed,
        Disconnected,
        Connected,
        Closed;
        /**
         * Returns the constant whose ordinal equals the native integer, so the constant order must
         * match the native numbering; an index outside 0 to 5 throws
         * ArrayIndexOutOfBoundsException.
         */
        static IceConnectionState fromNativeIndex(int nativeIndex) {
            return values()[nativeIndex];
        }
    }

}
