/*
 * Lists and orders a directory's entries for a text-file browser. Only subdirectories and files
 * whose name contains ".txt" are kept, directories sort ahead of files, and names within each
 * group compare case-insensitively.
 */
package net.ralterio.kit.utils.local

import java.io.File

/**
 * Folds each differing char through upper then lower case and returns the first difference, else
 * the length difference. For example, "b.txt" against "A.txt" gives 'b' - 'a' = 1, so "A.txt"
 * sorts first.
 */
private fun compareIgnoreCase(left: String, right: String): Int {
    val lenDiff = left.length - right.length
    val limit = minOf(left.length, right.length)
    var offset = 0
    while (offset < limit) {
        val cl = left[offset]
        val cr = right[offset]
        if (cl != cr) {
            if (Character.toUpperCase(cl) != Character.toUpperCase(cr)) {
                val ul = Character.toLowerCase(Character.toUpperCase(cl))
                val ur = Character.toLowerCase(Character.toUpperCase(cr))
                if (ul != ur) {
                    return ul - ur
                }
            }
        }
        offset++
    }
    return lenDiff
}

fun File.listTextFiles(): List<File>? {
    return listFiles { file -> isTextFile(file) }?.toList()
}

private fun isTextFile(file: File?): Boolean {
    fun isDirectory(): Boolean = file?.isDirectory == true
    // contains matches ".txt" anywhere in the name, so "a.txt.bak" also passes.
    fun isFile(): Boolean = file?.isFile == true && file.name.contains(".txt")
    return isDirectory() || isFile()
}

fun File.listSortedFiles(): List<File>? {
    return listTextFiles()?.sortedWith(Comparator { left, right ->
        when {
            (left.isDirectory && right.isFile) -> -1
            left.isFile && right.isDirectory -> 1
            else -> compareIgnoreCase(left.name, right.name)
        }
    })
}

fun File.getDisplayPath(): String {
    return "路径：" + path.replace("/storage/emulated/0", "本地")
}
