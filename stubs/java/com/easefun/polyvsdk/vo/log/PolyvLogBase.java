/* Stands in for com.easefun.polyvsdk.vo.log.PolyvLogBase of the Polyv VOD SDK (not served): the time and event of a log entry. */
package com.easefun.polyvsdk.vo.log;

public class PolyvLogBase {
    protected String time;
    protected String event;
}
