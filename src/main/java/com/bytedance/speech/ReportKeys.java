/*
 * Key names and status codes for event reports: keys for URLs, host, ids, panel and category,
 * success-rate metrics, timings, cache and strategy flags, size, errors and resource names. All
 * are compile-time constants that the compiler copies into callers, so a changed value only
 * reaches code rebuilt against it. A singleton instance is created at class load.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public final class ReportKeys {
    @NotNull
    public static final String DOWNLOAD_URL = "download_url";
    /**
     * A separate key from DOWNLOAD_URL, so a single URL and a list of URLs are stored under
     * different names.
     */
    @NotNull
    public static final String DOWNLOAD_URLS = "download_urls";
    @NotNull
    public static final String HOST_IP = "host_ip";
    @NotNull
    public static final String CONTENT = "content";
    @NotNull
    public static final String STACK_TRACE = "stack_trace";
    @NotNull
    public static final String PLATFORM_SDK_VERSION = "platform_sdk_version";
    @NotNull
    public static final String PANEL = "panel";
    @NotNull
    public static final String CATEGORY = "category";
    @NotNull
    public static final String EFFECT_ID = "effect_id";
    @NotNull
    public static final String LRU_MAX_SIZE = "lru_max_size";
    /**
     * Status codes: 0 marks success.
     */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILURE = 1;
    public static final int STATUS_UNKNOWN = 1;
    @NotNull
    public static final String APP_ID = "app_id";
    @NotNull
    public static final String ACCESS_KEY = "access_key";
    /**
     * Success-rate metric names; each value is a literal string, so editing it changes the name
     * that any receiver of the report sees.
     */
    @NotNull
    public static final String PANEL_INFO_SUCCESS_RATE = "panel_info_success_rate";
    @NotNull
    public static final String EFFECT_LIST_SUCCESS_RATE = "effect_list_success_rate";
    @NotNull
    public static final String CATEGORY_LIST_SUCCESS_RATE = "category_list_success_rate";
    @NotNull
    public static final String EFFECT_DOWNLOAD_SUCCESS_RATE = "effect_download_success_rate";
    @NotNull
    public static final String RESOURCE_DOWNLOAD_SUCCESS_RATE = "resource_download_success_rate";
    @NotNull
    public static final String EFFECT_RESOURCE_DOWNLOAD_SUCCESS_RATE = "effect_resource_download_success_rate";
    @NotNull
    public static final String EFFECT_DOWNLOAD_ERROR = "effect_download_error";
    @NotNull
    public static final String HOT_LIST_SUCCESS_RATE = "hot_list_success_rate";
    @NotNull
    public static final String EFFECT_RESOURCE_UNZIP_SUCCESS_RATE = "effect_resource_unzip_success_rate";
    @NotNull
    public static final String FIND_RESOURCE_URI_SUCCESS_RATE = "find_resource_uri_success_rate";
    /**
     * Its value carries a prefix that the other metric names lack, so it does not follow their
     * naming pattern.
     */
    @NotNull
    public static final String DECRYPT_FAIL = "effectplatform_decrypt_fail";
    /**
     * Timing keys: an overall duration plus separate network, JSON, IO and unzip phases, each
     * stored under its own name.
     */
    @NotNull
    public static final String DURATION = "duration";
    @NotNull
    public static final String NETWORK_TIME = "network_time";
    @NotNull
    public static final String JSON_TIME = "json_time";
    @NotNull
    public static final String IO_TIME = "io_time";
    @NotNull
    public static final String UNZIP_TIME = "unzip_time";
    /**
     * Request context keys: whether the data came from a cache, and which request strategy was
     * used.
     */
    @NotNull
    public static final String FROM_CACHE = "from_cache";
    @NotNull
    public static final String REQUEST_STRATEGY = "request_strategy";
    @NotNull
    public static final String SIZE = "size";
    /**
     * Error keys: the numeric code and the text message are reported under separate names.
     */
    @NotNull
    public static final String ERROR_CODE = "error_code";
    @NotNull
    public static final String ERROR_MSG = "error_msg";
    @NotNull
    public static final String EFFECT_NAME = "effect_name";
    @NotNull
    public static final String RESOURCE_NAME = "resource_name";
    @NotNull
    public static final String RESOURCE_TYPE = "resource_type";
    @NotNull
    public static final String MODEL_NAME = "model_name";
    @NotNull
    public static final String EFFECT_PLATFORM_TYPE = "effect_platform_type";
    @NotNull
    public static final String BEAUTIFY = "beautify";
    /**
     * Differs from BEAUTIFY only by the suffix of its value, so the two are distinct keys.
     */
    @NotNull
    public static final String BEAUTIFY_NEW = "beautifynew";
    @NotNull
    public static final String IS_THIRD_PARTY_BUSINESS = "is_third_party_business";

    /**
     * Singleton created at class load; every member is static, so the instance itself holds no
     * state.
     */
    public static final ReportKeys instance;

    static {
        ReportKeys reportKeys = new ReportKeys();
        instance = reportKeys;
    }
}
