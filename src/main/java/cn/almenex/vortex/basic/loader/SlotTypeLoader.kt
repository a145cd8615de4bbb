/*
 * Narrows a position's configs to the slots of one slot type while the loader is being built. The
 * init block resets biddingTacticsConfig and validTacticsConfigList and then filters three sources
 * that pass checkParamsValidity: the bidding config, the bottom config and each tactics plan.
 * Filtering removes other-typed slots in place from each slotConfigList, so the positionConfig
 * that was passed in is changed too. A config that keeps at least one slot is used: bidding
 * becomes biddingTacticsConfig, bottom becomes highPriceTacticsConfig, and plans join
 * validTacticsConfigList in order. The high-price config is appended last, and dynamicStartIndex
 * is then taken from the list's head.
 */
package cn.almenex.vortex.basic.loader

import android.app.Activity
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.MediaTacticsConfig
import com.media.vortex.basic.bean.log.MediaPositionLog
import com.media.vortex.basic.dispatcher.loader.MediaBasicLoader
import com.media.vortex.basic.private_.MediaPrivateLogger
import cn.almenex.vortex.basic.callback.ResultCallback

/**
 * slotType is matched against each slotConfig.slotType; entries that differ are dropped.
 */
abstract class SlotTypeLoader<T>(
    
    val slotType: String,
    
    activity: Activity,
    
    positionConfig: MediaPositionConfig,
    
    positionLog: MediaPositionLog,
    
    mediaResultCallback: ResultCallback<T>
) : MediaBasicLoader<T>(
    activity,
    positionConfig,
    positionLog,
    mediaResultCallback
) {

    /**
     * Always the simple name of SlotTypeLoader itself, even in subclasses; it is used as the log
     * tag.
     */
    val classTarget = SlotTypeLoader::class.java.simpleName

    init {
        biddingTacticsConfig = null
        validTacticsConfigList.clear()
        positionConfig.biddingConfig?.let {
            if (it.checkParamsValidity()) {
                val targetTactics = positionConfig.biddingConfig
                val iterator = targetTactics.slotConfigList.iterator()
                while (iterator.hasNext()) {
                    val slotConfig = iterator.next()
                    if (slotConfig.slotType != slotType) {
                        // keep only the slots of this loader's slot type
                        iterator.remove()
                    }
                }
                // When every slot was filtered out, the bidding config is left unset rather than
                // kept empty.
                if (targetTactics.slotConfigList.isNotEmpty()) {
                    
                    biddingTacticsConfig = targetTactics
                }
            }
        }
        positionConfig.bottomConfig?.let {
            if (it.checkParamsValidity()) {
                
                val targetTactics = positionConfig.bottomConfig
                val iterator = targetTactics.slotConfigList.iterator()
                while (iterator.hasNext()) {
                    val slotConfig = iterator.next()
                    if (slotConfig.slotType != slotType) {
                        
                        iterator.remove()
                    }
                }
                if (targetTactics.slotConfigList.isNotEmpty()) {
                    
                    highPriceTacticsConfig = targetTactics
                }
            }
        }
        
        // The high-price append and dynamicStartIndex are reached only when the position has at
        // least one tactics plan.
        if (positionConfig.tacticsConfigs.isNotEmpty()) {
            
            var tacticsPlan: MediaTacticsConfig?
            var index = 0
            val planIterator = positionConfig.tacticsConfigs.iterator()
            while (planIterator.hasNext()) {
                tacticsPlan = planIterator.next()
                
                // If the first plan's tacticsIndex is 3 and the second's is 4, then 4 - 3 = 1 and
                // dynamicInitial is false; if the second's is 5, it is true. This runs only when
                // dynamicModeSwitch is on, and it runs before the validity check.
                if (index == 1 && positionConfig.dynamicModeSwitch) {
                    // the second plan tells whether its index directly follows the first one's
                    dynamicInitial = tacticsPlan.tacticsIndex - (positionConfig.tacticsConfigs.firstOrNull()?.tacticsIndex ?: -1) != 1
                }
                
                if (tacticsPlan.checkParamsValidity()) {
                    
                    val iterator = tacticsPlan.slotConfigList.iterator()
                    while (iterator.hasNext()) {
                        val slotConfig = iterator.next()
                        if (slotConfig.slotType != slotType) {
                            
                            iterator.remove()
                        }
                    }
                    if (tacticsPlan.slotConfigList.isNotEmpty()) {
                    
                        // Each plan kept after filtering is logged through the error channel.
                        MediaPrivateLogger.logError(classTarget, "插入有效的广告流量配置: TacticsId=${tacticsPlan.tacticsId}, TacticsIndex=${tacticsPlan.tacticsIndex}")
                        validTacticsConfigList.add(tacticsPlan)
                    }
                }
                index++
            }
            // The high-price config always follows the ordinary plans, so it is tried after them.
            if (highPriceTacticsConfig?.checkParamsValidity() == true) {
                
                validTacticsConfigList.add(highPriceTacticsConfig!!)
            }
            // The value is -1 when no config was added.
            dynamicStartIndex = validTacticsConfigList.firstOrNull()?.tacticsIndex ?: -1
        }
    }
}
