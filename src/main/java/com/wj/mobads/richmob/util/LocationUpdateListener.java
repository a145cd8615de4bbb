/*
 * Records each non-null location fix as an AdPayload.LocationInfo in three places: the owning
 * RequestInfoBuilder's lastLocation, the static AdActionHelper.currentAd, and the latitude and
 * longitude held by RichUtils. The constructor's callback must be a
 * RequestInfoBuilder.EmptyCallback, because the location and status handlers cast it to reach its
 * tracker; any other type fails with ClassCastException. On a GPS status change, the listener
 * unregisters the helper's current listener when a location permission is granted.
 */
package com.wj.mobads.richmob.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.wj.mobads.richmob.entity.AdPayload;

/**
 * 位置更新monitor
 */
public final class LocationUpdateListener implements LocationListener {

    public LocationCallback callback;

    public LocationUpdateListener(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (location != null) {
            RequestInfoBuilder.EmptyCallback callbackImpl = (RequestInfoBuilder.EmptyCallback) callback;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            RequestInfoBuilder tracker = callbackImpl.tracker;
            AdPayload.LocationInfo geo = new AdPayload.LocationInfo();
            // The object is attached to the tracker before its fields are set. currentGeo below is
            // this same object, so all the assignments land in lastLocation.
            tracker.lastLocation = geo;
            geo.latitude = latitude;
            geo.longitude = longitude;
            geo.time = location.getTime();
            AdPayload.LocationInfo currentGeo = callbackImpl.tracker.lastLocation;
            // Accuracy and provider are fixed values, not taken from the Location.
            currentGeo.accuracy = 1;
            currentGeo.provider = "CN";
            AdActionHelper.currentAd = currentGeo;
            RichUtils.setLat(latitude);
            RichUtils.setLon(longitude);
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        callback.getClass();
    }

    @Override
    public final void onProviderEnabled(String provider) {
        callback.getClass();
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        RequestInfoBuilder.EmptyCallback callbackImpl = (RequestInfoBuilder.EmptyCallback) callback;
        // "gps" is the value of LocationManager.GPS_PROVIDER.
        if ("gps".equals(provider)) {
            // GPS状态变化时，在有定位权限的情况下停止位置更新
            LocationHelper helper = callbackImpl.tracker.locationHelper;
            if (helper.contextRef.get() != null && (ContextCompat.checkSelfPermission(helper.contextRef.get(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(helper.contextRef.get(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                // This removes the listener most recently registered by requestLocation, which may
                // differ from this instance. No further updates arrive until requestLocation is
                // called again.
                helper.locationManager.removeUpdates(helper.locationListener);
            }
        }
        switch (status) {
            case LocationProvider.AVAILABLE:
            case LocationProvider.OUT_OF_SERVICE:
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                callback.getClass();
                break;

            default:
                break;
        }
    }

}
