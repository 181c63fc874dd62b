/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): a chat message. */
package com.baijiayun.livecore.models.imodels;

public interface IMessageModel {
    IUserModel getFrom();

    String getContent();
}
