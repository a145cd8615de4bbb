/*
 * Holds a process-wide concurrent map of the last request time for each network and slot pair.
 */
package com.youth.media.gromore.custom.dt

import java.util.concurrent.ConcurrentHashMap

object DTMobVariable {

    /** 每个广告位的请求时间 */
    private var slotRequestTimeCache = ConcurrentHashMap<String,Long>()

    fun insertSlotRequestTime(networkId: String,slotId: String){
        // Overwrites any earlier time stored for the same pair.
        slotRequestTimeCache[networkId +"_"+ slotId] = System.currentTimeMillis()
    }

    fun loadSlotRequestTime(networkId: String,slotId: String): Long {
        // The key joins the ids, e.g. network "a" and slot "b" give "a_b". It returns 0 if nothing
        // was stored.
        return slotRequestTimeCache.getOrDefault(networkId +"_"+ slotId,0)
    }
}
