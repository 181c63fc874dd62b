/*
 * Holds the SDK's internal session configuration. It extends the public params with the Android
 * context, account and auth values, packet-loss and frame-rate settings, report and retry
 * intervals, app identifiers and extra parameters. Every added field is public and mutable, and
 * some start from an initializer value.
 */
package org.jaltavia.sdk.adapter;

import android.content.Context;

import org.jaltavia.sdk.BRTCDef;

/**
 * SDK内部使用的参数对象
 */
public class BRTCInternalParams extends BRTCDef.BRTCParams {

    /**
     * 本地设备上的{@link Context}
     */
    public Context context;

    /**
     * 接入方业务账号id
     */
    public String callId;

    public String uri;

    public String apiUrl;

    /**
     * 鉴权token
     */
    public String token;

    /**
     * 用户鉴权签名
     */
    public String userSign;

    /**
     * 上行视频丢包率
     */
    public int videoLoss = 30;

    /**
     * 上行音频丢包率
     */
    public int audioLoss = 30;

    /**
     * 下行视频丢包率
     */
    public int downVideoLoss = 30;

    /**
     * 下行音频丢包率
     */
    public int downAudioLoss = 30;

    /**
     * 视频帧率
     */
    public int videoFrameRate = 2;

    public int videoInterval = 600;

    public int audioInterval = 200;

    public int reportInterval;

    /**
     * 推/拉流选择的服务
     */
    public String services;

    /**
     * 前向纠错相关
     */
    public float audioRedundancy;

    /**
     * 重试间隔时间
     */
    public int retryInterval = 1;

    /**
     * 重试次数
     */
    public int retryTimes = 3;

    /**
     * 接入应用 ID
     */
    public int tAppId;

    /**
     * 接入应用 UUID
     */
    public String userAppId;

    /**
     * 扩展参数配置信息
     */
    public String extraParams;

    /**
     * Only appId, roomId, user and sign are copied through the superclass constructor. Every field
     * declared here keeps its initializer (videoLoss 30, retryTimes 3) or the Java default of 0 or
     * null until a caller assigns it.
     */
    BRTCInternalParams(BRTCDef.BRTCParams params) {
        super(params.appId, params.roomId, params.user, params.sign);
    }

}
