/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): the user who enters a room. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.io.Serializable;

public class LPUserModel implements IUserModel, Serializable {
    public String name;
    public String number;
    public String avatar;
    public LPConstants.LPUserType type;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUserId() {
        return number;
    }

    @Override
    public LPConstants.LPUserType getType() {
        return type;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
