/*
 * Holds process-wide request parameters. Each lazy string getter fills an empty backing field from
 * CommonUtil or OpenUDID and keeps the result, so a value assigned first wins over the lookup.
 */
package com.mitabex.basic.config

import com.torbebex.basic.BasicApplication
import com.mitabex.basic.util.CommonUtil
import com.mitabex.basic.util.OpenUDID

object BaseParamConfig {

    const val PLATFORM = "android"

    var appType = -1
    var versionCode = 0

    var extraParams = YouthApiExtraParams()

    /**
     * The getter also looks the value up again while it is "DEBUG". Assigning "DEBUG" does not
     * stick unless CommonUtil.channel itself returns it, and that is the case where isDebug is
     * true.
     */
    var channel = ""
        get() {
            if (field.isEmpty() || field == "DEBUG") {
                field = CommonUtil.channel
            }
            return field
        }

    var appVersionCode = ""
        get() {
            if (field.isEmpty()) {
                field = CommonUtil.versionCode.toString()
            }
            return field
        }

    var appVersion = ""
        get() {
            if (field.isEmpty()) {
                field = CommonUtil.versionName
            }
            return field
        }

    var appPackage = ""
        get() {
            if (field.isEmpty()) {
                field = CommonUtil.packageName
            }
            return field
        }

    var openUdid = ""
        get() {
            // isBlank also retries on whitespace-only values. A null OpenUDID leaves the field
            // empty, so the lookup repeats on the next read.
            if (field.isBlank()) {
                val openUDID = OpenUDID.getOpenUDID(BasicApplication.getApplication())
                field = openUDID ?: ""
            }
            return field
        }

    val isDebug
        get() = channel == "DEBUG"

    var sourceType = 1

    var serverType = 2

    var userState = -1

    /**
     * With the defaults (-1 against 2), this is false until userState is set to 2.
     */
    val isUserStateMatching
        get() = userState == serverType

    var fontScale: Float = 1F

}
