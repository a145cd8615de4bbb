/*
 * Wraps incoming drama items for a feed list and, unless pure mode is on or no data arrives,
 * inserts reward-ad placeholder entries between them. The ad positions come from the configured
 * first index and interval. They are shifted by how many items already follow the last ad in the
 * existing adapter list, so spacing carries on across batches. calcRewardPositions returns an
 * ordered map from final list index to position id, and insertRewardItems inserts in ascending
 * order so that each earlier insertion moves later items into place.
 */
package com.torbebex.reader.helper

import com.bytedance.sdk.djx.model.DJXDrama
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.reader.module.home.child.drama.bean.DJXDramaWrap
import com.renrezo.base.utils.YouthLogger

object ModuleMediaInsertHelper {

    /**
     * 在短视频列表中插入广告
     * @param adapterAllList 短视频列表
     * @param data 要插入到视频列表中的短视频数据
     */
    @JvmStatic
    fun insertRewardItems(adapterAllList: List<DJXDramaWrap>?, data: List<DJXDrama>?): MutableList<DJXDramaWrap> {
        // Holds the index of the last reward ad in the existing list. It is then turned into the
        // count of items after that ad, for example size 10 with the ad at index 6 gives 3. An ad
        // only at index 0, or no ad at all, gives 0.
        var lastRewardVideoInterval = -1
        adapterAllList?.forEachIndexed { index, it ->
            if (it.type == DJXDramaWrap.TYPE_REWARD_AD) {
                lastRewardVideoInterval = index
            }
        }
        if (lastRewardVideoInterval > 0) {
            lastRewardVideoInterval = (adapterAllList?.size ?: 0) - (lastRewardVideoInterval + 1)
        } else {
            lastRewardVideoInterval = 0
        }
        //前台传过来的视频列表
        val waitAddList = mutableListOf<DJXDramaWrap>()
        data?.forEach {
            val wrap = DJXDramaWrap()
            wrap.djxdrama = it
            wrap.type = DJXDramaWrap.TYPE_DRAMA
            waitAddList.add(wrap)
        }
        // 不显示广告
        if (BasicVariable.isPureMode) {
            return waitAddList
        }

        // 显示广告
        //传过来数据为空
        if (data.isNullOrEmpty()) {
            return waitAddList
        }
        //需要插入的广告位置
        val mediaPositionMap = calcRewardPositions(lastRewardVideoInterval, waitAddList.size)
        YouthLogger.warn("ModuleMediaInsertHelper", "adapterAllList.size = ${adapterAllList?.size} lastRewardVideoInterval = ${lastRewardVideoInterval} mediaPositions=${mediaPositionMap}")
        if (mediaPositionMap.isNotEmpty()) {
            mediaPositionMap.forEach { (pos, posId) ->
                if (posId == null) {
                    // Skips only this entry; the remaining positions are still inserted.
                    return@forEach
                }
                val wrap = DJXDramaWrap()
                wrap.positionId = posId
                wrap.type = DJXDramaWrap.TYPE_REWARD_AD
                wrap.rewardAction = ModuleMediaConfigHelper.getDramaFeedRewardVideoAction()
                if (pos < waitAddList.size + mediaPositionMap.size) {
                    waitAddList.add(pos, wrap)
                }
            }
        }
        return waitAddList
    }

    /**
     * 计算要插入以此广告位置的下标
     */
    private fun calcRewardPositions(configLastRewardVideoInterval: Int, size: Int): LinkedHashMap<Int, String?> {
        // LinkedHashMap keeps ascending insertion order, which the caller's sequential add(pos)
        // relies on.
        val mediaPositions = LinkedHashMap<Int, String?>()
        val id = ModuleMediaConfigHelper.getDramaFeedInsertPositionId()
        if (id.isNullOrEmpty()) {
            return mediaPositions
        }
        val insertInterval = ModuleMediaConfigHelper.getDramaFeedInsertInterval()
        var firstPosition = ModuleMediaConfigHelper.getDramaFeedInsertIndex()
        // Example: first index 5 with 3 items already after the last ad gives a first ad at index
        // 2, keeping the gap at 5. A count equal to or above the first index leaves it unchanged.
        if (configLastRewardVideoInterval in 1 until (firstPosition)) {
            firstPosition -= configLastRewardVideoInterval
        }
        if (firstPosition < 0) {
            firstPosition = 0
        }

        // Upper bound of the scan: new items plus the ads that could fit. Example: size 10, first
        // 2, interval 3 gives 10 + 8/3 + 1 = 13.
        val lastPosition = size + (size - firstPosition) / insertInterval + 1
        if (lastPosition < 0) {
            return mediaPositions
        }
        var temp = 0
        // Tracing size 10, first 2, interval 3 gives ads at 2, 6 and 10. Each later ad sits after
        // interval non-ad slots, counted by temp.
        for (index in 0..lastPosition) {
            if (firstPosition == index) {
                mediaPositions[index] = id
            } else if (index > firstPosition) {
                if (insertInterval == temp) {
                    mediaPositions[index] = id
                    temp = 0
                } else {
                    temp += 1
                }
            }
        }
        return mediaPositions
    }
}
