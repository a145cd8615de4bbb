package net.ralterio.kit.utils.cache

import android.content.Context
import java.io.File
import java.math.BigDecimal

/**
 * Measures and clears the app's cache folders (internal and external cache).
 */
object DataCleanManager {

    fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /** The size of the cache folders as text, e.g. "0B", "512.00KB", "1.25MB". */
    fun getTotalCacheSize(context: Context): String = getFormatSize(cacheDirs(context).sumOf { getFolderSize(it) }.toDouble())

    /** Deletes what the cache folders hold; the folders themselves stay. */
    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    fun getFolderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { getFolderSize(it) } ?: 0L else file.length()

    fun getFormatSize(size: Double): String {
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024
        if (value < 1) return "0B"
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit]
    }
}
