/*
 * Collects device details for browseViewDeviceInfo events. The caller supplies one user agent
 * string, and the other fields are read from system properties, WebView settings, ResUtils and
 * Build when the object is constructed.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import android.os.Build
import android.webkit.WebSettings

import androidx.annotation.Keep

import com.torbebex.basic.BasicApplication
import com.renrezo.base.utils.ResUtils

@Keep
class SensorDeviceInfoParam(
        x5_user_agent: String
) : SensorBaseParam("browseViewDeviceInfo", "看看赚用户设备信息") {
    val x5_user_agent = x5_user_agent                                           //腾讯x5 UA信息
    /**
     * System.getProperty can return null, so system_user_agent may be null.
     */
    val system_user_agent = System.getProperty("http.agent")                    //系统默认 UA信息
    val default_user_agent = WebSettings.getDefaultUserAgent(BasicApplication.getApplication())  //用户默认 UA信息
    /**
     * Width and height are joined with " * ", e.g. 1080 and 2340 give "1080 * 2340".
     */
    val device_screen = ResUtils.displayWidth.toString() + " * " + ResUtils.displayHeight//当前设备的屏幕分辨率大小
    val device_density = ResUtils.density.toString()          //当前设备的屏幕密度
    val device_brand = Build.BRAND                                              //当前设备品牌
    val device_model = Build.MODEL                                              //当前设备型号
}
