package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 开屏配置 (ad_splash_conf): an image shown at most [count] times.
 */
class SplashConfigBean(
        @SerializedName("image") val image: String? = null,
        @SerializedName("count") val count: Int = 0,
) : Serializable
