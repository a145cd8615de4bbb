package com.media.vortex.basic.bridge.callback

import java.util.HashMap

/**
 * Implementations receive a mutable HashMap, so params may be altered by the handler.
 */
interface IVortexEventCallback {

    /**
     * 处理回调事件
     *
     * @param event 回调事件
     * @param params 回调函数事件携带的数据
     */
    fun handleEvent(event: String, params: HashMap<String, Any>)

}
