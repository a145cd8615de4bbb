/*
 * Keeps a process-wide, thread-safe record of when each network and slot pair was last requested,
 * keyed as networkId_slotId, with later requests overwriting earlier times.
 */
package com.media.vortex.gromore.custom

import java.util.concurrent.ConcurrentHashMap

object DTVortexVariable {

    /**
     * 插槽请求时间缓存
     */
    private var slotRequestTimeCache = ConcurrentHashMap<String, Long>()

    /**
     * 设置插槽请求时间
     */
    fun insertSlotRequestTime(networkId: String, slotId: String) {
        slotRequestTimeCache["${networkId}_$slotId"] = System.currentTimeMillis()
    }

    /**
     * 获取插槽请求时间
     */
    fun loadSlotRequestTime(networkId: String, slotId: String): Long {
        // Returns 0 when the pair was never recorded.
        return slotRequestTimeCache.getOrDefault("${networkId}_$slotId", 0L)
    }
}
