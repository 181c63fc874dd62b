/*
 * Camera and audio-device controls: camera facing, zoom, torch, autofocus and focus point, plus
 * system volume type and audio route. Every method returns a value, an int for most setters.
 */
package org.jaltavia.sdk;

/**
 * 摄像头和音频设备
 */
public interface BRTCDeviceManager {
    int switchCamera(boolean isFront);

    boolean isFrontCamera();

    float getCameraZoomMaxRatio();

    int setCameraZoomRatio(float value);

    boolean enableCameraTorch(boolean open);

    boolean isAutoFocusEnabled();

    int enableCameraAutoFocus(boolean enabled);

    int setCameraFocusPosition(int x, int y);

    int setSystemVolumeType(BRTCDef.BRTCSystemVolumeType volumeType);

    int setAudioRoute(BRTCDef.BRTCAudioRoute route);
}
