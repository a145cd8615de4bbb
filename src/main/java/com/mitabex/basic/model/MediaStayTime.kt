/*
 * Pairs ecpm and time values read from JSON; each defaults to 1 in the constructor.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MediaStayTime(
    @SerializedName("ecpm") val ecpm: Int = 1,
    @SerializedName("time") val time: Int = 1
) : Serializable {

}
