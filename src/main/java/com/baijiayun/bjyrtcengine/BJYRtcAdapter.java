/*
 * Bridges the engine's generic adapter calls onto one LivePlayer and a group of SFUSession objects
 * built by a JRPCRouter. initEngine creates the LivePlayer, one event handler per session name,
 * the screenshot thread and the task queue. joinRoom then turns the room map into
 * SFUSessionOptions, builds the router under sessionLock and copies out its session map. Publish,
 * unpublish and preview requests go into the queue, and the matching do* methods later call
 * LivePlayer or the "token" session. Remote streams arrive through remoteStreamAvailable and are
 * stored under "uid_type" keys, which play, the mute calls and saveScreenshot read back; dispose
 * tears all of it down in a fixed order.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.baijiayun.RendererCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.bjyrtcengine.EventHandler.BJYRtcSDKEventHandler;
import com.baijiayun.bjyrtcengine.Task.ApiTaskQueue;
import com.baijiayun.bjyrtcengine.Task.TaskEvents;
import com.baijiayun.bjyrtcengine.Task.TaskPublish;
import com.baijiayun.bjyrtcengine.Task.TaskStartPreview;
import com.baijiayun.bjyrtcengine.Task.TaskStopPreview;
import com.baijiayun.bjyrtcengine.Task.TaskUnpublish;
import com.baijiayun.bjyrtcengine.Tools.DeviceInfoHelper;
import com.baijiayun.bjyrtcengine.Tools.Utility;
import com.baijiayun.bjyrtcsdk.AppRTCAudio.AppRTCAudioManager;
import com.baijiayun.bjyrtcsdk.AsyncTaskEvents;
import com.baijiayun.bjyrtcsdk.BJYVideoEncConfig;
import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.baijiayun.bjyrtcsdk.Common.Errors;
import com.baijiayun.bjyrtcsdk.Common.PeerStatsReportParams;
import com.baijiayun.bjyrtcsdk.JRPCRouter;
import com.baijiayun.bjyrtcsdk.LivePlayer;
import com.baijiayun.bjyrtcsdk.LivePlayerObserver;
import com.baijiayun.bjyrtcsdk.SFUSession;
import com.baijiayun.bjyrtcsdk.SFUSessionOptions;
import com.baijiayun.bjyrtcsdk.Stream.AbstractStream;
import com.baijiayun.bjyrtcsdk.Stream.RemoteStream;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;
import com.baijiayun.bjyrtcsdk.VideoBaseProps;
import com.baijiayun.bjyrtcsdk.VideoPlayer;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BJYRtcAdapter extends BaseAdapter {

    private static final String TAG = "bjyrtc-" + BJYRtcAdapter.class.getSimpleName();
    private static final int mConnTimeout = 3000;
    private LivePlayer mLivePlayer = null;
    /**
     * Sessions keyed by session-type name; "token" is the key used for the local publishing
     * session by publish, unpublish and isPublished. joinRoom refuses a second join while this map
     * is non-empty and replaces the whole map with the router's map at its end.
     */
    private HashMap<String, SFUSession> mSFUSessionGroup = new HashMap<>();
    private JRPCRouter mJrpcRouter;
    /**
     * One handler per name in Enums.BJYTokenNameGroup, filled by initEngine; joinRoom registers
     * each with the router under the same name, and setRtcEngineObserver passes the observer to
     * each.
     */
    private HashMap<String, BJYRtcSDKEventHandler> mEventHandlerGroup = new HashMap<>();
    /**
     * Remote streams keyed by getStreamKey, so the same uid can hold one stream per session type,
     * for example "42_1" and "42_2".
     */
    private HashMap<String, RemoteStream> mRemoteStream = new HashMap<>();
    /**
     * Maps each canvas to the uid it shows. createVideoCanvas stores the local user id, play
     * rebinds it to a remote uid, and the renderer callbacks read it to report which user a frame
     * belongs to.
     */
    private ConcurrentHashMap<BJYRtcEngine.BJYVideoCanvas, String> mCanvasMap = new ConcurrentHashMap<>();
    /**
     * Stays VP8 until joinRoom reads "video_codec" and passes the chosen value to LivePlayer.
     */
    protected LivePlayer.CodecSupported mVideoCodec = LivePlayer.CodecSupported.VP8;
    /**
     * Created and started in initEngine; PNG writes from saveScreenshot are posted to its handler,
     * and dispose quits and joins it so a write in progress can finish.
     */
    private HandlerThread mScreenshotThread;
    private Handler mScreenshotThreadHandler;
    /**
     * Overwritten by every saveScreenshot call; the capture callback uses a final copy taken at
     * call time instead of this field.
     */
    private String mScreenshotFileName = "";
    /**
     * Set to true by dispose, after quit messages have gone to every session.
     */
    private boolean mIsDisposing = false;
    private boolean mEncRotate = false;
    private boolean mirror;
    private String mMediaServers = "";
    private ArrayList<String> mLogServerList = new ArrayList<>();
    /**
     * Runs publish, unpublish and preview work in queued order. initEngine starts it, and dispose
     * stops it and sets it to null, which is why every use checks for null first.
     */
    private ApiTaskQueue mTaskQueue = new ApiTaskQueue();
    /**
     * Passed to the session options in joinRoom; webrtc_log_report_interval in webrtc_info
     * replaces it.
     */
    private int mReportPeriod = 2;
    /**
     * Stream layer applied to a newly available remote stream when no per-uid choice exists in
     * mStreamTypeMap.
     */
    private BJYRtcCommon.DualStreamType mDefaultRemoteStreamType = BJYRtcCommon.DualStreamType.VIDEO_STREAM_HIGH;

    /**
     * setBlockConfig overwrites this and mStreamType with each row it parses, so they hold the
     * last row's values.
     */
    private int mWebrtcType = 1;
    private int mStreamType = 1;
    /**
     * Index 0 holds the streamType 1 row and index 1 the streamType 2 row from setBlockConfig;
     * joinRoom passes only index 0 of each array to the session options.
     */
    private int mVideoLossRate[] = { 20, 20 };
    private int mAudioLossRate[] = { 30, 30 };
    private int mPubFps[] = { 5, 5 };
    private int mSubFps[] = { 5, 5 };
    private int mWin[] = { 6, 6 };
    /**
     * Passed as the last argument of setConfigurations in joinRoom.
     */
    private int mDelay;

    /**
     * Kept so switchMediaServer can edit the area and server name and then rejoin with the same
     * map.
     */
    private Map<String, Object> mRoomInfo;
    private String mRoomId;
    private String mUsername;
    private String mSSignalServer;

    /**
     * Per-uid layer choice written by setRemoteVideoStreamType and read back by
     * remoteStreamAvailable, so a choice survives the stream being replaced.
     */
    private Map<String, BJYRtcCommon.DualStreamType> mStreamTypeMap = new HashMap<>();

    /**
     * Joins uid and type with an underscore, for example ("42", 2) gives "42_2". Both overloads
     * must give the same text for the same session, because streams are stored through the enum
     * overload and looked up through this one.
     */
    public String getStreamKey( String uid, int sType ) {
        return uid + "_" + Integer.toString( sType );
    }

    /**
     * Converts the enum with SessionTypeToInteger so the key matches the int overload.
     */
    public String getStreamKey( String uid, Enums.BJYSessionType sType ) {
        return uid + "_" + Integer.toString( Enums.SessionTypeToInteger( sType ) );
    }

    public boolean isDisposing() {
        return mIsDisposing;
    }

    @Override
    public boolean isPublished() {
        // Asks the "token" session once one exists; before joinRoom has set up sessions, it falls
        // back to the flag that publish and unpublish maintain.
        SFUSession session = mSFUSessionGroup.get( "token" );
        if ( session != null ) {
            return session.isPublished();
        }
        return mSelfPublished;
    }

    /**
     * Stores the stream first, then reapplies a layer: the uid's earlier choice from
     * mStreamTypeMap if there is one, otherwise mDefaultRemoteStreamType. If no session exists for
     * that type, setRemoteVideoStreamType reports NULL_OBJECTS and records nothing.
     */
    public void remoteStreamAvailable( String uid, RemoteStream stream ,Enums.BJYSessionType sessionType) {
        updateBJYRemoteStream( uid, stream, sessionType );
        BJYRtcCommon.DualStreamType streamType;
        if ( mStreamTypeMap.containsKey( uid ) )
            streamType = mStreamTypeMap.get( uid );
        else
            streamType = mDefaultRemoteStreamType;
        setRemoteVideoStreamType( uid, Enums.SessionTypeToInteger( sessionType ), streamType );
    }

    public void updateBJYRemoteStream( String uid, RemoteStream stream, Enums.BJYSessionType sessionType ) {
        String streamKey = getStreamKey( uid, sessionType );
        // A null stream means the stream went away, so its key is dropped rather than stored as
        // null.
        if ( stream == null ) {
            mRemoteStream.remove( streamKey );
        } else {
            mRemoteStream.put( streamKey, stream );
        }
    }

    public RemoteStream findBJYRemoteStream( String uid, int type ) {
        // Returns null early only when the uid is empty and no stream is stored; otherwise the map
        // lookup gives null for an unknown key. uid must not be null, since isEmpty is called on
        // it.
        if ( uid.isEmpty() && mRemoteStream.isEmpty() ) {
            return null;
        }
        return mRemoteStream.get( getStreamKey( uid, type ) );
    }

    private BJYRtcSDKEventHandler getEventHandler( String name ) {
        return mEventHandlerGroup.get( name );
    }

    public BJYRtcAdapter( Context context ) {
        super( context );
        adapterName = "BJYRtcAdapter";
    }

    @Override
    public boolean setBlockConfig( List<Map<String, Object>> engineParams ) {
        for ( int i = 0; i < engineParams.size(); i++ ) {
            Map<String, Object> params = engineParams.get( i );
            try {
                // A missing key turns into the text "null", which throws NumberFormatException;
                // the catch sets mStreamType to 0 and moves to the next row, while fields assigned
                // before the failure keep their new values.
                mStreamType = (int)Double.parseDouble( String.valueOf( params.get( "streamType" ) ) );
                mWebrtcType = (int)Double.parseDouble( String.valueOf( params.get( "webrtcType" ) ) );
                if ( 1 == mWebrtcType ) { //webrtc,主流,辅流使用不同的配置，根据streamtype存储
                    if ( 1 == mStreamType ) {
                        // A row whose webrtcType is not 1, or whose streamType is neither 1 nor 2,
                        // changes only the two type fields.
                        mVideoLossRate[0] = (int)Double.parseDouble( String.valueOf( params.get( "videoLossRate" ) ) );
                        mAudioLossRate[0] = (int)Double.parseDouble( String.valueOf( params.get( "audioLossRate" ) ) );
                        mPubFps[0] = (int)Double.parseDouble( String.valueOf( params.get( "pubFps" ) ) );
                        mSubFps[0] = (int)Double.parseDouble( String.valueOf( params.get( "subFps" ) ) );
                        mWin[0] = (int)Double.parseDouble( String.valueOf( params.get( "win" ) ) );
                    } else if ( 2 == mStreamType ) {
                        mVideoLossRate[1] = (int)Double.parseDouble( String.valueOf( params.get( "videoLossRate" ) ) );
                        mAudioLossRate[1] = (int)Double.parseDouble( String.valueOf( params.get( "audioLossRate" ) ) );
                        mPubFps[1] = (int)Double.parseDouble( String.valueOf( params.get( "pubFps" ) ) );
                        mSubFps[1] = (int)Double.parseDouble( String.valueOf( params.get( "subFps" ) ) );
                        mWin[1] = (int)Double.parseDouble( String.valueOf( params.get( "win" ) ) );
                    }
                }
            } catch ( NumberFormatException e ) {
                // A failed row leaves mStreamType at 0, so it matches neither slot.
                mStreamType = 0;
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public boolean initEngine( Map<String, Object> engineParams ) {
        // Log file writing is on unless "enable_log_file" is given. Every option below is
        // optional, but when present it must be a Boolean object, because each one is cast
        // directly to boolean.
        boolean bEnableLogFile = true;
        Object obj = engineParams.get( "enable_log_file" );
        if ( null != obj ) {
            bEnableLogFile = (boolean)obj;
        }
        LogUtil.intializeLogUtil( mContext, 2, true, bEnableLogFile );
        // One handler per session name, each bound to the session type parsed from that name.
        for ( String name : Enums.BJYTokenNameGroup ) {
            mEventHandlerGroup.put( name, new BJYRtcSDKEventHandler( this, Enums.StringToSessionType( name ) ) );
        }

        // The same encoder config object is given to LivePlayer here and read later by joinRoom
        // for small-stream props and by updateVideoResolution.
        mVideoEncConfig = new BJYVideoEncConfig();
        // create LivePlayer
        mLivePlayer = new LivePlayer( mContext );
        mLivePlayer.setVideoEncConfig( mVideoEncConfig );
        mLivePlayer.addObserver( mLivePlayerObserver );

        // thread for screenshot takes
        mScreenshotThread = new HandlerThread( "VideoScreenshotThread" );
        // The thread must be started before getLooper is called, or no looper would exist to bind
        // the handler to.
        mScreenshotThread.start();
        mScreenshotThreadHandler = new Handler( mScreenshotThread.getLooper() );

        // hardware support
        obj = engineParams.get( "hw_acceleration" );
        if ( null != obj ) {
            boolean bEnableHwAcceleration = (boolean)obj;
            mLivePlayer.setEnableHWAcceleration( bEnableHwAcceleration );
        }
        obj = engineParams.get( "enable_native_debug_log" );
        if ( null != obj ) {
            mLivePlayer.enableNativeDebugLog( (boolean)obj );
        }

        obj = engineParams.get( "use_front_camera" );
        if ( null != obj ) {
            // set default front camera
            mLivePlayer.setDefaultCameraFacing( (boolean)obj ? Enums.CameraFacing.FRONT
                    : Enums.CameraFacing.BACK );
        }

        obj = engineParams.get( "disable_frame_dropper" );
        if ( null != obj ) {
            // disable frame dropper
            mLivePlayer.setDisableFrameDropper( (boolean)obj );
        }

        obj = engineParams.get( "force_software_aec" );
        if ( null != obj ) {
            // set force software aec
            mLivePlayer.setForceSoftwareAEC( (boolean)obj );
        }

        obj = engineParams.get( "force_software_ns" );
        if ( null != obj ) {
            // set force software ns
            mLivePlayer.setForceSoftwareNS( (boolean)obj );
        }

        obj = engineParams.get( "enable_delay_agnostic_aec" );
        if ( null != obj ) {
            // enable delay agnostic aec
            mLivePlayer.setEnableDAAec( (boolean)obj );
        }

        // init runs only after every optional setter, so the flags are in place when LivePlayer
        // sets itself up.
        mLivePlayer.init();
        LogUtil.cleanLogFile();
        // The queue starts last, once LivePlayer exists for the queued work to use.
        if ( null != mTaskQueue ) {
            mTaskQueue.start();
        }
        return true;
    }

    @Override
    public void phoneStateChanged( boolean bPhoneCallIn ) {
        // On an incoming call, each stream first records its current audio state and then has
        // audio disabled. When the call ends, streams revert to the recorded state instead of
        // being enabled, so a stream muted before the call stays muted.
        if ( bPhoneCallIn ) { //真机拨打电话状态
            if ( null != mLivePlayer && null != mLivePlayer.getLocalStream() ) {
                mLivePlayer.getLocalStream().updateAudioEnabledState();
                mLivePlayer.setAudioEnabled( false );
            }

            for ( String key : mRemoteStream.keySet() ) {
                if ( null != mRemoteStream.get( key ) ) {
                    mRemoteStream.get( key ).updateAudioEnabledState();
                    mRemoteStream.get( key ).setAudioEnabled( false );
                }
            }
        } else {
            if ( null != mLivePlayer && null != mLivePlayer.getLocalStream() ) {
                mLivePlayer.getLocalStream().revertAudioEnableState();
            }

            for ( String key : mRemoteStream.keySet() ) {
                if ( null != mRemoteStream.get( key ) ) {
                    mRemoteStream.get( key ).revertAudioEnableState();
                }
            }
        }
        // The call state is also forwarded to the BJYRtmpEngine singleton.
        BJYRtmpEngine.getInstance( mContext ).stopOrRestartAvStream( bPhoneCallIn, null );
    }

    @Override
    public void setRtcLagConfigs(int frame, int loss, int frameDomain, int lossDomain) {

    }

    @Override
    public String getSdkVersion() {
        return LivePlayer.getVersion();
    }

    @Override
    public void dispose() {
        // Quit messages go to every session first, while the sessions and router are still alive.
        for (Map.Entry<String, SFUSession> entry : mSFUSessionGroup.entrySet()) {
            SFUSession value = entry.getValue();
            if (null != value) {
                value.sendQuitMessage();
            }
        }
        mIsDisposing = true;

        // The queue is stopped and set to null, so later publish or preview calls are silently
        // skipped.
        if ( null != mTaskQueue ) {
            mTaskQueue.stop();
            mTaskQueue = null;
        }

        // Pending screenshot writes that have not started are dropped; one already running
        // finishes, because join waits for the thread.
        if (null != mScreenshotThreadHandler) {
            mScreenshotThreadHandler.removeCallbacksAndMessages(null);
        }
        // mScreenshotThread is used without a null check, so initEngine must have run before
        // dispose.
        mScreenshotThread.quit();

        try{
            mScreenshotThread.join();
        }catch (InterruptedException e){
            // Restores the interrupt flag that join cleared when it threw.
            Thread.currentThread().interrupt();
            LogUtil.e(TAG,"Interrupted while waiting for the write to disk(video screenshot) to complete.");
        }
        // Every canvas created or played is disposed, including local preview canvases registered
        // by createVideoCanvas.
        for ( Map.Entry<BJYRtcEngine.BJYVideoCanvas, String> entry : mCanvasMap.entrySet() ) {
            BJYRtcEngine.BJYVideoCanvas canvas = entry.getKey();
            canvas.dispose();
        }
        mCanvasMap.clear();

        mSelfPublished = false;
        isVideoAttached = false;
        isAudioAttached = false;

        // LivePlayer is disposed last among the media objects; the observer's dispose callback
        // closes the router sessions when LivePlayer reports its own disposal.
        if ( null != mLivePlayer ) {
            mLivePlayer.dispose();
            mLivePlayer = null;
        }

        // The observer is cleared only after every teardown step, so callbacks raised during
        // teardown can still reach it.
        mRtcEventObserver = null;
        LogUtil.v( TAG, "---=== BJYRtcEngine dispose done" );
    }

    @Override
    public boolean isH264VideoCodecSupported() {
        if ( mLivePlayer == null ) {
            // 只有初始化完成之后 , 才知道当前平台是否支持, 但由于在H264不支持的情况下, 需要切换到VP8
            // 此时引擎还没初始化, 所以存在误判: 当前平台是支持H264的, 但此时引擎没有初始化, 默认返回支持
            return true;
        }
        // After init, the answer comes from LivePlayer's static hardware encoder check.
        return LivePlayer.isH264HwEncodeSupported();
    }

    @Override
    public boolean doTest() {
        // Toggles the encoder mirror between AUTO_MIRROR and HORIZONTAL_MIRROR; the stored mode
        // only changes if LivePlayer accepts it.
        if ( getEncVideoMirrorMode() == BJYRtcCommon.VideoMirrorMode.AUTO_MIRROR ) {
            setEncVideoMirrorMode( BJYRtcCommon.VideoMirrorMode.HORIZONTAL_MIRROR );
        } else {
            setEncVideoMirrorMode( BJYRtcCommon.VideoMirrorMode.AUTO_MIRROR );
        }

        return true;
    }

    /**
     * Matches the text against the enum names ignoring case, so "h264" gives H264. Null, empty or
     * unknown text gives VP8, and only null or empty logs the warning. joinRoom passes
     * String.valueOf, so a missing key arrives as "null" and quietly becomes VP8.
     */
    private LivePlayer.CodecSupported getVideoCodec( String codec ) {
        LivePlayer.CodecSupported value = LivePlayer.CodecSupported.VP8;
        if ( null == codec || codec.isEmpty() ) {
            LogUtil.w( TAG, "Not set video codec, use VP8 by default" );
        } else if ( codec.equalsIgnoreCase( LivePlayer.CodecSupported.H264.toString() ) ) {
            value = LivePlayer.CodecSupported.H264;
        } else if ( codec.equalsIgnoreCase( LivePlayer.CodecSupported.VP8.toString() ) ) {
            value = LivePlayer.CodecSupported.VP8;
        } else if ( codec.equalsIgnoreCase( LivePlayer.CodecSupported.VP9.toString() ) ) {
            value = LivePlayer.CodecSupported.VP9;
        }
        return value;
    }

    @Override
    public String getMediaServers() {
        // Caches the address text from the "token" session into mMediaServers, which
        // getMediaServerArea parses. The session is used without a null check, so this needs an
        // earlier successful joinRoom.
        SFUSession session = mSFUSessionGroup.get( "token" );
        mMediaServers = session.getmMediaServersAddress();
        return mMediaServers;
    }

    // finds the area key whose server list contains the given address
    private String getMediaServerArea( String serverAddress ) {
        try {
            // Reads only the cached mMediaServers, so getMediaServers must have run for a lookup
            // to succeed; the literal text "null" counts as missing.
            if ( mMediaServers.isEmpty() || mMediaServers.equals( "null" ) ) {
                return null;
            }
            if ( serverAddress.isEmpty() || serverAddress.equals( "null" ) ) {
                return null;
            }
            // Expects a JSON object whose values are arrays, for example {"north":["s1","s2"]};
            // with "s2" as the address, the array text ["s1","s2"] contains it, so "north" is
            // returned.
            JSONObject jResObject = new JSONObject( mMediaServers );
            Iterator<String> keys = jResObject.keys();
            while ( keys.hasNext() ) {
                String key = keys.next();
                if ( jResObject.has( key ) ) {
                    JSONArray servers = jResObject.getJSONArray( key );
                    // Matching is by substring of the array's text. That text always starts with
                    // '[', so a match can never be at position 0, and checking for > 0 behaves
                    // like >= 0.
                    if ( servers.toString().indexOf( serverAddress ) > 0 ) {
                        return key;
                    }
                }
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean switchMediaServer( String serverAddress ) {
        // Unpublish is only queued here. The area may come back null, and joinRoom then skips
        // setArea because it checks for null.
        unpublish();
        String area = getMediaServerArea( serverAddress );
        // mRoomInfo must hold a map from an earlier joinRoom, or this put throws.
        mRoomInfo.put( "sfu_area", area );
        mRoomInfo.put( "single_sfu_name", serverAddress );
        LogUtil.i( TAG, "switch to media server area:" + area + ", name:" + serverAddress );
        // Leaving and rejoining run on the main looper after 500 ms, so this method returns true
        // before the switch has happened.
        new Handler( Looper.getMainLooper() ).postDelayed( new Runnable() {
            @Override
            public void run() {
                leaveRoom();
                joinRoom( mRoomInfo );
            }
        }, 500L );
        return true;
    }

    /**
     * Each callback forwards to mRtcEventObserver only when one is set.
     */
    private LivePlayerObserver mLivePlayerObserver = new LivePlayerObserver() {
        //调用ready后代表可以发布
        @Override
        public void ready() {
            if ( null != mRtcEventObserver ) {
                mRtcEventObserver.onEngineReady();
            }
        }

        @Override
        public void dispose() {
            LogUtil.v( TAG, "--== receive LivePlayer dispose notify, close all sessions." );
            closeSessions();
        }

        @Override
        public void error( Errors errors ) {
            if ( null != mRtcEventObserver ) {
                // The shared DYNAMIC_ERROR constant has its code, text and server code filled in
                // from the LivePlayer error before each report.
                BJYRtcErrors err = BJYRtcErrors.DYNAMIC_ERROR;
                err.setErrCode( errors.num );
                err.setErrDescription( errors.message );
                err.setServerErrCode( errors.remoteNum );

                LogUtil.e( TAG, "RtcEventObserver error :" + err.getErrDescription() );

                mRtcEventObserver.onOccurError( err );
            }
        }

        @Override
        public void cameraSwitchDone( boolean isFront ) {
            if ( null != mRtcEventObserver ) {
                mRtcEventObserver.onVideoPreviewStateChanged_BJY( BJYRtcCommon.BJYStateCode.BJY_PREVIEW_AFTER_SWITCH,
                        mLivePlayer.isFrontCamera() );
            }
        }

        @Override
        public void played() {
            if ( null != mRtcEventObserver ) {
                mRtcEventObserver.onVideoPreviewStateChanged_BJY( BJYRtcCommon.BJYStateCode.BJY_PREVIEW_ACCEPTED, 0 );
            }
        }

        @Override
        public void republish( boolean isPubAudio, boolean isPubVideo , String unpublishFlag ) {
            if ( null != mTaskQueue && mTaskQueue.containsTask( "TaskUnpublish" ) ) {
                LogUtil.w( TAG, "Try to republish but found a Unpublish task in the TaskQueue, discard republish"
                );
            } else {
                BJYRtcSDKEventHandler eventHandler = getEventHandler( "token" );
                if ( null != eventHandler ) {
                    LogUtil.w( TAG, "Send 20004 error to observer for republishing" );
                    eventHandler.error( Errors.E20004 );
                }
            }
        }
    };

    @Override
    public int joinRoom( Map<String, Object> roomInfo ) {
        try {
            if ( null != roomInfo ) {
                // roomInfo is saved even when the join is refused below, so switchMediaServer can
                // reuse it.
                mRoomInfo = roomInfo;
            }
            if ( !mSFUSessionGroup.isEmpty() ) {
                return -1;
            }
            if ( null == mLivePlayer || null == roomInfo ) {
                return -1;
            }
            if ( !isDevicesSupported( roomInfo ) ){
                return -2;
            }
            mLogServerList.clear();

            SFUSessionOptions sessOptions = new SFUSessionOptions();

            // check and process parameters
            mToken = String.valueOf( roomInfo.get( "token" ) );
            mRoomId = String.valueOf( roomInfo.get( "roomid" ) );
            mUsername = String.valueOf( roomInfo.get( "username" ) );
            // Only "true" in any case enables it; a missing key gives "null", which is false.
            mEncRotate = Boolean.valueOf( String.valueOf( roomInfo.get( "enable_enc_rotate" ) ) );

            // 设置关键帧间隔
            if ( null != roomInfo.get( "video_keyframe_interval" ) ) {
                // A value from webrtc_ext, applied further down, replaces this keyframe interval.
                sessOptions.setKeyframeInterval( Integer.parseInt( roomInfo.get( "video_keyframe_interval" )
                        .toString() ) );
            }

            Object smallStreamRatio = roomInfo.get( "small_stream_ratio" );
            Object smallStreaHeight = roomInfo.get( "small_stream_height" );
            // Both keys are needed. The small-stream resolution is derived from ratio and height,
            // and it is applied only if the encoder config has props for that exact size.
            if ( null != smallStreamRatio && null != smallStreaHeight ) {
                mSmallStreamRatio = Integer.parseInt( String.valueOf( smallStreamRatio ) );
                mSmallStreamHeight = Integer.parseInt( String.valueOf( smallStreaHeight ) );
                VideoBaseProps.VideoResolution resolution = Utility
                        .getSmallVideoResolution( mSmallStreamRatio, mSmallStreamHeight );

                VideoBaseProps prop = mVideoEncConfig.getVideoProp( resolution.width, resolution.height );
                if ( null != prop ) {
                    sessOptions.setSmallStreamProps( prop );
                }
            }

            // Unchecked cast: webrtc_info must be a Map<String, Object> or the cast throws into
            // the catch.
            Map<String, Object> webrtcInfo = (Map<String, Object>)roomInfo.get( "webrtc_info" );
            if ( null != webrtcInfo ) {
                parseWebRtcLogReportConfig( webrtcInfo );
                Map<String, Object> webrtcExt = (Map<String, Object>)webrtcInfo.get( "webrtc_ext" );
                if ( null != webrtcExt ) {
                    parseWebrtcExt( webrtcExt );
                    // webrtc_ext values override the keyframe interval set from roomInfo and add
                    // the auto-switch settings.
                    sessOptions.setKeyframeInterval( mWebRTCExtParams.videoKeyframeInterval );
                    sessOptions.setAutoSwitchEnabled( mWebRTCExtParams.enableAutoSwitch );
                    sessOptions.setAutoSwitchThresholds( mWebRTCExtParams.autoSwitchThreshold );
                }
            } else {
                // no webrtc_info given: build one holding only the token
                webrtcInfo = new HashMap<>();
                webrtcInfo.put( "token", mToken );
            }

            sessOptions.setReportPeriod( mReportPeriod );
            // Only the streamType 1 row from setBlockConfig, index 0, feeds the session.
            sessOptions.setConfigurations( mSubFps[0], mPubFps[0], mVideoLossRate[0], mAudioLossRate[0], mWin[0], mDelay );

            // When roomInfo has no usable token, the token is taken from webrtc_info instead.
            if ( mToken.isEmpty() || ( mToken.equals( "null" ) && null != webrtcInfo ) ) {
                mToken = String.valueOf( webrtcInfo.get( "token" ) );
            }

            mLocalUserId = String.valueOf( roomInfo.get( "uid" ) );
            // mRtcEventObserver is used without a null check here and in the catch, so
            // setRtcEngineObserver must be called before joinRoom.
            if ( null == mToken || mToken.isEmpty() || null == mLocalUserId || mLocalUserId.isEmpty()
                    || mLocalUserId.equals( "null" ) ) {
                mRtcEventObserver.onOccurError( BJYRtcErrors.NOT_FOUND_TOKEN );
                return -1;
            }

            // Log output is placed per room and user from this point on.
            LogUtil.setAbsPath( System.currentTimeMillis(), mRoomId,mLocalUserId );

            LogUtil.i( TAG, "Current sdk version: " + getSdkVersion() + ", joinRoom, local user id:" + mLocalUserId );
            // The codec is set on LivePlayer before any session exists, so the router's sessions
            // start with it.
            mVideoCodec = getVideoCodec( String.valueOf( roomInfo.get( "video_codec" ) ) );
            mLivePlayer.setVideoCodec( mVideoCodec );

            mLivePlayer.setEncRotateEnable( mEncRotate );

            mUserNumber = String.valueOf( roomInfo.get( "usernumber" ) );
            sessOptions.setLocalUserNumber( mUserNumber );

            mSSignalServer = String.valueOf( roomInfo.get( "bjy_signal_server" ) );
            // With no "bjy_signal_server" in roomInfo, the signal server comes from webrtc_info's
            // "webrtc_signal_uri".
            if ( mSSignalServer.isEmpty() || ( mSSignalServer.equals( "null" ) && null != webrtcInfo ) ) {
                mSSignalServer = String.valueOf( webrtcInfo.get( "webrtc_signal_uri" ) );
            }
            sessOptions.setSignalServerUrl( mSSignalServer );

            // Both values are optional; switchMediaServer writes them into mRoomInfo before it
            // rejoins.
            if ( null != roomInfo.get( "sfu_area" ) ) {
                String area = String.valueOf( roomInfo.get( "sfu_area" ) );
                sessOptions.setArea( area );
            }
            if ( null != roomInfo.get( "single_sfu_name" ) ) {
                String name = String.valueOf( roomInfo.get( "single_sfu_name" ) );
                sessOptions.setMediaServer( name );
            }

            // Building the router under sessionLock makes closeSessions and
            // setRemoteVideoStreamType wait until setup finishes rather than act on a half-built
            // router.
            synchronized ( sessionLock ) {
                mJrpcRouter = new JRPCRouter( mToken, mLocalUserId );
                // Every handler gets the local user id and is registered under the same name it
                // has in mEventHandlerGroup.
                for ( Map.Entry<String, BJYRtcSDKEventHandler> entry : mEventHandlerGroup.entrySet() ) {
                    BJYRtcSDKEventHandler handler = entry.getValue();
                    handler.setLocalUserId( mLocalUserId );
                    mJrpcRouter.setEventHandler( handler, entry.getKey() );
                }

                mJrpcRouter.initSessionGroup( webrtcInfo, sessOptions, mConnTimeout, mLivePlayer, mRoomId );
            }

            // Log reporting is on unless "enable_log_report" says otherwise. Peer stats reporting
            // starts only when it is enabled, using the log server list that was cleared at the
            // start of the join.
            boolean bEnableLogReport = true;
            if ( null != roomInfo.get( "enable_log_report" ) ) {
                bEnableLogReport = Boolean.valueOf( String.valueOf( roomInfo.get( "enable_log_report" ) ) );
            }
            enableLogReport( bEnableLogReport );
            if ( bEnableLogReport ) {
                PeerStatsReportParams params = new PeerStatsReportParams( mLogServerList, mRoomId, mLocalUserId,
                        mToken, mUsername, getSdkVersion() );
                mLivePlayer.startPeerLogReport( params );
            }

            // Until this line the session map stays empty, so publish, subscribe and play in the
            // meantime report NULL_OBJECTS.
            mSFUSessionGroup = mJrpcRouter.getSFUSessionGroup();
        } catch ( Exception e ) {
            LogUtil.d( TAG, "join room error", true, e );
            mRtcEventObserver.onDisconnected( 0, null );
        }

        return 0;
    }

    private void parseWebRtcLogReportConfig( Map<String, Object> webrtcInfo ) {
        if ( webrtcInfo.containsKey( "webrtc_log_report_interval" ) ) {
            // The value must be an Integer object; anything else throws ClassCastException into
            // joinRoom's catch.
            mReportPeriod = (Integer)webrtcInfo.get( "webrtc_log_report_interval" );
        }
    }

    /**
     * Guards creation and disposal of the router, and the layer switch on a session.
     */
    private final Object sessionLock = new Object();

    private boolean isDevicesSupported( Map<String, Object> roomInfo )
    {
        return true;
    }

    private boolean isMTKHardWare()
    {
        //通过判断编码名称是否已OMX.MTK.开头
        int numCodecs = MediaCodecList.getCodecCount();
        // Returns true at the first codec whose name has the prefix, and false only after checking
        // every codec.
        for (int i = 0; i < numCodecs; i++)
        {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.getName().startsWith("OMX.MTK."))
            {
                return true;
            }
        }
        return false;
    }

    private void leaveRoom() {
        // Unpublish is only queued when the "token" session reports it is published, while
        // closeSessions runs at once.
        SFUSession session = mSFUSessionGroup.get( "token" );
        if ( null != session ) {
            if ( session.isPublished() ) {
                unpublish();
                mSelfPublished = false;
            }
        }
        closeSessions();
    }

    /**
     * Disposing the router and clearing the reference share sessionLock with joinRoom's setup, so
     * neither one sees the other half done.
     */
    private void closeSessions() {
        synchronized ( sessionLock ) {
            if ( null != mJrpcRouter ) {
                mJrpcRouter.dispose();
                mJrpcRouter = null;
            }
        }
    }

    int getVideoLevel( int width, int height ) {
        // Only exact sizes match, and at most one branch can be true. For example 640x360 gives 2,
        // while a rotated 360x640 or any other size gives 0.
        int videoLevel = 0;
        if ( width == 320 && height == 180 ) {
            videoLevel = 1;
        }

        if ( width == 640 && height == 360 ) {
            videoLevel = 2;
        }

        if ( width == 960 && height == 540 ) {
            videoLevel = 3;
        }

        if ( width == 1280 && height == 720 ) {
            videoLevel = 4;
        }

        if ( width == 1920 && height == 1080 ) {
            videoLevel = 5;
        }
        return videoLevel;
    }

    @Override
    public void publish( boolean pubAudio, boolean pubVideo ) {
        // Needs the "token" session from joinRoom. The work is queued, but the flags change right
        // away, and doPublishTask reads them later to set the initial mute state.
        SFUSession session = mSFUSessionGroup.get( "token" );
        if ( null == session ) {
            if ( null != mRtcEventObserver ) {
                mRtcEventObserver.onOccurError( BJYRtcErrors.NULL_OBJECTS );
            }
            return;
        }

        if ( null != mTaskQueue ) {
            mTaskQueue.addTask( new TaskPublish( pubAudio, pubVideo, false, this ) );
        }

        mSelfPublished = true;
        isVideoAttached = pubVideo;
        isAudioAttached = pubAudio;
    }

    @Override
    public void publish( boolean pubAudio, boolean pubVideo, boolean changeArea ) {
        // Same as the two-flag publish, except changeArea is passed through and the observer is
        // not null-checked.
        SFUSession session = mSFUSessionGroup.get( "token" );
        if ( null == session ) {
            mRtcEventObserver.onOccurError( BJYRtcErrors.NULL_OBJECTS );
            return;
        }

        if ( null != mTaskQueue ) {
            mTaskQueue.addTask( new TaskPublish( pubAudio, pubVideo, changeArea, this ) );
        }

        mSelfPublished = true;
        isVideoAttached = pubVideo;
        isAudioAttached = pubAudio;
    }

    /**
     * Called from the queued publish task. Completion and failure are passed on to the task's
     * events. The mute calls run right after publishing starts, not after it finishes. For example
     * publish(true, false) ends in muteLocalCamera(true) and muteLocalMic(false).
     */
    public void doPublishTask( boolean pubAudio, boolean pubVideo, boolean changeArea, TaskEvents events ) {
        SFUSession session = mSFUSessionGroup.get( "token" );
        if ( null != mLivePlayer ) {
            mLivePlayer.publish( pubAudio, pubVideo, changeArea, mLocalUserId, session, new AsyncTaskEvents() {
                @Override
                public void onFinished() {
                    if ( null != events ) {
                        events.onFinished();
                    }
                }

                @Override
                public void onError() {
                    if ( null != events ) {
                        events.onError();
                    }
                }
            } );
        }
        muteLocalCamera(!isVideoAttached);
        muteLocalMic(!isAudioAttached);

    }

    @Override
    public void unpublish() {
        // The flags reset right away while the unpublish is only queued; republish looks for this
        // queued task to decide whether to drop itself.
        SFUSession session = mSFUSessionGroup.get( "token" );
        if ( null == session ) {
            if ( null != mRtcEventObserver ) {
                mRtcEventObserver.onOccurError( BJYRtcErrors.NULL_OBJECTS );
            }
            return;
        }

        if ( null != mTaskQueue ) {
            mTaskQueue.addTask( new TaskUnpublish( this ) );
        }

        mSelfPublished = false;
        isVideoAttached = false;
        isAudioAttached = false;
    }

    public void doUnpublishTask( TaskEvents events ) {
        // The "token" session is used without a null check; unpublish made sure it existed before
        // queuing this work.
        SFUSession session = mSFUSessionGroup.get( "token" );
        session.unpublish( new AsyncTaskEvents() {
            @Override
            public void onFinished() {
                if ( null != events ) {
                    events.onFinished();
                }
            }

            @Override
            public void onError() {
                if ( null != events ) {
                    events.onError();
                }
            }
        } );

    }

    @Override
    public boolean getRemoteStreamStatus( String uid, int sType ) {
        return mRemoteStream.containsKey( getStreamKey( uid, sType ) );
    }

    /**
     * Counts the subscribers of all sessions and checks them against the
     * device's decoder instance limit for the current video codec.
     *
     * @return false if no more streams can be decoded, true otherwise.
     */
    private boolean checkDecoderMaxInstances() {
        // Counts the subscribers already present in every session, without the one about to be
        // added.
        int totalSubscriber = 0;
        for ( Map.Entry<String, SFUSession> sfuSessionEntry : mSFUSessionGroup.entrySet() ) {
            totalSubscriber += sfuSessionEntry.getValue().getSubscribersSize();
        }
        // Without LivePlayer the result is false, so subscribe refuses.
        if ( mLivePlayer != null ) {
            return DeviceInfoHelper.checkDecoderMaxInstances( totalSubscriber,
                    mLivePlayer.getVideoCodec().toString() );
        } else {
            return false;
        }
    }

    @Override
    public void subscribe( String uid, boolean subAudio, boolean subVideo, int type ) {
        // The session is chosen by the integer type converted to its name, for example the same
        // name used as a key in mSFUSessionGroup.
        SFUSession session = mSFUSessionGroup.get( Enums.SessionIntegerTypeToString( type ) );
        if ( null == session ) {
            mRtcEventObserver.onOccurError( BJYRtcErrors.NULL_OBJECTS );
            return;
        }
        if ( !checkDecoderMaxInstances() ) {
            LogUtil.e( TAG, "##### User [" + uid
                    + "] can't be subscribed, this device can only support "
                    + " streams." );

            // Errors.E20006 is copied into the shared DYNAMIC_ERROR constant before it is
            // reported.
            BJYRtcErrors err = BJYRtcErrors.DYNAMIC_ERROR;
            err.setErrCode( Errors.E20006.num );
            err.setErrDescription( Errors.E20006.message );
            err.setServerErrCode( Errors.E20006.remoteNum );
            mRtcEventObserver.onOccurError( err );
            return;
        }

        session.subscribe( uid, subAudio, subVideo );
    }

    @Override
    public void unsubscribe( String uid, int type ) {
        SFUSession session = mSFUSessionGroup.get( Enums.SessionIntegerTypeToString( type ) );
        if ( null == session ) {
            mRtcEventObserver.onOccurError( BJYRtcErrors.NULL_OBJECTS );
            return;
        }
        session.unsubscribe( uid );
    }

    @Override
    public void play( String uid, BJYRtcEngine.BJYVideoCanvas canvas, int sType ) {
        if ( null == canvas ) {
            mRtcEventObserver.onOccurError( BJYRtcErrors.INVALID_PARAMS );
            return;
        }

        if ( mCanvasMap.containsKey( canvas ) ) {
            mCanvasMap.remove( canvas );
        }

        canvas.setSessionType( sType );
        mCanvasMap.put( canvas, uid );
        VideoPlayer remotePlayer = canvas.mVideoPlayer;
        String streamKey = getStreamKey( uid, sType );

        RemoteStream remoteStream = mRemoteStream.get( streamKey );
        if ( null == remoteStream ) {
            LogUtil.e( TAG, "Not found this remote stream[" + streamKey + "], cannot play it." );
            mRtcEventObserver.onOccurError( BJYRtcErrors.NULL_OBJECTS );
            return;
        }

        LogUtil.v( TAG, "play remote stream: " + streamKey );

        // The canvas player becomes the stream's renderer, and the session is also given the
        // player through setAutoPlayConfig.
        remoteStream.updateVideoRenderer( remotePlayer, false );
        SFUSession session = mSFUSessionGroup.get( Enums.SessionIntegerTypeToString( sType ) );
        if ( session != null ) {
            session.setAutoPlayConfig( uid, remotePlayer );
        }
    }

    public String getSignalServer() {
        return mSSignalServer;
    }

    @Override
    public int muteLocalMic( boolean bMute ) {
        if ( null == mLivePlayer ) {
            return -1;
        }
        LogUtil.i( TAG, "muteLocalMic: " + bMute );
        mLivePlayer.muteLocalAudio( bMute );
        isAudioAttached = !bMute;
        return 0;
    }

    @Override
    public int muteLocalCamera( boolean bMute ) {
        LogUtil.i( TAG, "muteLocalCamera: " + bMute );
        if ( null != mLivePlayer ) {
            mLivePlayer.muteLocalVideo( bMute );
        }
        isVideoAttached = !bMute;
        return 0;
    }

    @Override
    public int enableSpeakerphone( boolean bEnable ) {
        if ( null == mLivePlayer ) {
            return -1;
        }

        AppRTCAudioManager.AudioDevice selectedAudioDevice = mLivePlayer.getSelectedAudioDevice();
        LogUtil.v( TAG, "enableSpeakerphone:" + bEnable + ", current selected audio device:" + selectedAudioDevice );
        mLivePlayer.setAudioDevice( bEnable ? AppRTCAudioManager.AudioDevice.SPEAKER_PHONE
                : AppRTCAudioManager.AudioDevice.EARPIECE );
        return 0;
    }

    @Override
    public int switchCamera() {
        if ( null != mLivePlayer ) {
            return mLivePlayer.switchCamera();
        }
        return -1;
    }

    @Override
    public void setRtcEngineObserver( BJYRtcEventObserver observer ) {
        mRtcEventObserver = observer;
        for ( Map.Entry<String, BJYRtcSDKEventHandler> handler : mEventHandlerGroup.entrySet() ) {
            handler.getValue().setRtcEngineObserver( observer );
        }
    }

    @Override
    public void changeVideoResolutionByLevel( int level ) {
        VideoBaseProps.VideoResolution resolution = Utility.getVideoResolutionByLevel( level );
        updateVideoResolution( resolution.width, resolution.height );
    }

    @Override
    public void changeVideoResolutionByLevel( int width, int height ) {
        updateVideoResolution( width, height );
    }

    @Override
    public void startScreenCapture( int level, View view ) {
    }

    @Override
    public void stopScreenCapture() {
    }

    @Override
    public void pauseScreenCapture() {
    }

    @Override
    public void resumeScreenCapture() {
    }

    @Override
    public void setBeautyLevel( float level ) {
    }

    @Override
    public void setWhitenessLevel( float level ) {
    }

    @Override
    public void startPreview( BJYRtcEngine.BJYVideoCanvas canvas ) {
        if ( canvas == null ) {
            mRtcEventObserver.onOccurError( BJYRtcErrors.INVALID_PARAMS );
            return;
        }
        if ( null != mTaskQueue ) {
            mTaskQueue.addTask( new TaskStartPreview( canvas, this ) );
        }
    }

    /**
     * Called from the queued start-preview task; passes the task's events on to LivePlayer's
     * completion callbacks.
     */
    public void doStartPreview( BJYRtcEngine.BJYVideoCanvas canvas, TaskEvents events ) {
        if ( null != mLivePlayer ) {
            mLivePlayer.startPreview( canvas.mVideoPlayer, new AsyncTaskEvents() {
                @Override
                public void onFinished() {
                    if ( null != events ) {
                        events.onFinished();
                    }
                }

                @Override
                public void onError() {
                    if ( null != events ) {
                        events.onError();
                    }
                }
            } );
        }
    }

    @Override
    public void stopPreview() {
        if ( null != mTaskQueue ) {
            mTaskQueue.addTask( new TaskStopPreview( this ) );
        }
    }

    /**
     * Called from the queued stop-preview task; does nothing when LivePlayer is gone.
     */
    public void doStopPreview( TaskEvents events ) {
        if ( null != mLivePlayer ) {
            mLivePlayer.stopPreview( new AsyncTaskEvents() {
                @Override
                public void onFinished() {
                    if ( null != events ) {
                        events.onFinished();
                    }
                }

                @Override
                public void onError() {
                    if ( null != events ) {
                        events.onError();
                    }
                }
            } );
        }
    }

    @Override
    public BJYRtcEngine.BJYVideoCanvas createVideoCanvas(boolean useSurfaceView) {
        if ( null == mLivePlayer ) {
            return null;
        }

        final BJYRtcEngine.BJYVideoCanvas canvas =
                new BJYRtcEngine.BJYVideoCanvas( mContext, useSurfaceView, BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BJY );
        canvas.mVideoPlayer.init( mLivePlayer.getEglBaseCtx(), new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {
                if ( null == canvas ){
                    LogUtil.e( TAG, "canvas is released." );
                    return;
                }

                // Reports the first frame only when the canvas's session exists and contains the
                // mapped uid; otherwise it logs and returns.
                String userId = mCanvasMap.get( canvas );

                int sessionType = canvas.getSessionType();

                SFUSession sfuSession = mSFUSessionGroup.get( Enums.SessionIntegerTypeToString( sessionType ) );
                if ( null == sfuSession ) {
                    LogUtil.w( TAG, "Session is null." );
                    return;
                }
                if ( null == userId || !sfuSession.isContainsUser( userId ) ) {
                    LogUtil.e( TAG, "Session do not contain the uid:[" + userId + "]" );
                    return;
                }

                if ( mRtcEventObserver != null ) {
                    LogUtil.i( TAG,
                            "onFirstFrameRendered, uid = " + userId + "session type =" + sessionType );
                    mRtcEventObserver.onFirstFrameAvailable( userId, sessionType );
                }
            }

            @Override
            public void onFrameResolutionChanged( int videoWidth, int videoHeight, int rotation ) {
                if ( mRtcEventObserver != null ) {
                    String uid = mCanvasMap.get( canvas );
                    LogUtil.d( TAG, "onFrameResolutionChanged, [" + videoWidth + "x" + videoHeight
                            + ", rotation=" + rotation + ", uid=" + uid + "]" );
                    // getVideoLevel gives 0 for any size outside the five listed, and the raw size
                    // and rotation are reported separately.
                    mRtcEventObserver.onVideoResolution( getVideoLevel( videoWidth, videoHeight ), uid );
                    mRtcEventObserver.onFrameResolutionChanged( videoWidth, videoHeight, rotation, canvas.getSessionType(), uid );
                }
            }
        } );

        canvas.mCanvas = new LinearLayout( mContext );
        canvas.mCanvas.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT ) );
        ( (LinearLayout)canvas.mCanvas ).setGravity( Gravity.CENTER );

        LinearLayout.LayoutParams lparams;
        // With aspect-fit scaling the view wraps its content so the centred parent keeps the
        // letterbox; other scaling types fill the parent.
        if ( canvas.mVideoPlayer.getScalingType() == RendererCommon.ScalingType.SCALE_ASPECT_FIT ) {
            lparams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT );
        } else {
            lparams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT );
        }

        LinearLayout surfaceViewParent = (LinearLayout)canvas.mCanvas;
        surfaceViewParent.addView( canvas.getRenderView(), lparams );

        // New canvases start mapped to the local user id until play rebinds them to a remote uid.
        ConcurrentHashMap<BJYRtcEngine.BJYVideoCanvas, String> canvasMap = mCanvasMap;
        if ( canvasMap != null ) {
            canvasMap.put( canvas, mLocalUserId );
        }

        return canvas;
    }

    @Override
    public void muteRemoteAudio( String uid, boolean bMute, int type ) {
        // A missing stream is ignored without an error.
        RemoteStream stream = findBJYRemoteStream( uid, type );
        if ( null != stream ) {
            stream.setAudioEnabled( !bMute );
        }
    }

    @Override
    public void muteRemoteVideo( String uid, boolean bMute , int type) {
        RemoteStream stream = findBJYRemoteStream( uid, type );
        if ( null != stream ) {
            stream.setVideoEnabled( !bMute );
        }
    }

    @Override
    @Deprecated
    public void unmuteRemoteVideo( String uid, BJYRtcEngine.BJYVideoCanvas canvas,int type ) {
        // Always enables video on the stream found for uid and type; the canvas argument is not
        // used here.
        RemoteStream stream = findBJYRemoteStream( uid, type );
        if ( null != stream ) {
            stream.setVideoEnabled( true );
        }
    }

    @Override
    public void muteAllRemoteAudio( boolean bMute ) {

        // The LivePlayer-wide flag is set before the empty check, so it applies even when no
        // remote stream exists yet.
        if ( null != mLivePlayer ) {
            mLivePlayer.setAudioMuteRemoteStreamAudio( bMute );
        }

        if ( mRemoteStream.isEmpty() ) {
            return;
        }

        // Each stored stream is set directly; this loop does not check for null values, unlike
        // phoneStateChanged.
        for ( String key : mRemoteStream.keySet() ) {
            mRemoteStream.get( key ).setAudioEnabled( !bMute );
        }
    }

    @Override
    public void muteAllRemoteVideo( boolean bMute ) {
        if ( mRemoteStream.isEmpty() ) {
            return;
        }

        for ( String key : mRemoteStream.keySet() ) {
            mRemoteStream.get( key ).setVideoEnabled( !bMute );
        }
    }

    private void updateVideoResolution(int width, int height) {
        // Returns early when the encoder config rejects the size. The "token" session may be null
        // before a join and is passed on as is.
        SFUSession session = mSFUSessionGroup.get( "token" );
        if ( null != mVideoEncConfig ) {
            if ( false == mVideoEncConfig.selectVideoByResolution( width, height ) ) {
                return;
            }
        }
        if ( null != mLivePlayer ) {
            mLivePlayer.changeVideoResolutionByLevel( width, height, session );
        }
    }

    @Override
    public void setLocalViewRotation( BJYRtcCommon.VideoRotation rotation ) {
        //TODO 暂未处理

    }

    @Override
    public void setVideoEncoderRotation( BJYRtcCommon.VideoRotation rotation ) {
        //TODO 暂未处理
    }

    @Override
    public void saveScreenshot( String uid , int sType) {
        AbstractStream stream = null;
        if ( null == uid || uid.isEmpty() || uid.compareTo( "0" ) == 0 ) {
            if ( null != mLivePlayer ) {
                stream = mLivePlayer.getLocalStream();
                mScreenshotFileName = "bjy_local_video_screenshot.png";
            }
        } else {
            String streamKey = getStreamKey( uid, sType );
            stream = mRemoteStream.get( streamKey );
            mScreenshotFileName = "bjy_video_screenshot_" + streamKey + ".png";
        }

        // A final copy keeps this capture's file name even if another call overwrites the field
        // before the bitmap arrives.
        final String screenshotFileName = mScreenshotFileName;
        if ( null != stream ) {
            stream.saveScreenshot( new AbstractStream.CaptureCallback() {
                @Override
                public void onCapture( final Bitmap bm ) {
                    // Compressing and writing are moved to the screenshot thread instead of the
                    // capture callback's thread.
                    mScreenshotThreadHandler.post( () -> {
                        try {
                            if ( mContext != null ) {
                                // The file goes into the app's private files directory; the
                                // observer gets the original uid and the full path.
                                String screenshotFilePath = mContext.getFilesDir() + "/" + screenshotFileName;
                                FileOutputStream screenshotFile = new FileOutputStream( screenshotFilePath );
                                try {
                                    // PNG is lossless, so the quality value 100 has no effect on
                                    // the output.
                                    bm.compress( Bitmap.CompressFormat.PNG, 100, screenshotFile );
                                    screenshotFile.flush();
                                    screenshotFile.close();
                                    if ( null != mRtcEventObserver ) {
                                        mRtcEventObserver.onScreenshotReady( uid, screenshotFilePath );
                                    }
                                } catch ( IOException ioE ) {
                                    ioE.printStackTrace();
                                }

                            }
                        } catch ( FileNotFoundException e ) {
                            e.printStackTrace();
                        }
                    } );
                }
            } );
        }
    }

    @Override
    public boolean isVideoAttached() {
        return (null != mLivePlayer && null != mLivePlayer.getLocalStream()) ?
                isVideoAttached && mLivePlayer.getLocalStream().hasVideo() : false;
    }

    @Override
    public boolean isAudioAttached() {
        return (null != mLivePlayer && null != mLivePlayer.getLocalStream()) ?
                isAudioAttached && mLivePlayer.getLocalStream().hasAudio() : false;
    }

    @Override
    public void enableLogReport( boolean enabled ) {
        if ( null != mLivePlayer ) {
            mLivePlayer.enableLogReport( enabled );
        }
    }

    @Override
    public void setLocalVideoMirror( BJYRtcCommon.VideoMirrorMode mode ) {
        boolean bHorizon = false;
        boolean bVertical = false;
        if ( mLivePlayer != null ) {
            if ( mode == BJYRtcCommon.VideoMirrorMode.HORIZONTAL_MIRROR ) {
                bHorizon = true;
                bVertical = false;
            } else if ( mode == BJYRtcCommon.VideoMirrorMode.VERTICAL_MIRROR ) {
                bHorizon = false;
                bVertical = true;
            } else if ( mode == BJYRtcCommon.VideoMirrorMode.HORIZONTAL_VERTICAL_MIRROR ) {
                bHorizon = true;
                bVertical = true;
            }
            mLivePlayer.setLocalVideoMirror( bHorizon, bVertical );
        }
    }

    /**
     * Maps HORIZONTAL to 1, VERTICAL to 2 and HORIZONTAL_VERTICAL to 3; every other mode gives 0.
     */
    private int VideoEncMirrorModeToInt( BJYRtcCommon.VideoMirrorMode mode ) {
        int iMode = 0;
        if ( mode == BJYRtcCommon.VideoMirrorMode.HORIZONTAL_MIRROR ) {
            iMode = 1;
        } else if ( mode == BJYRtcCommon.VideoMirrorMode.VERTICAL_MIRROR ) {
            iMode = 2;
        } else if ( mode == BJYRtcCommon.VideoMirrorMode.HORIZONTAL_VERTICAL_MIRROR ) {
            iMode = 3;
        }
        return iMode;
    }

    @Override
    public void setEncVideoMirrorMode( BJYRtcCommon.VideoMirrorMode mode ) {
        // An unchanged mode is skipped, and the mode is stored only when LivePlayer accepts it, so
        // a failed change can be retried.
        if ( mVideoEncMirrorMode == mode ) {
            return;
        }
        if ( null != mLivePlayer ) {
            if ( mLivePlayer.setEncVideoMirrorMode( VideoEncMirrorModeToInt( mode ) ) ) {
                LogUtil.v( TAG, "Success set encode video mirror mode to " + mode );
                mVideoEncMirrorMode = mode;
            }
        }
    }

    public void setVideoMirror( BJYRtcEngine.BJYVideoCanvas canvas, boolean mirrorHorizon,
                                boolean mirrorVertical ) {
        if ( null == canvas || null == canvas.mVideoPlayer ) {
            return;
        }
        if ( null != mLivePlayer ) {
            mLivePlayer.setVideoMirror( canvas.mVideoPlayer, mirrorHorizon, mirrorVertical );
        }
    }

    @Override
    public int enableDualStreamMode( boolean enabled ) {
        if ( null == mLivePlayer ) {
            return -1;
        }
        mLivePlayer.setSimulcastEnabled( enabled );
        return 0;
    }

    @Override
    public int setRemoteVideoStreamType( String uid, int sessionType, BJYRtcCommon.DualStreamType streamType ) {
        synchronized ( sessionLock ) {
            SFUSession session = mSFUSessionGroup.get( Enums.SessionIntegerTypeToString( sessionType ));
            if ( null == session ) {
                if ( null != mRtcEventObserver ) {
                    mRtcEventObserver.onOccurError( BJYRtcErrors.NULL_OBJECTS );
                }
                return -1;
            }
            session.switchDualStreamLayer( uid,
                    streamType == BJYRtcCommon.DualStreamType.VIDEO_STREAM_LOW ? 1 : 0 );
            mStreamTypeMap.put( uid, streamType );
            return 0;
        }
    }

    @Override
    public int setRemoteDefaultVideoStreamType( BJYRtcCommon.DualStreamType streamType ) {
        mDefaultRemoteStreamType = streamType;
        return 0;
    }

    @Override
    public boolean isFrontCamera() {
        // without a LivePlayer, report the front camera
        return ( mLivePlayer != null ) ? mLivePlayer.isFrontCamera() : true;
    }

}
