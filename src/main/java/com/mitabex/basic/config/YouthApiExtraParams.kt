/*
 * Identifier defaults, all empty strings; subclasses override these open properties with real
 * values.
 */
package com.mitabex.basic.config

open class YouthApiExtraParams {

    open val smDeviceId = ""
    open val appDeviceId = ""
    open val oaid = ""
    open val imei = ""
    open val innerVersion = ""
    open val deviceId = ""
    open val uid = ""
    open val androidId = ""

}
