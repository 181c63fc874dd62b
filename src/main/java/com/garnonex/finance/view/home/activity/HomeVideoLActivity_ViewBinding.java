/*
 * Binds the twelve views of HomeVideoLActivity, looked up by resource id under a root view, into
 * the activity's fields. unbind sets them all back to null. Each lookup is required and typed, so
 * a missing id or a view of the wrong class fails during construction instead of later in the
 * activity. unbind may run only once.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.garnonex.finance.R;
import com.lanretor.video.video.player.PolyvPlayerLightView;
import com.lanretor.video.video.player.PolyvPlayerMediaController;
import com.lanretor.video.video.player.PolyvPlayerProgressView;
import com.lanretor.video.video.player.PolyvPlayerVolumeView;

public class HomeVideoLActivity_ViewBinding implements Unbinder {
    private HomeVideoLActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public HomeVideoLActivity_ViewBinding(HomeVideoLActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns the fields in declaration order. If any lookup throws, the fields after it stay
     * unset.
     */
    public HomeVideoLActivity_ViewBinding(HomeVideoLActivity target, View source) {
        this.target = target;

        // The quoted field name only feeds the exception message raised when the id is absent or
        // the view has a different type.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'videoView'", PolyvVideoView.class);
        target.polyvPlayerMediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'polyvPlayerMediaController'", PolyvPlayerMediaController.class);
        target.viewLayoutParent = Utils.findRequiredViewAsType(source, R.id.view_layout_parent, "field 'viewLayoutParent'", RelativeLayout.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'progressView'", PolyvPlayerProgressView.class);
        target.lightView = Utils.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'lightView'", PolyvPlayerLightView.class);
        target.volumeView = Utils.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'volumeView'", PolyvPlayerVolumeView.class);
        target.allNoWifi = Utils.findRequiredViewAsType(source, R.id.all_no_wifi, "field 'allNoWifi'", RelativeLayout.class);
        target.iv_paly_back = Utils.findRequiredViewAsType(source, R.id.iv_paly_back, "field 'iv_paly_back'", ImageView.class);
        target.ll_video_info = Utils.findRequiredViewAsType(source,R.id.ll_video_info,"field 'll_video_info'", LinearLayout.class);
        target.tv_video_title = Utils.findRequiredViewAsType(source,R.id.tv_video_title,"field 'tv_video_title'", TextView.class);
        target.tv_video_time = Utils.findRequiredViewAsType(source,R.id.tv_video_time,"field 'tv_video_time'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeVideoLActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped before the fields are cleared, so this object no
        // longer refers to the activity.
        this.target = null;

        // After unbind every bound field is null, so any code that still touches these views must
        // check for null, as the back-arrow branch in the activity does.
        target.videoView = null;
        target.polyvPlayerMediaController = null;
        target.viewLayoutParent = null;
        target.loadingProgress = null;
        target.progressView = null;
        target.lightView = null;
        target.volumeView = null;
        target.allNoWifi = null;
        target.iv_paly_back = null;
        target.ll_video_info = null;
        target.tv_video_title = null;
        target.tv_video_time = null;
    }
}
