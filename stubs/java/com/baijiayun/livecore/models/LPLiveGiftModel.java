/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): a gift, with its sender once sent. */
package com.baijiayun.livecore.models;

public class LPLiveGiftModel {
    public int imgResId;
    public boolean isShowBig;
    public int count;
    public String name;
    public String userId;
    public String url;

    public LPLiveGiftModel(int imgResId, boolean isShowBig) {
        this.imgResId = imgResId;
        this.isShowBig = isShowBig;
    }
}
