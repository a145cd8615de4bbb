/*
 * Declares a latitude and longitude pair, which DeviceInfoProvider.getLocation returns.
 */
package com.wj.mobads.richmob.util;

public interface GeoPoint {
    double getLatitude();

    double getLongitude();
}
