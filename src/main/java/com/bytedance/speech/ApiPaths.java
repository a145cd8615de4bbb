/*
 * Collects the relative request paths for the effect, sticker, panel, category, search and model
 * services. Each path is a fixed string that starts with a slash. The class holds only constants
 * plus a singleton INSTANCE, so nothing here changes at run time.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public final class ApiPaths {
    @NotNull
    public static final String MODEL_API_PATH = "/model/api/model";

    @NotNull
    public static final String STICKER_LIST_PATH = "/sticker/list";

    @NotNull
    public static final String STICKER_CHECK_UPDATE_PATH = "/sticker/checkUpdate";

    @NotNull
    public static final String STICKER_SEARCH_PATH = "/sticker/search";

    @NotNull
    public static final String STICKER_RECOMMEND_PATH = "/sticker/recommend";

    /**
     * The /v3/effect paths share a versioned prefix, so changing that prefix means editing each of
     * these constants by hand.
     */
    @NotNull
    public static final String EFFECT_PRELOAD_PATH = "/v3/effect/preload";

    @NotNull
    public static final String EFFECTS_PATH = "/v3/effects";

    @NotNull
    public static final String CHECK_UPDATE_PATH = "/checkUpdate";

    @NotNull
    public static final String CATEGORY_CHECK_PATH = "/category/check";

    @NotNull
    public static final String PANEL_CHECK_PATH = "/panel/check";

    @NotNull
    public static final String FILTERS_PATH = "/filters";

    @NotNull
    public static final String EFFECT_FAVORITE_PATH = "/v3/effect/favorite";

    @NotNull
    public static final String EFFECT_LIST_PATH = "/v3/effect/list";

    @NotNull
    public static final String EFFECT_LIST_BY_RESOURCE_ID_PATH = "/v3/effect/listByResourceId";

    @NotNull
    public static final String MOJI_RESOURCE_PATH = "/moji/resource";

    @NotNull
    public static final String MOJI_RESOURCE_LATEST_PATH = "/moji/resource_lastest";

    @NotNull
    public static final String SEARCH_PATH = "/search";

    @NotNull
    public static final String SEARCH_EFFECTS_PATH = "/search/effects";

    @NotNull
    public static final String SEARCH_RECOMMEND_PATH = "/search/recommend";

    /**
     * The plural /stickers paths are distinct strings from the singular /sticker paths above, so
     * swapping one family for the other sends the request to a different route.
     */
    @NotNull
    public static final String STICKERS_RECOMMEND_PATH = "/stickers/recommend";

    @NotNull
    public static final String STICKERS_RECOMMEND_ALT_PATH = "/stickers/recommend";

    @NotNull
    public static final String STICKERS_LIST_PATH = "/stickers/list";

    @NotNull
    public static final String STICKERS_SEARCH_PATH = "/stickers/search";

    @NotNull
    public static final String EFFECT_MY_PATH = "/v3/effect/my";

    @NotNull
    public static final String CATEGORY_EFFECTS_PATH = "/category/effects";

    /**
     * The v2 variants are separate constants rather than a suffix added at run time, so callers
     * pick the version by choosing the constant.
     */
    @NotNull
    public static final String CATEGORY_EFFECTS_V2_PATH = "/category/effects/v2";

    @NotNull
    public static final String PANEL_INFO_PATH = "/panel/info";

    @NotNull
    public static final String PANEL_INFO_V2_PATH = "/panel/info/v2";

    @NotNull
    public static final String TIDY_EFFECT_SEC_ID_PATH = "/tidyEffect/secId";

    @NotNull
    public static final String USER_USED_STICKER_PATH = "/user/usedSticker";

    @NotNull
    public static final String MODEL_API_ARITHMETICS_PATH = "/model/api/arithmetics";

    @NotNull
    public static final String HOT_EFFECTS_PATH = "/hoteffects";

    /**
     * Singleton handle. Every path is static, so this instance carries no state of its own.
     */
    public static final ApiPaths INSTANCE = new ApiPaths();
}
