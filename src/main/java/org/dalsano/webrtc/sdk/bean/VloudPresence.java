package org.dalsano.webrtc.sdk.bean;

/**
 * 在线状态信息
 */
public class VloudPresence {
}
