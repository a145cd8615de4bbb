/*
 * Keeps a registry of parameter entries keyed by media id and checks bidding prices against it,
 * reporting each inconsistency through EventReporter. register stamps an entry with a vault id and
 * token before storing it, so checks only see entries registered earlier and not yet removed. A
 * check reports a field error when the id or token is missing or the token fails verification.
 * Otherwise it compares the price with the stored price, then with the original price.
 */
package cn.almenex.vortex.basic.param

import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.logging.Logger2
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.security.MediaPriceVault
import java.util.concurrent.ConcurrentHashMap

object BiddingGuard {

    private val entriesByMediaId = ConcurrentHashMap<String, MediaParamEntry>()

    fun checkBidding(slotConfig: MediaSlotConfig) {
        val biddingId = slotConfig.biddingMediaId
        if (biddingId.isNotEmpty()) {
            checkBiddingPrice(biddingId, slotConfig.biddingPrice)
        }
    }

    fun checkBiddingPrice(biddingId: String, biddingPrice: Int) {
        if (biddingId.isEmpty()) {
            return
        }
        // Ids that were never registered, or were already removed, are skipped without any report.
        val entry = entriesByMediaId[biddingId] ?: return
        val properties = hashMapOf<String, Any>("media_id" to biddingId, "bidding_price" to biddingPrice)
        val errorText: String? = when {
            // -1 is the entry's default, meaning register never assigned an id.
            entry.entryId == -1L -> "ID字段异常"
            entry.token == null || entry.token!!.isEmpty() -> "Token字段异常"
            !verifyToken(entry) -> "Token校验失败"
            else -> {
                reportPriceMismatch(entry, biddingPrice, properties)
                return
            }
        }
        properties["exception_message"] = errorText!!
        EventReporter.reportParamVerify(properties)
    }

    fun register(mediaParamEntry: MediaParamEntry) {
        val now = System.currentTimeMillis()
        // The id is stored first and the token is generated from the same timestamp and entry, so
        // both are set before the entry appears in the map.
        mediaParamEntry.entryId = MediaPriceVault.insertMediaPrice(now, mediaParamEntry)
        mediaParamEntry.token = MediaPriceVault.generatePriceToken(now, mediaParamEntry)
        entriesByMediaId[mediaParamEntry.mediaId] = mediaParamEntry
    }

    fun remove(mediaId: String) {
        entriesByMediaId.remove(mediaId)
    }

    private fun reportPriceMismatch(
        entry: MediaParamEntry,
        biddingPrice: Int,
        properties: HashMap<String, Any>
    ) {
        val biddingId = entry.requestId
        val originalId = MediaPriceVault.getRequestId2(entry)
        properties["bidding_id"] = biddingId
        properties["original_id"] = originalId
        val storedPrice = MediaPriceVault.loadMediaPrice(entry)
        Logger2.error("MediaParamGuard", "检查bidding广告价格参数: biddingId=$biddingId, originalId=$originalId, biddingPrice=$biddingPrice")

        val key: String
        val value: Int
        when {
            // Example: a bidding price of 120 against a stored 100 reports stored_price=100; if
            // the stored price is 120 but the original is 110, original_price=110 is reported; if
            // all three are equal, nothing is reported.
            biddingPrice != storedPrice -> {
                key = "stored_price"
                value = storedPrice
            }

            else -> {
                val originalPrice = MediaPriceVault.getEcpm2(entry)
                if (originalPrice == biddingPrice) return
                key = "original_price"
                value = originalPrice
            }
        }
        properties[key] = value
        properties["exception_message"] = "广告价格校验失败"
        EventReporter.reportParamVerify(properties)
    }

    private fun verifyToken(entry: MediaParamEntry): Boolean {
        val token = entry.token ?: return false
        val stored = MediaPriceVault.loadMediaPrice(entry.entryId, entry.mediaId)
        return MediaPriceVault.verifyPriceToken(entry.mediaId, stored, token)
    }
}
