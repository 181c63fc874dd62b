// Stand-in for the JniCommon of the vendor's WebRTC fork: there are no native references to release.
package com.baijiayun;

public class JniCommon {
    public static void nativeReleaseRef(long refCountedPointer) {
    }
}
