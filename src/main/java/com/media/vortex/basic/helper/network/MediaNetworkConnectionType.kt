/*
 * These are the connection kinds passed to listeners. TYPE_NONE is the helper's starting value.
 */
package com.media.vortex.basic.helper.network

enum class MediaNetworkConnectionType {
    TYPE_WIFI,
    TYPE_CELLULAR,
    TYPE_BLUETOOTH,
    TYPE_VPN,
    TYPE_OTHER,

    /**
     * 无网络
     */
    TYPE_NONE
}
