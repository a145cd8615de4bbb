/*
 * Gson-mapped holder for the "did" value, empty when absent.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class TFDeviceInt {

    @SerializedName("did")
    val tfDeviceId: String = ""
}
