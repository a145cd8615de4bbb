/*
 * Persists byte content in a DiskLruCache inside a mobCache subdirectory, keyed by the md5 of each
 * caller key or URL. The constructor opens the cache once; if that fails the error is only logged,
 * and every method then does nothing or returns null or false. Writers obtain an editor, fill
 * value index 0 and commit, while readers take a snapshot and read index 0. All methods except
 * putBytes are synchronized on the instance.
 */
package cn.almenex.vortex.basic.diskcache

import cn.almenex.vortex.basic.ext.md5
import com.jakewharton.disklrucache.DiskLruCache
import com.media.vortex.basic.helper.common.MediaCommonHelper
import okio.BufferedSource
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class DiskCache2(
    file: File,
    appVersion: Int = 1
) {
    /**
     * Stays null when opening failed, which turns every operation into a no-op.
     */
    private var diskCache: DiskLruCache? = null

    init {
        val cacheDir = File(file.path + File.separator + "mobCache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        try {
            // One value per entry, so every read and write uses index 0; least recently used
            // entries are evicted beyond 100 MB, and an appVersion different from the one in the
            // journal makes the library drop existing entries.
            diskCache = DiskLruCache.open(
                cacheDir,
                appVersion,
                1,
                104857600L // 100 MB
            )
        } catch (throwable: Throwable) {
            MediaCommonHelper.logException(throwable)
        }
    }

    @Synchronized
    @Throws(IOException::class)
    operator fun contains(url: String): Boolean {
        // The snapshot is closed by use, and the result is true only when an entry exists and
        // could be opened.
        return diskCache?.get(url.md5())?.use { true } == true
    }

    @Synchronized
    @Throws(IOException::class)
    fun putStream(key: String, bufferedSource: BufferedSource) {
        // DiskLruCache returns null while another edit of the same key is open; in that case
        // nothing is written and the source stays open.
        val editor = diskCache?.edit(key.md5())
        if (editor != null) {
            var outputStream: OutputStream? = null
            try {
                outputStream = editor.newOutputStream(0)
                val buffer = ByteArray(1048576) // 1 MB
                var count: Int
                // Copies in chunks of up to 1 MB until read returns -1 at the end of the source.
                while (bufferedSource.read(buffer).also { count = it } != -1) {
                    outputStream.write(buffer, 0, count)
                }
                outputStream.flush()
            } catch (throwable: Throwable) {
                // On a write failure the error is logged, the editor is aborted, and the method
                // returns without rethrowing.
                try {
                    MediaCommonHelper.logException(throwable)
                    try {
                        editor.abort()
                    } catch (innerThrowable: Throwable) {
                        MediaCommonHelper.logException(innerThrowable)
                    }
                } catch (throwable2: Throwable) {
                    try {
                        editor.commit()
                    } catch (innerThrowable: Throwable) {
                        MediaCommonHelper.logException(innerThrowable)
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close()
                        } catch (innerThrowable: Throwable) {
                            MediaCommonHelper.logException(innerThrowable)
                        }
                    }
                    try {
                        bufferedSource.close()
                    } catch (innerThrowable: Throwable) {
                        MediaCommonHelper.logException(innerThrowable)
                    }
                    throw throwable2
                }

                try {
                    editor.commit()
                } catch (throwable2: Throwable) {
                    MediaCommonHelper.logException(throwable2)
                }
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (throwable2: Throwable) {
                        MediaCommonHelper.logException(throwable2)
                    }
                }
                try {
                    bufferedSource.close()
                } catch (throwable2: Throwable) {
                    MediaCommonHelper.logException(throwable2)
                }
                return
            }

            // Success path: commit publishes the written value, then the stream and the source are
            // closed.
            try {
                editor.commit()
            } catch (throwable: Throwable) {
                MediaCommonHelper.logException(throwable)
            }

            try {
                outputStream?.close()
            } catch (throwable: Throwable) {
                MediaCommonHelper.logException(throwable)
            }

            // Once an editor was obtained, the source is closed on every path, so the caller gives
            // up ownership of it.
            try {
                bufferedSource.close()
            } catch (throwable: Throwable) {
                MediaCommonHelper.logException(throwable)
            }
        }
    }

    @Throws(IOException::class)
    fun putBytes(key: String, byteArray: ByteArray) {
        // Same write sequence as putStream, but from an in-memory array and without closing
        // anything the caller supplied.
        val editor = diskCache?.edit(key.md5())
        if (editor != null) {
            var outputStream: OutputStream? = null
            try {
                outputStream = editor.newOutputStream(0)
                outputStream.write(byteArray)
                outputStream.flush()
            } catch (throwable: Throwable) {
                try {
                    MediaCommonHelper.logException(throwable)
                    try {
                        editor.abort()
                    } catch (innerThrowable: Throwable) {
                        MediaCommonHelper.logException(innerThrowable)
                    }
                } catch (throwable2: Throwable) {
                    try {
                        editor.commit()
                    } catch (innerThrowable: Throwable) {
                        MediaCommonHelper.logException(innerThrowable)
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close()
                        } catch (innerThrowable: Throwable) {
                            MediaCommonHelper.logException(innerThrowable)
                        }
                    }
                    throw throwable2
                }

                try {
                    editor.commit()
                } catch (throwable2: Throwable) {
                    MediaCommonHelper.logException(throwable2)
                }
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (throwable2: Throwable) {
                        MediaCommonHelper.logException(throwable2)
                    }
                }
                return
            }

            try {
                editor.commit()
            } catch (throwable: Throwable) {
                MediaCommonHelper.logException(throwable)
            }

            try {
                outputStream?.close()
            } catch (throwable: Throwable) {
                MediaCommonHelper.logException(throwable)
            }
        }
    }

    @Synchronized
    fun getBytes(url: String): ByteArray? {
        // Loads the whole value into memory; returns null when the cache is unavailable or the key
        // has no entry.
        return diskCache?.let { cache ->
            cache.get(url.md5())?.getInputStream(0)?.use { inputStream ->
                inputStream.readBytes()
            }
        }
    }

    @Synchronized
    @Throws(IOException::class)
    fun getStream(url: String): InputStream? {
        // Returns an open stream on the entry's value, which the caller must close.
        return diskCache?.get(url.md5())?.getInputStream(0)
    }
}
