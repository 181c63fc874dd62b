/*
 * Builds the identifying part of a statistics log entry on top of PolyvLogBase. The two
 * constructors that take a log file name fill the device, viewer and user ids from the
 * PolyvSDKClient singleton, then set the log file name and stamp the inherited time field. The
 * no-argument constructor leaves every field null, so callers must fill it through the setters.
 */
package com.easefun.polyvsdk.vo.log;

import com.easefun.polyvsdk.PolyvSDKClient;

public class PolyvStaticsBase extends PolyvLogBase {
    /**
     * 用户id
     */
    private String userId;
    /**
     * 服务商id
     */
    private String appId;
    /**
     * 文件id
     */
    private String vid;
    /**
     * 直播频道id
     */
    private String channelId;
    private String playId;
    /**
     * 设备id
     */
    private String imei;
    private String viewerId;
    /**
     * 日志文件名
     */
    private String logfile;
    /**
     * 播放器版本号
     */
    private String version;

    public PolyvStaticsBase() {}

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getViewerId() {
        return viewerId;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    public String getLogfile() {
        return logfile;
    }

    public void setLogfile(String logfile) {
        this.logfile = logfile;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * createBaseInfo runs before logfile is assigned; time holds System.currentTimeMillis()
     * converted to its decimal text.
     */
    public PolyvStaticsBase(String logFile) {
        createBaseInfo();
        this.logfile = logFile;
        this.time = System.currentTimeMillis() + "";
    }

    /**
     * Same steps as the single-argument constructor, plus the inherited event field.
     */
    public PolyvStaticsBase(String logFile, String event) {
        createBaseInfo();
        this.logfile = logFile;
        this.event = event;
        this.time = System.currentTimeMillis() + "";
    }

    /**
     * Each call overwrites imei, viewerId and userId with the client's current values and sets a
     * fixed version literal. appId, vid, channelId and playId are never set here and need their
     * setters.
     */
    public void createBaseInfo() {
        setImei(PolyvSDKClient.getInstance().getImei());
        setViewerId(PolyvSDKClient.getInstance().getViewerId());
        setUserId(PolyvSDKClient.getInstance().getUserId());
        setVersion("polyv-android-sdk2.7.3-20190328");
    }
}
