/*
 * Maps a download URL to a local .apk file inside a DT/down folder under the application's
 * external cache directory. The file is named by the URL's hashCode, and the object reports
 * whether that file is already present.
 */
package com.mitabex.basic.util

import com.torbebex.basic.BasicApplication

import java.io.File

/**
 * 公共文件工具类
 **/
object YouthFileUtils {
    /**
     * The directory is resolved on first use and kept for the object's lifetime.
     */
    private val downloadDirLazy by lazy { createDownloadDir() }
    private fun createDownloadDir(): File {
        return File(BasicApplication.getApplication().externalCacheDir, "/DT/down/")
    }
    private fun getDownloadDir(): File {
        return downloadDirLazy
    }

    fun isDownloaded(url: String?): Boolean {
        return url != null && url.isNotEmpty() && getApkFile(url)?.let {
            // Existence alone is not enough: the file must also be larger than 100 bytes.
            it.exists() && it.length() > 100
        } == true
    }

    fun getApkFile(url: String?): File? {
        // URLs with equal hashCode values map to the same file name.
        return if (url == null || url.isEmpty()) null else File(getDownloadDir(), url.hashCode().toString() + ".apk")
    }
}
