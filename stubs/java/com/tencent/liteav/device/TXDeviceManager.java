// Stand-in for Tencent LiteAV's TXDeviceManager (only the members the project calls).
package com.tencent.liteav.device;

public interface TXDeviceManager {
    enum TXSystemVolumeType { TXSystemVolumeTypeAuto, TXSystemVolumeTypeMedia, TXSystemVolumeTypeVOIP }

    enum TXAudioRoute { TXAudioRouteSpeakerphone, TXAudioRouteEarpiece }

    int switchCamera(boolean frontCamera);

    boolean isFrontCamera();

    float getCameraZoomMaxRatio();

    int setCameraZoomRatio(float zoomRatio);

    boolean enableCameraTorch(boolean enable);

    boolean isAutoFocusEnabled();

    int enableCameraAutoFocus(boolean enable);

    int setCameraFocusPosition(int x, int y);

    int setSystemVolumeType(TXSystemVolumeType type);

    int setAudioRoute(TXAudioRoute route);
}
