package org.jaltavia.sdk.model.output;

/**
 * 用户音量
 */
public class BRTCVolumeInfo {
}
