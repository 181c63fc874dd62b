package org.dalsano.webrtc.sdk.bean;

/**
 * 用户信息更新
 */
public class UpdateUserInfo {
}
