package com.media.vortex.hub.error

/**
 * 错误代码定义
 * */
object VortexErrorCode {
    /**
     * The SDK is not initialized and cannot be loaded
     */
    const val ERROR_INITIALIZING = 10001

    /**
     * Initialization failed
     */
    const val ERROR_INITIAL_FAILED = 10002

    /**
     * 广告位 ID 无效 (无法找到相同 Id 的广告位配置)
     */
    const val ERROR_INVALID_POSITION_ID = 10003

    /**
     * The media size configuration is wrong
     */
    const val ERROR_INVALID_MEDIA_CONFIG = 10004

    /**
     * The platform configuration is invalid
     */
    const val ERROR_INVALID_PLATFORM_CONFIG = 10005

    /**
     * Reinitialization without an app ID
     */
    const val ERROR_REINITIAL_WITHOUT_APP_ID = 10006

    /**
     * Reinitialization without platform parameters
     */
    const val ERROR_REINITIAL_WITHOUT_PLATFORM_PARAMS = 10007

    /**
     * Initialization without an app ID
     */
    const val ERROR_INITIAL_WITHOUT_APP_ID = 10008

    /**
     * Initialization without an application
     */
    const val ERROR_INITIAL_WITHOUT_APPLICATION = 10009
}
