/*
 * Fills derived fields on effect models in place: local zip and unzip paths under a parent
 * directory, panel names, request ids, and URL lists built by joining each prefix with a model's
 * uri. Each assigning method returns early when the list is null. Info stickers get paths by their
 * source, either a zip and unzip pair or one file path that keeps the URL's extension.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.ProviderEffect
import com.ss.ugc.effectplatform.model.UrlModel
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect

object EffectResourceHelper {
    fun getStickerUrl(effect: ProviderEffect): String? {
        // A missing sticker_info or url yields an empty string rather than null.
        return effect.sticker_info?.url ?: ""
    }

    fun getUrlList(urlModel: UrlModel?): List<String>? {
        // A null or empty model gives a new empty list; otherwise the model's own list is
        // returned.
        return if (urlModel == null || isUrlModelEmpty(urlModel)) ArrayList() else urlModel.url_list
    }

    fun assignZipAndUnzipPathsWithPanel(
        parentDir: String,
        panel: String?,
        effects: List<Effect>?
    ) {
        effects ?: return
        for (effect in effects) {
            // If separator() returns "/", parentDir "/a" and id "7" give zipPath "/a/7.zip" and
            // unzipPath "/a/7".
            effect.zipPath =
                StringBuilder(parentDir).append(FileConstants.separator())
                    .append(effect.id).append(".zip").toString()
            effect.unzipPath = parentDir + FileConstants.separator() + effect.id
            // A null panel is stored as an empty string.
            effect.panel = panel ?: ""
        }
    }

    fun assignZipAndUnzipPaths(parentDir: String, effects: List<Effect>?) {
        effects ?: return
        for (effect in effects) {
            effect.zipPath =
                StringBuilder(parentDir).append(FileConstants.separator())
                    .append(effect.id).append(".zip").toString()
            effect.unzipPath = parentDir + FileConstants.separator() + effect.id
        }
    }

    fun applyUrlPrefixes(urlPrefix: List<String>?, effects: List<Effect>?) {
        effects ?: return
        for (effect in effects) {
            // Each prefix is joined directly to the uri, so prefix "p/" and uri "x" give "p/x"; a
            // null prefix list gives an empty list.
            effect.file_url.url_list = urlPrefix.appendSuffixToAll(effect.file_url.uri) ?: ArrayList()
            effect.icon_url.url_list = urlPrefix.appendSuffixToAll(effect.icon_url.uri) ?: ArrayList()
            // The hint icon list is rebuilt only when it already has entries, so effects without
            // hint icons keep their empty or null list.
            if (!effect.hint_icon.url_list.isNullOrEmpty()) {
                effect.hint_icon.url_list = urlPrefix.appendSuffixToAll(effect.hint_icon.uri) ?: ArrayList()
            }
        }
    }

    fun hasFileUrl(effect: Effect?): Boolean {
        if (effect == null) return false
        return !isUrlModelEmpty(effect.file_url)
    }

    fun assignRecId(requestId: String?, effects: List<Effect>?) {
        effects ?: return
        for (effect in effects) {
            // A null or empty requestId leaves every effect's recId unchanged.
            if (!StringUtils2.isNullOrEmpty(requestId)) {
                effect.recId = requestId!!;
            }
        }
    }

    fun assignInfoStickerPaths(parentDir: String, stickers: List<InfoStickerEffect>?) {
        stickers ?: return
        for (infoStickerEffect in stickers) {
            // source 1 is a packaged Loki effect, source 2 a single sticker file
            when (infoStickerEffect.source) {
                // A source other than 1 or 2 leaves the sticker without paths.
                1 -> {
                    infoStickerEffect.loki_effect.zipPath =
                        StringBuilder(parentDir)
                            .append(FileConstants.separator()).append(infoStickerEffect.loki_effect.id).append(".zip").toString()
                    infoStickerEffect.loki_effect.unzipPath =
                        StringBuilder(parentDir)
                            .append(FileConstants.separator()).append(infoStickerEffect.loki_effect.id).toString()
                }
                2 -> {
                    // The suffix is the URL's text from its last dot, kept only when that dot
                    // follows a slash at index 1 or later: "h/s/a.png" gives ".png", while
                    // "h/s/a", "a.png" and "/a.png" give "".
                    val suffix: String = getStickerUrl(infoStickerEffect.sticker)
                        .let { url ->
                            if (url == null) return@let ""
                            val slashIndex = url.lastIndexOf("/")
                            val dotIndex = url.lastIndexOf(".")
                            if (slashIndex >= 1 && dotIndex > slashIndex) url.substring(dotIndex, url.length)
                            else ""
                        }
                    // With id "5" and suffix ".png" the file name becomes "5.png" under parentDir.
                    infoStickerEffect.sticker.path =
                        StringBuilder(parentDir).append(FileConstants.separator())
                            .append(infoStickerEffect.sticker.id).append(suffix).toString()
                }
            }
        }
    }

    /**
     * A missing model and a null or empty url_list count alike, which getUrlList and hasFileUrl
     * rely on.
     */
    fun isUrlModelEmpty(urlModel: UrlModel?) =
        urlModel == null || urlModel.url_list.isNullOrEmpty()

    /**
     * Returns null for a null receiver so callers can fall back to an empty list with the elvis
     * operator.
     */
    private fun List<String>?.appendSuffixToAll(suffix: String?) =
        this?.mapTo(mutableListOf()) { "$it$suffix" }
}
