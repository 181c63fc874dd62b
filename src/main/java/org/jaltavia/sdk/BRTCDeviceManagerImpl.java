/*
 * Routes camera and audio-route calls to the engine the attached adapter belongs to: the BoomRTC
 * adapter itself for BRTC, or the Tencent device manager for TRTC. Each method checks the engine
 * type together with its matching target; when neither applies, as before setBRTCAdapter has been
 * called or after an adapter of another type, it does nothing and returns a neutral 0 or false.
 * Engine types are compared with ==, so at most one branch runs per call.
 */
package org.jaltavia.sdk;

import com.tencent.liteav.device.TXDeviceManager;

import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.boomcore.BoomRTC;
import org.jaltavia.sdk.adapter.txcore.TXRTC;
import org.jaltavia.sdk.factory.BRTCFactory;

public class BRTCDeviceManagerImpl implements BRTCDeviceManager {
    private final static String TAG = "BRTCDeviceManagerImpl";
    private TXDeviceManager txDeviceManager;
    private BoomRTC boomRTC;
    /**
     * Defaults to BRTC, but calls still fall through to the default result until boomRTC is set.
     */
    private BRTCFactory.Engine engineType = BRTCFactory.Engine.BRTC;

    /**
     * 切换前后摄像头
     * @param isFront 是否切换到前置摄像头
     * @return 操作结果
     */
    @Override
    public int switchCamera(boolean isFront) {
        if(engineType == BRTCFactory.Engine.BRTC && boomRTC != null){
            return boomRTC.switchCamera(isFront);
        }

        if(engineType == BRTCFactory.Engine.TRTC && txDeviceManager != null){
            return txDeviceManager.switchCamera(isFront);
        }

        // Reached when no adapter of a matching type is attached.
        return 0;
    }

    /**
     * 判断当前是否为前置摄像头
     * @return 是否为前置摄像头
     */
    @Override
    public boolean isFrontCamera() {
        if(engineType == BRTCFactory.Engine.BRTC && boomRTC != null){
            return boomRTC.isFrontCamera();
        }

        if(engineType == BRTCFactory.Engine.TRTC && txDeviceManager != null){
            return txDeviceManager.isFrontCamera();
        }

        // False here means only that no engine answered, not that the rear camera is active.
        return false;
    }

    /**
     * 获取摄像头可以支持的最大变焦倍数
     * @return 摄像头支持的最大变焦倍数
     */
    @Override
    public float getCameraZoomMaxRatio() {
        if(engineType == BRTCFactory.Engine.BRTC && boomRTC != null){
            return boomRTC.getCameraZoomMaxRatio();
        }

        if(engineType == BRTCFactory.Engine.TRTC && txDeviceManager != null){
            return txDeviceManager.getCameraZoomMaxRatio();
        }

        // 0 means no engine answered, not a zoom limit.
        return 0;
    }

    /**
     * 设置摄像头焦距
     * @param value 摄像头焦距值
     * @return 操作结果
     */
    @Override
    public int setCameraZoomRatio(float value) {
        if(engineType == BRTCFactory.Engine.BRTC && boomRTC != null){
            // The ratio is truncated to an int, so 2.7 becomes 2, and this path reports 1 whatever
            // setZoom does.
            boomRTC.setZoom((int) value);
            return 1;
        }

        if(engineType == BRTCFactory.Engine.TRTC && txDeviceManager != null){
            return txDeviceManager.setCameraZoomRatio(value);
        }

        return 0;
    }

    /**
     * 打开闪光灯
     * @param open 是否开启闪光灯
     * @return 操作结果
     */
    @Override
    public boolean enableCameraTorch(boolean open) {
        if(engineType == BRTCFactory.Engine.BRTC && boomRTC != null){
            return boomRTC.enableTorch(open);
        }

        if(engineType == BRTCFactory.Engine.TRTC && txDeviceManager != null){
            return txDeviceManager.enableCameraTorch(open);
        }

        // False is returned both when no engine is attached and when the engine reports failure.
        return false;
    }

    /**
     * 判断摄像头自动对焦是否打开
     * @return 自动对焦是否打开
     */
    @Override
    public boolean isAutoFocusEnabled() {
        if(engineType == BRTCFactory.Engine.BRTC && boomRTC != null){
            return boomRTC.isCameraAutoFocusEnable();
        }

        if(engineType == BRTCFactory.Engine.TRTC && txDeviceManager != null){
            return txDeviceManager.isAutoFocusEnabled();
        }

        // Same fallback as the other queries when no engine is attached.
        return false;
    }

    /**
     * 开启摄像头自动聚焦
     * @param enabled 是否开启自动聚焦
     * @return 操作结果
     */
    @Override
    public int enableCameraAutoFocus(boolean enabled) {
        if(engineType == BRTCFactory.Engine.BRTC && boomRTC != null){
            return boomRTC.enableCameraAutoFocus(enabled);
        }

        if(engineType == BRTCFactory.Engine.TRTC && txDeviceManager != null){
            return txDeviceManager.enableCameraAutoFocus(enabled);
        }

        // 0 is returned when no engine is attached, as on the other int-returning calls.
        return 0;
    }

    /**
     * 摄像头手动对焦
     * @param x 对焦位置横坐标
     * @param y 对焦位置纵坐标
     * @return 操作结果
     */
    @Override
    public int setCameraFocusPosition(int x, int y) {
        if(engineType == BRTCFactory.Engine.BRTC && boomRTC != null){
            return boomRTC.setFocusPosition(x,y);
        }

        if(engineType == BRTCFactory.Engine.TRTC && txDeviceManager != null){
            return txDeviceManager.setCameraFocusPosition(x,y);
        }

        return 0;
    }

    /**
     * 设置系统音量类型
     * @param volumeType 音量类型
     * @return 操作结果
     */
    @Override
    public int setSystemVolumeType(BRTCDef.BRTCSystemVolumeType volumeType) {
        if(engineType == BRTCFactory.Engine.BRTC && boomRTC != null){
            // The BRTC enum is passed through unchanged and the result is fixed at 0.
            boomRTC.setSystemVolumeType(volumeType);
            return 0;
        }

        if(engineType == BRTCFactory.Engine.TRTC && txDeviceManager != null){
            // Values that match no branch, null included, map to the Auto type.
            TXDeviceManager.TXSystemVolumeType txtype = TXDeviceManager.TXSystemVolumeType.TXSystemVolumeTypeAuto;
            if (volumeType == BRTCDef.BRTCSystemVolumeType.BRTCSystemVolumeTypeAuto) {
                txtype = TXDeviceManager.TXSystemVolumeType.TXSystemVolumeTypeAuto;
            } else if (volumeType == BRTCDef.BRTCSystemVolumeType.BRTCSystemVolumeTypeVOIP) {
                txtype = TXDeviceManager.TXSystemVolumeType.TXSystemVolumeTypeVOIP;
            } else if (volumeType == BRTCDef.BRTCSystemVolumeType.BRTCSystemVolumeTypeMedia) {
                txtype = TXDeviceManager.TXSystemVolumeType.TXSystemVolumeTypeMedia;
            }
            return txDeviceManager.setSystemVolumeType(txtype);
        }

        return 0;
    }

    /**
     * 设置声音路由，即是从手机扬声器还是从手机听筒播放出来
     * @param route 音频路由
     * @return 操作结果
     */
    @Override
    public int setAudioRoute(BRTCDef.BRTCAudioRoute route) {
        if(engineType == BRTCFactory.Engine.BRTC && boomRTC != null){
            // The result is fixed at 0 on the BRTC path, as for the volume type.
            boomRTC.setAudioRoute(route);
            return 0;
        }

        if(engineType == BRTCFactory.Engine.TRTC && txDeviceManager != null){
            // Routes other than the two listed, null included, map to speakerphone.
            TXDeviceManager.TXAudioRoute volumeRoute = TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone;
            if (route == BRTCDef.BRTCAudioRoute.BRTCAudioModeSpeakerphone) {
                volumeRoute = TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone;
            } else if (route == BRTCDef.BRTCAudioRoute.BRTCAudioModeEarpiece) {
                volumeRoute = TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece;
            }
            return txDeviceManager.setAudioRoute(volumeRoute);
        }

        return 0;
    }

    public void setBRTCAdapter(ABRTC adapter) {
        // Setting one engine's target does not clear the other's; engineType alone decides which
        // target is called.
        if(adapter instanceof TXRTC){
            engineType = BRTCFactory.Engine.TRTC;
            txDeviceManager = ((TXRTC)adapter).getDeviceManager();
        }else if(adapter instanceof BoomRTC){
            engineType = BRTCFactory.Engine.BRTC;
            boomRTC = (BoomRTC)adapter;
        }
    }
}
