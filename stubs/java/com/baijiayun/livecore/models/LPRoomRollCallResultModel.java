/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): who answered a roll call. */
package com.baijiayun.livecore.models;

import java.util.ArrayList;
import java.util.List;

public class LPRoomRollCallResultModel {
    public List<User> ackList = new ArrayList<>();
    public List<User> nackList = new ArrayList<>();

    public static class User {
        public String name;

        public User(String name) {
            this.name = name;
        }
    }
}
