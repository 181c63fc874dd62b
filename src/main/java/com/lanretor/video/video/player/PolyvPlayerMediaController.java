/*
 * Control bar for the Polyv video player: inflates its own layout, shows play state and
 * elapsed/total time from the attached player, and toggles landscape and portrait. setMediaPlayer
 * supplies playback and initConfig the play area to resize; without either, the matching updates
 * are skipped. A switch sets the activity orientation, resizes the play area to full height or a
 * 16:9 height, relabels the button and notifies the listener. The back and catalog views get no
 * handlers here and are exposed so the owner can attach them.
 */
package com.lanretor.video.video.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.garnonex.finance.R;
import com.lanretor.video.video.player.util.PolyvScreenUtils;

/**
 * 播放器控制栏：返回、目录、播放/暂停、时间、横竖屏切换
 */
public class PolyvPlayerMediaController extends PolyvBaseMediaController implements View.OnClickListener {
    private MediaController.MediaPlayerControl player;
    private ViewGroup parentLayout;
    private View ivFinish, tvCatalog;
    private TextView tvPlay, tvTime, tvScreen;
    private boolean isLandscape;
    private OnScreenClickListener onScreenClickListener;

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.polyv_controller_media, this);
        ivFinish = findViewById(R.id.iv_finish);
        tvCatalog = findViewById(R.id.tv_catalog);
        tvPlay = findViewById(R.id.tv_play);
        tvTime = findViewById(R.id.tv_time);
        tvScreen = findViewById(R.id.tv_screen);
        tvPlay.setOnClickListener(this);
        tvScreen.setOnClickListener(this);
        // Starts hidden; preparedView or show makes it visible.
        hide();
    }

    /**
     * @param parent 播放区域，横竖屏切换时改变它的高度
     */
    public void initConfig(ViewGroup parent) {
        parentLayout = parent;
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
    }

    /**
     * 每次横竖屏切换后回调，参数为切换后是否横屏
     */
    public void setOnScreenClickListenerr(OnScreenClickListener l) {
        onScreenClickListener = l;
    }

    public View getIvFinish() {
        return ivFinish;
    }

    public View getTvCatalog() {
        return tvCatalog;
    }

    public void preparedView() {
        show();
    }

    /**
     * The label and time are refreshed only here, so nothing in this class updates them while the
     * bar stays visible.
     */
    public void show() {
        if (player != null) {
            tvPlay.setText(player.isPlaying() ? "暂停" : "播放");
            tvTime.setText(time(player.getCurrentPosition()) + "/" + time(player.getDuration()));
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void changeToLandscape() {
        changeScreen(true);
    }

    public void changeToPortrait() {
        changeScreen(false);
    }

    private void changeScreen(boolean landscape) {
        isLandscape = landscape;
        // The view must live in an Activity context, since orientation is requested on that
        // activity.
        Activity activity = (Activity) getContext();
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (parentLayout != null) {
            ViewGroup.LayoutParams lp = parentLayout.getLayoutParams();
            // Landscape fills the parent; portrait uses 9/16 of the screen's short side, for
            // example 607 px on a 1080 px wide screen.
            lp.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : PolyvScreenUtils.getHeight16_9(activity);
            parentLayout.setLayoutParams(lp);
        }
        tvScreen.setText(landscape ? "竖屏" : "全屏");
        // Fires on every switch, whether from the button or from changeToLandscape and
        // changeToPortrait.
        if (onScreenClickListener != null) onScreenClickListener.onScreenListener(landscape);
    }

    @Override
    public void onClick(View v) {
        // Only tvPlay and tvScreen register this listener, so any other click reaching here is the
        // screen button.
        if (v == tvPlay) {
            if (player != null) {
                if (player.isPlaying()) player.pause();
                else player.start();
            }
            // show runs after start or pause to refresh the play label and the time.
            show();
        } else {
            changeScreen(!isLandscape);
        }
    }

    /** 毫秒显示为 分:秒 */
    static String time(int ms) {
        // Negative values clamp to 0 and minutes never roll into hours: 125000 ms gives "02:05",
        // 3725000 ms gives "62:05".
        int s = Math.max(ms, 0) / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    public interface OnScreenClickListener {
        void onScreenListener(boolean islandscape);
    }
}
