/*
 * Loads interstitial ads by giving SlotTypeLoader the slot type "Interstitial" and supplying the
 * one platform-specific step, which passes each LoadRequest to requestInterstitial.
 */
package cn.almenex.vortex.basic.interstitial2

import android.app.Activity
import cn.almenex.vortex.basic.loader.SlotTypeLoader
import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.callback.ResultCallback
import cn.almenex.vortex.basic.params.LoadRequest
import com.media.vortex.basic.IPlatform
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.log.MediaPositionLog

/**
 * 插屏广告基础加载器实现
 *
 * 封装插屏广告的加载请求，继承SlotTypeLoader提供的通用逻辑
 *
 * @param activity 上下文环境
 * @param positionConfig 广告位配置信息
 * @param positionLog 广告位日志记录工具
 * @param mediaResultCallback 广告加载结果回调
 */
internal class InterstitialLoader(
    activity: Activity,
    positionConfig: MediaPositionConfig,
    positionLog: MediaPositionLog,
    mediaResultCallback: ResultCallback<InterstitialAd2>
) : SlotTypeLoader<InterstitialAd2>(
    "Interstitial",
    activity,
    positionConfig,
    positionLog,
    mediaResultCallback
) {

    /**
     * 向指定广告平台发起插屏广告加载请求
     *
     * @param mediaRequestParams 加载请求参数
     * 逻辑：调用平台的requestInterstitial方法，传入请求参数完成广告拉取
     */
    override fun loadFromPlatform(
        platform: IPlatform,
        mediaRequestParams: LoadRequest<InterstitialAd2>
    ) {
        // This is the same platform call that AggregateLoader makes for the "Interstitial" slot
        // type; the request goes through unchanged, and no result comes back from this method.
        platform.requestInterstitial(mediaRequestParams)
    }

}
