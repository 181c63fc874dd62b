package org.dalsano.webrtc.sdk.screen;

/**
 * 屏幕共享通道的观察者
 */
public interface VloudScreenClientObserver extends VloudScreenClientImp.ScreenVideoTrackObserver {
}
