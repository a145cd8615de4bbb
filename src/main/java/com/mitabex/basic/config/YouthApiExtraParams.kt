package com.mitabex.basic.config

/**
 * Every value is empty by default; subclasses override the ones they supply.
 */
open class YouthApiExtraParams {

    open val appVersion = ""
    open val channelId = ""
    open val extraId = ""
    open val sign = ""
    open val signKey = ""
    open val timestamp = ""
    open val token = ""
    open val userId = ""

}
