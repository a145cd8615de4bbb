package cn.almenex.vortex.youLiangHui.cache

import com.qq.e.ads.nativ.NativeUnifiedADData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Process-wide GDT ad caches keyed by slot id, each a FIFO queue of the spare ads a load returned:
 * [drawFeedAdCache] for draw feed ads, [flowAdCache] for self-rendered flow ads.
 */
object AdCache {
    val drawFeedAdCache = ConcurrentHashMap<String, ConcurrentLinkedQueue<NativeUnifiedADData>>()

    val flowAdCache = ConcurrentHashMap<String, ConcurrentLinkedQueue<NativeUnifiedADData>>()
}
