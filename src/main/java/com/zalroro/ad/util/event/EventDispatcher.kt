package com.zalroro.ad.util.event

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.innerconfig.model.PageConfig

// Method bodies are dispatched to native code by the protection SDK.
class EventDispatcher {

    companion object {
        /**
         * Both the callback and the config may be null. Whether handle is called in that case is
         * decided by native code.
         */
        fun dispatch(callback: EventCallback?, config: PageConfig?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7259, this, callback, config)
        }
    }

}
