/*
 * Tracks request failures per slot ID and temporarily blocks slots that fail too often, using two
 * concurrent maps shared across calls. recordSlotRequestFailure counts failures and, once the
 * position's limit is reached, swaps the count for a lock timestamp. isSlotLocked reports the lock
 * until slotRequestCoolingTime seconds pass, then drops it. recordSlotRequestSuccess resets the
 * count, so only consecutive failures lead to a lock.
 */
package com.media.vortex.basic.dispatcher.manager

import cn.almenex.vortex.basic.report.EventReporter
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.MediaTacticsConfig
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * 媒体代码位请求管理器
 * 1、管理代码位请求的冷却时间，在一定时间内不允许重复请求同一个代码位；
 * 2、管理代码位请求的失败记录，记录代码位请求失败的次数；
 */
object MediaSlotRequestManager {

    private val TAG = MediaSlotRequestManager::class.java.simpleName

    /** 代码位请求锁定缓存，记录代码位开始被锁定的时间 */
    private val slotRequestLockedCache by lazy { ConcurrentHashMap<String, Long>() }

    /** 代码位请求失败缓存，记录代码位请求失败的次数 */
    private val slotRequestFailedCache by lazy { ConcurrentHashMap<String, Int>() }

    /**
     * 检查代码位是否被锁定，若被锁定则代码位不允许被请求
     * @param mobSlotConfig 当前请求的代码位配置
     * @param mediaPositionConfig 媒体位配置
     * @return true 如果处于锁定中不允许被请求
     */
    fun isSlotLocked(mobSlotConfig: MediaSlotConfig, mediaPositionConfig: MediaPositionConfig): Boolean {
        // A zero slotSmartDrop or a zero failure limit skips the lock lookup entirely.
        if (mobSlotConfig.slotSmartDrop == 0) return false
        if (mediaPositionConfig.slotRequestFailedLimit == 0) return false

        if (!slotRequestLockedCache.containsKey(mobSlotConfig.slotId)) return false

        // 计算代码位请求锁定的冷却时间
        val currentTime = System.currentTimeMillis()
        // If the entry vanished after containsKey, the fallback gives an elapsed time of 0, which
        // counts as locked unless the cooling time is 0.
        val lastRequestTime = slotRequestLockedCache[mobSlotConfig.slotId] ?: System.currentTimeMillis()
        // Cooling time is configured in seconds; for example, 30 becomes 30000 ms.
        val coolingTime = mediaPositionConfig.slotRequestCoolingTime * 1000

        // 清除已冷却的代码位锁定记录
        if (currentTime - lastRequestTime >= coolingTime) {
            // Removing the expired lock lets later checks return at the containsKey test.
            slotRequestLockedCache.remove(mobSlotConfig.slotId)
            return false
        }

        return true
    }

    /**
     * 记录某个代码位请求失败的次数，若失败次数超过限制，则锁定该代码位在一定时间内不允许再次请求
     * @param config 当前请求的代码位配置
     * @param config1 当前请求的策略配置
     * @param config2 媒体位配置
     */
    fun recordSlotRequestFailure(config: MediaSlotConfig?, config1: MediaTacticsConfig?, config2: MediaPositionConfig?) {
        if (config == null || config2 == null) return
        // Only slots with slotSmartDrop set to 1 are counted or locked.
        if (config.slotSmartDrop != 1) return
        val fails = slotRequestFailedCache[config.slotId] ?: 0
        val failCount = fails + 1
        // With a limit of 3, failures 1 and 2 are stored and the third sets the lock; a limit of 0
        // or 1 locks on the first failure.
        if (failCount >= config2.slotRequestFailedLimit) {
            // The count is cleared so that counting starts again from zero after the lock expires.
            slotRequestFailedCache.remove(config.slotId)
            slotRequestLockedCache[config.slotId] = System.currentTimeMillis()

            // 上报事件
            EventReporter.reportSlotRequestDrop(config, config1, config2)
            MediaPrivateLogger.verbose(TAG, "代码位请求失败次数超限，开始限制代码位请求: SlotKey=${config.key}, FailedCount=${failCount}, LimitCount=${config2.slotRequestFailedLimit}")
        } else {
            slotRequestFailedCache[config.slotId] = failCount
            MediaPrivateLogger.info(TAG, "代码位请求失败次数未超限，暂不限制代码位请求: SlotKey=${config.key}, FailedCount=${failCount}, LimitCount=${config2.slotRequestFailedLimit}")
        }
    }

    /**
     * 代码位请求成功时清除该代码位的请求失败记录
     * @param mobSlotConfig 当前请求的代码位配置
     */
    fun recordSlotRequestSuccess(mobSlotConfig: MediaSlotConfig) {
        // The failure count is reset only for smart-drop slots, matching the condition in
        // recordSlotRequestFailure.
        if (mobSlotConfig.slotSmartDrop != 1) return
        if (slotRequestFailedCache.containsKey(mobSlotConfig.slotId)) {
            slotRequestFailedCache.remove(mobSlotConfig.slotId)
            MediaPrivateLogger.info(TAG, "代码位请求成功，移除代码位请求失败记录: SlotID=${mobSlotConfig.slotId}, SlotPlatform=${mobSlotConfig.slotPlatform}")
        }
    }

}
