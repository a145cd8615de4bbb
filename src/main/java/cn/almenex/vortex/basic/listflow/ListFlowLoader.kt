/*
 * Loads list-flow ads, typed here as RewardAd2, by giving SlotTypeLoader the slot type "ListFlow"
 * and forwarding each LoadRequest to the platform's requestFlow.
 */
package cn.almenex.vortex.basic.listflow

import android.app.Activity
import cn.almenex.vortex.basic.loader.SlotTypeLoader
import cn.almenex.vortex.basic.reward2.RewardAd2
import cn.almenex.vortex.basic.callback.ResultCallback
import cn.almenex.vortex.basic.params.LoadRequest
import com.media.vortex.basic.IPlatform
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.log.MediaPositionLog

/**
 * 信息流广告加载器实现
 *
 * 封装信息流广告的加载请求，继承SlotTypeLoader提供的通用逻辑
 *
 * @param activity 上下文环境
 * @param positionConfig 广告位配置信息
 * @param positionLog 广告位日志记录工具
 * @param mediaResultCallback 广告加载结果回调
 */
internal class ListFlowLoader(
    activity: Activity,
    positionConfig: MediaPositionConfig,
    positionLog: MediaPositionLog,
    mediaResultCallback: ResultCallback<RewardAd2>
) : SlotTypeLoader<RewardAd2>(
    "ListFlow",
    activity,
    positionConfig,
    positionLog,
    mediaResultCallback
) {

    /**
     * 向指定广告平台发起信息流广告加载请求
     *
     * @param platform 广告平台代理对象，用于实际执行请求
     * @param mediaRequestParams 加载请求参数
     * 逻辑：调用平台的requestFlow方法，传入请求参数完成广告拉取
     */
    override fun loadFromPlatform(
        platform: IPlatform,
        mediaRequestParams: LoadRequest<RewardAd2>
    ) {
        // This is the same call that AggregateLoader makes for "ListFlow" slots; the request goes
        // through unchanged, and no result comes back from this method.
        platform.requestFlow(mediaRequestParams)
    }

}
