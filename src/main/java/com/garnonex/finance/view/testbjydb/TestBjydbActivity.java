/*
 * Test screen that builds a video player tied to the activity lifecycle, binds it to the layout's
 * player view and starts one online video as soon as the view is set up.
 */
package com.garnonex.finance.view.testbjydb;

import butterknife.BindView;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.garnonex.finance.App;
import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;

public class TestBjydbActivity extends BaseAct{

    /**
     * Package-visible so TestBjydbActivity_ViewBinding can assign it; initPlayer relies on it
     * being filled before initView runs.
     */
    @BindView(R.id.activity_new_video_fl)
    BJYPlayerView activity_new_video_fl;

    private IBJYVideoPlayer videoPlayer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_bjydb;
    }

    @Override
    protected void initView() {
        super.initView();

        initPlayer();

    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initPlayer(){
        // The looping, background audio and breakpoint resume settings are read once from App's
        // static flags here, so later changes to those flags don't reach this player.
        videoPlayer = new VideoPlayerFactory.Builder().setContext(TestBjydbActivity.this)
                .setSupportLooping(App.isLoopPlay)
                .setSupportBackgroundAudio(App.isPlayBackground)
                .setSupportBreakPointPlay(App.isMemoryPlay)
                .setLifecycle(getLifecycle())
                .build();

        videoPlayer.bindPlayerView(activity_new_video_fl);

        activity_new_video_fl.setRenderType(0);
        activity_new_video_fl.setAspectRatio(AspectRatio.AspectRatio_16_9);
        // Playback is requested right after setup. The time listener added afterward has an empty
        // body, so progress updates arrive and are dropped.
        videoPlayer.setupOnlineVideoWithId(1L, "");
        videoPlayer.play();
        videoPlayer.addOnPlayingTimeChangeListener(new OnPlayingTimeChangeListener() {
            @Override
            public void onPlayingTimeChange(int startTime, int endTime) {

            }
        });
    }


}
