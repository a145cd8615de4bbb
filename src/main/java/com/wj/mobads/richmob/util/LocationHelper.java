/*
 * Requests GPS location updates for a context held through a weak reference, so the helper does
 * not keep that context alive. The constructor runs initialize, which fetches the LocationManager
 * and sets the provider to GPS and the minimum interval to 1000 ms. requestLocation then replaces
 * any earlier listener with a new LocationUpdateListener, hands it the last known fix at once and
 * registers it for updates. The listener reaches back into this helper through its callback to
 * unregister the current listener on a GPS status change.
 */
package com.wj.mobads.richmob.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

/**
 * GPS定位辅助类
 */
public final class LocationHelper {

    public static LocationHelper instance;
    public static Object lock = new Object();
    public WeakReference<Context> contextRef;
    public LocationManager locationManager;
    public LocationUpdateListener locationListener;
    /**
     * The provider is static, so it is shared by all instances, and each initialize call resets
     * it.
     */
    public static String provider;
    public boolean locationUpdating;
    public long minTimeMs;

    public LocationHelper(Context ctx) {
        initialize(ctx);
    }

    public final void initialize(Context ctx) {
        contextRef = new WeakReference<>(ctx);
        if (contextRef.get() != null) {
            // The manager is set whenever the context is present here. requestLocation returns
            // early on a cleared reference, so it only reaches the manager after a successful
            // fetch.
            locationManager = (LocationManager) contextRef.get().getSystemService(Context.LOCATION_SERVICE);
        }

        provider = LocationManager.GPS_PROVIDER;
        locationUpdating = false;
        minTimeMs = 1000;
    }

    @SuppressLint("MissingPermission")
    public final void requestLocation(LocationCallback locationCallback) {
        locationUpdating = false;
        if (contextRef.get() == null) {
            return;
        }
        // Unregistering the previous listener keeps repeated calls from leaving several listeners
        // receiving updates.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        locationListener = new LocationUpdateListener(locationCallback);


        // Because locationUpdating was just cleared, this test passes whether or not GPS is
        // enabled. The permission check below is what actually gates the request.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !locationUpdating) {

            if (ContextCompat.checkSelfPermission(contextRef.get(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(contextRef.get(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // The last known fix may be null, and the listener ignores null.
                Location lastPostionGps = locationManager.getLastKnownLocation(provider);
                locationListener.onLocationChanged(lastPostionGps);
                // A minimum distance of 0 means updates are limited only by the minTimeMs
                // interval.
                locationManager.requestLocationUpdates(provider, minTimeMs, 0, locationListener);
            }

        }


    }

}
