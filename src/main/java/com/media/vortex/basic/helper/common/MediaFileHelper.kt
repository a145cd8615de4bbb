/*
 * Wraps local file operations so that null or empty paths and thrown exceptions become logged
 * fallback values (false, null or -1) instead of crashes. It also builds ACTION_VIEW intents that
 * open a file with a MIME type derived from its extension. Media caching uses one lazily created
 * directory under the application's external cache dir. Each URL maps to the md5() of the URL plus
 * an .apk or .mp4 suffix, so the same URL always resolves to the same file. Every cache-path
 * method calls ensureCacheDirectory first, and GlobalConfig.application must be available before
 * cacheDirectory is first read.
 */
package com.media.vortex.basic.helper.common

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider
import androidx.core.net.toUri

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.md5

import com.media.vortex.basic.private_.MediaPrivateLogger

import java.io.File

/**
 *
 * 功能: 聚合广告SDK本地文件帮助类
 *
 */
object MediaFileHelper {

    /** 日志标识 */
    private const val tag = "MobFileHelper"

    /** 缓存目录 */
    val cacheDirectory: File by lazy {
        // Evaluated once, on first access; the File is then fixed for the process. The directory
        // itself is not created here but by ensureCacheDirectory.
        val application = GlobalConfig.application
        File(application.externalCacheDir, "/DT/mob/cache/")
    }

    /**
     * 创建一个打开文件的意图
     */
    fun createOpenFileIntent(context: Context, filePath: String?): Intent? {
        // 检查文件路径是否为空或null
        if (filePath == null || filePath.isEmpty()) {
            MediaPrivateLogger.warning(tag, "文件路径为空，无法创建Intent~")
            return null
        }
        // 尝试创建一个打开文件的意图
        return runCatching {
            // 创建一个文件对象
            val myFile = File(filePath)
            // 检查文件是否存在
            if (!myFile.exists()) {
                MediaPrivateLogger.warning(tag, "文件不存在，无法创建Intent: FilePath=$filePath")
                // The labelled return leaves only the runCatching block, so a missing file yields
                // null without passing through onFailure.
                return@runCatching null
            }

            // 创建一个打开文件的意图
            val intent = Intent(Intent.ACTION_VIEW)

            // 获取文件URI字符串
            val url = myFile.toUri().toString()
            // 获取文件扩展名
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            // 获取文件扩展名对应的MIME类型
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

            // 默认使用文件的URI作为数据源
            var uri = myFile.toUri()

            // 尝试使用FileProvider获取一个安全的URI
            runCatching {
                uri = FileProvider.getUriForFile(
                    context,  // 上下文对象
                    "${context.applicationInfo.packageName}.YouthMobProvider",  // 使用应用包名和固定后缀
                    myFile  // 文件对象
                )
            }.onFailure { MediaCommonHelper.logException(it) }

            // 授予URI读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // 添加标志，以便于在新任务中启动应用
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 设置数据源和MIME类型
            intent.setDataAndType(uri, mimeType)

            // The intent's type is null when the extension is unknown. For "/sdcard/a.apk", the
            // extension "apk" maps to application/vnd.android.package-archive.
            intent
        }.onFailure {
            // Any other exception while building the intent is logged and turned into null.
            MediaCommonHelper.logException(it)
        }.getOrNull()
    }

    /**
     * 检查指定路径的文件是否存在
     */
    fun fileExists(filePath: String?): Boolean =
        if (filePath == null || filePath.isEmpty()) {
            //文件路径为空，无法检查文件是否存在~
            MediaPrivateLogger.warning(tag, "文件路径为空，无法检查文件是否存在~")
            false
        } else {
            // Exceptions are logged and reported as false, which looks the same to callers as a
            // missing file.
            runCatching { File(filePath).exists() }.onFailure {
                MediaCommonHelper.logException(it)
            }.getOrDefault(false)
        }

    /**
     * 创建文件目录
     */
    fun createDirectory(filePath: String?): Boolean =
        if (filePath == null || filePath.isEmpty()) {
            MediaPrivateLogger.warning(tag, "文件路径为空，无法创建文件目录~")
            false
        } else {
            // The result is isSuccess, so it is true whenever no exception was thrown. That
            // includes a directory that already existed and a mkdirs call that returned false,
            // because mkdirs' own boolean is not checked.
            runCatching {
                //创建文件目录
                File(filePath).apply {
                    if (!exists()) {
                        mkdirs()
                        MediaPrivateLogger.info(tag, "创建文件目录成功: FilePath=$filePath")
                    }
                }
            }.onFailure {
                MediaCommonHelper.logException(it)
            }.isSuccess
        }

    /**
     * 删除文件
     */
    fun deleteFile(filePath: String?): Boolean =
        if (filePath == null || filePath.isEmpty()) {
            MediaPrivateLogger.warning(tag, "文件路径为空，无法删除文件~")
            false
        } else {
            runCatching {
                // When the file exists, the result is delete()'s own boolean, so a failed deletion
                // returns false.
                File(filePath).let { file ->
                    if (file.exists()) {
                        file.delete().also { success ->
                            if (success) {
                                MediaPrivateLogger.info(tag, "文件删除成功: FilePath=$filePath")
                            } else {
                                MediaPrivateLogger.warning(tag, "文件删除失败: FilePath=$filePath")
                            }
                        }
                    } else {
                        true //文件不存在，视为成功
                    }
                }
            }.onFailure {
                MediaCommonHelper.logException(it)
            }.getOrDefault(false)
        }

    /**
     * 获取文件扩展名
     */
    fun getFileExtension(filePath: String?): String? =
        if (filePath == null || filePath.isEmpty()) {
            MediaPrivateLogger.warning(tag, "文件路径为空，无法获取文件扩展名~")
            null
        } else {
            runCatching {
                val file = File(filePath)
                val url = file.toUri().toString()
                // ifEmpty turns the empty string returned for a name without an extension into
                // null. For example, "/a/b/readme" gives null and "/a/b/c.mp4" gives "mp4".
                MimeTypeMap.getFileExtensionFromUrl(url).ifEmpty { null }
            }.onFailure {
                MediaCommonHelper.logException(it)
            }.getOrNull()
        }

    /**
     * 获取文件MIME类型
     */
    fun getMimeType(filePath: String?): String? =
        if (filePath == null || filePath.isEmpty()) {
            MediaPrivateLogger.warning(tag, "文件路径为空，无法获取文件MIME类型~")
            null
        } else {
            runCatching {
                val file = File(filePath)
                val url = file.toUri().toString()
                val extension = MimeTypeMap.getFileExtensionFromUrl(url)
                // Unlike getFileExtension, an empty extension is passed straight on, and the
                // lookup returns null for it or for any unknown extension.
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }.onFailure {
                MediaCommonHelper.logException(it)
            }.getOrNull()
        }

    /**
     * 获取文件大小
     */
    fun getFileSize(filePath: String?): Long =
        if (filePath == null || filePath.isEmpty()) {
            MediaPrivateLogger.warning(tag, "文件路径为空，无法获取文件大小~")
            -1L
        } else {
            // -1 stands for an empty path, a missing file and an exception alike, so callers
            // cannot tell these cases apart. An existing empty file gives 0.
            runCatching { File(filePath).let { if (it.exists()) it.length() else -1L } }.onFailure {
                MediaCommonHelper.logException(it)
            }.getOrDefault(-1L)
        }

    /**
     * 确保缓存目录存在
     * 如果缓存目录不存在，创建它
     */
    fun ensureCacheDirectory() {
        if (!cacheDirectory.exists()) {
            // The result of mkdirs is not checked, and the cache methods go on to build their File
            // either way.
            cacheDirectory.mkdirs()
        }
    }

    /**
     * 返回指定路径的APK文件
     */
    fun getApkFile(url: String?): File? {
        if (url == null || url.isEmpty()) {
            return null
        }

        // 确保缓存目录存在
        ensureCacheDirectory()

        // 使用文件名+扩展名作为缓存key
        val cacheFile = File(cacheDirectory, url.md5() + ".apk")
        // Only the path is returned, and the file may not exist yet. The name is the URL's md5()
        // plus .apk, so repeated calls with one URL yield the same file.
        return cacheFile
    }

    /**
     * 检查APK文件是否已缓存
     * 直接通过文件是否存在来判断
     */
    fun isApkCached(url: String?): Boolean {
        if (url == null || url.isEmpty()) {
            return false
        }
        val cacheFile = getApkFile(url)
        if (cacheFile != null && cacheFile.exists()) {
            // A file of 100 bytes or less is treated as not cached, so an empty or truncated file
            // is not taken as a finished APK.
            if (cacheFile.length() > 100L) {
                return true
            }
        }
        return false
    }

    /**
     * 返回指定路径的缓存视频文件，不存在则返回null
     */
    fun getCachedVideoFile(url: String?): File? {
        if (url == null || url.isEmpty()) {
            return null
        }

        // 确保缓存目录存在
        ensureCacheDirectory()

        // 使用文件名+扩展名作为缓存key
        val cacheFile = File(cacheDirectory, url.md5() + ".mp4")

        // 直接通过文件系统判断文件是否存在
        return if (cacheFile.exists()) cacheFile else null
    }

    /**
     * 返回指定路径的视频文件
     */
    fun getVideoFile(url: String): File {
        // 确保缓存目录存在
        ensureCacheDirectory()

        // 使用文件名+扩展名作为缓存key
        val cacheFile = File(cacheDirectory, url.md5() + ".mp4")
        // Unlike getCachedVideoFile, this returns the path whether or not the file exists. It
        // takes a non-null URL, and an empty URL still yields a name built from its md5().
        return cacheFile
    }

    /**
     * 检查视频文件是否已缓存
     * 直接通过文件是否存在来判断
     */
    fun isVideoCached(url: String?): Boolean {
        // Null or empty URLs are never cached. For any other URL, an existing .mp4 counts even at
        // zero length, unlike the 100-byte minimum in isApkCached.
        if (url == null || url.isEmpty()) {
            return false
        }

        // 确保缓存目录存在
        ensureCacheDirectory()

        // 使用文件名+扩展名作为缓存key
        val cacheFile = File(cacheDirectory, url.md5() + ".mp4")

        // 直接通过文件系统判断文件是否存在
        return cacheFile.exists()
    }
}
