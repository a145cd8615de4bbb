/*
 * Builds the strategy list for an aggregate ad position and sends each slot request to the
 * aggregate platform according to its slot type. The init block resets the inherited bidding
 * config and valid-strategy list, then refills them from positionConfig. A valid bidding config is
 * kept on its own, valid regular strategies are added in order, and a valid bottom (high-price)
 * config is appended last. The block also derives dynamicInitial and dynamicStartIndex from those
 * strategies. loadFromPlatform chooses the platform request method by slotType; any other type
 * fails the slot and reports an exception.
 */
package cn.almenex.vortex.basic.aggregate

import android.app.Activity
import cn.almenex.vortex.basic.ad2.BannerAd
import cn.almenex.vortex.basic.callback.ResultCallback
import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.reward2.RewardAd2
import cn.almenex.vortex.basic.splash2.SplashAd2
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.report.EventReporter
import com.media.vortex.basic.IPlatform
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.log.MediaPositionLog
import com.media.vortex.basic.dispatcher.loader.MediaBasicLoader
import com.media.vortex.basic.private_.MediaPrivateLogger

internal class AggregateLoader<T>(
    activity: Activity,
    positionConfig: MediaPositionConfig,
    positionLog: MediaPositionLog,
    mediaResultCallback: ResultCallback<T>
) : MediaBasicLoader<T>(
    activity,
    positionConfig,
    positionLog,
    mediaResultCallback
) {

    /** 日志标签 */
    private val tag = AggregateLoader::class.java.simpleName

    /**
     * Resetting first means these fields hold only what this constructor finds valid below,
     * whatever values they had before.
     */
    init {
        biddingTacticsConfig = null
        validTacticsConfigList.clear()

        // The bidding config is stored only if it passes checkParamsValidity and is never put in
        // validTacticsConfigList, so an invalid one leaves biddingTacticsConfig null.
        positionConfig.biddingConfig?.apply {
            if (checkParamsValidity()) {
                positionConfig.biddingConfig.apply {
                    if (checkParamsValidity()) {
                        biddingTacticsConfig = this
                    }
                }
            }
        }

        // The bottom config becomes highPriceTacticsConfig only when valid, and it is appended to
        // the list below only if tacticsConfigs is non-empty.
        positionConfig.bottomConfig?.apply {
            if (checkParamsValidity()) {
                positionConfig.bottomConfig.apply {
                    if (checkParamsValidity()) {
                        highPriceTacticsConfig = this
                    }
                }
            }
        }

        // 非高价、竞价策略列表
        if (positionConfig.tacticsConfigs.isNotEmpty()) {
            var index = -1
            positionConfig.tacticsConfigs.forEachIndexed { tacticsIndex, mediaTacticsConfig ->
                // 第二个策略与首个策略的下标不相邻时，设置动态模式初始状态
                if (tacticsIndex == 1 && positionConfig.dynamicModeSwitch) {
                    // Example: first tacticsIndex 2 and second 4 gives 4 - 2 = 2, so
                    // dynamicInitial is true, while 2 and 3 gives false; with dynamicModeSwitch
                    // off it is left untouched.
                    dynamicInitial = mediaTacticsConfig.tacticsIndex - (positionConfig.tacticsConfigs.firstOrNull()?.tacticsIndex ?: -1) != 1
                }
                if (mediaTacticsConfig.checkParamsValidity()) {
                    MediaPrivateLogger.logError(
                        tag, "插入有效的广告流量配置: " +
                                "TacticsId=${mediaTacticsConfig.tacticsId}, " +
                                "TacticsIndex=${mediaTacticsConfig.tacticsIndex}"
                    )
                    validTacticsConfigList.add(mediaTacticsConfig)
                }
            }
            // 在策略列表末尾追加有效的高价策略
            highPriceTacticsConfig?.let {
                if (it.checkParamsValidity()) {
                    validTacticsConfigList.add(it)
                }
            }
            // If no regular strategy was valid but the high-price one was, this is the high-price
            // index; with no valid entry at all it falls back to -1.
            dynamicStartIndex = validTacticsConfigList.firstOrNull()?.tacticsIndex ?: index
        }
    }

    /**
     * 从指定聚合平台SDK发起广告请求
     * 策略：按广告位类型调用SDK对应的请求接口，不支持的类型记录日志并上报异常
     *
     * @param platform 聚合平台SDK核心实例
     * @param mediaRequestParams 广告位请求参数
     */
    override fun loadFromPlatform(
        platform: IPlatform,
        mediaRequestParams: LoadRequest<T>
    ) {
        // Matching is on the exact slotType string, so any other spelling or case falls to the
        // else branch.
        when (mediaRequestParams.slotConfig.slotType) {
            "Splash" -> platform.requestSplash(
                mediaRequestParams as LoadRequest<BannerAd>
            )

            "RewardVideo" -> platform.requestRewardVideo(
                mediaRequestParams as LoadRequest<SplashAd2>
            )

            "Interstitial" -> platform.requestInterstitial(
                mediaRequestParams as LoadRequest<InterstitialAd2>
            )

            "ListFlow" -> platform.requestFlow(
                mediaRequestParams as LoadRequest<RewardAd2>
            )

            else -> {
                // The platform is never called for an unsupported type; the slot is failed through
                // onSlotRequestFailed and then reported with code 30008.
                MediaPrivateLogger.logError(
                    tag, "聚合广告SDK暂不支持的广告类型: " +
                            "SlotType=${mediaRequestParams.slotConfig.slotType}"
                )
                onSlotRequestFailed(
                    mediaRequestParams.slotConfig,
                    mediaRequestParams.mediaLoaderParams,
                    mediaRequestParams.slotRequestParams
                )
                EventReporter.reportSlotException(
                    mediaRequestParams.slotConfig,
                    mediaRequestParams.mediaLoaderParams,
                    30008,
                    "聚合广告位中包含不合法的广告位类型配置"
                )
            }
        }
    }

}
