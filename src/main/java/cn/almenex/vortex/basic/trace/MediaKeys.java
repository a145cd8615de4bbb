/*
 * String constants naming the fields of parsed ad data, plus labels for an ad's action type. The
 * keys fall into families: unprefixed fields of one ad, parser_ diagnostics, media_ prefixed
 * fields, and WeChat mini-program keys in both wx_ and media_wx_ forms. Every value is distinct,
 * so keys from different families can share one map without colliding.
 */
package cn.almenex.vortex.basic.trace;

import org.jetbrains.annotations.NotNull;

public final class MediaKeys {

    /**
     * The media_wx_ keys are separate strings from the wx_ keys further down, so a map holding
     * both keeps both.
     */
    @NotNull
    public static final String KEY_MEDIA_WX_APP_ID = "media_wx_app_id";

    /**
     * The stored value is media_wx_pager_path, which does not match the constant's name, so code
     * reading raw keys must use that spelling.
     */
    @NotNull
    public static final String KEY_MEDIA_WX_PAGE_PATH = "media_wx_pager_path";

    @NotNull
    public static final String KEY_MEDIA_WX_EXTRA_DATA = "media_wx_extra_data";

    @NotNull
    public static final String KEY_MEDIA_ORIGINAL_DATA = "media_original_data";

    /**
     * The TYPE_ values are uppercase labels rather than map keys, and none equals any KEY_ value.
     */
    @NotNull
    public static final String TYPE_UNKNOWN = "UNKNOWN";

    @NotNull
    public static final String TYPE_DEEPLINK = "DEEPLINK";

    @NotNull
    public static final String TYPE_DOWNLOAD = "DOWNLOAD";

    @NotNull
    public static final String TYPE_LIVE = "LIVE";

    @NotNull
    public static final String TYPE_H5 = "H5";

    @NotNull
    public static final String TYPE_WX_MINI_PROGRAM = "WX_MINI_PROGRAM";

    /**
     * KEY_ECPM is the plain ecpm, while the parser and media families use parser_cpm and media_cpm
     * for their own figures.
     */
    @NotNull
    public static final String KEY_ID = "id";

    @NotNull
    public static final String KEY_ECPM = "ecpm";

    @NotNull
    public static final String KEY_TITLE = "title";

    @NotNull
    public static final String KEY_DESCRIPTION = "description";

    @NotNull
    public static final String KEY_COVER = "cover";

    @NotNull
    public static final String KEY_IMAGES = "images";

    /**
     * KEY_VIDEO is the singular video, but its media_ counterpart KEY_MEDIA_VIDEOS is the plural
     * media_videos. KEY_IMAGES and KEY_MEDIA_IMAGES are both plural.
     */
    @NotNull
    public static final String KEY_VIDEO = "video";

    @NotNull
    public static final String KEY_VIDEO_LARGE = "video_large";

    @NotNull
    public static final String KEY_BROWSE_URL = "browse_url";

    @NotNull
    public static final String KEY_STORE_LINK = "store_link";

    @NotNull
    public static final String KEY_MARKET_PARAMS = "market_params";

    @NotNull
    public static final String KEY_MARKET_LINK = "market_link";

    @NotNull
    public static final String KEY_DEEP_LINK = "deep_link";

    @NotNull
    public static final String KEY_DOWNLOAD_URL = "download_url";

    @NotNull
    public static final String KEY_FALLBACK_LINK = "fallback_link";

    @NotNull
    public static final String KEY_ACTION = "action";

    @NotNull
    public static final String KEY_APP_DETAIL = "app_detail";

    /**
     * The parser_ keys alternate with the app_ keys in declaration order, so the families are told
     * apart by prefix, not by position.
     */
    @NotNull
    public static final String KEY_PARSER_PLATFORM = "parser_platform";

    @NotNull
    public static final String KEY_APP_NAME = "app_name";

    @NotNull
    public static final String KEY_PARSER_FAIL_TYPE = "parser_fail_type";

    @NotNull
    public static final String KEY_APP_ICON = "app_icon";

    @NotNull
    public static final String KEY_PARSER_FAIL_REASON = "parser_fail_reason";

    @NotNull
    public static final String KEY_APP_AUTHOR = "app_author";

    @NotNull
    public static final String KEY_PARSER_PLUGIN_VERSION = "parser_plugin_version";

    @NotNull
    public static final String KEY_APP_VERSION = "app_version";

    @NotNull
    public static final String KEY_PARSER_CPM = "parser_cpm";

    @NotNull
    public static final String KEY_APP_PACKAGE = "app_package";

    @NotNull
    public static final String KEY_MEDIA_SLOT_ID = "media_slot_id";

    @NotNull
    public static final String KEY_EXTRA_PARAMS = "extra_params";

    @NotNull
    public static final String KEY_MEDIA_SLOT_PLATFORM = "media_slot_platform";

    /**
     * wx_gh_id has no media_ counterpart, and media_wx_proto_id further down has no wx_
     * counterpart.
     */
    @NotNull
    public static final String KEY_WX_GH_ID = "wx_gh_id";

    @NotNull
    public static final String KEY_MEDIA_SLOT_TYPE = "media_slot_type";

    @NotNull
    public static final String KEY_WX_APP_ID = "wx_app_id";

    @NotNull
    public static final String KEY_MEDIA_CPM = "media_cpm";

    @NotNull
    public static final String KEY_WX_PAGE_PATH = "wx_page_path";

    @NotNull
    public static final String KEY_MEDIA_REQUEST_ID = "media_request_id";

    @NotNull
    public static final String KEY_WX_EXTRA_DATA = "wx_extra_data";

    @NotNull
    public static final String KEY_MEDIA_ACTION_TYPE = "media_action_type";

    @NotNull
    public static final String KEY_MEDIA_TITLE = "media_title";

    @NotNull
    public static final String KEY_MEDIA_DESCRIPTION = "media_description";

    @NotNull
    public static final String KEY_MEDIA_IMAGES = "media_images";

    @NotNull
    public static final String KEY_MEDIA_VIDEOS = "media_videos";

    @NotNull
    public static final String KEY_MEDIA_MARKET_LINK = "media_market_link";

    @NotNull
    public static final String KEY_MEDIA_DEEP_LINK = "media_deep_link";

    @NotNull
    public static final String KEY_MEDIA_BROWSE_URL = "media_browse_url";

    @NotNull
    public static final String KEY_MEDIA_APP_NAME = "media_app_name";

    @NotNull
    public static final String KEY_MEDIA_APP_ICON = "media_app_icon";

    @NotNull
    public static final String KEY_MEDIA_APP_AUTHOR = "media_app_author";

    @NotNull
    public static final String KEY_MEDIA_APP_VERSION = "media_app_version";

    @NotNull
    public static final String KEY_MEDIA_APP_PACKAGE = "media_app_package";

    @NotNull
    public static final String KEY_MEDIA_DOWNLOAD_URL = "media_download_url";

    @NotNull
    public static final String KEY_MEDIA_WX_PROTO_ID = "media_wx_proto_id";

    /**
     * All members are static constants, so INSTANCE carries no state.
     */
    @NotNull
    public static final MediaKeys INSTANCE = new MediaKeys();
}
