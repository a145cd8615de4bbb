/*
 * Pairs an ad instance with the time it was cached; each property reads through to that instance
 * on every access.
 */
package cn.almenex.vortex.basic.cache

import cn.almenex.vortex.basic.ad.AdInstance

data class CachedMedia(
    val mediaCore: AdInstance,
    val insertTime: Long = System.currentTimeMillis()
) {
    val slotPrice: Int get() = mediaCore.slotPrice
    val mediaId: String get() = mediaCore.mediaId
    val sourceName: String get() = mediaCore.adController.sourceName
    val slotKey: String get() = mediaCore.slotConfig?.key.orEmpty()
    /**
     * True only while the instance is ready and not already loaded.
     */
    val isUsable: Boolean get() = mediaCore.isReady && !mediaCore.isLoaded
}
