/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): an error the room reports. */
package com.baijiayun.livecore.context;

public class LPError {
    private final int code;
    private final String message;

    public LPError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
