/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): room id, user and sign to enter a room. */
package com.baijiayun.livecore.models;

import java.io.Serializable;

public class LPSignEnterRoomModel implements Serializable {
    public long roomId;
    public LPUserModel user;
    public String sign;

    public LPSignEnterRoomModel(long roomId, LPUserModel user, String sign) {
        this.roomId = roomId;
        this.user = user;
        this.sign = sign;
    }
}
