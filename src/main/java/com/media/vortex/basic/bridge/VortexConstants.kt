/*
 * Gathers shared constants used as keys and flags. They cover log types, network states, ad types
 * and template styles, platform codes, bidding tactics, screen styles, load types and video
 * autoplay policies. SlotRequestParams takes its mediaLoadType and videoAutoPlay defaults from
 * here.
 */
package com.media.vortex.basic.bridge

import androidx.annotation.Keep

@Keep
object VortexConstants {

    /**
     * SDK运行日志类型
     */
    const val TYPE_PARSE_PARAMS = "parse_params"

    const val TYPE_PARSE_RESULT = "parse_result"

    const val TYPE_IMPROVE_AMOUNT = "improve_amount"

    const val TYPE_IMPROVE_RESULT = "improve_result"

    const val TYPE_IMPROVE_MESSAGE = "improve_message"

    /**
     * 当前网络状态
     */
    const val NETWORK_STATE_2G = 1

    const val NETWORK_STATE_3G = 2

    const val NETWORK_STATE_4G = 3

    const val NETWORK_STATE_WIFI = 4

    /**
     * The network codes run from 1 to 5. MOBILE has its own code, separate from the 2G, 3G and 4G
     * codes.
     */
    const val NETWORK_STATE_MOBILE = 5

    /**
     * Media广告类型
     */
    const val MEDIA_INTERSTITIAL = "Interstitial"

    const val MEDIA_SPLASH = "Splash"

    const val MEDIA_DRAW_FEED = "DrawFeedExpress"

    const val MEDIA_REWARD_VIDEO = "RewardVideo"

    const val MEDIA_FLOW = "ListFlow"

    const val MEDIA_MIXED = "Mixed"

    /**
     * Media模板广告类型
     */
    const val typeDrawFeedTemplate = "DrawFeedTemplate"

    const val typeDrawFeedMaterial = "DrawFeedMaterial"

    /**
     * STYLE_TEMPLATE and STYLE_MATERIAL are the list-flow counterparts of typeDrawFeedTemplate and
     * typeDrawFeedMaterial.
     */
    const val STYLE_TEMPLATE = "ListFlowTemplate"

    const val STYLE_MATERIAL = "ListFlowMaterial"

    /**
     * 聚合平台类型
     */
    const val PLATFORM_BQT = "BQT"

    const val PLATFORM_CSJ = "CSJ"

    const val PLATFORM_GM = "GM"

    const val PLATFORM_YLH = "YLH"

    const val PLATFORM_KS = "KS"

    const val PLATFORM_SIGMOB=  "Sigmob"


    /**
     * 聚合媒体打底竞价策略
     */
    const val TACTICS_BIDDING = "Bidding"

    const val TACTICS_PARALLEL = "Parallel"

    const val TACTICS_BOTTOM = "Bottom"

    /**
     * 不同渲染样式
     */
    const val STYLE_FULL_SCREEN = "FullScreen"

    const val STYLE_HALF_SCREEN = "HalfScreen"

    /**
     * 加载视频策略类型
     */
    const val MEDIA_LOAD_TYPE_PRELOAD = "PRELOAD"

    /**
     * LOAD is the default value of SlotRequestParams.mediaLoadType.
     */
    const val MEDIA_LOAD_TYPE_LOAD = "LOAD"

    const val MEDIA_LOAD_TYPE_UNKNOWN = "UNKNOWN"

    /**
     * 聚合视频播放控制策略
     */
    const val VIDEO_AUTO_PLAY_POLICY_ALWAYS = "ALWAYS"

    const val VIDEO_AUTO_PLAY_POLICY_NEVER = "NEVER"

    /**
     * ALWAYS is the default value of SlotRequestParams.videoAutoPlay, and NEVER and WIFI are the
     * other choices.
     */
    const val VIDEO_AUTO_PLAY_POLICY_WIFI = "WIFI"

}
