/*
 * Sets beauty and whiteness filter strength, each as a float level.
 */
package org.jaltavia.sdk;

/**
 * 美颜, 级别 0-1
 */
public interface BRTCBeautyManager {
    void setBeautyLevel(float level);

    void setWhitenessLevel(float level);
}
