/*
 * Stores beauty and whiteness levels clamped to 0..1 and forwards them to the engine chosen by the
 * attached adapter: the Tencent beauty manager for TRTC or the Vloud beauty manager for BRTC.
 * Levels set before an adapter is attached are only stored; setBRTCAdapter then recomputes the
 * enabled flag and pushes every stored value.
 */
package org.jaltavia.sdk;

import com.tencent.liteav.beauty.TXBeautyManager;

import org.dalsano.webrtc.sdk.VloudBeautyManager;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.boomcore.BoomRTC;
import org.jaltavia.sdk.adapter.txcore.TXRTC;
import org.jaltavia.sdk.factory.BRTCFactory;

public class BRTCBeautyManagerImpl implements BRTCBeautyManager{
    private final static String TAG = "BRTCBeautyManagerImpl";
    private TXBeautyManager txBeautyManager;
    private VloudBeautyManager vloudBeautyManager;
    private BRTCFactory.Engine engineType = BRTCFactory.Engine.BRTC;

    private boolean enabled = false;
    private float beautyLevel = 0f;
    private float whitenessLevel = 0f;

    /**
     * Tencent levels are integers on a 0..9 scale: 0.55 becomes (int) 5.5 = 5, and both levels are
     * sent as 0 while disabled.
     */
    private void updateParams(){
        if(txBeautyManager != null){
            txBeautyManager.setBeautyStyle(1);
            txBeautyManager.setBeautyLevel(enabled ? (int) (beautyLevel * 10) : 0f);
            txBeautyManager.setWhitenessLevel(enabled ? (int) (whitenessLevel * 10) : 0f);
        }

        if(vloudBeautyManager != null){
            vloudBeautyManager.setEnabled(enabled);
            vloudBeautyManager.setBeautyLevel(beautyLevel);
            vloudBeautyManager.setWhitenessLevel(whitenessLevel);
        }
    }

    private void updateEnableState(){
        // Enabled as soon as either level is positive; e.g. beauty 0 and whiteness 0.3 give
        // enabled.
        boolean enableB = beautyLevel > 0;
        boolean enableW = whitenessLevel > 0;
        enabled = enableB || enableW;

        if(vloudBeautyManager != null){
            vloudBeautyManager.setEnabled(enabled);
        }
    }

    @Override
    public void setBeautyLevel(float value) {
        // Clamps input: -0.2 becomes 0 and 1.5 becomes 1.
        beautyLevel = Math.min(1f,Math.max(0f,value));
        if(engineType == BRTCFactory.Engine.TRTC && txBeautyManager != null) {
            // The stored level itself is capped at 0.9 on TRTC, so 1.0 is sent as 9.
            beautyLevel = Math.min(0.9f,beautyLevel);
            txBeautyManager.setBeautyLevel((int)(beautyLevel * 10));
        }else if(engineType == BRTCFactory.Engine.BRTC && vloudBeautyManager != null){
            updateEnableState();
            vloudBeautyManager.setBeautyLevel(beautyLevel);
        }
    }

    @Override
    public void setWhitenessLevel(float value) {
        // Same clamping and TRTC cap as the beauty level.
        whitenessLevel = Math.min(1f,Math.max(0f,value));
        if(engineType == BRTCFactory.Engine.TRTC && txBeautyManager != null) {
            whitenessLevel = Math.min(0.9f,whitenessLevel);
            txBeautyManager.setWhitenessLevel((int)(whitenessLevel * 10));
        }else if(engineType == BRTCFactory.Engine.BRTC && vloudBeautyManager != null){
            updateEnableState();
            vloudBeautyManager.setWhitenessLevel(whitenessLevel);
        }
    }

    public void setBRTCAdapter(ABRTC adapter) {
        // Adapters of other types change nothing; a manager taken from an earlier adapter stays
        // set and still receives values in updateParams.
        if(adapter instanceof TXRTC){
            engineType = BRTCFactory.Engine.TRTC;
            txBeautyManager = ((TXRTC)adapter).getBeautyManager();
        }else if(adapter instanceof BoomRTC){
            engineType = BRTCFactory.Engine.BRTC;
            vloudBeautyManager = ((BoomRTC)adapter).getVloudBeautyManager();
        }

        this.updateEnableState();
        this.updateParams();
    }
}
