/*
 * Unpacks a ZIP archive, read from an app asset or from a file path, into a target directory. Both
 * public entry points pass their stream to extractZipStream, which walks the entries in archive
 * order. Each entry is checked by resolveEntry before anything is written, so an entry that would
 * land outside the target aborts the extraction with an IOException. Entries already on disk are
 * skipped unless replaceExisting is set.
 */
package net.ralterio.kit.utils.file

import android.content.Context

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

object ZIPUtils {

    /**
     * targetPath and entryName are joined by plain string concatenation, so targetPath needs a
     * trailing separator. Appending "x" and taking the canonical parent gives the canonical target
     * directory. For example, target "/data/out/" with entry "../evil" resolves to "/data/evil",
     * which lacks the prefix "/data/out/" and throws.
     */
    private fun resolveEntry(targetPath: String, entryName: String): File {
        val file = File(targetPath + entryName)
        val basePath = File(targetPath + "x").canonicalFile.parent ?: File.separator
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        val filePath = file.canonicalPath
        if (filePath != basePath && !filePath.startsWith(prefix)) {
            throw IOException("Zip entry outside of target directory: $entryName")
        }
        return file
    }

    private fun extractZipStream(stream: InputStream, targetPath: String, replaceExisting: Boolean) {
        val zipStream = ZipInputStream(stream)
        var entry = zipStream.nextEntry
        // One 1 MiB buffer is reused for every entry.
        val buffer = ByteArray(1 shl 20)
        while (entry != null) {
            if (entry.isDirectory) {
                val dir = resolveEntry(targetPath, entry.name)
                // Existing entries are kept untouched unless replaceExisting is set; mkdirs also
                // creates any missing parent directories.
                if (!dir.exists() || replaceExisting) {
                    dir.mkdirs()
                }
            } else {
                val file = resolveEntry(targetPath, entry.name)
                if (!file.exists() || replaceExisting) {
                    // Parents are created here for archives that list files without separate
                    // directory entries.
                    file.parentFile?.mkdirs()
                    file.createNewFile()
                    val output = FileOutputStream(file)
                    // read returns -1 at the end of the current entry, so this loop copies exactly
                    // one entry. An existing file is truncated by FileOutputStream even though
                    // createNewFile then does nothing.
                    var count = zipStream.read(buffer)
                    while (count > 0) {
                        output.write(buffer, 0, count)
                        count = zipStream.read(buffer)
                    }
                    output.close()
                }
            }
            entry = zipStream.nextEntry
        }
        zipStream.close()
        stream.close()
    }

    fun extractAsset(context: Context, assetName: String, outputDirectory: String, replaceExisting: Boolean) {
        extractZipStream(context.assets.open(assetName), outputDirectory, replaceExisting)
    }

    /**
     * inputDirectory is opened as the archive file itself.
     */
    fun extractFile(inputDirectory: String, outputDirectory: String, replaceExisting: Boolean) {
        extractZipStream(FileInputStream(inputDirectory), outputDirectory, replaceExisting)
    }
}
