/*
 * Loads splash slots. The base loader gets the type name "Splash" and a BannerAd-typed callback,
 * and loadFromPlatform passes the request to the platform's requestSplash.
 */
package cn.almenex.vortex.basic.splash

import android.app.Activity
import cn.almenex.vortex.basic.callback.ResultCallback
import cn.almenex.vortex.basic.loader.SlotTypeLoader
import cn.almenex.vortex.basic.ad2.BannerAd
import cn.almenex.vortex.basic.params.LoadRequest
import com.media.vortex.basic.IPlatform
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.log.MediaPositionLog

/**
 * @Description 广告访问源
 */
class SplashLoader(activity: Activity, positionConfig: MediaPositionConfig, positionLog: MediaPositionLog,
                   mediaResultCallback: ResultCallback<BannerAd>) : SlotTypeLoader<BannerAd>("Splash", activity, positionConfig, positionLog, mediaResultCallback) {

    /**
     * Only the platform call differs from RewardVideoLoader; the request is forwarded as it is.
     */
    override fun loadFromPlatform(platform: IPlatform, mediaRequestParams: LoadRequest<BannerAd>) {
        platform.requestSplash(mediaRequestParams)
    }
}
