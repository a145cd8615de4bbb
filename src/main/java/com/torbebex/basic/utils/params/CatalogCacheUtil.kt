/*
 * Caches catalog data per book and catalog id in a lazily created ParamsHelper store, pairing each
 * entry with a timestamp key. loadCatalog checks that timestamp first: if it is missing or more
 * than 30 days old, both keys are removed and null is returned; otherwise the stored object is
 * read back.
 */
package com.torbebex.basic.utils.params

import com.torbebex.basic.bean.response.actual.CatalogData
import com.torbebex.basic.utils.params.helper.ParamsHelper
import java.util.concurrent.TimeUnit

object CatalogCacheUtil {
    private val helperLazy = lazy { ParamsHelper("DT_CatalogCaches") }

    val helper: ParamsHelper
        get() = helperLazy.value

    fun saveCatalog(bookId: String, catalogId: String, catalogData: CatalogData){
        helper.putObject("catalog_${bookId}_$catalogId", catalogData)
        // 记录保存时间戳
        helper.putLong("catalog_${bookId}_${catalogId}_expire_time", System.currentTimeMillis())
    }

    private val cacheExpireMillis: Long = TimeUnit.DAYS.toMillis(30)

    fun loadCatalog(bookId: String, catalogId: String): CatalogData? {
        // 过期时间戳校验
        val expireTime = helper.getLong("catalog_${bookId}_${catalogId}_expire_time", -1)
        if (expireTime == -1L) {
            // 未找到记录，清理并返回 null
            helper.removeKeys(arrayOf("catalog_${bookId}_$catalogId","catalog_${bookId}_${catalogId}_expire_time"))
            return null
        }
        // The comparison is strict. An entry saved 31 days ago is expired, while one exactly 30
        // days old is still returned.
        val isExpired = System.currentTimeMillis() - expireTime > cacheExpireMillis
        if (isExpired) {
            // 已过期，清理并返回 null
            helper.removeKeys(arrayOf("catalog_${bookId}_$catalogId","catalog_${bookId}_${catalogId}_expire_time"))
            return null
        }
        // 未过期，返回目录数据
        return helper.getObject("catalog_${bookId}_$catalogId", CatalogData::class.java)
    }

}
