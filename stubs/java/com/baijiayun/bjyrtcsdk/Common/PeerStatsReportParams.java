// Stand-in for the BJY RTC SDK's PeerStatsReportParams: keeps what it is given.
package com.baijiayun.bjyrtcsdk.Common;

import java.util.ArrayList;

public class PeerStatsReportParams {
    public final ArrayList<String> servers;
    public final String roomId, uid, token, username, sdkVersion;

    public PeerStatsReportParams(ArrayList<String> servers, String roomId, String uid, String token, String username, String sdkVersion) {
        this.servers = servers;
        this.roomId = roomId;
        this.uid = uid;
        this.token = token;
        this.username = username;
        this.sdkVersion = sdkVersion;
    }
}
