/*
 * Reports changes of the media (music stream) volume to a listener. registerReceiver registers a
 * BroadcastReceiver for the volume-changed broadcast on the given context. Each broadcast for the
 * music stream reads the current volume and passes it on. Calling registerReceiver twice replaces
 * mReceiver, so only the latest receiver can be unregistered.
 */
package com.garnonex.finance.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * 监听媒体音量变化
 */
public class VolumeChangeObserver {
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
    }

    private final Context mContext;
    private final AudioManager mAudioManager;
    private VolumeChangeListener mVolumeChangeListener;
    private BroadcastReceiver mReceiver;

    public VolumeChangeObserver(Context context) {
        mContext = context;
        // The AudioManager is looked up through the application context; if the service is null,
        // getCurrentMusicVolume returns -1.
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public int getCurrentMusicVolume() {
        return mAudioManager != null ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
    }

    public void setVolumeChangeListener(VolumeChangeListener listener) {
        mVolumeChangeListener = listener;
    }

    public void registerReceiver() {
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Other streams, such as ring or alarm, are ignored. A missing stream type reads
                // as -1 and is ignored too.
                if (VOLUME_CHANGED_ACTION.equals(intent.getAction())
                        && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC
                        && mVolumeChangeListener != null) {
                    // The volume is read fresh from AudioManager rather than from the broadcast
                    // extras.
                    mVolumeChangeListener.onVolumeChanged(getCurrentMusicVolume());
                }
            }
        };
        mContext.registerReceiver(mReceiver, new IntentFilter(VOLUME_CHANGED_ACTION));
    }

    public void unregisterReceiver() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            // Clearing the reference makes a second unregister call a no-op instead of an
            // IllegalArgumentException.
            mReceiver = null;
        }
    }
}
