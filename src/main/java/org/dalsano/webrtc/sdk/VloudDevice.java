/*
 * Collects device and runtime facts: CPU, memory and Wi-Fi readings, network type, device name,
 * fixed platform, role and version strings, a fresh event id, and whether the audio module reports
 * built-in echo cancellation, noise suppression and gain control.
 */
package org.dalsano.webrtc.sdk;

import android.content.Context;
import android.os.Build;

import com.baijiayun.audio.JavaAudioDeviceModule;

import java.util.UUID;

import org.dalsano.webrtc.sdk.util.CpuUtil;
import org.dalsano.webrtc.sdk.util.NetworkUtil;
import org.dalsano.webrtc.sdk.util.WifiUtil;

public class VloudDevice {
    private Context context;

    public VloudDevice(Context context) {
        this.context = context;
    }

    /**
     * Any exception from the reading becomes 0, so callers cannot tell a failed read from a real
     * zero; the memory and Wi-Fi getters below follow the same rule.
     */
    int getAppCpu() {
        try {
            return CpuUtil.getAppCpuUsage();
        } catch (Exception e) {
            return 0;
        }
    }

    int getSysCpu() {
        try {
            return CpuUtil.getSystemCpuUsage();
        } catch (Exception e) {
            return 0;
        }
    }

    int getMemUsage() {
        try {
            return CpuUtil.getMemUsage(context);
        } catch (Exception e) {
            return 0;
        }
    }

    int getWifiStrength() {
        try {
            return WifiUtil.getInstance(context).getWifiStrength();
        } catch (Exception e) {
            return 0;
        }
    }

    String getHardCodecInfo() {
        // TODO 获取硬解码器信息
        return "";
    }

    String getOpenGLVersion() {
        // TODO 获取openGL版本信息
        return "";
    }

    String getDevice() {
        // The two values are joined without a separator, so manufacturer "Acme" and model "X1"
        // give "AcmeX1".
        return Build.MANUFACTURER + Build.MODEL;
    }

    /**
     * Returns an empty string when the lookup throws.
     */
    String getNetwork() {
        try {
            return NetworkUtil.getNetworkType(context);
        } catch (Exception e) {
            return "";
        }
    }

    String getPlatform() {
        return "Android";
    }

    String getRole() {
        return "anchor";
    }

    String getVersion() {
        return "1.10.3002";
    }

    String getUA() {
        return "";
    }

    String getIP() {
        return "";
    }

    /**
     * Creates a new random UUID on every call, so the value is not stable across calls.
     */
    String getEID() {
        return UUID.randomUUID().toString();
    }

    /**
     * These are static library queries; the stored context is not used.
     */
    boolean getBuiltInAECSupported() {
        return JavaAudioDeviceModule.isBuiltInAcousticEchoCancelerSupported();
    }

    boolean getBuiltInNSSupported() {
        return JavaAudioDeviceModule.isBuiltInNoiseSuppressorSupported();
    }

    boolean getBuiltInAGCSupported() {
        return JavaAudioDeviceModule.isBuiltInAutomaticGainControlSupported();
    }

}
