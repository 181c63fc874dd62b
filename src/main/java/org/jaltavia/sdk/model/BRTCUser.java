/*
 * Immutable holder for a numeric user id fixed at construction.
 */
package org.jaltavia.sdk.model;

/**
 * 用户, id 为数字
 */
public class BRTCUser {
    private final int userId;

    public BRTCUser(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
