/*
 * Stands in for com.easefun.polyvsdk.video.PolyvVideoView of the Polyv VOD SDK (not served): a plain
 * stand-in. It keeps what it is given (vid, listeners, volume) and turns touches into the gesture
 * callbacks. There is no Polyv video service here, so every setVid is answered, as a real player
 * without its service would, with a play error (NETWORK_DENIED) instead of playback.
 */
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;

import com.easefun.polyvsdk.video.listener.*;

public class PolyvVideoView extends FrameLayout implements PolyvVideoViewListenerEvent, MediaController.MediaPlayerControl {
    private String vid;
    private int volume = 100;
    private boolean error, needGesture;
    private ProgressBar buffering;
    private IPolyvOnPreparedListener2 onPrepared;
    private IPolyvOnCompletionListener2 onCompletion;
    private IPolyvOnVideoStatusListener onStatus;
    private IPolyvOnVideoPlayErrorListener2 onError;
    private IPolyvOnGetCurrentPositionListener onPosition;
    private IPolyvOnGestureClickListener onClick;
    private IPolyvOnGestureSwipeLeftListener swipeLeft;
    private IPolyvOnGestureSwipeRightListener swipeRight;
    private IPolyvOnGestureLeftUpListener leftUp;
    private IPolyvOnGestureLeftDownListener leftDown;
    private IPolyvOnGestureRightUpListener rightUp;
    private IPolyvOnGestureRightDownListener rightDown;
    private float lastX, lastY;
    private int gesture;

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVid(String vid) {
        setVid(vid, 0, false);
    }

    /**
     * Instead of loading and playing the video as the Polyv view does, this posts one
     * NETWORK_DENIED play error to the next main-loop turn. It also hides the buffering indicator
     * and makes isExceptionCompleted true. bitrate and isMustFromLocal are ignored.
     */
    public void setVid(String vid, int bitrate, boolean isMustFromLocal) {
        this.vid = vid;
        error = false;
        post(new Runnable() {
            @Override
            public void run() {
                error = true;
                if (buffering != null) buffering.setVisibility(GONE);
                if (onError != null) onError.onVideoPlayError(PolyvPlayErrorReason.NETWORK_DENIED);
            }
        });
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        controller.setMediaPlayer(this);
    }

    public void setPlayerBufferingIndicator(ProgressBar progressBar) {
        buffering = progressBar;
    }

    public void setOpenAd(boolean b) {
    }

    public void setOpenTeaser(boolean b) {
    }

    public void setOpenQuestion(boolean b) {
    }

    public void setOpenSRT(boolean b) {
    }

    public void setOpenPreload(boolean b) {
    }

    public void setOpenPreload(boolean b, int count) {
    }

    public void setOpenMarquee(boolean b) {
    }

    public void setAutoContinue(boolean b) {
    }

    public void setAspectRatio(int ratio) {
    }

    public void setNeedGestureDetector(boolean need) {
        needGesture = need;
    }

    /**
     * Stored but never invoked here, like the completion, status and position listeners, while the
     * Polyv view calls them as playback goes on.
     */
    @Override
    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        onPrepared = l;
    }

    @Override
    public void setOnCompletionListener(IPolyvOnCompletionListener2 l) {
        onCompletion = l;
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener l) {
        onStatus = l;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        onError = l;
    }

    public void setOnGetCurrentPositionListener(IPolyvOnGetCurrentPositionListener l) {
        onPosition = l;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener l) {
        onClick = l;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener l) {
        swipeLeft = l;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener l) {
        swipeRight = l;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener l) {
        leftUp = l;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener l) {
        leftDown = l;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener l) {
        rightUp = l;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener l) {
        rightDown = l;
    }

    /** 1 swipe left, 2 swipe right, 3/4 left side up/down, 5/6 right side up/down; canMove marks the end. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!needGesture) return super.onTouchEvent(e);
        float dx = e.getX() - lastX, dy = e.getY() - lastY;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = e.getX();
            lastY = e.getY();
            gesture = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dx) + Math.abs(dy) > 20) {
            gesture = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? 1 : 2) : (lastX < getWidth() / 2f ? 3 : 5) + (dy < 0 ? 0 : 1);
            lastX = e.getX();
            lastY = e.getY();
            gesture(dx > 0, false);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            if (gesture != 0) gesture(dx > 0, true);
            else if (onClick != null) onClick.callback(e.getX() < getWidth() / 2f, e.getY() < getHeight() / 2f);
        }
        return true;
    }

    private void gesture(boolean toRight, boolean end) {
        if (gesture == 1 && swipeLeft != null) swipeLeft.callback(toRight, end);
        if (gesture == 2 && swipeRight != null) swipeRight.callback(toRight, end);
        if (gesture == 3 && leftUp != null) leftUp.callback(toRight, end);
        if (gesture == 4 && leftDown != null) leftDown.callback(toRight, end);
        if (gesture == 5 && rightUp != null) rightUp.callback(toRight, end);
        if (gesture == 6 && rightDown != null) rightDown.callback(toRight, end);
    }

    public int getBrightness(Activity activity) {
        float b = activity.getWindow().getAttributes().screenBrightness;
        return b < 0 ? 50 : (int) (b * 100);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness / 100f;
        activity.getWindow().setAttributes(lp);
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /** 没有声音可关：这里不播放。 */
    public void closeSound() {
    }

    public void openSound() {
    }

    public boolean isCompletedState() {
        return false;
    }

    public boolean isInPlaybackState() {
        return false;
    }

    public boolean isExceptionCompleted() {
        return error;
    }

    public void release() {
        error = false;
    }

    public void destroy() {
        release();
        vid = null;
    }

    /**
     * start, pause and seekTo do nothing here, while the Polyv view controls playback through
     * them.
     */
    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    /**
     * Fixed at 0 here, as are getCurrentPosition, getBufferPercentage and getAudioSessionId, and
     * isPlaying is always false. The Polyv view reports the loaded video's actual values through
     * these MediaPlayerControl methods.
     */
    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(int pos) {
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
