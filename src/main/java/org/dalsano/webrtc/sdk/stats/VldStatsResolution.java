/*
 * Reads width and height from JSON text when constructed. Malformed text prints a stack trace and
 * leaves both fields at 0, the same result as absent keys.
 */
package org.dalsano.webrtc.sdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resolution parsed from a JSON string. A missing key leaves its field at 0.
 */
public class VldStatsResolution {
    public int width = 0;
    public int height = 0;

    public VldStatsResolution(String resolutionStr) {
        try {
            JSONObject jsonObject = new JSONObject(resolutionStr);
            // optInt yields 0 when the key is missing or its value cannot be read as a number.
            width = jsonObject.optInt("width");
            height = jsonObject.optInt("height");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "VldStatsResolution{width=" + width + ", height=" + height + '}';
    }
}
