// Stand-in for the Vloud media stream implementation: the state enums; the loopback is in VloudStream.
package org.dalsano.webrtc.sdk;

import org.dalsano.webrtc.sdk.bean.VloudStreamConfig;

public class VloudStreamImp extends VloudStream {
    public enum ConnectionState { Inited, Connecting, Connected, Disconnected, Failed, Closed }

    public enum StreamState { Inited }

    VloudStreamImp(VloudStreamConfig config, boolean local) {
        super(config, local);
    }
}
