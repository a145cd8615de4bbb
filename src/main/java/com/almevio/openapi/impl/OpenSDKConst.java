/*
 * Collects the log tag, protocol version, query parameter and header names, preference keys and
 * endpoint URLs shared across the SDK.
 */
package com.almevio.openapi.impl;

public class OpenSDKConst {
    public static final String SDK_TAG = "OpenZSYD";
    /**
     * Sent as the version parameter and included in every sign.
     */
    public static final String VERSION = "1";

    public static final String PARAM_USERID = "userId";
    public static final String PARAM_VERSION = "version";
    public static final String PARAM_LINK_MD5 = "linkMd5";
    public static final String PARAM_APP_FLAG = "appFlag";
    public static final String PARAM_SIGN = "sign";

    public static final String HEAD_X_DEVICE_ID = "x-device-id";
    public static final String HEAD_X_TOKEN = "x-token";

    public static final String SP_UID = "openzsapi_uid";
    public static final String SP_TOKEN = "openzsapi_token";
    public static final String SP_APP_FLAG = "openzsapi_app_flag";


    public static final String URL_LOGIN = "https://api.reader.example/interc/public/login";
    /**
     * %s is replaced by the chapter link in requestChapter.
     */
    public static final String URL_CHAPTER = "https://api.reader.example/interc/chapter/%s";

}
