/*
 * Holds the pure and review mode switches as ints, with 0 when a key is missing.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class DeviceMode {
    @SerializedName("is_open_pure")
    val pureMode = 0

    @SerializedName("is_open_review")
    val reviewMode = 0
}
