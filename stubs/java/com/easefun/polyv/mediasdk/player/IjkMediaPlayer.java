/*
 * Stands in for the Polyv media SDK's IjkMediaPlayer (native, not served): a plain stand-in that
 * keeps its source and listeners. Its native engine is not there, so prepareAsync reports an error
 * (what 1) and then, as a player does when the error is not handled, completion.
 */
package com.easefun.polyv.mediasdk.player;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    private String source;
    private int streamType;
    private OnBufferingUpdateListener onBuffering;
    private OnPreparedListener onPrepared;
    private OnErrorListener onError;
    private OnCompletionListener onCompletion;

    public void setAudioStreamType(int type) {
        streamType = type;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        onBuffering = l;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setDataSource(String path) throws IOException {
        source = path;
    }

    public void prepareAsync() {
        if ((onError == null || !onError.onError(this, 1, 0)) && onCompletion != null) onCompletion.onCompletion(this);
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void release() {
        source = null;
    }

    public boolean isPlaying() {
        return false;
    }

    public long getCurrentPosition() {
        return 0;
    }
}
