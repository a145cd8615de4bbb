/*
 * Holds one platform's credentials: appId is fixed when the object is built, and appKey is set
 * afterwards and stays empty until then.
 */
package com.media.vortex.basic.bean.params.inner

import java.io.Serializable

/**
 * usage: 各个流量平台配置的参数
 */
class MediaPlatformParams(val appId: String) : Serializable {

    /**
     * 平台接入所需的key
     */
    var appKey: String = ""

    override fun toString(): String {
        return "MediaPlatformParams(appId='$appId', appKey='$appKey')"
    }

}
