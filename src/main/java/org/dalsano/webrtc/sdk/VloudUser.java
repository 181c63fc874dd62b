/*
 * Holds a user id and that user's stream array, both set once in the constructor; toString prints
 * the id and each stream via Arrays.toString.
 */
package org.dalsano.webrtc.sdk;

import java.util.Arrays;

/**
 * 房间内的用户及其已发布的流
 */
public class VloudUser {
    private final String userId;
    private final VloudStream[] streams;

    public VloudUser(String userId, VloudStream[] streams) {
        this.userId = userId;
        this.streams = streams;
    }

    public String getUserId() {
        return userId;
    }

    public VloudStream[] getStreams() {
        return streams;
    }

    @Override
    public String toString() {
        return "VloudUser{userId=" + userId + ", streams=" + Arrays.toString(streams) + '}';
    }
}
