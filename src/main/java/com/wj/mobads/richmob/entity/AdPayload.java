/*
 * Mutable request data object with public fields only: an id and token, target, media, placement,
 * and nested holders for display geometry, app identity, a location fix and a named list of extra
 * values. Callers fill and read the fields directly; no checks run on them.
 */
package com.wj.mobads.richmob.entity;

import java.util.List;

/**
 * 广告请求对象
 */
public final class AdPayload {
    public String requestId;
    public AdTarget target;
    public AdMedia media;

    public String placement;

    public DisplayConfig display;

    public AppInfo app;
    public LocationInfo location;
    public AdExtras extras;
    public String token;

    /**
     * Display name, size, opacity and top-left position as plain integers, with no range checks.
     */
    public static final class DisplayConfig {
        public String name;
        public int width;
        public int height;
        public int opacity;
        public int top;
        public int left;
    }

    public static final class AppInfo {
        public String packageName;
        public String versionName;
        public String installUrl;
    }

    public static final class LocationInfo {
        public double latitude;
        public double longitude;
        public int accuracy;
        public long time;
        public String provider;
    }

    public static final class AdExtras {
        public String name;
        public List<String> values;
    }
}
