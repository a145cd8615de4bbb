/*
 * Models one parsed ad response as a tree of JsonModel objects. The top level holds paging
 * counters, status, size, text, a token and four lists of TrackingUrls, and nested types cover
 * settings, counters, links, a grid layout, tracker rules and a button. Every type overrides
 * parseFields(JSONObject) and offers final accessors. Every method body except getProgressIconUrl
 * is one call into the shared entry point class, passing a negative id, the receiver, and the
 * argument or null. The entry point matches the result type: i for int, j for long, z for boolean,
 * l for objects with a cast, and v for no result.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Method bodies run in the native protection runtime, selected by numeric id.
 */
public final class AdResponse2 extends JsonModel {
    /**
     * Paging counter. Like every int field here it reads 0 until something writes it, so a stored
     * 0 and a value never written look the same.
     */
    public int totalCount;
    public int pageCount;
    public int pageIndex;
    public int pageSize;
    /**
     * Nullable reference, unlike the primitive fields, so code that reads it directly instead of
     * through getSettings must check for null before use.
     */
    @Nullable
    public AdSettings2 settings;
    public int status;
    /**
     * Declared as FrequencyCap, and getAppInfo casts its result to the same type.
     */
    @Nullable
    public FrequencyCap appInfo;
    @Nullable
    public Links links;
    @Nullable
    public List<AdCreative> creatives;
    /**
     * First of four List<TrackingUrls> fields, with events, impressions and clicks; each list has
     * its own getter with its own id.
     */
    @Nullable
    public List<TrackingUrls> trackers;
    @Nullable
    public String title;
    @Nullable
    public List<TrackingUrls> events;
    @Nullable
    public List<TrackingUrls> impressions;
    public int duration;
    @Nullable
    public String description;
    public int priority;
    @Nullable
    public AdDetail deviceInfo;
    @Nullable
    public Layout2 layout;
    @Nullable
    public String landingUrl;
    @Nullable
    public List<TrackingUrls> clicks;
    @Nullable
    public String token;
    /**
     * width and height both read 0 until written, so a caller that divides width by height must
     * guard against 0, because int division by zero throws ArithmeticException.
     */
    public int width;
    public int height;
    public int signalStatus;
    @Nullable
    public String extensionData;

    /**
     * One of four setters here, with setPageCount, setPageIndex and setCreatives. Any other field
     * can only be written by assigning the public field. It passes the new value and the receiver
     * in one call and returns nothing.
     */
    public final void setTotalCount(int totalCount) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10011, this, totalCount);
    }

    public final void setPageCount(int pageCount) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10005, this, pageCount);
    }

    /**
     * The list goes out with the receiver in a single call; no Java check here rejects a null or
     * empty list.
     */
    public final void setCreatives(List<AdCreative> creatives) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10006, this, creatives);
    }

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10008, this, json);
    }

    public final int getTotalCount() {
        // Int getters pass null as the argument and return a primitive, so callers never need a
        // null check on the result.
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10009, this, null);
    }

    public final int getPageCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10012, this, null);
    }

    public final void setPageIndex(int pageIndex) {
        // Forms the paging set with getPageIndex and getPageSize, but no Java here checks the
        // index against pageCount or against a negative value.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10007, this, pageIndex);
    }

    public final Layout2 getLayout() {
        // Object getters cast what the entry point returns. A result of another type throws
        // ClassCastException at this line, while null passes the cast and reaches the caller.
        return (Layout2) A0e441261900a35f199a5577b926bef834f80ec68.l(-10002, this, null);
    }

    public final List<AdCreative> getCreatives() {
        // Raw List cast: the element type is not checked here, so a wrong element type surfaces as
        // ClassCastException only when an element is read as AdCreative.
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10001, this, null);
    }

    public final String getTitle() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10004, this, null);
    }

    public final List<TrackingUrls> getTrackers() {
        // Same raw cast as getCreatives, applied to a List<TrackingUrls>; getEvents,
        // getImpressions and getClicks follow the same pattern.
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10003, this, null);
    }

    public final List<TrackingUrls> getEvents() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10094, this, null);
    }

    public final int getPageIndex() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10093, this, null);
    }

    public final int getPageSize() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10096, this, null);
    }

    public final int getStatus() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10095, this, null);
    }

    public final AdSettings2 getSettings() {
        // Callers chaining into the nested settings, such as getSettings().getAdId(), must check
        // this result for null first.
        return (AdSettings2) A0e441261900a35f199a5577b926bef834f80ec68.l(-10090, this, null);
    }

    public final int getDuration() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10089, this, null);
    }

    public final String getDescription() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10092, this, null);
    }

    public final List<TrackingUrls> getImpressions() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10091, this, null);
    }

    public final int getPriority() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10086, this, null);
    }

    public final Links getLinks() {
        // Returns the nested Links block or null; its own getters then supply the deep link, web,
        // download and package strings.
        return (Links) A0e441261900a35f199a5577b926bef834f80ec68.l(-10085, this, null);
    }

    public final AdDetail getDeviceInfo() {
        return (AdDetail) A0e441261900a35f199a5577b926bef834f80ec68.l(-10088, this, null);
    }

    public final String getLandingUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10087, this, null);
    }

    public final List<TrackingUrls> getClicks() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10082, this, null);
    }

    public final String getToken() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10081, this, null);
    }

    public final int getWidth() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10084, this, null);
    }

    public final int getHeight() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10083, this, null);
    }

    public final FrequencyCap getAppInfo() {
        return (FrequencyCap) A0e441261900a35f199a5577b926bef834f80ec68.l(-10110, this, null);
    }

    public final int getSignalStatus() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10109, this, null);
    }

    public final String getExtensionData() {
        // Last of the top-level getters; the extension string comes back cast, and null passes
        // through unchanged.
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10112, this, null);
    }

    /**
     * Settings object nested under AdResponse2.settings. It holds ids and names, timing longs,
     * display and pricing ints, image URLs, two price lists and nested Metrics, Trackers and
     * Button2 objects.
     */
    public static final class AdSettings2 extends JsonModel {
        /** Icon of the title bar's progress red packet. */
        @Nullable
        public String progressIconUrl;

        /**
         * The only accessor in these files with a plain Java body. It returns the field itself, so
         * the result is null whenever progressIconUrl was never set.
         */
        public final String getProgressIconUrl() {
            return progressIconUrl;
        }

        @Nullable
        public String adId;
        @Nullable
        public String appName;
        public int rankOrder;
        @Nullable
        public String brand;
        @Nullable
        public String titleText;
        public int fillMode;
        /**
         * Timing values are kept as long, so they are read through the long-returning getters that
         * call j.
         */
        public long updateTime;
        public long startTime;
        public long endTime;
        public long cacheTime;
        public long loadTime;
        public long timeout;
        @Nullable
        public Metrics metrics;
        public int fillType;
        public int format;
        public int ctaType;
        @Nullable
        public String subtitle;
        @Nullable
        public String description;
        @Nullable
        public List<TrackingUrls> trackers;
        public int count;
        public int delay;
        public int sortOrder;
        @Nullable
        public String coverUrl;
        @Nullable
        public String iconUrl;
        @Nullable
        public String imageUrl;
        @Nullable
        public Trackers tracking;
        @Nullable
        public Button2 button;
        public int width;
        public int height;
        /**
         * Boxed Double elements: a null element throws NullPointerException when unboxed to
         * double, so a loop that sums prices must skip nulls.
         */
        @Nullable
        public List<Double> priceList;
        @Nullable
        public List<Double> bidList;
        public int clickType;
        public int playTime;
        public int position;
        public int weight;
        public int priceType;
        public long retryInterval;
        public long expireTime;
        public long intervalTime;
        public long delayTime;
        /**
         * sort has no getter, unlike sortOrder, and is read only through the public field.
         */
        public int sort;
        /**
         * Starts at 1 instead of Java's default 0. scale and quality are the only fields in these
         * files with an initialiser, and neither has a getter.
         */
        public int scale = 1;
        public int quality = 1;

        /**
         * AdSettings2 getters use the same dispatch as the outer class, each with a distinct id.
         * No id is shared by two methods anywhere in these files.
         */
        public final int getRankOrder() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9927, this, null);
        }

        public final int getFillMode() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9922, this, null);
        }

        public final Metrics getMetrics() {
            return (Metrics) A0e441261900a35f199a5577b926bef834f80ec68.l(-9921, this, null);
        }

        public final String getAdId() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9924, this, null);
        }

        public final String getAppName() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9923, this, null);
        }

        public final int getFillType() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9950, this, null);
        }

        public final String getBrand() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9949, this, null);
        }

        public final int getFormat() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9952, this, null);
        }

        public final int getCtaType() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9951, this, null);
        }

        public final long getUpdateTime() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-9946, this, null);
        }

        public final int getCount() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9945, this, null);
        }

        public final String getTitleText() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9948, this, null);
        }

        public final int getDelay() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9947, this, null);
        }

        public final long getStartTime() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-9942, this, null);
        }

        public final int getSortOrder() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9941, this, null);
        }

        public final String getSubtitle() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9944, this, null);
        }

        public final int getWidth() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9943, this, null);
        }

        public final String getDescription() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9938, this, null);
        }

        public final List<Double> getPriceList() {
            return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9937, this, null);
        }

        /**
         * Primitive boolean result from a call that passes only the receiver. The Java body holds
         * no condition, so no field test for visibility can be read here.
         */
        public final boolean isVisible() {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-9940, this, null);
        }

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-9939, this, json);
        }

        public final boolean isValid() {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-10030, this, null);
        }

        /**
         * Like isValid, it takes no time argument; the call carries only the receiver and null.
         */
        public final boolean isExpired() {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-10029, this, null);
        }

        public final List<Double> getBidList() {
            return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10032, this, null);
        }

        public final int getHeight() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-10031, this, null);
        }

        public final int getClickType() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-10026, this, null);
        }

        public final String getCoverUrl() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10025, this, null);
        }

        public final Button2 getButton() {
            return (Button2) A0e441261900a35f199a5577b926bef834f80ec68.l(-10028, this, null);
        }

        /**
         * getTracking returns the single Trackers object, while getTrackers returns a list of
         * TrackingUrls. The names differ by one letter, so choose by return type.
         */
        public final Trackers getTracking() {
            return (Trackers) A0e441261900a35f199a5577b926bef834f80ec68.l(-10027, this, null);
        }

        public final List<TrackingUrls> getTrackers() {
            return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10022, this, null);
        }

        public final long getEndTime() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-10021, this, null);
        }

        public final long getCacheTime() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-10024, this, null);
        }

        public final int getPlayTime() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-10023, this, null);
        }

        public final String getIconUrl() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10018, this, null);
        }

        public final String getImageUrl() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10017, this, null);
        }

        public final int getPosition() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-10020, this, null);
        }

        public final int getWeight() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-10019, this, null);
        }

        public final long getLoadTime() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-10046, this, null);
        }

        public final long getTimeout() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-10045, this, null);
        }

        public final long getRetryInterval() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-10048, this, null);
        }

        public final long getExpireTime() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-10047, this, null);
        }

        public final long getIntervalTime() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-10042, this, null);
        }

        public final int getPriceType() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-10041, this, null);
        }

        public final long getDelayTime() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-10044, this, null);
        }
    }

    /**
     * Eight int counters read through matching getters. No method here increments them, so they
     * hold only what is written into the fields.
     */
    public static final class Metrics extends JsonModel {
        public int viewCount;
        public int clickCount;
        public int playCount;
        public int pauseCount;
        public int skipCount;
        public int replayCount;
        public int completeCount;
        public int errorCount;

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-9999, this, json);
        }

        public final int getViewCount() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9994, this, null);
        }

        public final int getClickCount() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9993, this, null);
        }

        public final int getPlayCount() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9996, this, null);
        }

        public final int getPauseCount() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9995, this, null);
        }

        public final int getSkipCount() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9990, this, null);
        }

        public final int getReplayCount() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9989, this, null);
        }

        public final int getCompleteCount() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9992, this, null);
        }

        public final int getErrorCount() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9991, this, null);
        }
    }

    /**
     * Eight nullable strings for link, download and package data, each read through a getter that
     * casts to String; fileMd5 is kept as a string.
     */
    public static final class Links extends JsonModel {
        @Nullable
        public String deepLink;
        @Nullable
        public String webUrl;
        @Nullable
        public String downloadUrl;
        @Nullable
        public String packageName;
        @Nullable
        public String versionName;
        @Nullable
        public String permissionUrl;
        @Nullable
        public String fileMd5;
        @Nullable
        public String uninstallUrl;

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-9986, this, json);
        }

        public final String getDeepLink() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9985, this, null);
        }

        public final String getWebUrl() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9988, this, null);
        }

        public final String getDownloadUrl() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9987, this, null);
        }

        public final String getPackageName() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10014, this, null);
        }

        public final String getVersionName() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10013, this, null);
        }

        public final String getPermissionUrl() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10016, this, null);
        }

        public final String getFileMd5() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10015, this, null);
        }

        public final String getUninstallUrl() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10010, this, null);
        }
    }

    /**
     * Grid of rows and columns. Both are 0 until written, so rows * columns for a layout never
     * written gives 0 cells.
     */
    public static final class Layout2 extends JsonModel {
        public int rows;
        public int columns;

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-9926, this, json);
        }

        public final int getRows() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9925, this, null);
        }

        public final int getColumns() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9928, this, null);
        }
    }

    /**
     * Holds five Rule slots, but only skip, error and end have getters; startTracker and
     * midTracker have no getter of their own.
     */
    public static final class Trackers extends JsonModel {
        @Nullable
        public Rule startTracker;
        @Nullable
        public Rule midTracker;
        @Nullable
        public Rule endTracker;
        @Nullable
        public Rule skipTracker;
        @Nullable
        public Rule errorTracker;

        /**
         * The only object getter in these files that passes a real argument: name goes along with
         * the receiver. The result is cast to Rule, and a null result passes the cast and reaches
         * the caller.
         */
        public final Rule findTracker(String name) {
            return (Rule) A0e441261900a35f199a5577b926bef834f80ec68.l(-10036, this, name);
        }

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10035, this, json);
        }

        public final Rule getSkipTracker() {
            return (Rule) A0e441261900a35f199a5577b926bef834f80ec68.l(-9998, this, null);
        }

        public final Rule getErrorTracker() {
            return (Rule) A0e441261900a35f199a5577b926bef834f80ec68.l(-9997, this, null);
        }

        public final Rule getEndTracker() {
            return (Rule) A0e441261900a35f199a5577b926bef834f80ec68.l(-10000, this, null);
        }
    }

    /**
     * value and limit have getters and isEnabled gives a boolean, while kind is read only through
     * its public field.
     */
    public static final class Rule extends JsonModel {
        public int kind;
        @Nullable
        public String value;
        public int limit;

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10040, this, json);
        }

        /**
         * Takes nothing beyond the receiver, and its Java body tests no field.
         */
        public final boolean isEnabled() {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-10039, this, null);
        }

        public final String getValue() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10034, this, null);
        }

        public final int getLimit() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-10033, this, null);
        }
    }

    /**
     * A style int and a nullable label, each with a getter; style reads 0 until written.
     */
    public static final class Button2 extends JsonModel {
        public int style;
        @Nullable
        public String label;

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10043, this, json);
        }

        public final String getLabel() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10038, this, null);
        }

        public final int getStyle() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-10037, this, null);
        }
    }
}
