package com.media.vortex.basic.media.type.splash.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.almenex.vortex.basic.ad2.BannerAd
import cn.almenex.vortex.basic.ad2.BaseMediaAd
import cn.almenex.vortex.basic.binding.ActivitySplashBinding
import cn.almenex.vortex.basic.config.AdRuntimeHolder

/**
 * Full-screen page for a splash ad shown through show(activity): the ad is handed over through
 * AdRuntimeHolder.splashAd, attached to the page, and the page closes when the ad closes.
 */
class MediaSplashActivity : Activity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MediaSplashActivity::class.java))
        }
    }

    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    private var splashMedia: BaseMediaAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The holder is taken and cleared, so the same ad is never shown by two pages
        val media = AdRuntimeHolder.splashAd
        AdRuntimeHolder.splashAd = null
        if (media !is BannerAd) {
            finish()
            return
        }
        splashMedia = media
        media.setExtraCloseCallback { finish() }
        media.attachTo(binding.rootLayout)
    }

    override fun onDestroy() {
        splashMedia?.setExtraCloseCallback(null)
        splashMedia = null
        super.onDestroy()
    }
}
