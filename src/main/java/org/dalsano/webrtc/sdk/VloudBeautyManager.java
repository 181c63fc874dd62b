/*
 * Holds the beauty-filter settings (an enabled flag and beauty and whiteness levels in 0 to 1) and
 * pushes each change to registered IBeautyObserver listeners synchronously, in registration order.
 * It also stores a Handler and a YuvConverter for other code to fetch; nothing here uses them.
 */
package org.dalsano.webrtc.sdk;

import android.os.Handler;

import com.baijiayun.YuvConverter;

import java.util.ArrayList;
import java.util.List;

import org.dalsano.webrtc.sdk.video.IBeautyObserver;

public class VloudBeautyManager {
    private static final String TAG = "VloudBeautyManager";
    public static final float DEFAULT_BEAUTY_LEVEL = 0.2f;
    public static final float DEFAULT_WHITENESS_LEVEL = 0.2f;

    /**
     * Plain ArrayList with no locking; adding or removing an observer from inside a notification
     * would throw ConcurrentModificationException during the loop.
     */
    private List<IBeautyObserver> observers = new ArrayList<>();
    private boolean enabled;

    private float beautyLevel = DEFAULT_BEAUTY_LEVEL;
    private float whitenessLevel = DEFAULT_WHITENESS_LEVEL;

    private Handler toI420Handler;
    private YuvConverter yuvConverter;

    public void setI420Handler(Handler paramHandler) {
        toI420Handler = paramHandler;
    }

    public Handler getI420Handler() {
        return toI420Handler;
    }

    public void setYuvConverter(YuvConverter paramYuvConverter) {
        yuvConverter = paramYuvConverter;
    }

    public YuvConverter getYuvConverter() {
        return yuvConverter;
    }

    public void addObserver(IBeautyObserver ob) {
        observers.add(ob);
    }

    public void removeObserver(IBeautyObserver ob) {
        observers.remove(ob);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getBeautyLevel() {
        return beautyLevel;
    }

    public float getWhitenessLevel() {
        return whitenessLevel;
    }

    /**
     * Notifies every observer even when the value does not change.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (IBeautyObserver ob : observers) {
            ob.onEnabled(enabled);
        }
    }

    public void setBeautyLevel(float level) {
        // Clamps the level to 0..1 before storing and notifying, so 1.5 becomes 1.0 and -0.3
        // becomes 0.0; observers receive the stored value.
        float clamped = beautyLevel = Math.min(1.0f, Math.max(0.0f, level));
        for (IBeautyObserver ob : observers) {
            ob.onBeautyLevelUpdated(clamped);
        }
    }

    public void setWhitenessLevel(float level) {
        float clamped = whitenessLevel = Math.min(1.0f, Math.max(0.0f, level));
        for (IBeautyObserver ob : observers) {
            ob.onWhitenessLevelupdated(clamped);
        }
    }
}
