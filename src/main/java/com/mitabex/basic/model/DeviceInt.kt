/*
 * Pairs a server-issued device id with a user id; both start empty.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class DeviceInt {
    @SerializedName("device_id")
    val deviceId = ""
    val uid = ""
}
