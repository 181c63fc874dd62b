/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): a user in the room. */
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

public interface IUserModel {
    String getName();

    String getUserId();

    LPConstants.LPUserType getType();

    String getAvatar();
}
