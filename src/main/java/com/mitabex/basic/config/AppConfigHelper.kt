/*
 * Keeps the app configuration in memory: it starts from the JSON cached in SPUtils and is replaced
 * by network fetches. initAppConfig swaps in a fetched config only when it passes validation,
 * writes it back to the cache and then runs the callback. Until such a fetch succeeds, the readers
 * below see the cached or default config.
 */
package com.mitabex.basic.config

import com.mitabex.basic.model.AppConfig
import com.mitabex.basic.model.SpecterPluginConfig
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.mitabex.basic.util.YouthJsonUtils
import com.mitabex.basic.util.sp.SPUtils
import io.reactivex.rxkotlin.subscribeBy

object AppConfigHelper {

    /**
     * Read once, on first access. A cached string that fails to parse or fails checkValid yields a
     * default AppConfig.
     */
    var appConfig = YouthJsonUtils.parseObjectEx(SPUtils.appConfig.value, AppConfig::class.java)
            ?.takeIf { it.checkValid() } ?: AppConfig()

    fun refreshAppConfig(callback: (() -> Unit)? = null) {
        initAppConfig(callback)
    }

    fun limitWebViewProxy(): Boolean {
        return appConfig.limit_wifi_proxy == 1
    }

    /**
     * Returns null when pluginConfig is absent or empty, cannot be parsed, or fails
     * checkConfigValid.
     */
    fun loadSpecterPluginConfig(): SpecterPluginConfig? {
        val pluginConfig = appConfig.pluginConfig ?: return null
        if (pluginConfig.isEmpty()) return null
        val config = YouthJsonUtils.parseObjectEx(pluginConfig, SpecterPluginConfig::class.java)
                ?: return null
        if (!config.checkConfigValid()) {
            return null
        }
        return config
    }

    fun initAppConfig(callback: (() -> Unit)? = null) {
        InternetV2RequestRepository.getInstance().getAppConfig()
                .compose(SchedulerHelper.schedulerHelper())
                .subscribeBy(onNext = {
                    if (it.checkResultAvailable() && it.data != null && it.data?.checkValid() == true) {
                        appConfig = it.data!!
                        SPUtils.appConfig.value = YouthJsonUtils.toJsonOrNull(appConfig).toString()
                        // The callback runs only when a config is accepted. Rejected responses and
                        // errors never invoke it.
                        callback?.invoke()
                    }
                }, onError = { it.printStackTrace() })
    }

}
