// Stand-in for the WindMill (ToBid) ad SDK (com.windmill.sdk, not served): a plain blank ad that
// loads at once and fires the callbacks registered on it as it is shown.
package com.windmill.sdk.models;

/** The loaded ad; a blank ad has no price. */
public class AdInfo {
    public final String placementId;

    public AdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String geteCPM() {
        return "";
    }
}
