package net.ralterio.kit.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.util.Locale

/**
 * Process helpers for the application start (which process this is) and text formatting helpers
 * for book cards, search suggestions, bookmarks and local files.
 */
object AppUtils {

    /** The name of the current process, or null when the system gives none. */
    fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    /** The main process carries the package name; an unknown name counts as the main process. */
    fun isMainProcess(context: Context): Boolean {
        val name = getProcessName(context) ?: return true
        return name == context.packageName
    }

    /** A word count for book cards: under 10,000 as is ("8000字"), above in 万 ("12.3万字"). */
    fun formatWordCount(count: Int): String = formatCount(count) + "字"

    /** A count in 万 from 10,000 up, with one decimal ("1.2万"), else as is. */
    fun formatCount(count: Int): String =
        if (count < 10000) count.toString() else String.format(Locale.US, "%.1f万", count / 10000f)

    /** Runs of whitespace (spaces, tabs, line breaks, full-width spaces) become one space. */
    fun normalizeText(text: String): String = text.replace(Regex("[\\s\u3000]+"), " ").trim()

    /** The typed search word without the characters a regular expression would read as syntax. */
    fun formatKeyword(input: String): String = input.trim().replace(Regex("[\\\\^$.|?*+()\\[\\]{}]"), "")

    /** A colour as "#RRGGBB" for HTML text. */
    fun colorToString(color: Int): String = String.format("#%06X", 0xFFFFFF and color)

    /**
     * The charset of a text file: its byte-order mark if it has one, else UTF-8 if its first 64 KB
     * decode as UTF-8, else GBK.
     */
    fun getFileCharset(path: String): String {
        val head = ByteArray(65536)
        val length = FileInputStream(path).use { it.read(head) }.coerceAtLeast(0)
        if (length >= 3 && head[0] == 0xEF.toByte() && head[1] == 0xBB.toByte() && head[2] == 0xBF.toByte()) return "UTF-8"
        if (length >= 2 && head[0] == 0xFF.toByte() && head[1] == 0xFE.toByte()) return "UTF-16LE"
        if (length >= 2 && head[0] == 0xFE.toByte() && head[1] == 0xFF.toByte()) return "UTF-16BE"
        // A character cut at the end of a full head is not an error: the input is not at its end.
        val result = Charsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT)
            .onUnmappableCharacter(CodingErrorAction.REPORT)
            .decode(ByteBuffer.wrap(head, 0, length), CharBuffer.allocate(length), length < head.size)
        return if (result.isError) "GBK" else "UTF-8"
    }
}
