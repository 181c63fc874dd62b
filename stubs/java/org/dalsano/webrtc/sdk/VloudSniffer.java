// Stand-in for the Vloud network sniffer: keeps the API url and whether it runs; it probes nothing.
package org.dalsano.webrtc.sdk;

public class VloudSniffer {
    private final String apiUrl;
    private boolean running;

    public VloudSniffer(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void Start() { running = true; }

    public void Stop() { running = false; }
}
