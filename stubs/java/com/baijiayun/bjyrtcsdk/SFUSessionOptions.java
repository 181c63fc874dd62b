// Stand-in for the BJY RTC SDK's SFUSessionOptions: keeps the options it is given.
package com.baijiayun.bjyrtcsdk;

public class SFUSessionOptions {
    int keyframeInterval, autoSwitchThreshold, reportPeriod, subFps, pubFps, videoLoss, audioLoss, win, delay;
    boolean autoSwitchEnabled;
    VideoBaseProps smallStreamProps;
    String localUserNumber, signalServerUrl, area, mediaServer;

    public void setKeyframeInterval(int interval) { keyframeInterval = interval; }
    public void setSmallStreamProps(VideoBaseProps props) { smallStreamProps = props; }
    public void setAutoSwitchEnabled(boolean enabled) { autoSwitchEnabled = enabled; }
    public void setAutoSwitchThresholds(int threshold) { autoSwitchThreshold = threshold; }
    public void setReportPeriod(int period) { reportPeriod = period; }
    public void setLocalUserNumber(String number) { localUserNumber = number; }
    public void setSignalServerUrl(String url) { signalServerUrl = url; }
    public void setArea(String area) { this.area = area; }
    public void setMediaServer(String server) { mediaServer = server; }

    public void setConfigurations(int subFps, int pubFps, int videoLoss, int audioLoss, int win, int delay) {
        this.subFps = subFps;
        this.pubFps = pubFps;
        this.videoLoss = videoLoss;
        this.audioLoss = audioLoss;
        this.win = win;
        this.delay = delay;
    }
}
