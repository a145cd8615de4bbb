/*
 * Wraps a JournalDiskCache built from the same directory, size limit and value count, and exposes
 * the DiskCache2 operations, each passed with this instance and its arguments to an external
 * helper.
 */
package com.zalroro.ad.yzz.download.diskcache

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import java.io.File

// Method bodies are resolved at runtime by the protection SDK.
class DiskCacheFacade(directory: File, maxSize: Long, valueCount: Int) :
    DiskCache2 {
    @JvmField
    val delegate: JournalDiskCache

    init {
        // The delegate is created in the constructor, so each facade owns one JournalDiskCache,
        // whose constructor raises a valueCount below 1 to 1.
        delegate = JournalDiskCache(directory, maxSize, valueCount)
    }

    override fun get(key: String): DiskCache2.Snapshot? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14199, this, key) as DiskCache2.Snapshot?
    }

    override fun edit(key: String, writer: DiskCache2.Writer2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14194, this, key, writer)
    }

    override fun delete(key: String?): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14193, this, key)
    }

    companion object {
        /**
         * Volatile, so a write from one thread is seen by other threads reading it.
         */
        @Volatile
        @JvmField
        var instance: DiskCache2? = null

        fun create(directory: File, maxSize: Long, valueCount: Int): DiskCache2? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14198, this, directory, maxSize, valueCount) as DiskCache2?
        }
    }
}
