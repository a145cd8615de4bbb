/*
 * Implements DownloadInfo for one task. The constructor stores the id and path in public fields,
 * while the overridden taskId and filePath getters are served by an external helper.
 */
package com.zalroro.ad.yzz.download.scene

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68

// Accessor bodies are resolved at runtime by the protection SDK.
class FileTask(taskId: Int, filePath: String) : DownloadInfo {
    @JvmField
    val id: Int = taskId

    @JvmField
    val path: String = filePath

    override val taskId: Int
        get() = A0e441261900a35f199a5577b926bef834f80ec68.i(-14047, this, null)

    override val filePath: String
        get() = A0e441261900a35f199a5577b926bef834f80ec68.l(-14042, this, null) as String
}
