/*
 * Plays one video, whose id comes from the "vid" intent extra, in a Polyv video view driven by a
 * custom media controller. initData first wires the controller and all listeners in
 * initPlayerView, then sizes the view to 16:9, applies the orientation, and calls play. play
 * releases any current playback and hands the vid to setVid. The prepared, error and gesture
 * callbacks then update the controller, the progress, brightness and volume overlays, and the
 * title bar. The two horizontal-swipe listeners share fastForwardPos, which builds up a seek
 * target across one swipe and returns to 0 when the swipe ends. onDestroy destroys the video view
 * and posts an AnyEventVideo to the default EventBus.
 */
package com.garnonex.finance.view.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.event.AnyEventVideo;
import com.garnonex.finance.utils.CompareDate;
import com.lanretor.baselibrary.utils.NetWorkUtils;
import com.lanretor.video.video.player.PlayMode;
import com.lanretor.video.video.player.PolyvPlayerLightView;
import com.lanretor.video.video.player.PolyvPlayerMediaController;
import com.lanretor.video.video.player.PolyvPlayerProgressView;
import com.lanretor.video.video.player.PolyvPlayerVolumeView;
import com.lanretor.video.video.player.util.PolyvErrorMessageUtils;
import com.lanretor.video.video.player.util.PolyvScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class HomeVideoLActivity extends BaseAct {
    @BindView(R.id.polyv_video_view)
    PolyvVideoView videoView;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController polyvPlayerMediaController;
    @BindView(R.id.view_layout_parent)
    RelativeLayout viewLayoutParent;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView progressView;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView lightView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView volumeView;
    @BindView(R.id.all_no_wifi)
    RelativeLayout allNoWifi;
    @BindView(R.id.iv_paly_back)
    ImageView iv_paly_back;
    @BindView(R.id.ll_video_info)
    LinearLayout ll_video_info;
    @BindView(R.id.tv_video_title)
    TextView tv_video_title;
    @BindView(R.id.tv_video_time)
    TextView tv_video_time;
    private String activityFlage = "9";
    /**
     * Seek target in milliseconds during a horizontal swipe. 0 means no swipe is in progress, so
     * the next swipe event starts from the current position. A left swipe that reaches the start
     * stores -1 instead of 0, so that further events in the same swipe do not re-read the current
     * position.
     */
    private int fastForwardPos = 0;
    /**
     * The bitrate handed to every setVid call in play.
     */
    int bitrate = PolyvBitRate.ziDong.getNum();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_video_l;
    }

    @Override
    protected void initView() {
        iv_paly_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // May be null or empty. In that case play returns at once and nothing loads.
        String vid = getIntent().getStringExtra("vid");
        // Listeners are registered before play, so the prepared and error callbacks triggered by
        // setVid already find them attached.
        initPlayerView();
        PolyvScreenUtils.generateHeight16_9(this);// 生成16:9的竖屏尺寸并自适应。
        int playModeCode = 3;
        activityFlage = "9";
        // Any code that getPlayMode does not resolve falls back to portrait. A mode other than
        // portrait or landScape leaves the controller unchanged.
        PlayMode playMode = PlayMode.getPlayMode(playModeCode); // 屏幕模式：竖屏、横屏。
        if (playMode == null) {
            playMode = PlayMode.portrait; // 默认竖屏
        }
        switch (playMode) {
            case portrait:
                polyvPlayerMediaController.changeToPortrait();
                break;
            case landScape:
                polyvPlayerMediaController.changeToLandscape();
                break;
        }

        // false is passed as isMustFromLocal.
        play(vid, false);
    }

    private void initPlayerView() {

        polyvPlayerMediaController.initConfig(viewLayoutParent);
        // In landscape the activity's own back arrow and the info bar are hidden and the
        // controller's finish icon is shown instead. In any other state the screen listener closes
        // the activity.
        polyvPlayerMediaController.setOnScreenClickListenerr(new PolyvPlayerMediaController.OnScreenClickListener() {
            @Override
            public void onScreenListener(boolean islandscape) {
                if (islandscape)//判断当前是否为横屏视频
                {
                    // Checked because the callback may arrive after unbind has cleared the field.
                    if (iv_paly_back != null){
                        iv_paly_back.setVisibility(View.GONE);
                    }
                    polyvPlayerMediaController.getIvFinish().setVisibility(View.VISIBLE);
                    ll_video_info.setVisibility(View.GONE);
                }else{
                    finish();
                }
            }
        });
        videoView.setMediaController(polyvPlayerMediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        polyvPlayerMediaController.getIvFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        polyvPlayerMediaController.getTvCatalog().setVisibility(View.GONE);
        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);
        videoView.setOpenMarquee(true);
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);

        // The same object as videoView, viewed through its listener interface.
        PolyvVideoViewListenerEvent event = videoView;
        event.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                polyvPlayerMediaController.preparedView();
                // The duration is in milliseconds. It becomes the progress view's maximum, and
                // only the label is converted. For example, 125000 ms passes 125 seconds to
                // getTimeFormat2.
                progressView.setViewMaxValue(videoView.getDuration());
                tv_video_time.setText(CompareDate.getTimeFormat2(videoView.getDuration()/1000));
            }
        });
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int statusCode) {
                // Status codes below 60 are shown to the user as a toast. Codes of 60 and above
                // are only logged.
                if (statusCode < 60) {
                    Toast.makeText(mContext, "状态错误 " + statusCode, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", statusCode));
                }
            }
        });
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playError) {
                String message = PolyvErrorMessageUtils.getPlayErrorMessage(playError);
                message += "(error code " + playError + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The dialog is skipped when the view has no window token, for example after the
                // activity has been detached.
                if (videoView.getWindowToken() != null) { // avoids android.view.WindowManager$BadTokenException
                    builder.show();
                }
                return true;
            }
        });
        event.setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                Log.e("url", "播放完成总时间："+videoView.getDuration());
            }
        });
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean moveToRight, boolean canMove) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", moveToRight, canMove, videoView.getBrightness(HomeVideoLActivity.this)));
                // Each upward step on the left side adds 5, capped at 100. From 97 the next step
                // gives 100, not 102. The overlay mirrors the new value.
                int brightness = videoView.getBrightness(HomeVideoLActivity.this) + 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                videoView.setBrightness(HomeVideoLActivity.this, brightness);
                lightView.setViewLightValue(brightness, canMove);
            }
        });
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean moveToRight, boolean canMove) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", moveToRight, canMove, videoView.getBrightness(HomeVideoLActivity.this)));
                // Each downward step lowers brightness by 5, with a floor of 0.
                int brightness = videoView.getBrightness(HomeVideoLActivity.this) - 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                videoView.setBrightness(HomeVideoLActivity.this, brightness);
                lightView.setViewLightValue(brightness, canMove);
            }
        });
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean moveToRight, boolean canMove) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", moveToRight, canMove, videoView.getVolume()));
                // Volume moves in steps of 10 within 0..100. From 95 an upward step gives 100.
                int volume = videoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, canMove);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean moveToRight, boolean canMove) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", moveToRight, canMove, videoView.getVolume()));
                int volume = videoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, canMove);
            }
        });
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean moveToRight, boolean canMove) {
                Log.d(TAG, String.format("SwipeLeft %b %b", moveToRight, canMove));
                // Trace from position 25000: move events (canMove false) give 15000, then 5000,
                // then -5000, which is stored as -1. When the finger lifts (canMove true), -1 is
                // raised to 0, the view seeks to 0, and fastForwardPos resets to 0.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (canMove) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoView.seekTo(fastForwardPos);
                    if (videoView.isCompletedState()) {
                        // A finished video is restarted after seeking back, so the rewind resumes
                        // playback.
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= 10 * 1000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                // The overlay can receive -1 while the target sits at the start.
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), canMove, false);
            }
        });
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean moveToRight, boolean canMove) {
                Log.d(TAG, String.format("SwipeRight %b %b", moveToRight, canMove));
                // Each move event adds 10 seconds, capped at the duration. On release, an
                // unfinished video just seeks. A finished one seeks and restarts only if the
                // target is before the end, so a swipe that stays at the end does not replay it.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (canMove) {
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos += 10 * 1000;
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), canMove, true);
            }
        });
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean left, boolean top) {
                // && binds tighter than ||, so the controller null check applies only to the
                // exception-completed case. The tap toggles the controller's visibility.
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted() && polyvPlayerMediaController != null) {
                    if (polyvPlayerMediaController.isShowing()) {
                        polyvPlayerMediaController.hide();
                    } else {
                        polyvPlayerMediaController.show();
                    }
                }
            }
        });

    }

    /**
     * Does nothing for an empty vid. Otherwise it shows the player area and releases the previous
     * playback before loading, so two sources never play at once. It also hides the controller and
     * buffering indicator and clears the progress maximum until onPrepared sets it again.
     */
    public void play(final String vid, boolean isMustFromLocal) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        if (viewLayoutParent.getVisibility() == View.GONE) {
            viewLayoutParent.setVisibility(View.VISIBLE);
        }

        videoView.release();
        polyvPlayerMediaController.hide();
        loadingProgress.setVisibility(View.GONE);

        progressView.resetMaxValue();

        // Either branch ends in the same setVid call with the same arguments.
        if (NetWorkUtils.isWifiConnected(mContext)) {
            videoView.setVid(vid, bitrate, isMustFromLocal);
        } else {
            allNoWifi.setVisibility(View.VISIBLE);
            allNoWifi.setVisibility(View.GONE);
            videoView.setVid(vid, bitrate, isMustFromLocal);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The video view is destroyed after the base teardown, and the event is posted afterwards
        // to whatever subscribers are registered on the default bus.
        videoView.destroy();
        EventBus.getDefault().post(new AnyEventVideo());
    }
}
