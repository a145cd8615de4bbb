/*
 * Fixed catalogue of SDK error codes from 40001 to 40008. Each code is paired with a short English
 * message, which AdError.Builder.fromAdErrorCode copies.
 */
package com.valnolix.ads.core.modle;

public enum AdErrorCode {
    NO_AD(40001, "no ad"),
    NETWORK_ERROR(40002, "network error"),
    AD_CONTENT_ERROR(40003, "ad content error"),
    PARSE_ERROR(40004, "parse error"),
    RENDER_FAIL(40005, "render fail"),
    NOT_INIT(40006, "sdk not initialized"),
    SHOW_ERROR(40007, "show error"),
    VIDEO_ERROR(40008, "video play error");

    public final int code;
    public final String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
