/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): the stream player. It plays nothing and
 * calls its listeners back on the main thread the way a player does; it offers two CDN lines. */
package com.baijiayun.livecore.wrapper;

import android.os.Handler;
import android.os.Looper;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.baijiayun.livecore.wrapper.listener.LPPlayerListener;

import java.util.ArrayList;
import java.util.List;

public class LPPlayer {
    private final List<LPPlayerListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int cdnIndex;

    public void setPlayTcpWitIjk(boolean tcp) {
    }

    public void addPlayerListener(LPPlayerListener listener) {
        listeners.add(listener);
    }

    public void removePlayerListener(LPPlayerListener listener) {
        listeners.remove(listener);
    }

    public void playVideo(String mediaId, LPVideoView videoView, LPConstants.VideoDefinition definition) {
        handler.post(() -> {
            for (LPPlayerListener l : listeners) {
                l.onReadyToPlay(mediaId);
                l.onPlayVideoSuccess(mediaId);
            }
        });
    }

    public void playAudio(String mediaId) {
        handler.post(() -> {
            for (LPPlayerListener l : listeners) l.onPlayAudioSuccess(mediaId);
        });
    }

    public void playAVClose(String mediaId) {
        handler.post(() -> {
            for (LPPlayerListener l : listeners) l.onPlayClose(mediaId);
        });
    }

    public int getCDNCount() {
        return 2;
    }

    public int getCurrentCDNIndex() {
        return cdnIndex;
    }

    public void switchCDN(int index) {
        cdnIndex = index;
    }
}
