/*
 * Helpers the effect platform builds on: file checks, stream reading and closing, cache keys and
 * the query string. buildCommonParams collects the parameters each request starts from, and
 * buildUrl appends them to a base url.
 */
package com.bytedance.speech

import java.io.File

/**
 * File helpers of the effect platform.
 */
object FileConstants {
    fun separator(): String = File.separator

    /**
     * False for a null path as well as for one that is not on disk.
     */
    fun exists(path: String?) = path != null && File(path).exists()

    /** Reads the stream to the end as UTF-8. */
    fun readString(stream: ByteInputStream): String {
        val sink = ByteSink()
        val buf = ByteArray(4096)
        // Reads until read returns a negative count; a zero count just loops again.
        var len = stream.read(buf, 0, buf.size)
        while (len >= 0) {
            sink.writeBytes(buf, 0, len)
            len = stream.read(buf, 0, buf.size)
        }
        return String(sink.toByteArray(), Charsets.UTF_8)
    }

    fun release(stream: ByteInputStream?) {
        try {
            stream?.close()
        } catch (e: Exception) {
            LogFacade.log("FileConstants", "close failed", e)
        }
    }
}

/** Cache keys of panels and info-sticker lists, per channel. */
object EffectCacheKeys {
    /**
     * A null channel or panel appears as the text null in the key.
     */
    fun panelKey(channel: String?, panel: String?) = "${EffectConstants.effectChannelKey}_${channel}_$panel"

    fun infoStickerKey(channel: String?, panel: String?) = "${EffectConstants.infoStickerKey}_${channel}_$panel"
}

object EffectUtils {
    /** Effects with the same id and file are one download. */
    fun getUniqueKey(effect: com.ss.ugc.effectplatform.model.Effect) = effect.id + "_" + effect.file_url.uri
}

/**
 * The query parameters every effect-platform request carries.
 */
object CommonParams2 {
    fun buildCommonParams(config: EffectConfig): HashMap<String, String> {
        val params = HashMap<String, String>()
        fun add(key: String, value: String?) {
            // Null or empty values are left out instead of sent as empty parameters.
            if (!value.isNullOrEmpty()) params[key] = value
        }
        add(EffectConfig.ACCESS_KEY_PARAM, config.accessKey)
        add(EffectConfig.APP_VERSION_PARAM, config.appVersion)
        add(EffectConfig.SDK_VERSION_PARAM, config.sdkVersion)
        add(EffectConfig.CHANNEL_PARAM, config.channel)
        add(EffectConfig.DEVICE_PLATFORM_PARAM, config.platform)
        add(EffectConfig.DEVICE_TYPE_PARAM, config.deviceType)
        add(EffectConfig.DEVICE_ID_PARAM, config.deviceId)
        add(EffectConfig.REGION_PARAM, config.region)
        add(EffectConfig.APP_LANGUAGE_PARAM, config.appLanguage)
        // Later puts win on equal keys: the config's queryParams override the fields above, and
        // the extra params override both.
        params.putAll(config.queryParams)
        config.extraParams?.getParams()?.let { params.putAll(it) }
        return params
    }
}

object UrlBuilder {
    fun buildUrl(params: Map<String, String>, baseUrl: String): String {
        // With no params the base url is returned unchanged, with no trailing question mark.
        if (params.isEmpty()) return baseUrl
        // A base that already has a query gets the new pairs after an ampersand, e.g. a?x=1 plus
        // {k: v} gives a?x=1&k=v.
        val sb = StringBuilder(baseUrl).append(if (baseUrl.contains('?')) '&' else '?')
        params.entries.forEachIndexed { i, (k, v) ->
            if (i > 0) sb.append('&')
            // Keys and values are encoded separately, so an = or & inside them cannot split a
            // pair.
            sb.append(java.net.URLEncoder.encode(k, "UTF-8")).append('=').append(java.net.URLEncoder.encode(v, "UTF-8"))
        }
        return sb.toString()
    }
}
