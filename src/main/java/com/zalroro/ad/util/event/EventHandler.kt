package com.zalroro.ad.util.event

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.innerconfig.model.PageConfig

// Method bodies are dispatched to native code by the protection SDK.
open class EventHandler : EventCallback {

    /**
     * payload is non-null here even though the interface is called from code where PageConfig may
     * be nullable.
     */
    override fun handle(payload: PageConfig) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7260, this, payload)
    }

    companion object {
        /**
         * This is static through the companion, so it can be called without an EventHandler
         * instance.
         */
        fun getTag(): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-7257, this, null) as String?
        }
    }
}
