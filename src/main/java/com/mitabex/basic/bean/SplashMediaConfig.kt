/*
 * Holds splash media settings that Gson fills from the JSON keys named in SerializedName; every
 * parameter has a default, so a missing key keeps it.
 */
package com.mitabex.basic.bean

import com.google.gson.annotations.SerializedName

class SplashMediaConfig(

    @SerializedName("ad_name")
    var mediaName: String = "",

    @SerializedName("browse_url")
    var browseUrl: String = "",

    @SerializedName("title")
    var title: String = "",

    @SerializedName("desc")
    var desc: String = "",

    @SerializedName("cover")
    var cover: String = "",

    @SerializedName("price")
    var price: Int = 0,

    @SerializedName("display_time")
    var displayTime: Long = 5000
 ) {
    /**
     * Lists all seven fields, quoting the strings, since a plain class gets no generated toString.
     */
    override fun toString(): String {
        return "SplashMediaConfig(mediaName='$mediaName', browseUrl='$browseUrl', title='$title', desc='$desc', cover='$cover', price=$price, displayTime=$displayTime)"
    }


}
