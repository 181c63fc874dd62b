// Stand-in for the CameraVideoCapturer of the vendor's WebRTC fork, with the fork's zoom/torch/focus calls.
package com.baijiayun;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);

    boolean isCameraZoomSupported();

    float getCameraZoomMaxRatio();

    void setZoom(int distance);

    boolean isCameraTorchSupported();

    boolean enableTorch(boolean enable);

    boolean isAutoFocusEnable();

    int enableCameraAutoFocus(boolean enable);

    int setCameraFocusPosition(int x, int y);
}
