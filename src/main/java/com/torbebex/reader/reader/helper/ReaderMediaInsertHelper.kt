/*
 * Splices ad placeholder pages into a chapter's page list in place and returns the same list.
 * insertChapterMedia is the entry point. After the network, teen-mode and ad-free checks, it
 * inserts a "Chapter_Inner" page after every frequency content pages and records each insert as a
 * MediaIndexMarker. A video pass and then a splash pass retag some of those slots, and
 * removePagerInnerMediaIndex finally drops the pages the video pass queued. Video must run before
 * splash because both read the shared markers, and removal must come last because every recorded
 * index is a position from before any removal. Two volatile fields remember the last group each
 * retag touched, so retags stay spaced across chapters until clear resets them.
 */
package com.torbebex.reader.reader.helper

import com.torbebex.basic.BasicVariable
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.manager.ReaderMediaManager
import com.torbebex.reader.reader.ReaderDataManager
import com.torbebex.reader.utils.LogUtils
import com.mitabex.basic.model.DoubleRewardBean
import com.renrezo.base.utils.isNetworkAvailable
import kotlin.math.abs
import net.ralterio.kit.model.AccountViewModel

object ReaderMediaInsertHelper {

    /**
     * Holds the group that last received a video retag, or -1 when none has since clear. Later
     * groups are compared with it to enforce the configured interval.
     */
    @Volatile
    var videoReplaceIndex: Int = -1
        private set

    /**
     * Does the same job for the splash retag, kept separately so the two kinds are spaced
     * independently.
     */
    @Volatile
    var splashReplaceIndex: Int = -1
        private set

    /**
     * Resets both trackers, so the next eligible group is treated as if no retag had happened yet.
     */
    fun clear() {
        videoReplaceIndex = -1
        splashReplaceIndex = -1
    }

    /**
     * Retags the last few inserted slots as "Chapter_Inner_Splash" on the page itself. Exceptions
     * are swallowed by runCatching, and the return statements inside it exit this method because
     * runCatching is inline.
     */
    private fun checkReplaceSplashMedia(group: Int, mediaIndexCache: ArrayList<MediaIndexMarker>, chapterPagerList: ArrayList<ChapterPager>) {
        runCatching {
            val splashDisplayCount = ModuleMediaConfigHelper.getChapterInnerSplashDisplayCount()
            val insertedCount = CommonParamsUtil.getChapterInnerSplashDisplayCount().value
            // Stops once the stored count of in-chapter splashes already shown reaches the
            // configured display limit.
            if (insertedCount >= splashDisplayCount) {
                LogUtils.e("MediaInsert", "章中开屏广告替换数量超限: Group=$group, SplashReplaceIndex=$splashReplaceIndex MediaCount=${mediaIndexCache.size}, InsertedCount=$insertedCount, DisplayCount=$splashDisplayCount")
                return
            }
            val replaceCount = ModuleMediaConfigHelper.getChapterInnerSplashCount()
            val replaceInterval = ModuleMediaConfigHelper.getChapterInnerSplashInterval()
            // A group qualifies in three ways: no group is tracked yet and the interval is
            // non-zero, it is the same group again (as when a chapter is re-paged), or it is more
            // than the interval away. For example, with last group 5 and interval 2, group 7 is
            // rejected (distance 2), while group 8 passes and becomes the tracked group.
            val shouldReplace = if (splashReplaceIndex == -1 && replaceInterval != 0) {
                splashReplaceIndex = group
                true
            } else if (splashReplaceIndex == group) {
                splashReplaceIndex = group
                true
            } else {
                abs(splashReplaceIndex - group).takeIf { it > replaceInterval }?.apply {
                    splashReplaceIndex = group
                } != null
            }
            if (!shouldReplace) {
                LogUtils.e("MediaInsert", "不符合章中开屏广告替换条件: Group=$group, SplashReplaceIndex=$splashReplaceIndex MediaCount=${mediaIndexCache.size}, ReplaceCount=$replaceCount, ReplaceInterval=$replaceInterval")
                return
            }
            if (mediaIndexCache.isNullOrEmpty()) {
                return
            }
            LogUtils.e("MediaInsert", "开始处理章中开屏广告替换: Group=$group, MediaCount=${mediaIndexCache.size}, ReplaceCount=$replaceCount, ReplaceInterval=$replaceInterval")
            if (replaceCount >= mediaIndexCache.size) {
                mediaIndexCache.forEach {
                    handleReplaceSplashMedia(group, it, chapterPagerList)
                }
                return
            }
            // Walks the markers from the end down to size - replaceCount, so only the last
            // replaceCount slots are retagged. With 5 markers and replaceCount 2 this touches
            // markers 4 and 3, and a replaceCount of 0 gives an empty range.
            for (index in mediaIndexCache.size - 1 downTo replaceCount.let { (mediaIndexCache.size - 1 - it + 1).coerceAtLeast(0) }) {
                handleReplaceSplashMedia(group, indexCache = mediaIndexCache[index], chapterPagerList = chapterPagerList)
            }
        }
    }

    /**
     * Chooses which inserted slots become rewarded-video slots and returns the pager indices of
     * inserted pages to delete afterwards. Returns null when the interval rule rejects the group
     * or anything throws.
     */
    private fun checkReplaceVideoMedia(group: Int, mediaIndexCache: ArrayList<MediaIndexMarker>, chapterPagerList: ArrayList<ChapterPager>): HashSet<Int>? =
        runCatching {
            val replaceCount = ModuleMediaConfigHelper.getChapterInnerVideoMediaCount()
            val replaceInterval = ModuleMediaConfigHelper.getChapterInnerVideoMediaInterval()
            // Applies the same qualifying rule as the splash check, using videoReplaceIndex.
            val shouldReplace = if (videoReplaceIndex == -1 && replaceInterval != 0) {
                videoReplaceIndex = group
                true
            } else if (videoReplaceIndex == group) {
                videoReplaceIndex = group
                true
            } else {
                abs(videoReplaceIndex - group).takeIf { it > replaceInterval }?.apply {
                    videoReplaceIndex = group
                } != null
            }
            if (!shouldReplace) {
                LogUtils.e("MediaInsert", "不符合章中激励视频广告替换条件: Group=$group, VideoReplaceIndex=$videoReplaceIndex MediaCount=${mediaIndexCache.size}, ReplaceCount=$replaceCount, ReplaceInterval=$replaceInterval")
                return@runCatching null
            }
            val removedMediaContainIndexSet: HashSet<Int> = hashSetOf()
            if (mediaIndexCache.isNotEmpty()) {
                LogUtils.e("MediaInsert", "开始处理章中激励视频广告替换: Group=$group, MediaCount=${mediaIndexCache.size}, ReplaceCount=$replaceCount, ReplaceInterval=$replaceInterval")
                if (replaceCount >= mediaIndexCache.size) {
                    mediaIndexCache.forEach {
                        handleReplaceVideoMedia(group, it, chapterPagerList, removedMediaContainIndexSet)
                    }
                } else {
                    // The selected values are positions in the marker list, not pager indices, so
                    // each one is looked up in mediaIndexCache.
                    val replaceMediaIndexList = loadReplaceVideoMediaIndexes(mediaIndexCache.size, replaceCount)
                    LogUtils.e("MediaInsert", "激励视频广告位置选择: Group=$group, TotalSize=${mediaIndexCache.size}, ReplaceCount=$replaceCount, SelectedIndexes=$replaceMediaIndexList")
                    replaceMediaIndexList.forEach {
                        handleReplaceVideoMedia(group, mediaIndexCache[it], chapterPagerList, removedMediaContainIndexSet)
                    }
                }
            }
            return@runCatching removedMediaContainIndexSet
        }.getOrNull()

    /**
     * Ads are considered only when ReaderDataManager accepts the group, the network is up and teen
     * mode is not active.
     */
    private fun checkShouldInsertMedia(group: Int): Boolean {
        val groupAvailable = ReaderDataManager.checkGroupAvailable(group)
        val networkAvailable = isNetworkAvailable()
        // teenMode: 1=青少年模式
        val teenModeStatus = CommonParamsUtil.getTeenModeStatus().value
        val result = groupAvailable && networkAvailable && teenModeStatus != 1

        LogUtils.e("MediaInsert", "checkShouldInsertMedia: groupAvailable=$groupAvailable, networkAvailable=$networkAvailable, teenMode=$teenModeStatus (1=青少年模式), result=$result")
        return result
    }

    /**
     * Returns true, meaning ad-free, when any one of the four flags is set.
     */
    private fun checkWithoutMediaStatus(): Boolean {
        // 获取详细状态
        val featureRemoveVideo = BasicVariable.isPureMode
        val user = AccountViewModel.isVip()
        val withoutMedia = ReaderMediaManager.isAdFree()
        val unPromoteUser = ModuleMediaConfigHelper.isPromoteChannelEmpty()

        val result = featureRemoveVideo || user || withoutMedia || unPromoteUser

        // 获取 promoteChannel 值
        var promoteChannelValue: Any? = "无法获取"
        // The promoteChannel value is read by reflection only for the log line below. Any failure
        // is ignored and the placeholder text is logged instead.
        try {
            val configField = ModuleMediaConfigHelper.javaClass.getDeclaredField("moduleMediaConfig")
            configField.isAccessible = true
            val config = configField.get(ModuleMediaConfigHelper)
            promoteChannelValue = config?.let {
                val channelField = it.javaClass.getDeclaredField("promoteChannel")
                channelField?.isAccessible = true
                channelField?.get(it)
            }
        } catch (e: Exception) {
        }

        LogUtils.e("MediaInsert", "checkWithoutMediaStatus: featurePureMode=${featureRemoveVideo}, isVip=$user, withoutMediaTime=$withoutMedia, unPromoteUser=$unPromoteUser, promoteChannel='$promoteChannelValue', result=$result (true=免广告)")
        return result
    }

    /**
     * Builds an empty page that carries only the given offset, the marker and a "group/index"
     * position, where index is the pager position at creation time.
     */
    private fun createMediaNovelPage(group: Int, index: Int, offset: Int, mediaMarker: String): ChapterPager =
        ChapterPager(arrayListOf(), offset, arrayListOf()).apply {
            this.mediaMarker = mediaMarker
            this.mediaPosition = generateMediaPosition(group, index)
        }

    private fun createTaskNovelPage(offset: Int, doubleRewardTask: DoubleRewardBean): ChapterPager =
        ChapterPager(arrayListOf(), offset, arrayListOf()).apply {
            this.doubleRewardTask = doubleRewardTask
        }

    private fun generateMediaPosition(group: Int, index: Int): String =
        "$group/$index"

    /**
     * Slots already switched to video by handleReplaceVideoMedia are left alone, which is why the
     * video pass must run first. Otherwise the inserted page itself is retagged in place, and
     * out-of-range indices are ignored.
     */
    private fun handleReplaceSplashMedia(group: Int, indexCache: MediaIndexMarker, chapterPagerList: ArrayList<ChapterPager>) {
        val index = indexCache.index
        if (indexCache.marker == "Chapter_Inner_Video") {
            LogUtils.e("MediaInsert", "当前索引为激励视频广告，暂不需要替换为开屏广告: Group=$group, PagerIndex=$index")
            return
        }
        if (index >= 0 && index < chapterPagerList.size) {
            chapterPagerList[index].mediaMarker = "Chapter_Inner_Splash"
            LogUtils.e("MediaInsert", "需要替换为开屏广告的章中索引为: Group=$group, PagerIndex=$index, MediaMarker=${chapterPagerList[index].mediaMarker}")
        }
    }

    /**
     * The cached marker is updated even when the index check fails, so the splash pass skips this
     * slot either way. For a valid index, the content page just before the inserted slot takes the
     * video marker, and the inserted page's index is queued for removal. The video therefore
     * replaces the slot instead of adding a page. Index 0 is excluded because no page precedes it.
     */
    private fun handleReplaceVideoMedia(group: Int, indexCache: MediaIndexMarker, chapterPagerList: ArrayList<ChapterPager>, removedMediaContainIndexSet: HashSet<Int>) {
        indexCache.marker = "Chapter_Inner_Video"
        val index = indexCache.index
        if (index > 0 && index < chapterPagerList.size) {
            chapterPagerList[index - 1].mediaMarker = "Chapter_Inner_Video"
            LogUtils.e("MediaInsert", "需要替换为激励视频广告的章中索引为: Group=$group, PagerIndex=$index, MediaMarker=${chapterPagerList[index - 1].mediaMarker}")
            removedMediaContainIndexSet.add(index)
        }
    }

    /**
     * Returns spread-out positions in the marker list. With at most two markers, positions are
     * spaced evenly from 0 to the last one, so 2 markers with 1 replacement gives [0]. Otherwise
     * the first and last markers are held out. If enough replacements are allowed, every middle
     * position is returned; if not, the middle span is split into replaceCount + 1 segments. For
     * example, 10 markers with 3 replacements gives availableCount 8, segmentLength 2.0 and
     * positions 3, 5 and 7.
     */
    private fun loadReplaceVideoMediaIndexes(mediaInsertCount: Int, replaceCount: Int): List<Int> {
        if (mediaInsertCount <= 2) {
            return (0..<replaceCount).map {
                it * (mediaInsertCount - 1) / (replaceCount - 1).coerceAtLeast(1)
            }
        }
        val availableCount = (mediaInsertCount - 2)
        if (replaceCount >= availableCount) {
            return (1..< mediaInsertCount - 1).toList()
        }
        val segmentLength = availableCount.toDouble() / (replaceCount + 1)
        return (1..replaceCount).map {
            (segmentLength * it).toInt().plus(1).coerceAtMost(availableCount)
        }
    }

    /**
     * Deletes pages whose pre-removal position is in the set. The counter advances on every
     * element, removed or not, so it keeps counting original positions and earlier removals do not
     * shift later matches.
     */
    private fun removePagerInnerMediaIndex(group: Int, chapterPagerList: ArrayList<ChapterPager>, removedMediaContainIndexSet: HashSet<Int>?) {
        if (removedMediaContainIndexSet.isNullOrEmpty()) {
            return
        }
        LogUtils.e("MediaInsert", "需要删除的章中广告索引为: Group=$group, Indexes=$removedMediaContainIndexSet")
        chapterPagerList.iterator().run {
            var index = 0
            while (hasNext()) {
                next()
                if (index in removedMediaContainIndexSet) remove()
                index++
            }
        }
    }

    /**
     * Mutates and returns the same list, untouched when it is empty or when checkShouldInsertMedia
     * fails. Otherwise inline slots are added only when the reader is not ad-free and chapter
     * insertion is enabled, and a trailing page may be appended in either case.
     */
    fun insertChapterMedia(group: Int, chapterPagerList: ArrayList<ChapterPager>): ArrayList<ChapterPager> {
        LogUtils.e("MediaInsert", "insertChapterMedia: group=$group, pagerCount=${chapterPagerList.size}")

        if (chapterPagerList.isEmpty()) {
            LogUtils.e("MediaInsert", "结果: 分页列表为空，跳过广告插入")
            return chapterPagerList
        }
        if (!checkShouldInsertMedia(group)) {
            LogUtils.e("MediaInsert", "结果: checkShouldInsertMedia=false，跳过广告插入")
            return chapterPagerList
        }
        var removedMediaContainIndexSet: HashSet<Int>? = null
        val withoutMediaStatus = checkWithoutMediaStatus()
        LogUtils.e("MediaInsert", "checkWithoutMediaStatus=$withoutMediaStatus (true=免广告), insertChapterInnerMedia=${ReaderMediaManager.isChapterInsertEnabled()}")
        if (!withoutMediaStatus && ReaderMediaManager.isChapterInsertEnabled()) {
            // The frequency is requested with group + 1 and is the number of content pages placed
            // before each inserted slot.
            var frequency = ReaderMediaManager.getChapterInsertFrequency(group + 1)
            LogUtils.e("MediaInsert", "插入频率: frequency=$frequency, pagerSize=${chapterPagerList.size}")

            if (frequency > 0 && chapterPagerList.size > frequency) {
                // Each step skips the inserted page plus frequency content pages, and the loop
                // bound grows with the list. With 10 pages and frequency 3, slots go in at 3, 7
                // and 11 as the list grows to 13. Every slot then follows three content pages, and
                // the last original page ends up at 12.
                val insertSteps = frequency + 1
                val mediaIndexCache = ArrayList<MediaIndexMarker>((chapterPagerList.size / insertSteps))
                LogUtils.e("MediaInsert", "开始插入章中信息流广告: Group=$group, PagerCount=${chapterPagerList.size}")
                while (frequency < chapterPagerList.size) {
                    // The new page copies the offset of the page just before it. Frequency is at
                    // least 1 here, so that page exists.
                    chapterPagerList.add(frequency, createMediaNovelPage(group, frequency, chapterPagerList.getOrNull(frequency - 1)?.offset ?: 0, "Chapter_Inner"))
                    mediaIndexCache.add(MediaIndexMarker(frequency, "Chapter_Inner"))
                    frequency += insertSteps
                }
                LogUtils.e("MediaInsert", "章中信息流广告插入完成: Group=$group, PagerCount=${chapterPagerList.size}, InsertIndexes=$mediaIndexCache")
                if (mediaIndexCache.isNotEmpty()) {
                    // The order of these three calls matters. Video runs first so it can mark
                    // cache entries that the splash pass then skips, and removal runs last so the
                    // stored indices still match the list.
                    removedMediaContainIndexSet = checkReplaceVideoMedia(group, mediaIndexCache, chapterPagerList)
                    checkReplaceSplashMedia(group, mediaIndexCache, chapterPagerList)
                    removePagerInnerMediaIndex(group, chapterPagerList, removedMediaContainIndexSet)
                }
            } else {
                LogUtils.e("MediaInsert", "结果: 不满足插入条件 (frequency=$frequency <= 0 或 pagerSize=${chapterPagerList.size} <= frequency)")
            }
        } else {
            LogUtils.e("MediaInsert", "结果: 跳过章中广告插入 (withoutMedia=$withoutMediaStatus 或 insertChapterInnerMedia=${ReaderMediaManager.isChapterInsertEnabled()})")
        }
        // If the final page is an ad slot, its position is regenerated from its current index,
        // because removals before it can shift that index.
        if (chapterPagerList.last().mediaMarker.isNotEmpty()) {
            chapterPagerList.last().mediaPosition = generateMediaPosition(group, chapterPagerList.size - 1)
        }
        // When the reader is not ad-free and isMediaDisabled() returns true, a "Chapter_Between"
        // slot is appended with the last page's offset. Otherwise, a double-reward task whose
        // rewardStatus is false, if there is one, is appended as a task page.
        if (!withoutMediaStatus && ReaderMediaManager.isMediaDisabled()) {
            chapterPagerList.add(createMediaNovelPage(group, chapterPagerList.size, chapterPagerList.last().offset, "Chapter_Between"))
        } else {
            ReaderMediaManager.getDoubleReward()?.let { novelPage ->
                if (!novelPage.rewardStatus) {
                    chapterPagerList.add(createTaskNovelPage(chapterPagerList.last().offset, novelPage))
                }
            }
        }
        return chapterPagerList
    }
}
