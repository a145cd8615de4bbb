package com.zalroro.ad.yzz.ms.f.download;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class LocationProvider {
    public LocationManager locationManager;
    public Context context;


    /**
     * Only the context is set here. locationManager starts null.
     */
    public LocationProvider(Context context) {
        this.context = context;

    }

    public Location getLastKnownLocation() {
        return (Location) A0e441261900a35f199a5577b926bef834f80ec68.l(-11259, this, null);
    }
}
