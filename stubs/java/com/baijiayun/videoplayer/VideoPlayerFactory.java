/*
 * Stands in for com.baijiayun.videoplayer.VideoPlayerFactory of the BaiJiaYun VOD player SDK (not
 * served): builds a player that keeps the settings, view, video and listeners it is given. It has
 * no decoder, so play() starts nothing and no playing time is reported.
 */
package com.baijiayun.videoplayer;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerFactory {
    public static class Builder {
        private final Player player = new Player();

        public Builder setContext(Context context) {
            player.context = context;
            return this;
        }

        public Builder setSupportLooping(boolean looping) {
            player.looping = looping;
            return this;
        }

        public Builder setSupportBackgroundAudio(boolean backgroundAudio) {
            player.backgroundAudio = backgroundAudio;
            return this;
        }

        public Builder setSupportBreakPointPlay(boolean breakPointPlay) {
            player.breakPointPlay = breakPointPlay;
            return this;
        }

        public Builder setLifecycle(Lifecycle lifecycle) {
            player.lifecycle = lifecycle;
            return this;
        }

        public IBJYVideoPlayer build() {
            return player;
        }
    }

    static class Player implements IBJYVideoPlayer {
        Context context;
        boolean looping, backgroundAudio, breakPointPlay;
        Lifecycle lifecycle;
        BJYPlayerView playerView;
        long videoId;
        String token;
        final List<OnPlayingTimeChangeListener> listeners = new ArrayList<>();

        @Override
        public void bindPlayerView(BJYPlayerView playerView) {
            this.playerView = playerView;
        }

        @Override
        public void setupOnlineVideoWithId(long videoId, String token) {
            this.videoId = videoId;
            this.token = token;
        }

        /**
         * Does nothing here, while the SDK's player starts playing the bound video, so the stored
         * playing-time listeners are never called.
         */
        @Override
        public void play() {
        }

        @Override
        public void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
            listeners.add(listener);
        }
    }
}
