/*
 * Forwards stream track, state, report, analysis, bridge, failure and SEI callbacks to an optional
 * delegate set through setObserver. Every forward takes one lock and checks the delegate for null
 * under it, so events that arrive before a delegate is set, or after it is cleared with null, are
 * dropped. onStreamFailed alone filters its input: it ignores null streams, passes on only one
 * failure code and logs another as a warning.
 */
package org.dalsano.webrtc.sdk;

import com.baijiayun.utils.LogUtil;

import org.dalsano.webrtc.sdk.stats.VloudStatsReport;

/**
 *
 * 包装用户的流观察者类, 用于和前端交互
 */
public class DefaultVloudStreamObserver extends VloudStreamObserver {
    private static final String TAG = "DefaultStreamObserver";
    /**
     * Final monitor shared by setObserver and every forwarding method, so a swap never overlaps a
     * delegate call in progress.
     */
    private final Object observerLock = new Object();
    /**
     * Null until setObserver is called; callbacks are dropped while it is null.
     */
    private VloudStreamObserver observer = null;

    /**
     * Passing null detaches the delegate, and later callbacks become no-ops until a new one is
     * set. This blocks while a callback is running in the old delegate, because both hold the same
     * lock.
     */
    void setObserver(VloudStreamObserver paramObserver) {
        synchronized (observerLock) {
            observer = paramObserver;
        }
    }

    /**
     * The null check sits inside the synchronized block, so the delegate cannot be cleared between
     * the check and the call; the same pattern repeats in the methods below.
     */
    @Override
    public void onVideoTrackAdded(final VloudStream stream) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onVideoTrackAdded(stream);
            }
        }
    }

    @Override
    public void onVideoTrackRemoved(VloudStream stream) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onVideoTrackRemoved(stream);
            }
        }
    }

    @Override
    public void onAudioTrackAdded(VloudStream stream) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onAudioTrackAdded(stream);
            }
        }
    }

    @Override
    public void onAudioTrackRemoved(VloudStream stream) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onAudioTrackRemoved(stream);
            }
        }
    }

    @Override
    public void onStreamAVStateChange(VloudStream stream, boolean enableAudio, boolean enableVideo) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStreamAVStateChange(stream, enableAudio, enableVideo);
            }
        }
    }

    @Override
    public void onStreamConnectionChange(VloudStream stream, VloudStreamImp.ConnectionState connect_state) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStreamConnectionChange(stream, connect_state);
            }
        }
    }

    @Override
    public void onStreamReport(VloudStream stream, VloudStatsReport streamReport) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStreamReport(stream, streamReport);
            }
        }
    }

    @Override
    public void onStreamStateChange(VloudStream stream, VloudStreamImp.StreamState state) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStreamStateChange(stream, state);
            }
        }
    }

    @Override
    public void onAnalyzeData(VloudStream stream, String data) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onAnalyzeData(stream, data);
            }
        }
    }

    @Override
    public void onStartAnalyze(VloudStream stream, String data) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStartAnalyze(stream, data);
            }
        }
    }

    @Override
    public void onStopAnalyze(VloudStream stream, String data) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStopAnalyze(stream, data);
            }
        }
    }

    @Override
    public void onAnalyzeError(VloudStream stream, String data) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onAnalyzeError(stream, data);
            }
        }
    }


    @Override
    public void onStreamBridgeStateChange(VloudStream stream, boolean isBridge) {
        synchronized (observerLock) {
            if (observer != null) {
                observer.onStreamBridgeStateChange(stream, isBridge);
            }
        }
    }

    @Override
    public void onStreamFailed(VloudStream stream, int code, String msg) {
        // A null stream is discarded before the lock for every code, so the delegate never gets a
        // null stream from here; the warning branch also needs a stream for getUserId.
        if (stream == null) {
            return;
        }

        // Only code 2817 reaches the delegate; code 64769 is logged at warning level with the
        // stream's user id, and any other code is dropped without a log line.
        if (code == 2817) {
            synchronized (observerLock) {
                if (observer != null) {
                    observer.onStreamFailed(stream, code, msg);
                }
            }
        } else if (code == 64769) {
            // Logged without the lock or the delegate, so it appears even when no observer is set.
            LogUtil.w(TAG, "VldStream(" + stream.getUserId() + ") warning! code: " + code + ", message: " + msg);
        }
    }

    /**
     * The SEI byte array reference is passed through as received.
     */
    @Override
    public void onRecvSEIMsg(VloudStream stream, byte[] iSeiData) {

        synchronized (observerLock) {
            if (observer != null) {
                observer.onRecvSEIMsg(stream, iSeiData);
            }
        }
    }
}
