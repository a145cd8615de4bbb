/*
 * Holds a flat set of int settings, several lists and one nested AdLinkWrapper, written to public
 * fields and read through accessors that all forward to the
 * A0e441261900a35f199a5577b926bef834f80ec68 helper with a fixed id and this instance. The
 * parseFields override, placed midway through the class, forwards the JSONObject the same way.
 * Every numeric field is an int, yet eleven accessors return boolean and four return long; the
 * four long accessors (getLastUpdated, getExpiresAt, getDeadline, getTimestamp) have no field of
 * their own, so those values come only from the helper.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * JSON-backed model; member bodies run in the native protection layer.
 */
public final class ConfigSettings extends JsonModel {
    /**
     * Every int field except sampleRate and multiplier starts at 0 until something assigns it.
     */
    public int cacheSize;
    public int timeout;
    /**
     * List fields start as null; their getters cast to raw List, so elements of the wrong type are
     * not caught on return, only when a caller reads them as TrackingUrls, String or Integer.
     */
    @Nullable
    public List<TrackingUrls> exclusions;
    public int refreshInterval;
    public int batchSize;
    public int maxSize;
    public int priority;
    public int slot;
    public int threshold;
    @Nullable
    public List<String> keywords;
    @Nullable
    public List<TrackingUrls> blacklist;
    @Nullable
    public String domain;
    @Nullable
    public List<TrackingUrls> whitelist;
    public int minVersion;
    public int maxVersion;
    public int startHour;
    /**
     * The one nested model in this class; getSchedule casts the helper result to AdLinkWrapper, so
     * a value of another type throws ClassCastException there, while null passes through.
     */
    @Nullable
    public AdLinkWrapper schedule;
    public int endHour;
    public int ttl;
    public int slotValue;
    public int loadTimeout;
    public int delay;
    public int count;
    public int version;
    @Nullable
    public List<String> hosts;
    @Nullable
    public List<TrackingUrls> strategies;
    public int offset;
    public int index;
    public int weight;
    @Nullable
    public List<Integer> codes;
    public int quota;
    public int flags;
    public int autoRefresh;
    public int cacheEnabled;
    @Nullable
    public List<TrackingUrls> rules;
    public int strictMode;
    public int debugMode;
    public int trackingEnabled;
    public int reportingEnabled;
    public int verbose;
    public int privacyMode;
    public int loggingEnabled;
    public int preloadEnabled;
    public int compressed;
    public int retryInterval;
    /**
     * Starts at 1 rather than 0, so an instance that is never assigned a value reads 1 through the
     * field.
     */
    public int sampleRate = 1;
    /**
     * Also starts at 1; this class has no getter for it or for retryInterval, so both are read
     * through the public fields.
     */
    public int multiplier = 1;

    public final int getCacheSize() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9919, this, null);
    }

    public final int getTimeout() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9914, this, null);
    }

    public final int getRefreshInterval() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9913, this, null);
    }

    public final int getBatchSize() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9916, this, null);
    }

    public final int getMaxSize() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9915, this, null);
    }

    public final List<TrackingUrls> getExclusions() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9910, this, null);
    }

    public final int getPriority() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9909, this, null);
    }

    public final int getSlot() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9912, this, null);
    }

    public final int getThreshold() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9911, this, null);
    }

    public final int getMinVersion() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9906, this, null);
    }

    public final AdLinkWrapper getSchedule() {
        return (AdLinkWrapper) A0e441261900a35f199a5577b926bef834f80ec68.l(-9905, this, null);
    }

    public final int getMaxVersion() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9908, this, null);
    }

    public final List<TrackingUrls> getBlacklist() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9907, this, null);
    }

    public final int getSampleRate() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9870, this, null);
    }

    public final int getStartHour() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9869, this, null);
    }

    public final int getEndHour() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9872, this, null);
    }

    public final List<String> getKeywords() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9871, this, null);
    }

    public final int getTtl() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9866, this, null);
    }

    public final int getSlotValue() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9865, this, null);
    }

    /**
     * Boolean accessors return a primitive, so there is no cast and no null; any mapping from the
     * int fields to true or false happens inside the helper call, not in this class.
     */
    public final boolean isAutoRefresh() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9868, this, null);
    }

    public final boolean isCacheEnabled() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9867, this, null);
    }

    public final boolean isStrictMode() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9862, this, null);
    }

    public final boolean isDebugMode() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9861, this, null);
    }

    public final boolean isTrackingEnabled() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9864, this, null);
    }

    /**
     * No long field exists in this class, so this value is not held in any field here; each call
     * asks the helper again and nothing caches the result.
     */
    public final long getLastUpdated() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9863, this, null);
    }

    public final boolean isReportingEnabled() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9858, this, null);
    }

    /**
     * Forwards the JSONObject unchanged with this instance; since every field is public, values it
     * leaves in them can be overwritten later by any code.
     */
    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9857, this, json);
    }

    public final int getLoadTimeout() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9860, this, null);
    }

    public final boolean isVerbose() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9859, this, null);
    }

    public final boolean isPrivacyMode() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9886, this, null);
    }

    public final long getExpiresAt() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9885, this, null);
    }

    public final int getDelay() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9888, this, null);
    }

    public final int getCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9887, this, null);
    }

    public final boolean isLoggingEnabled() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9882, this, null);
    }

    public final int getVersion() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9881, this, null);
    }

    public final boolean isPreloadEnabled() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9884, this, null);
    }

    public final long getDeadline() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9883, this, null);
    }

    public final long getTimestamp() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9878, this, null);
    }

    public final boolean isCompressed() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9877, this, null);
    }

    public final List<String> getHosts() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9880, this, null);
    }

    public final int getOffset() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9879, this, null);
    }

    public final List<TrackingUrls> getWhitelist() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9874, this, null);
    }

    public final int getIndex() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9873, this, null);
    }

    public final List<TrackingUrls> getStrategies() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9876, this, null);
    }

    public final String getDomain() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9875, this, null);
    }

    public final List<TrackingUrls> getRules() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9966, this, null);
    }

    public final int getWeight() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9965, this, null);
    }

    public final int getQuota() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9968, this, null);
    }

    public final int getFlags() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9967, this, null);
    }

    /**
     * Raw List cast over boxed Integers; a null element throws NullPointerException if a caller
     * unboxes it to int.
     */
    public final List<Integer> getCodes() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9962, this, null);
    }
}
