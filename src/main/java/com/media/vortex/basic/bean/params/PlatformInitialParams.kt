/*
 * Collects SDK initialization options. Most setters mirror the new value into the process-wide
 * GlobalConfig or AdSwitch at assignment, so the globals hold whatever was assigned last from any
 * instance. localPlatformConfig, allowShowNotify, userCharacteristicValue, supportMultiProcess and
 * the two limit flags are only stored here. Device identifiers and extraParams reach GlobalConfig
 * only when non-empty. Platform initialization results fan out to two optional callbacks through
 * invokePlatformInitialCallback.
 */
package com.media.vortex.basic.bean.params

import cn.almenex.vortex.basic.common.AdSwitch
import cn.almenex.vortex.basic.config.GlobalConfig
import com.media.vortex.basic.bridge.callback.IVortexEventCallback
import com.media.vortex.basic.bridge.loader.IVortexImageLoader
import java.io.Serializable

class PlatformInitialParams : Serializable {

    /**
     * Each setter copies the value into GlobalConfig or AdSwitch; the
     * global is written only when the property is assigned, so the initializer defaults never
     * reach it.
     */
    var appName: String = ""
        set(value) {
            field = value
            GlobalConfig.appName = value
        }

    //渠道编码
    var channel: String? = null
        set(value) {
            // A null channel is written through as well, overwriting any earlier
            // GlobalConfig.channel with null.
            field = value
            GlobalConfig.channel = value
        }

    var ignoredActivityPackage: ArrayList<String> = arrayListOf()
        set(value) {
            field = value
            GlobalConfig.ignoredActivityPackage = value
        }

    //是否是debug环境
    var debugMode: Boolean = false
        set(value) {
            field = value
            AdSwitch.logEnabled = value
        }

    //用户id
    var userId: String? = null
        set(value) {
            // Like channel, a null userId is passed on and replaces the earlier GlobalConfig.uid.
            field = value
            GlobalConfig.uid = value
        }

    //本地的配置文件，默认为空
    var localPlatformConfig: String = ""


    var allowShowNotify: Boolean = true


    var userCharacteristicValue: String = ""

    var autoDownloadNetworkType: IntArray = intArrayOf()

        set(value) {
            field = value
            GlobalConfig.autoDownloadNetworkType = value
        }

    /**
     * Calls platformInitialCallback first, then the wrapper. A null callback is skipped, and the
     * same platform and result reach both.
     */
    fun invokePlatformInitialCallback(platform: String, result: Boolean) {
        platformInitialCallback?.invoke(platform, result)
        platformInitialCallbackWrapper?.invoke(platform, result)
    }

    /**
     * Must be set before a platform reports its result; a result that arrives while this is null
     * is not stored for later delivery.
     */
    var platformInitialCallback: ((String, Boolean) -> Unit)? = null

    var platformInitialCallbackWrapper: ((String, Boolean) -> Unit)? = null




    //事件回调接口
    var vortexEventCallback: IVortexEventCallback? = null
        set(value) {
            field = value
            GlobalConfig.eventCallback = value
        }

    //默认的图片加载器
    var vortexImageLoader: IVortexImageLoader? = null
        set(value) {
            field = value
            GlobalConfig.imageLoader = value
        }

    /**
     * Null or empty values update only the field and leave GlobalConfig.extraParams as it was.
     */
    var extraParams: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) {
                GlobalConfig.extraParams = value
            }
        }

    var weChartId: String? = null
        set(value) {
            field = value
            GlobalConfig.weChartId = value
        }


    //测试模式
    var testMode: Boolean = false
        set(value) {
            // Writes to the same AdSwitch object that debugMode uses for logEnabled. The initial
            // false is never pushed, so AdSwitch keeps its own default until this is assigned.
            field = value
            AdSwitch.testModeEnabled = value
        }


    //指定是否限制个性化推荐，默认值为 false
    var limitPersonalizedRecommendation: Boolean = false


    //指定是否限制程序化广告推荐，默认值为 false
    var limitProgrammaticRecommendation: Boolean = false

    //是否使用设备信息隐私保护设置
    var useDevicePrivacyParams: Boolean = false
        set(value) {
            // This flag sets GlobalConfig.useDevicePrivacyParams, while debugMode above sets
            // AdSwitch.logEnabled; the two are independent.
            field = value
            GlobalConfig.useDevicePrivacyParams = value
        }

    //是否支持多进程
    var supportMultiProcess: Boolean = false


    var imei: String? = null
        set(value) {
            field = value
            // Unlike userId, a null or empty imei leaves the earlier GlobalConfig.imei in place,
            // so assigning an empty value cannot erase an identifier that was set before. oaid,
            // androidId and vaid below follow the same rule.
            if (value != null && value.isNotEmpty()) {
                GlobalConfig.imei = value
            }
        }
    var oaid: String? = null
        set(value) {
            field = value
            if (value != null && value.isNotEmpty()) {
                GlobalConfig.oaid = value
            }
        }
    var androidId: String? = null
        set(value) {
            field = value
            if (value != null && value.isNotEmpty()) {
                GlobalConfig.androidId = value
            }
        }
    var vaid: String? = null
        set(value) {
            field = value
            if (value != null && value.isNotEmpty()) {
                GlobalConfig.vaid = value
            }
        }

    var launchUser: Boolean = false
        set(value) {
            // Written through on every assignment, including false.
            field = value
            GlobalConfig.launchUser = value
        }

}
