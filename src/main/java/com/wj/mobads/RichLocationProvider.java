package com.wj.mobads;

public interface RichLocationProvider {
    double getLatitude();
    double getLongitude();
}
