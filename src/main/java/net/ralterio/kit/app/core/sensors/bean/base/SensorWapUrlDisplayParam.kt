/*
 * Holds comma-joined URLs shown on the wap site; display_urls has no default and must be passed.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorWapUrlDisplayParam(var display_urls: String /*链接列表url1,url2*/)
    : SensorBaseParam("wapDisplayUrls", "Wap站广告展示Url")
