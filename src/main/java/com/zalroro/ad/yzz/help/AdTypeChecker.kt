/*
 * Three Boolean checks on ad metadata: AdMetaInfo, its nested AdAppInfo, and FrequencyCap. Each
 * sends its single non-null argument to the dispatcher and gets its answer through the Boolean
 * entry.
 */
package com.zalroro.ad.yzz.help

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.network.model.AdMetaInfo
import com.zalroro.ad.yzz.network.model.FrequencyCap

// Method bodies run inside the protection SDK, dispatched by their numeric id.
class AdTypeChecker {
    companion object {
        fun isBidAllowed(list: AdMetaInfo.AdAppInfo): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13302, this, list)
        }

        fun isFormatSupported(group: AdMetaInfo): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13301, this, group)
        }

        fun isStyleSupported(list: FrequencyCap): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13304, this, list)
        }
    }
}
