// Stand-in for the Logging of the vendor's WebRTC fork (only the severity levels).
package com.baijiayun;

public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }
}
