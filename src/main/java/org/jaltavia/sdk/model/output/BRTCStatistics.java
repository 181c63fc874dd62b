/*
 * Plain data snapshot of room-wide counters plus one entry per local stream and per remote stream.
 * Every field is public, the two lists start null, and nothing here fills or checks them.
 */
package org.jaltavia.sdk.model.output;

import java.util.ArrayList;

/**
 * 统计数据: 整体指标和每路本地/远端流的指标, 码率单位 kbps
 */
public class BRTCStatistics {
    public int appCpu;
    public int rtt;
    public int upLoss;
    public int downLoss;
    public long sendBytes;
    public long receiveBytes;
    /**
     * Null until assigned, so readers must handle a missing list as well as an empty one.
     */
    public ArrayList<BRTCLocalStatistics> localArray;
    public ArrayList<BRTCRemoteStatistics> remoteArray;

    public static class BRTCLocalStatistics {
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int streamType;
    }

    public static class BRTCRemoteStatistics {
        /**
         * Remote user ids are strings here, while BRTCUser stores an int.
         */
        public String userId;
        public int finalLoss;
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int jitterBufferDelay;
        public int streamType;
    }
}
