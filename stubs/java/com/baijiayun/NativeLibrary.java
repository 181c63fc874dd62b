// Stand-in for the NativeLibrary of the vendor's WebRTC fork: the native library is not there.
package com.baijiayun;

public class NativeLibrary {
    public static boolean isLoaded() {
        return false;
    }
}
