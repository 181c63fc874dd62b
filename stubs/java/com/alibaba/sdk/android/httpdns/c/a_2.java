// Stand-in for Alibaba HttpDNS's network client (only what SessionTrackMgr calls): the HttpDNS service
// is not there, so it knows no network (type 0) and no value for j().
package com.alibaba.sdk.android.httpdns.c;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public String j() {
        return "";
    }

    public int getNetworkType() {
        return 0;
    }
}
