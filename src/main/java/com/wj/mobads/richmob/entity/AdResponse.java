/*
 * Response data object holding a numeric code and message, one item kept apart as first, and a
 * list of items. Each AdItem carries creative identity, app and link data, media URLs, display
 * flags, scheduling numbers and tracking URL lists. AdSpec and TrackInfo are nested holders that
 * AdItem refers to. No logic lives here; callers read and write the public fields.
 */
package com.wj.mobads.richmob.entity;

import java.util.List;

/**
 * 广告返回对象
 */
public final class AdResponse {
    public int code;
    public String msg;
    public AdItem first;
    public List<AdItem> items;

    public static final class AdItem {
        public String creativeId;
        public int type;
        public String source;
        public String appName;
        public String packageName;
        public String installUrl;
        public String openUrl;
        public String label;
        public List<String> imageUrls;
        public String videoUrl;
        /**
         * These defaults hold whenever an AdItem is built through its constructor and nothing
         * overwrites them.
         */
        public double ratio = 7;
        public int width;
        public int height;
        /**
         * Display flags are ints rather than booleans and default to 1; clickable alone defaults
         * to 0.
         */
        public int autoPlay = 1;
        public int showClose = 1;
        public int showSkip = 1;
        public int showLogo = 1;
        public int mute = 1;
        public int loop = 1;
        public int closeDelay = 0;
        public int progressMax = 100;
        public int clickable = 0;
        public String brand;
        public AdSpec spec;
        public String theme;
        public int priority;
        public int weight;
        public int maxCount;
        public int interval;
        public int unit;
        public String layout;
        public List<String> features;
        public int expireTime;

        public int format;
        public List<String> sizes;
        public int version;
        public int timeout;

        public int qrType;
        public String clickUrl;
        public String deeplink;
        public String title;
        public String desc;
        public String icon;
        public String ctaText;

        public List<String> showTracks;
        public List<String> clickTracks;
        public long timestamp;
        /**
         * Each TrackInfo groups URLs under an integer type, alongside the flat showTracks and
         * clickTracks lists.
         */
        public List<TrackInfo> trackers;
    }

    public static final class AdSpec {
        public String template;
        public String layout;
        public int revision;
        public int format;
        public List<String> sizes;
        public List<String> features;
        public String theme;
    }

    public static final class TrackInfo {
        public int type;
        public List<String> urls;
    }
}
