// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk;

public class LocationProvider {
    private final double latitude;
    private final double longitude;

    public LocationProvider(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
