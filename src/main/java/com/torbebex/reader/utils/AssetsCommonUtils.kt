/*
 * Copies a bundled license asset into a speech directory, extracts zip archives into a directory,
 * and reads text assets into a string. Each entry point works on its own. The license copy and the
 * unzip catch every Throwable and only log it, so callers get no signal when they fail. md5Hex and
 * its byte formatter exist only for the license comparison.
 */
package com.torbebex.reader.utils

import android.content.Context
import com.mitabex.basic.util.ReplaceConstants
import com.orhanobut.logger.Logger
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object AssetsCommonUtils {
    private val TAG = AssetsCommonUtils::class.java.simpleName

    fun copySpeechLicense(context: Context) {
        try {
            // The target directory comes from a shared constants singleton. If mkdirs cannot
            // create it, the later FileOutputStream throws and the outer catch logs the failure.
            val targetDir = File(ReplaceConstants.getInstance().speechDirPath)
            if (!targetDir.exists()) {
                try {
                    targetDir.mkdirs()
                } catch (se: SecurityException) {
                    se.printStackTrace()
                }
            }
            val targetFile = File(targetDir.absolutePath, "speech_license.licbag")

            val assetManager = context.assets
            val assetName = "speech_license.licbag"

            // 读取 assets 中的内容
            val assetBytes = assetManager.open(assetName).use { it.readBytes() }
            // The whole asset is held in memory, so the same bytes are both hashed and written and
            // the asset is read only once.
            val assetMd5 = md5Hex(assetBytes)

            // 目标文件存在时比对
            if (targetFile.exists()) {
                val existingMd5 = targetFile.inputStream().use { fis ->
                    md5Hex(fis.readBytes())
                }
                if (existingMd5 == assetMd5) {
                    Logger.t(TAG).e("离线语音合成证书无变化，跳过拷贝")
                    // With equal hashes the existing file is never rewritten, so its modification
                    // time is kept.
                    return
                }
            }

            // 不一样或目标不存在 -> 覆盖写入
            FileOutputStream(targetFile).use { fos ->
                fos.write(assetBytes)
            }
            Logger.t(TAG).e("离线语音合成证书已更新: " + targetFile.absolutePath)
        } catch (th: Throwable) {
            Logger.t(TAG).i("离线语音合成证书文件拷贝失败: " + th.message)
            th.printStackTrace()
        }
    }

    fun unzipToDirectory(zipFile: File, directoryPath: String) {
        val targetDir = File(directoryPath)
        if (!targetDir.exists()) {
            targetDir.mkdir()
        }

        try {
            ZipInputStream(zipFile.inputStream()).use { zipIn ->
                var entry: ZipEntry?
                while (zipIn.nextEntry.also { entry = it } != null) {
                    val currentEntry: ZipEntry = entry!!
                    if (!currentEntry.isDirectory) {
                        val extractedFile = File(targetDir, currentEntry.name)
                        // 跳过解压后会落在目标目录之外的条目
                        if (!extractedFile.canonicalPath.startsWith(targetDir.canonicalPath + File.separator)) {
                            continue
                        }
                        // 确保父目录存在
                        val parent: File? = extractedFile.parentFile
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs()
                        }
                        FileOutputStream(extractedFile).use { fos ->
                            zipIn.copyTo(fos)
                        }
                    }
                }
            }
        } catch (th: Throwable) {
            Logger.t(TAG).i("离线语音合成文件解压失败: " + th.message)
            th.printStackTrace()
            // Files already written before the failure stay in place, and the success log is
            // skipped.
            return
        }
        Logger.t(TAG).i("离线语音合成文件解压成功: " + zipFile.absolutePath)
    }

    fun readAssetText(context: Context, fileName: String): String {
        val inputStream: InputStream = context.assets.open(fileName)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        var line: String?
        while (reader.readLine().also { line = it } != null) {
            stringBuilder.append(line)
        }
        reader.close()
        inputStream.close()
        return stringBuilder.toString()
    }

    private fun md5Hex(data: ByteArray): String {
        val digest = MessageDigest.getInstance("MD5").digest(data)
        // Example: a digest byte of -1 formats as ff, because the formatter widens a negative Byte
        // by 256. The 16-byte MD5 therefore always gives 32 lowercase hex characters.
        return digest.joinToString(separator = "") { it.toHexString() }
    }

    private fun Byte.toHexString(): String = "%02x".format(this)
}
