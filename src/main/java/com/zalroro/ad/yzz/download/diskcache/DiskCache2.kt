/*
 * Defines a key-based disk cache contract: get returns a Snapshot for a key, edit hands a Writer2
 * an array of output streams, delete removes a key, and CacheProvider builds instances.
 */
package com.zalroro.ad.yzz.download.diskcache

import java.io.File
import java.io.InputStream
import java.io.OutputStream

interface DiskCache2{
    fun get(key: String): Snapshot?

    fun edit(key: String, writer: Writer2)

    fun delete(key: String?):Boolean

    interface Snapshot{
        fun getFile(): File?

        fun openStream(): InputStream?

        fun getInputStream(index: Int): InputStream?

        fun close()
    }

    fun interface Writer2{
        fun write(streams: Array<OutputStream>?): Boolean
    }

    interface CacheProvider{
        fun create(): DiskCache2?
    }
}
