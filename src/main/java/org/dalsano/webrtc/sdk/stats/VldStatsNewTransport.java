/*
 * Holds one transport entry read from an already parsed JSONObject: remote address, transport
 * type, local address, local and remote candidate types, network type and round-trip time. String
 * fields stay null and RTT stays zero when their keys are absent. The first failed read is printed
 * and ends reading, so later fields keep their defaults.
 */
package org.dalsano.webrtc.sdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class VldStatsNewTransport {
    public String ip;
    public String type;
    public String localIP;
    public String localCandidateType;
    public String remoteCandidateType;
    public String networkType;
    public long RTT = 0;

    /**
     * Takes a JSONObject instead of a string, so parsing happens in the caller. A null argument
     * throws NullPointerException at the first has call, and that exception is not caught.
     */
    public VldStatsNewTransport(JSONObject transport) {
        try {
            if (transport.has("ip")) {
                this.ip = transport.getString("ip");
            }

            if (transport.has("type")) {
                this.type = transport.getString("type");
            }

            // The JSON key is localIp, spelled differently from the field localIP.
            if (transport.has("localIp")) {
                this.localIP = transport.getString("localIp");
            }

            if (transport.has("localCandidateType")) {
                this.localCandidateType = transport.getString("localCandidateType");
            }

            if (transport.has("remoteCandidateType")) {
                this.remoteCandidateType = transport.getString("remoteCandidateType");
            }

            if (transport.has("networkType")) {
                this.networkType = transport.getString("networkType");
            }

            // The key is lowercase rtt; it is read with getInt and widened into the long field.
            if (transport.has("rtt")) {
                this.RTT = transport.getInt("rtt");
            }

        } catch (JSONException e) {
            // Example: if ip is not a string, ip and every later field stay at their defaults.
            e.printStackTrace();
        }
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocalIP() {
        return localIP;
    }

    public void setLocalIP(String localIP) {
        this.localIP = localIP;
    }

    public String getLocalCandidateType() {
        return localCandidateType;
    }

    public void setLocalCandidateType(String localCandidateType) {
        this.localCandidateType = localCandidateType;
    }

    public String getRemoteCandidateType() {
        return remoteCandidateType;
    }

    public void setRemoteCandidateType(String remoteCandidateType) {
        this.remoteCandidateType = remoteCandidateType;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public long getRTT() {
        return RTT;
    }

    public void setRTT(long RTT) {
        this.RTT = RTT;
    }

    @Override
    public String toString() {
        return "VldStatsNewTransport{" +
                "ip='" + ip + '\'' +
                ", type='" + type + '\'' +
                ", localIP='" + localIP + '\'' +
                ", localCandidateType='" + localCandidateType + '\'' +
                ", remoteCandidateType='" + remoteCandidateType + '\'' +
                ", networkType='" + networkType + '\'' +
                ", RTT=" + RTT +
                '}';
    }
}
