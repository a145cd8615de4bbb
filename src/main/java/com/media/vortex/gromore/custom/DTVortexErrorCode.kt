/*
 * Defines the integer error codes that the custom native-ad loader passes to its load-failure
 * callback.
 */
package com.media.vortex.gromore.custom

/**
 * 聚合广告平台错误码
 */
object DTVortexErrorCode {

    const val ERROR_INVALID_PARAMS = 40001
    const val ERROR_INVALID_SLOT_ID = 40002

    const val ERROR_INVALID_CONTEXT = 40003
    const val ERROR_INVALID_PLATFORM = 40003

    const val ERROR_INTERVAL_TOO_SHORT = 40004


    // 广告读取类型不支持
    const val ERROR_READ_TYPE_INVALID = 40005


}
