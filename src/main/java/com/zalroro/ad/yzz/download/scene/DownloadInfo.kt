package com.zalroro.ad.yzz.download.scene

/** A download task: its id and the path of the file it writes. */
interface DownloadInfo {
    val taskId: Int
    val filePath: String
}
