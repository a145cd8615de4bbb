/*
 * Keeps cached ad instances in one map keyed by media id, plus two indexes that map a slot key or
 * a position key (the entry's sourceName) to sets of media ids. Inserting replaces any entry with
 * the same id, adds the id to both indexes, and evicts the lowest slotPrice entry when a slot set
 * passes 12 or a position set passes 60. The take methods pick the usable entry with the highest
 * slotPrice, remove it and return its AdInstance. All removals go through removeMedia, which keeps
 * the map and both indexes consistent.
 */
package com.media.vortex.basic.dispatcher.manager

import cn.almenex.vortex.basic.cache.CachedMedia
import cn.almenex.vortex.basic.ad.AdInstance
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object MediaCacheManager {
    private val classTarget = MediaCacheManager::class.java.simpleName
    /**
     * Primary store that owns every cached entry; the index sets hold only ids, which are resolved
     * here and skipped if no longer present.
     */
    private val mediaCache by lazy {
        ConcurrentHashMap<String, CachedMedia>()
    }
    private val slotIndexes by lazy {
        ConcurrentHashMap<String, CopyOnWriteArraySet<String>>()
    }
    private val positionIndexes by lazy {
        ConcurrentHashMap<String, CopyOnWriteArraySet<String>>()
    }
    /**
     * Limits are checked after each insert, so a set can reach 13 or 61 ids for a moment before
     * one is evicted.
     */
    private const val maxSlotCacheSize = 12
    private const val maxPositionCacheSize = 60

    /**
     * Read-only peek that leaves the cache unchanged: it returns the best usable non-"Bidding"
     * price for the position, or 0 when the position has no index or nothing qualifies.
     */
    fun checkPositionMediaCachePrice(positionKey: String): Int {
        val targetPositionIndexes = positionIndexes[positionKey] ?: return 0
        val highestPrice = targetPositionIndexes.asSequence()
            .mapNotNull { key -> mediaCache[key] }
            .filter { media -> media.isUsable }
            .filter { media -> media.mediaCore.adController.tacticsType != "Bidding" }
            .maxOfOrNull { media -> media.slotPrice }
        return highestPrice ?: 0
    }

    /**
     * Same selection as checkPositionMediaCachePrice, but it consumes the winner, so a later call
     * cannot return the same ad again.
     */
    @Synchronized
    fun checkPositionMediaCache(positionKey: String): AdInstance? {
        val targetPositionIndexes = positionIndexes[positionKey] ?: return null
        val highestPriceMedia = targetPositionIndexes.asSequence()
            .mapNotNull { key -> mediaCache[key] }
            .filter { media -> media.isUsable }
            .filter { media -> media.mediaCore.adController.tacticsType != "Bidding" }
            .maxByOrNull { media -> media.slotPrice }
        if (highestPriceMedia != null) {
            removeMedia(highestPriceMedia.mediaId)
            return highestPriceMedia.mediaCore
        }
        return null
    }

    /**
     * Slot lookup applies no tacticsType filter, unlike the two position methods.
     */
    @Synchronized
    fun checkSlotMediaCache(config: MediaSlotConfig?): AdInstance? {
        if (config == null) return null
        val targetSlotIndexes = slotIndexes[config.key] ?: return null
        val highestPriceMedia = targetSlotIndexes.asSequence()
            .mapNotNull { key -> mediaCache[key] }
            .filter { media -> media.isUsable }
            .maxByOrNull { media -> media.slotPrice }
        if (highestPriceMedia != null) {
            removeMedia(highestPriceMedia.mediaId)
            return highestPriceMedia.mediaCore
        }
        return null
    }

    fun cleanExpiredCaches() {
        // Ids are collected into a list first, so removal runs over a fixed snapshot rather than
        // the live values view.
        val expiredMediaIds = mediaCache.values.asSequence()
            .filter { media -> !media.isUsable }
            .map { media -> media.mediaId }
            .toList()
        var i = 0
        for (mediaId in expiredMediaIds) {
            removeMedia(mediaId)
            ++i
        }
        if (i > 0) {
            MediaPrivateLogger.info(classTarget, "清理已过期缓存广告: Count=$i")
        }
    }

    /**
     * Entries without a slotConfig are logged and never cached.
     */
    fun cacheMedia(mediaCore: AdInstance) {
        if (null == mediaCore.slotConfig) {
            MediaPrivateLogger.warning(
                classTarget,
                "代码位配置异常，无法插入本地缓存: SlotKey=" + mediaCore.slotConfig?.key
            )
            return
        }
        insertMediaCacheInternal(mediaCore)
    }

    private fun insertMediaCacheInternal(ad: AdInstance) {
        val adId = ad.mediaId
        // Removing any old entry first clears its id from the indexes it was filed under, which
        // may use different slot or position keys than the new one.
        removeMedia(adId)
        val cached = CachedMedia(ad)
        mediaCache[adId] = cached

        slotIndexes.computeIfAbsent(cached.slotKey) { CopyOnWriteArraySet() }.add(adId)
        val mediaIds = slotIndexes[cached.slotKey]
        // Evict the lowest-priced entry once a slot holds too many
        if (mediaIds != null && mediaIds.size > maxSlotCacheSize) {
            // Example: when a 13th id enters a slot set, 13 > 12, so the lowest-priced of the 13
            // is removed from the map and from both indexes.
            val lowestPriceMedia = mediaIds.asSequence()
                .mapNotNull { key -> mediaCache[key] }
                .minByOrNull { media -> media.slotPrice }
            // The evicted entry may be the one just inserted when it carries the lowest slotPrice,
            // so a cheap ad can be dropped on arrival.
            if (null != lowestPriceMedia) removeMedia(lowestPriceMedia.mediaId)
        }
        positionIndexes.computeIfAbsent(cached.sourceName) { CopyOnWriteArraySet() }.add(adId)
        val positionMediaIds = positionIndexes[cached.sourceName]
        // Same eviction rule for the position index
        if (positionMediaIds != null && positionMediaIds.size > maxPositionCacheSize) {
            val lowestMedia = positionMediaIds.asSequence()
                .mapNotNull { key -> mediaCache[key] }
                .minByOrNull { media -> media.slotPrice }
            if (null != lowestMedia) removeMedia(lowestMedia.mediaId)
        }
        // The log line also reports the current highest non-"Bidding" price for this position,
        // computed after any eviction.
        MediaPrivateLogger.logError(
            classTarget,
            "插入本地广告缓存: MediaId=" + adId + ", SlotKey=" + cached.slotKey + ", PositionKey=" + cached.sourceName + ", Price=" + cached.slotPrice + ", HighestPrice=" + checkPositionMediaCachePrice(
                cached.sourceName
            )
        )
    }

    /**
     * A second removal of the same id finds nothing in mediaCache and returns early.
     */
    private fun removeMedia(mediaId: String) {
        val removed = mediaCache.remove(mediaId) ?: return

        // Drop the id from both indexes and remove index entries that become empty
        val slotSet = slotIndexes[removed.slotKey]
        if (slotSet != null) {
            slotSet.remove(mediaId)
            // Removing emptied sets makes later lookups for that key hit the early null or 0
            // return.
            if (slotSet.isEmpty()) {
                slotIndexes.remove(removed.slotKey)
            }
        }

        val posSet = positionIndexes[removed.sourceName]
        if (posSet != null) {
            posSet.remove(mediaId)
            if (posSet.isEmpty()) {
                positionIndexes.remove(removed.sourceName)
            }
        }
    }
}
