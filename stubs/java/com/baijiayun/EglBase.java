// Stand-in for the EglBase of the vendor's WebRTC fork (only the context type).
package com.baijiayun;

public interface EglBase {
    interface Context {
    }
}
