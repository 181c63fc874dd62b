/*
 * Two screen modes, each with an int code; getPlayMode maps a code back to its mode and returns
 * null for unknown codes such as 5.
 */
package com.lanretor.video.video.player;

/**
 * 播放器屏幕模式
 */
public enum PlayMode {
    landScape(3), portrait(4);

    private final int code;

    PlayMode(int code) {
        this.code = code;
    }

    public static PlayMode getPlayMode(int code) {
        for (PlayMode mode : values()) {
            if (mode.code == code) return mode;
        }
        return null;
    }
}
