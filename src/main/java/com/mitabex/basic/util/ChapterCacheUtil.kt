package com.mitabex.basic.util

import com.torbebex.basic.bean.Chapter

class ChapterCacheUtil {
    companion object {
        /**
         * A null chapter yields null without touching the cache.
         */
        fun readCachedContent(chapter: Chapter?): String? {
            if (chapter == null) {
                return null
            }
            return DataCache.readCache(chapter)
        }
    }
}
