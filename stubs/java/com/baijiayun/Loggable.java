// Stand-in for the Loggable of the vendor's WebRTC fork.
package com.baijiayun;

public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
