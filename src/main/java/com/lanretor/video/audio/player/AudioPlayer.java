/*
 * Plays one audio source at a time through an IjkMediaPlayer owned by a lazily created shared
 * instance. playWithUrl and playWithFilePath release any earlier player, build a new one with this
 * class as its listener, and prepare it asynchronously; onPrepared then starts playback and
 * launches a thread that reports the position about once a second. PLAY_STATE and the state
 * listener use these codes: -1 for error or not yet played, 1 playing, 2 paused, 3 stopped, 4
 * completed. stop and onCompletion release the player and clear the thread field, which ends the
 * polling loop.
 */
package com.lanretor.video.audio.player;

import android.media.AudioManager;

import com.easefun.polyv.mediasdk.player.IMediaPlayer;
import com.easefun.polyv.mediasdk.player.IjkMediaPlayer;

import java.io.IOException;

public class AudioPlayer implements IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

    private static AudioPlayer adioPlayer;
    // 播放状态
    private int PLAY_STATE = -1;
    private IjkMediaPlayer mMediaPlayer;

    private OnCurrentPositionListener onCurrentPositionListener;
    private OnPLayStateListener onPLayStateListener;

    /**
     * 获取播放状态
     */
    public int getPlayState() {
        return PLAY_STATE;
    }

    /**
     * 设置当前播放位置监听器
     */
    public void setOnCurrentPositionListener(OnCurrentPositionListener onCurrentPositionListener) {
        this.onCurrentPositionListener = onCurrentPositionListener;
    }

    /**
     * 播放状态监听器
     */
    public void setOnPLayStateListener(OnPLayStateListener onPLayStateListener) {
        this.onPLayStateListener = onPLayStateListener;
    }

    public static AudioPlayer getAudioPlayer() {
        if (adioPlayer == null) {
            synchronized (AudioPlayer.class) {
                if (adioPlayer == null) {
                    adioPlayer = new AudioPlayer();
                }
            }
        }
        return adioPlayer;
    }


    /**
     * Returns null before any play call and after stop or completion, since those paths clear the
     * field.
     */
    public IjkMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * Releasing the old player first means a new play call abandons current playback without a
     * state callback; the listeners are attached before prepare so onPrepared and onError reach
     * this object.
     */
    private void initPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
    }
    /**
     * 播放来自url的音频
     */
    public void playWithUrl(String url) {
        initPlayer();

        try {
            // 设置数据源
            mMediaPlayer.setDataSource(url);

            // prepareAsync returns at once; playback begins in onPrepared, and later failures
            // arrive through onError rather than as an exception here.
            mMediaPlayer.prepareAsync();

        } catch (IOException e) {
            // State becomes -1 and the listener is notified, since no player callbacks follow.
            doPlayStateListener(-1);
        }
    }

    /**
     * 播放来自本地的音频
     */
    public void playWithFilePath(String filePath) {
        initPlayer();
        try {

            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            doPlayStateListener(-1);
        }
    }

    /**
     * 停止播放音频
     */
    public void stop() {
        // Clearing the field makes the polling loop's identity check fail on its next pass, so
        // that thread exits within about one second.
        if (mPlayerThread != null) {
            mPlayerThread = null;
        }
        if (mMediaPlayer != null) {
            // State 3 is reported only if the player was playing; stopping while paused releases
            // the player but leaves PLAY_STATE unchanged.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                doPlayStateListener(3);
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        System.gc();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mediaPlayer, int i) {

    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        if (mPlayerThread != null) {
            mPlayerThread = null;
        }
        // The listener sees state 4 before the player is released, so getMediaPlayer still returns
        // it during the callback.
        doPlayStateListener(4);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        System.gc();
    }

    /**
     * PLAY_STATE is updated before the listener runs, so getPlayState inside the callback already
     * returns the new code.
     */
    private void doPlayStateListener(int stuats) {
        PLAY_STATE = stuats;
        if (onPLayStateListener != null) {
            onPLayStateListener.onPLayState(stuats);
        }
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int i, int i1) {
        doPlayStateListener(-1);
        // Returning false leaves the error unhandled, so the player then calls onCompletion and
        // the state moves from -1 to 4.
        return false;
    }

    /**
     * 暂停播放音频
     */
    public void pause() {
        // Only a playing player is paused, so repeated pause calls report state 2 once.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            doPlayStateListener(2);
        }
    }

    /**
     * 开始播放音频
     */
    public void start() {
        // Also resumes after pause; with no player, before any play call or after stop, it does
        // nothing.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            doPlayStateListener(1);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            doPlayStateListener(1);
        }
        // The null check keeps one polling thread across sources: initPlayer does not clear
        // mPlayerThread, so an existing thread keeps running and reads the new mMediaPlayer.
        if (mPlayerThread == null) {
            mPlayerThread = new Thread(new PlayerRunable());
            mPlayerThread.start();
        }
    }

    private class PlayerRunable implements Runnable {


        @Override
        public void run() {
            // 线程被 stop()/onCompletion() 置空后退出
            while (mPlayerThread == Thread.currentThread()) {
                try {
                    // The position is read and reported only while playing, so a paused player
                    // gives no callbacks while the loop keeps sleeping.
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        long currentPosition = mMediaPlayer.getCurrentPosition();
                        if (onCurrentPositionListener != null) {
                            onCurrentPositionListener.onCurrentPosition(currentPosition);
                        }
                    }
                    // Any exception, including interruption during sleep, is printed and the loop
                    // continues, so only clearing mPlayerThread ends it.
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Volatile so a null written by stop or onCompletion on another thread is seen by the polling
     * loop's check.
     */
    private volatile Thread mPlayerThread = null;

    /**
     * 当前播放进度
     */
    public interface OnCurrentPositionListener {

        /**
         * currentPosition is the player's position in milliseconds.
         */
        void onCurrentPosition(long currentPosition);
    }

    /**
     * 播放状态
     */
    public interface OnPLayStateListener {

        /**
         * state is one of the codes passed to doPlayStateListener: -1, 1, 2, 3 or 4.
         */
        void onPLayState(int state);
    }
}
