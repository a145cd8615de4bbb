/*
 * Keeps process-wide slots for the latest GroMore flow and reward-video media objects, and passes
 * GroMore ecpm data into BiddingGuard. Callers assign the two cache fields directly; the find
 * functions only read them back, and register and remove calls are paired by media ID.
 */
package com.media.vortex.gromore.helper

import android.annotation.SuppressLint
import cn.almenex.vortex.basic.ext.toFloat
import cn.almenex.vortex.basic.param.BiddingGuard
import cn.almenex.vortex.basic.param.MediaParamEntry
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.media.vortex.gromore.GMFlowMedia
import com.media.vortex.gromore.GMRewardVideoMedia

object GMCommonHelper {

    /**
     * Lives in a singleton, so the held media object stays reachable until a caller sets the field
     * back to null.
     */
    @SuppressLint("StaticFieldLeak")
    var flowCache: GMFlowMedia? = null

    var rewardVideoCache: GMRewardVideoMedia? = null

    fun checkMediaParams(mediaId: String, priceInformation: MediationAdEcpmInfo) {
        val requestId = priceInformation.requestId ?: ""
        // The ecpm text goes through the imported toFloat extension and is then truncated toward
        // zero, so 123.9 becomes 123; a null at either step gives 0.
        val price = priceInformation.ecpm?.toFloat()?.toInt() ?: 0
        BiddingGuard.register(
            MediaParamEntry(mediaId, requestId, price, priceInformation.hashCode(), priceInformation)
        )
    }

    fun findFlowMediaGM(): GMFlowMedia? {
        return flowCache
    }

    fun findRewardVideoMediaGM(): GMRewardVideoMedia? {
        return rewardVideoCache
    }

    /**
     * Removal is keyed only by media ID.
     */
    fun removeMediaParams(mediaId: String) {
        BiddingGuard.remove(mediaId)
    }

}
