/*
 * Builds the ad slot request parameters shared by the ad types, creating them once on first use
 * and then reusing that single cached object. The passthrough extra data is a JSON array of
 * name/value pairs taken from the rebate config and the device uid. Coin requests reuse the same
 * cached object and attach a coin page option to it.
 */
package net.ralterio.kit.mob.cache.helper

import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.renrezo.base.utils.DeviceIdProvider
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.zalroro.ad.yzz.config.PageOptions
import net.ralterio.kit.mob.extension.getScreenHeightDp
import net.ralterio.kit.mob.extension.getScreenWidthDp
import org.json.JSONArray
import org.json.JSONObject

/**
 * 传媒在各类型广告里面用到的共同参数
 *
 */
object ModuleMediaRequestHelper {

    /**
     * Created on first access and reused afterwards, so every caller of getRequestParams gets the
     * same mutable instance.
     */
    private val requestParams = lazy { createRequestParams() }

    /**
     * Lazy, so the screen width is read once; the result is used only to derive the feed height.
     */
    private val unitWidth = lazy { computeUnitWidth() }

    private fun getRequestParams(): SlotRequestParams {
        return requestParams.value
    }

    /**
     * 构建额外信息
     */
    fun buildExtraData(): String {
        // Stays empty when the condition below fails or when building the JSON throws.
        var str = ""
        // Extra data is sent only when an exchange rate is set above zero and a device uid is
        // known; otherwise the result is an empty string.
        if (ModuleMediaConfigHelper.getMediaRebateExRate() > 0 && DeviceIdProvider.deviceUid.isNotEmpty()) {
            // Any exception is printed and swallowed, and the method then returns the empty
            // string.
            runCatching {
                val jsonArray = JSONArray().apply {
                    put(JSONObject().apply {
                        put("name", "media_rebate_rate")
                        put("value", ModuleMediaConfigHelper.getMediaRebateRate().toString())
                    })
                    put(JSONObject().apply {
                        put("name", "gold_cash_ratio")
                        put("value", ModuleMediaConfigHelper.getMediaRebateExRate().toString())
                    })
                    put(JSONObject().apply {
                        put("name", "gold_name")
                        put("value", ModuleMediaConfigHelper.getMediaRebateUnit())
                    })
                    put(JSONObject().apply {
                        put("name", "media_uid")
                        put("value", DeviceIdProvider.deviceUid)
                    })
                }
                // Yields an array of four name/value objects in fixed order: rebate rate, ratio,
                // unit name, uid.
                str = jsonArray.toString()
            }.onFailure { it.printStackTrace() }
        }
        return str
    }


    /**
     * 建立金币请求的参数。这里是特殊参数
     */
    fun buildCoinRequestParams(): SlotRequestParams {
        // Mutates the shared cached instance, so the coin option stays set for later
        // getRequestParams callers as well.
        return getRequestParams().apply {
            val exOption = PageOptions()
            exOption.coin = 1
            requestExtraObject = exOption
        }
    }


    /**
     * 建立参数
     */
    private fun createRequestParams(): SlotRequestParams {
        // Feed size keeps a 16:9 ratio; for example, a 424dp screen gives width 360, unit 40 and
        // height 640. Extra data is read only here, so later config changes never reach the cached
        // params.
        return SlotRequestParams().apply {
            // 静音播放
            videoMutePlay = true
            // 视频自动播放
            videoAutoPlay = "ALWAYS"

            // 信息流宽度，单位dp
            viewAcceptedWidth = (getScreenWidthDp() - 64)
            // 信息流高度，单位dp
            viewAcceptedHeight = unitWidth.value * 16

            // 开屏超时时间，单位ms
            splashFetchDelay = 3500
            // 开屏全屏显示
            splashFullScreenShow = true
            //是否限制开屏广告在广告位区域点击
            splashLimitClickArea = false
            // 开屏广告的宽度
            splashViewAcceptedWidth = getScreenWidthDp()
            // 开屏广告的高度
            splashViewAcceptedHeight = getScreenHeightDp()
            // 请求透传额外字段
            requestExtraData = buildExtraData()
        }
    }


    /**
     * 计算的单位宽度
     */
    private fun computeUnitWidth(): Float {
        // Subtracts the same 64dp as the feed width, so nine units span that width exactly.
        return ((getScreenWidthDp() - 64)) / 9f
    }


}
