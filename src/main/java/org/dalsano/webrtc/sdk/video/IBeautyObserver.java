/*
 * Receives the on/off switch and the new beauty and whiteness levels as they change.
 */
package org.dalsano.webrtc.sdk.video;

/**
 * 美颜参数变化的观察者
 */
public interface IBeautyObserver {
    void onEnabled(boolean enabled);

    void onBeautyLevelUpdated(float level);

    void onWhitenessLevelupdated(float level);
}
