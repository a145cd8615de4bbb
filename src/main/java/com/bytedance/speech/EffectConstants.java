/*
 * Shared constants for the effect platform: error and task-state codes, stored-data keys, panel,
 * category and page codes, logging tags, resource modes, file suffixes and environment names. The
 * one mutable value is cacheSize. It is a static field that the class initializer sets to 1024,
 * and the instance getter and setter read and write it, so a change made through any instance is
 * seen everywhere.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public final class EffectConstants {
    /**
     * Static and shared by every EffectConstants object; the static block below sets it to 1024
     * when the class loads.
     */
    public static int cacheSize;

    public final int getCacheSize() {
        return cacheSize;
    }

    /**
     * No range check: zero or negative sizes are stored exactly as given.
     */
    public final void setCacheSize(int size) {
        cacheSize = size;
    }

    public static final EffectConstants instance;

    static {
        // The singleton is built before cacheSize is assigned; the implicit constructor reads no
        // state, so this order has no effect on either value.
        EffectConstants effectConstants = new EffectConstants();
        instance = effectConstants;
        cacheSize = 1024;
    }

    /**
     * Codes 24 and 25 coincide with PANEL_TYPE_LOCAL and PANEL_TYPE_SEARCH, so error and panel
     * codes can only be told apart by the context they are read in.
     */
    public static final int ERROR_TYPE_NETWORK_TIMEOUT = 24;
    public static final int ERROR_TYPE_NETWORK_FAILED = 25;

    public static final int ERROR_TYPE_PARSE_FAILED = 30;
    public static final int ERROR_TYPE_PARSE_CANCELLED = 31;

    /**
     * Task states: 40 to 42 for pending, running and done, and 51 to 53 for the failure and cancel
     * outcomes.
     */
    public static final int STATE_PENDING = 40;
    public static final int STATE_RUNNING = 41;
    public static final int STATE_DONE = 42;
    public static final int STATE_FAILED_RETRY = 51;
    public static final int STATE_FAILED_FINAL= 52;
    public static final int STATE_CANCELLED = 53;

    @NotNull
    public static final String effectChannelKey = "effectchannel";
    @NotNull
    public static final String infoStickerKey = "infosticker";
    @NotNull
    public static final String effectGalleryHotKey = "effectgalleryhot";
    @NotNull
    public static final String updateTimeKey = "updatetime";

    @NotNull
    public static final String effectVersionKey = "effect_version";

    @NotNull
    public static final String categoryVersionKey = "category_version";

    @NotNull
    public static final String preloadedEffectsKey = "preloaded_effects";

    public static final int PANEL_TYPE_HOT = 20;
    public static final int PANEL_TYPE_NEW = 21;
    public static final int PANEL_TYPE_FAVORITE = 22;
    public static final int PANEL_TYPE_RECENT = 23;
    public static final int PANEL_TYPE_LOCAL = 24;
    public static final int PANEL_TYPE_SEARCH = 25;
    public static final int PANEL_TYPE_TRENDING = 26;
    public static final int PANEL_TYPE_OTHER = 27;

    /**
     * Categories H to K take 20 to 23, the same numbers as PANEL_TYPE_HOT to PANEL_TYPE_RECENT, so
     * a value must be read knowing which family it belongs to.
     */
    public static final int CATEGORY_TYPE_A = 13;
    public static final int CATEGORY_TYPE_B = 14;
    public static final int CATEGORY_TYPE_C = 15;
    public static final int CATEGORY_TYPE_D = 16;
    public static final int CATEGORY_TYPE_E = 17;
    public static final int CATEGORY_TYPE_F = 18;
    public static final int CATEGORY_TYPE_G = 19;
    public static final int CATEGORY_TYPE_H = 20;
    public static final int CATEGORY_TYPE_I = 21;
    public static final int CATEGORY_TYPE_J = 22;
    public static final int CATEGORY_TYPE_K = 23;

    public static final int TASK_TYPE_SYNC = 54;

    public static final int PAGE_SIZE_SMALL = 60;
    public static final int PAGE_SIZE_LARGE = 61;

    @NotNull
    public static final String NETWORK_TAG = "NETWORK";

    @NotNull
    public static final String NORMAL_TAG = "NORMAL";

    /**
     * Resource mode codes, with MODE_NONE as 0 for neither the zip nor the origin form.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_ZIP = 1;
    public static final int MODE_ORIGIN = 2;

    /**
     * Suffixes include the leading dot, so they can be appended to a base name directly or tested
     * with endsWith.
     */
    @NotNull
    public static final String ZIP_SUFFIX = ".zip";

    @NotNull
    public static final String GIF_SUFFIX = ".gif";

    @NotNull
    public static final String TEST_ENV = "test";

    @NotNull
    public static final String LOCAL_TEST_ENV = "local_test";

    @NotNull
    public static final String ONLINE_ENV = "online";

    @NotNull
    public static final String PLATFORM_ANDROID = "android";

    /**
     * A bare file name with no directory part.
     */
    @NotNull
    public static final String CHILDREN_TAG_FILE = "effect_platform_children.tag";
}
