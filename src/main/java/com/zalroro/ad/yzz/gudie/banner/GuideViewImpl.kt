/*
 * Implements BannerCallback by forwarding each of its three callbacks to the dispatcher, together
 * with this instance and the unchanged arguments. Any handling happens there, including any use of
 * the GuideHelper held in the constructor field.
 */
package com.zalroro.ad.yzz.gudie.banner

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.adapter.nativead.AdData2
import com.zalroro.ad.yzz.adrequest.model.AdResponse
import com.zalroro.ad.yzz.network.model.AdCreative

// Method bodies run inside the protection SDK, dispatched by their numeric id.
class GuideViewImpl constructor(private val guideViewWrap: GuideHelper) : BannerCallback {
    override fun onResponse(response: AdResponse?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13001, this, response)
    }

    /**
     * Both the list and the response are nullable and are passed on without a null check.
     */
    override fun onAdDataLoaded(list: List<AdData2>?, response: AdResponse?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13003, this, list, response)
    }

    override fun onAdListLoaded(list: MutableList<AdCreative>?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13004, this, list)
    }
}
