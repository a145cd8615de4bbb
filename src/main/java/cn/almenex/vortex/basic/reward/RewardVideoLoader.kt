/*
 * Loads reward video slots. The base loader is set up with the type name "RewardVideo" and a
 * SplashAd2-typed callback. loadFromPlatform forwards the request to the platform's
 * requestRewardVideo.
 */
package cn.almenex.vortex.basic.reward

import android.app.Activity
import cn.almenex.vortex.basic.callback.ResultCallback
import cn.almenex.vortex.basic.loader.SlotTypeLoader
import cn.almenex.vortex.basic.splash2.SplashAd2
import cn.almenex.vortex.basic.params.LoadRequest
import com.media.vortex.basic.IPlatform
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.log.MediaPositionLog

/**
 * @Description 广告访问源
 */
class RewardVideoLoader(activity: Activity, positionConfig: MediaPositionConfig, positionLog: MediaPositionLog,
                        mediaResultCallback: ResultCallback<SplashAd2>) : SlotTypeLoader<SplashAd2>("RewardVideo", activity, positionConfig, positionLog, mediaResultCallback) {

    /**
     * The request goes to the given platform unchanged; only the platform call decides the slot
     * type here.
     */
    override fun loadFromPlatform(platform: IPlatform, mediaRequestParams: LoadRequest<SplashAd2>) {
        platform.requestRewardVideo(mediaRequestParams)
    }
}
