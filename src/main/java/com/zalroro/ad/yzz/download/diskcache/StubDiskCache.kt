/*
 * A DiskCache2 with no fields or constructor arguments, whose get, edit and delete each pass this
 * instance and the key (plus the writer for edit) to the external helper.
 */
package com.zalroro.ad.yzz.download.diskcache

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68

// Method bodies are resolved at runtime by the protection SDK.
class StubDiskCache : DiskCache2{
    override fun get(key: String): DiskCache2.Snapshot? =
        A0e441261900a35f199a5577b926bef834f80ec68.l(-14121, this, key) as DiskCache2.Snapshot?

    override fun edit(key: String, writer: DiskCache2.Writer2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14124, this, key, writer)
    }

    override fun delete(key: String?): Boolean =
        A0e441261900a35f199a5577b926bef834f80ec68.z(-14123, this, key)
}
