/*
 * Bundles a non-null key with an optional context, scene and AdCacheManager.AdBeanListListener in
 * public mutable fields, which are read back through getters that call the dispatcher.
 */
package com.zalroro.ad.ads.manager

import android.content.Context
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.innerconfig.model.PageConfig

// Accessor bodies are supplied at runtime by the protection SDK dispatcher.
class SceneCallbackHolder(
    @JvmField var key: String,
    @JvmField var context: Context?,
    @JvmField var scene: PageConfig?,
    @JvmField var callback: AdCacheManager.AdBeanListListener?
) {
    fun getCallback(): AdCacheManager.AdBeanListListener? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-11981, this, null) as AdCacheManager.AdBeanListListener?
    }

    /**
     * key is declared non-null, but getKey returns String?, so callers of the getter still have to
     * handle null.
     */
    fun getKey(): String? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-11984, this, null) as String?
    }

    fun getScene(): PageConfig? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-11983, this, null) as PageConfig?
    }

    /**
     * Holding a Context in a field keeps it reachable for as long as this holder is.
     */
    fun getContext(): Context? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-11978, this, null) as Context?
    }
}
