// Stand-in for the Tencent TRTC engine adapter: Tencent LiteAV is not there, so there is no engine
// behind it; only the members that the device and beauty managers use.
package org.jaltavia.sdk.adapter.txcore;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;

import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.BRTCInternalParams;

public abstract class TXRTC extends ABRTC {
    protected TXRTC(BRTCInternalParams params) {
        super(params, "TRTC");
    }

    public abstract TXBeautyManager getBeautyManager();

    public abstract TXDeviceManager getDeviceManager();
}
