/*
 * Holds process-wide state for building the download disk cache: an application Context set
 * through init, and a default CacheProvider whose create call is passed to an external helper.
 */
package com.zalroro.ad.yzz.download.diskcache

import android.content.Context
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import java.io.File

// Method bodies are resolved at runtime by the protection SDK.
class DiskCacheProvider {
    companion object {
        @JvmField
        var appContext: Context? = null

        @JvmField
        val defaultProvider: DiskCache2.CacheProvider = object : DiskCache2.CacheProvider{
            var file: File? = null
            // 40 MiB: 40 × 1024 × 1024 = 41,943,040 bytes.
            val maxSize: Long = 40L * 1024 * 1024
            // A value count of 2; JournalDiskCache keeps it unchanged because it is at least 1.
            val valueCount: Int = 2
            override fun create(): DiskCache2? {
                return A0e441261900a35f199a5577b926bef834f80ec68.l(-14117, this, null) as DiskCache2?
            }
        }

        fun init(context: Context?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14119, this, context)
        }


        fun getCache(): DiskCache2? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14120, this, null) as DiskCache2?
        }
    }
}
