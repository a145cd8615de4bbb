/*
 * Checks free space in the app cache directory from ReplaceConstants and deletes files there.
 * deleteFile and deleteBookFiles both delegate to deleteRecursive, which deletes depth-first.
 */
@file:JvmName("FileUtilKt")

package com.renrezo.base.utils.file

import android.os.StatFs
import com.torbebex.basic.bean.Book
import com.mitabex.basic.util.ReplaceConstants
import java.io.File

/**
 * Returns false when the directory can't be created; otherwise it needs more than 20,971,520 free
 * bytes. For example, 5000 blocks of 4096 bytes give 20,480,000 bytes, which returns false.
 */
fun isStorageAvailable(): Boolean {
    val fileDir = File(ReplaceConstants.getInstance().APP_CACHE_DIRS)
    if (!fileDir.exists()) {
        fileDir.mkdirs()
    }
    if (!fileDir.exists()) {
        return false
    }

    val stat = StatFs(ReplaceConstants.getInstance().APP_CACHE_DIRS)
    // Converting to Long before multiplying keeps the byte count from overflowing Int on large
    // volumes.
    val availableBlocks = stat.availableBlocks.toLong()
    val blockSize = stat.blockSize.toLong()
    val availableSize = availableBlocks * blockSize
    // Require more than 20 MB of free space
    if (availableSize <= 20 * 1024 * 1024) {
        return false
    }
    return true
}

/**
 * Null gives false. The first failing child stops the loop, so later children and the directory
 * itself stay in place.
 */
fun deleteRecursive(file: File?): Boolean {
    if (file != null && file.isDirectory) {
        val children = file.list()
        if (children != null) {
            for (s in children) {
                val success = deleteRecursive(File(file, s))
                if (!success) {
                    return false
                }
                try {
                    // An interruption is printed and ignored, and deletion continues.
                    Thread.sleep(1)
                } catch (ex: InterruptedException) {
                    ex.printStackTrace()
                } catch (ex: IllegalArgumentException) {
                    ex.printStackTrace()
                }
            }
        }
    }
    return file?.delete() ?: false
}

fun deleteFile(file: File) {
    if (file.isDirectory) {
        deleteRecursive(file)
    } else if (file.exists()) {
        file.delete()
    }
}

fun deleteBookFiles(book: Book) {
    // No separator is added, so the book folder lies inside the cache directory only if
    // APP_CACHE_DIRS ends with one.
    val path = (ReplaceConstants.getInstance().APP_CACHE_DIRS
            + book.bookId)
    deleteRecursive(File(path))
}
