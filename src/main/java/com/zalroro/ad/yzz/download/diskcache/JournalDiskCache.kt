/*
 * Implements DiskCache2 over a directory with a byte limit and a value count, and holds a Journal
 * reference. get, edit, delete, size and getJournal are each passed to an external helper with
 * this instance and their argument, and the result is cast to the declared type.
 */
package com.zalroro.ad.yzz.download.diskcache

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import java.io.File

// Method bodies are resolved at runtime by the protection SDK.
class JournalDiskCache(
    directory: File,
    maxSize: Long,
    valueCount: Int
) : DiskCache2 {
    @JvmField
    val directory: File
    /**
     * Starts null; the constructor does not set it.
     */
    @JvmField
    var journal: Journal? = null
    @JvmField
    val maxSize: Long
    @JvmField
    val valueCount: Int
    @JvmField
    val tag = "DiskCheW"

    init {
        this.directory = directory
        this.maxSize = maxSize
        // Clamps the value count to at least 1: 0 or -3 becomes 1, and 2 stays 2.
        this.valueCount = if ((valueCount < 1)) 1 else valueCount
    }

    fun getJournal(): Journal? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14144, this, null) as Journal?
    }

    override fun get(key: String): DiskCache2.Snapshot? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14142, this, key) as DiskCache2.Snapshot?
    }

    override fun edit(key: String, writer: DiskCache2.Writer2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14141, this, key, writer)
    }

    override fun delete(key: String?): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14143, this, key)
    }

    fun size(): Int {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-14115, this, null)
    }
}
