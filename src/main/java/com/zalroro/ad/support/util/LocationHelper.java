package com.zalroro.ad.support.util;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class LocationHelper {
    public Context context;
    /**
     * Log tag shared by every instance.
     */
    public static String TAG = "r";

    /**
     * A single shared instance, handed out by getInstance.
     */
    public static LocationHelper INSTANCE;
    /**
     * The listener is static, so one instance serves every LocationHelper.
     */
    public static LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7494, this, location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7495, this, provider, status, extras);
        }

        @Override
        public void onProviderEnabled(String provider) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7496, this, provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7493, this, provider);
        }
    };

    public LocationHelper(Context context) {
        this.context = context;
    }

    public static LocationHelper getInstance(Context context) {
        return (LocationHelper) A0e441261900a35f199a5577b926bef834f80ec68.l(-7490, null, context);
    }

    public final Location fetchLocation() {
        return (Location) A0e441261900a35f199a5577b926bef834f80ec68.l(-7518, this, null);
    }

    public Location getLastLocation() {
        return (Location) A0e441261900a35f199a5577b926bef834f80ec68.l(-7491, this, null);
    }

    public static String getProviderName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7489, null, null);
    }

    /**
     * Longitude comes before latitude in this signature.
     */
    public Address getAddress(double longitude, double latitude) {
        return (Address) A0e441261900a35f199a5577b926bef834f80ec68.l(-7492, this, longitude, latitude);
    }
}
