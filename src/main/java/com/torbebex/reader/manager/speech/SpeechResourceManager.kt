/*
 * Sets up the offline text-to-speech engine's resource manager and makes sure its model resources
 * exist locally and are current. initialize must run first: it obtains the engine, sets app id,
 * device id, app version, offline-only mode and engine name, starts the manager, then passes the
 * language and voice lists from SpeechConstants. If no local resources are found it downloads
 * them; otherwise it asks for an update, and onUpdateChecked downloads only when one is available.
 * Every call goes through the nullable engine, so the helpers do nothing before initialize has
 * run.
 */
package com.torbebex.reader.manager.speech

import com.bytedance.speech.speechengine.SpeechResourceManagerGenerator
import com.torbebex.basic.BasicApplication
import com.mitabex.basic.config.BaseParamConfig
import com.mitabex.basic.util.ReplaceConstants
import com.mitabex.basic.util.toJsonOrNull
import com.renrezo.base.utils.DeviceIdProvider
import com.orhanobut.logger.Logger

/**
 * 离线语音合成-引擎资源管理
 */
object SpeechResourceManager {

    private val tag = com.bytedance.speech.speechengine.SpeechResourceManager::class.java.simpleName

    private var engine: com.bytedance.speech.speechengine.SpeechResourceManager? = null


    private fun fetchEngineResource() {
        // Both outcomes are only logged; a failed download is not retried here.
        engine?.fetchResource(object : com.bytedance.speech.speechengine.SpeechResourceManager.FetchResourceListener {
            override fun onSuccess() {
                Logger.t(tag).d("离线语音合成引擎所需资源下载成功~")
                Logger.t(tag).i("离线语音合成引擎路径为： ${engine?.resourcePath}")
            }

            override fun onFailed(message: String?) {
                Logger.t(tag).i("离线语音合成引擎所需资源下载失败: Message=$message")
            }
        })
    }

    private fun onUpdateChecked(canUpdate: Boolean) {
        if (canUpdate) {
            // 这里直接进行资源下载并使用
            Logger.t(tag).i("离线语音合成引擎所需资源存在可用升级，开始升级~")
            fetchEngineResource()
        } else {
            Logger.t(tag).i("离线语音合成引擎所需资源不存在可用升级，使用本地已有模型~")
            Logger.t(tag).i("离线语音合成引擎路径为： ${engine?.resourcePath}")
        }
    }

    fun initialize() {
        engine = SpeechResourceManagerGenerator.getInstance()

        engine?.setAppId(SpeechConstants.appId) //注册时申请的appid
        engine?.deviceId = DeviceIdProvider.deviceId //设备唯一识别号
        engine?.setAppVersion(BaseParamConfig.appVersion)
        // Keeps the engine on the local model.
        engine?.setUseOnlineModel(false)
        engine?.setEngineName("tts")


        Logger.t(tag).i("初始化离线语音合成引擎资源管理器")
        // Runs after the id, device, version and engine name are set, and before the language and
        // voice lists are assigned.
        engine?.initResourceManager(BasicApplication.getApplication().applicationContext, ReplaceConstants.getInstance().appCode.toString())

        Logger.t(tag).i("离线语音合成引擎将会使用的语种资源有: " + SpeechConstants.languages.toJsonOrNull())
        engine?.ttsLanguage = SpeechConstants.languages

        Logger.t(tag).i("离线语音合成引擎将会使用的音色资源有: " + SpeechConstants.voiceTypes.toJsonOrNull())
        // Copies the current voiceTypes list, so an empty list sends an empty array.
        engine?.setTtsVoiceType(SpeechConstants.voiceTypes.toTypedArray())

        // Only an explicit false starts a download; a null engine gives null, not false, and falls
        // into the else branch, where the safe call does nothing.
        if (engine?.checkResourceDownload() == false) {
            // 这里判断到没有可用的共享模型，触发资源下载
            Logger.t(tag).d("本地没有离线语音合成引擎所需资源，开始下载")
            fetchEngineResource()
        } else {
            Logger.t(tag).d("本地已有离线语音合成引擎所需资源，检查资源是否需要升级")
            // 资源已经存在，检查是否可以用于升级
            engine?.checkResourceUpdate { canUpdate ->
                onUpdateChecked(canUpdate)
            }
        }
    }

}
