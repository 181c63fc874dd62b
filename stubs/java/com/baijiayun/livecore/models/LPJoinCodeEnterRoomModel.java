/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): join code and user name to enter a room. */
package com.baijiayun.livecore.models;

import java.io.Serializable;

public class LPJoinCodeEnterRoomModel implements Serializable {
    public String joinCode;
    public String userName;

    public LPJoinCodeEnterRoomModel(String joinCode, String userName) {
        this.joinCode = joinCode;
        this.userName = userName;
    }
}
