/*
 * Parameter holder for an app page-view event with page id, title, stay duration and user state,
 * all empty by default, sent under the key "appView".
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorViewExitTypeStatusParam(var page_name: String = "" /*页面id*/
                                    , var page_title: String = "" /*页面title*/
                                    , var event_duration: String = "" /*停留时长*/
                                    , var user_state: String = "" /*用户状态*/)
    : SensorBaseParam("appView", "APP页面浏览")
