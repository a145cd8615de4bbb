/*
 * Loads Draw feed ads by giving SlotTypeLoader the slot type "DrawFeedExpress" and forwarding each
 * request to the platform's requestDrawFeed.
 */
package cn.almenex.vortex.basic.drawfeed

import android.app.Activity
import cn.almenex.vortex.basic.loader.SlotTypeLoader
import cn.almenex.vortex.basic.display.DisplayAd
import cn.almenex.vortex.basic.callback.ResultCallback
import cn.almenex.vortex.basic.params.LoadRequest
import com.media.vortex.basic.IPlatform
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.log.MediaPositionLog

/**
 * Draw信息流广告加载器
 *
 * @param activity 上下文环境
 * @param positionConfig 广告位配置数据
 * @param positionLog 广告位日志记录工具
 * @param mediaResultCallback 广告加载结果回调
 */
internal class DrawFeedLoader(
    activity: Activity,
    positionConfig: MediaPositionConfig,
    positionLog: MediaPositionLog,
    mediaResultCallback: ResultCallback<DisplayAd>
) : SlotTypeLoader<DisplayAd>(
    "DrawFeedExpress",
    activity,
    positionConfig,
    positionLog,
    mediaResultCallback
) {

    /**
     * 从指定平台加载Draw信息流广告
     */
    override fun loadFromPlatform(platform: IPlatform, mediaRequestParams: LoadRequest<DisplayAd>) {
        // The request is handed over unchanged and nothing is returned, so this method does not
        // itself report any result to mediaResultCallback.
        platform.requestDrawFeed(mediaRequestParams)
    }

}
