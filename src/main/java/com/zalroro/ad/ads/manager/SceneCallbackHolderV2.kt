/*
 * Has the same shape as SceneCallbackHolder and differs only in carrying an
 * AdManager2.AdItemsCallback; its getters use their own dispatcher numbers.
 */
package com.zalroro.ad.ads.manager

import android.content.Context
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.innerconfig.model.PageConfig

// Accessor bodies are supplied at runtime by the protection SDK dispatcher.
class SceneCallbackHolderV2(
    @JvmField var key: String,
    @JvmField var context: Context?,
    @JvmField var scene: PageConfig?,
    @JvmField var callback: AdManager2.AdItemsCallback?
) {
    fun getCallback(): AdManager2.AdItemsCallback? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-11566, this, null) as AdManager2.AdItemsCallback?
    }

    /**
     * Although the key field is non-null, this getter returns String?, so callers must handle
     * null.
     */
    fun getKey(): String? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-11565, this, null) as String?
    }

    fun getScene(): PageConfig? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-11568, this, null) as PageConfig?
    }

    /**
     * The stored Context stays reachable while this holder is.
     */
    fun getContext(): Context? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-11567, this, null) as Context?
    }
}
