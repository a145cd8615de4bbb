/*
 * Receives the native ad SDK's click, error, exposure and status events for one
 * NativeUnifiedADData shown in one AdViewHolder. It carries the adapter, bean, ids, flag and
 * position as public fields, and each callback passes only itself and the event's argument onward.
 */
package com.zalroro.ad.yzz.adapter.nativead

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.zalroro.ad.yzz.bean.AdBean

/**
 * GDT 原生广告事件回调，各回调的实现由加固 SDK 的本地方法按编号分发执行。
 */
class NativeAdCallback(
    @JvmField val adapter: NativeAdAdapter,
    @JvmField val bean: AdBean,
    @JvmField val actionType: String,
    @JvmField val pageId: String,
    @JvmField val reportId: String,
    @JvmField val flag: Boolean,
    @JvmField val position: Int,
    @JvmField val requestId: String,
    @JvmField val adData: NativeUnifiedADData,
    @JvmField val viewHolder: NativeAdAdapter.AdViewHolder
) : NativeADEventListener {

    @JvmField
    var exposed = false

    override fun onADClicked() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16257, this, null)
    }

    /**
     * The error may be null.
     */
    override fun onADError(error: AdError?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16260, this, error)
    }

    override fun onADExposed() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16259, this, null)
    }

    override fun onADStatusChanged() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16286, this, null)
    }
}
