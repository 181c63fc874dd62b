/* Stands in for com.baijiayun.videoplayer.IBJYVideoPlayer of the BaiJiaYun VOD player SDK (not served). */
package com.baijiayun.videoplayer;

import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

public interface IBJYVideoPlayer {
    void bindPlayerView(BJYPlayerView playerView);

    void setupOnlineVideoWithId(long videoId, String token);

    void play();

    void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener);
}
