/*
 * Collects the string keys under which preferences are stored. Each value is a stored key, so
 * changing one leaves previously saved data under the old key, where it is no longer read.
 * Constants ending in _PREFIX end with an underscore rather than naming a whole key.
 */
package com.mitabex.basic.util.sp

/**
 * 仅用于记录定义过的key，禁止改动原值
 */
object PreferencesKey {

    /**
     * The stored spelling differs from the constant's name and must stay exactly as written for
     * existing values to keep loading.
     */
    const val AUTO_UPDATE_CACHE = "AUTO_UPDATE_CAHCE"

    /**
     * 阅读屏幕亮度（选择设置）
     */
    const val READER_SCREEN_BRIGHTNESS = "reader_screen_brightness"


    const val BOOKLIST_SORT_TYPE = "booklist_sort_type"


    /**
     * 密钥存储 key 前缀
     */
    const val MICRO_AUTH_PUBLIC_KEY_PREFIX = "micro_auth_public_key_"
    const val MICRO_AUTH_PRIVATE_KEY_PREFIX = "micro_auth_private_key_"

    const val CONTENT_AUTH_PUBLIC_KEY_PREFIX = "content_auth_public_key_"
    const val CONTENT_AUTH_PRIVATE_KEY_PREFIX = "content_auth_private_key_"

    const val COPY_ASSETS_WEB_RESOURCE_PREFIX = "copy_assets_web_resource_"

    /**
     * debug模式下新增请求host
     */
    const val DEBUG_REQUEST_HOST_LIST = "debug_request_host_list"

    const val LOGIN_METHOD = "login_method"

    const val LOGIN_ID = "login_id"
}
