// Stand-in for the Camera1Enumerator of the vendor's WebRTC fork: lists the device's cameras through
// android.hardware.Camera; its capturer keeps the chosen camera but takes no pictures (no zoom, torch or focus).
package com.baijiayun;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

public class Camera1Enumerator implements CameraEnumerator {
    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        // Device names are camera indices as strings, unlike WebRTC, whose names also give facing
        // and orientation; facing() and getSupportedFormats read them back with Integer.parseInt.
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(i);
        }
        return names;
    }

    private static int facing(String deviceName) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Integer.parseInt(deviceName), info);
        return info.facing;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String deviceName) {
        List<CameraEnumerationAndroid.CaptureFormat> formats = new ArrayList<>();
        Camera camera = Camera.open(Integer.parseInt(deviceName));
        for (Camera.Size s : camera.getParameters().getSupportedPreviewSizes()) {
            // Every size gets a fixed 0 to 30 fps range (fps times 1000), where WebRTC reads the
            // camera's supported ranges.
            formats.add(new CameraEnumerationAndroid.CaptureFormat(s.width, s.height, 0, 30000));
        }
        camera.release();
        return formats;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraVideoCapturer() {
            String name = deviceName;

            @Override
            public void switchCamera(CameraSwitchHandler handler) {
                for (String n : getDeviceNames()) {
                    if (isFrontFacing(n) != isFrontFacing(name)) {
                        name = n;
                        handler.onCameraSwitchDone(isFrontFacing(n));
                        return;
                    }
                }
                handler.onCameraSwitchError("No camera to switch to.");
            }

            @Override
            public void stopCapture() {
                eventsHandler.onCameraClosed();
            }

            @Override public boolean isCameraZoomSupported() { return false; }
            @Override public float getCameraZoomMaxRatio() { return 0; }
            @Override public void setZoom(int distance) { }
            @Override public boolean isCameraTorchSupported() { return false; }
            @Override public boolean enableTorch(boolean enable) { return false; }
            @Override public boolean isAutoFocusEnable() { return false; }
            @Override public int enableCameraAutoFocus(boolean enable) { return -1; }
            @Override public int setCameraFocusPosition(int x, int y) { return -1; }
        };
    }
}
