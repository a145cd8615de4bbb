/*
 * Fetches a chapter's content, pages it, inserts media pages, records page info and caches the
 * result by chapter sequence, then tells the callback whether any pages came out.
 */
package com.torbebex.reader.viewModel

import com.torbebex.basic.bean.Chapter
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.bean.reader.ChapterSeparated
import com.torbebex.reader.reader.ReaderDataManager
import com.torbebex.reader.reader.helper.ReaderMediaInsertHelper
import com.torbebex.reader.reader.separate.SeparateManager
import com.torbebex.reader.repository.ZhuiShuRepository
import com.orhanobut.logger.Logger

/**
 * 请求指定章节内容并分页，结果通过 callback 返回
 * @param chapters 章节列表
 * @param index 要请求的章节下标
 */
internal suspend fun ReaderViewModel.handleCatalogChapter(
    chapters: List<Chapter>,
    index: Int,
    callback: ((Boolean) -> Unit)?
) {
    val safeIndex = index
    val pagers: ArrayList<ChapterPager>? = try {
        // An out-of-range index throws here and lands in the catch, so the callback gets false.
        val chapter: Chapter = ZhuiShuRepository.requestChapterContent(chapters[safeIndex])

        // 如果章节内容为空，返回false（不崩溃）
        val isNotEmpty = chapter.content?.isNotEmpty() == true
        if (!isNotEmpty) {
            null
        } else {
            // 分页并插入媒体页
            val separated = SeparateManager.separateChapterContent(chapter, chapter.name ?: "")
            // The media helper gets sequence minus one while the cache key is sequence itself,
            // e.g. sequence 5 passes 4 here and caches under 5.
            val insertedPagers = ReaderMediaInsertHelper.insertChapterMedia(chapter.sequence - 1, separated)

            // 设置章节内容
            assignPagerInfo(chapter.sequence, chapter.name ?: "", insertedPagers)

            // 将分页结果添加到缓存中
            ReaderDataManager.chapterSeparatedCache.put(chapter.sequence, ChapterSeparated(chapter, insertedPagers))
            insertedPagers
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        Logger.t(tag).v("请求章节内容失败: Message=${e.message}")
        callback?.invoke(false)
        return
    }

    // An empty page list is still cached above but reported as false here.
    if (!pagers.isNullOrEmpty()) {
        callback?.invoke(true)
    } else {
        callback?.invoke(false)
    }
}
