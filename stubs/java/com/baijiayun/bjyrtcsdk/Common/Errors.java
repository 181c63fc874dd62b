// Stand-in for the BJY RTC SDK's Errors.
package com.baijiayun.bjyrtcsdk.Common;

public class Errors {
    public static final Errors E20004 = new Errors(20004, "推流中断, 需要重新推流");
    public static final Errors E20006 = new Errors(20006, "超出设备同时解码的路数");

    public int num;
    public String message;
    public int remoteNum;

    public Errors(int num, String message) {
        this.num = num;
        this.message = message;
    }
}
