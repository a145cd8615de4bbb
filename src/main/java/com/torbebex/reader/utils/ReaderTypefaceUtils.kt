/*
 * Maps a stored font code to a Typeface loaded from the path TypefaceDownloadService gives for
 * that code's file name, and maps the current setting to a display label. Loaded typefaces go into
 * a process-wide cache keyed by file name, so later lookups of a loaded font skip reading the
 * file. A load that throws resets the stored font setting to the system code, which also changes
 * what getFontDisplayName returns afterwards.
 */
package com.torbebex.reader.utils

import android.graphics.Typeface
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.service.TypefaceDownloadService
import java.io.File
import java.util.Hashtable

object ReaderTypefaceUtils {

    const val SYSTEM_TYPEFACE: String = "system" // 系统默认

    const val MUYAO_BRUSH_TYPEFACE: String = "MYRBSXT" // 沐瑶软笔手写体
    const val ZIHUN_PEACH_TYPEFACE: String = "ZHBTT" // 字魂扁桃体
    const val SOURCE_HAN_SERIF_TYPEFACE: String = "SYST" // 思源宋体
    const val SOURCE_HAN_SANS_TYPEFACE: String = "SYHT" // 思源黑体
    const val SOURCE_HAN_ROUND_TYPEFACE: String = "SYRHT" // 思源柔黑体
    const val XINGHAN_DENGXIAN_TYPEFACE: String = "XHDK" // 星汉等宽
    const val LXGW_NEW_CLEAR_TYPEFACE: String = "XLXXH" // 霞鹜新晰黑

    private val typefaceCache = Hashtable<String, Typeface>()

    private fun loadTypeface(fileName: String): Typeface? {
        // A null result from createFromFile is returned without being cached, so the next call
        // reads the file again.
        if (!typefaceCache.containsKey(fileName)) {
            try {
                val typeface = Typeface.createFromFile(File(TypefaceDownloadService.getFontFilePath(fileName)))
                if (null != typeface) {
                    typefaceCache.put(fileName, typeface)
                }
                return typeface
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This line runs only after an exception. Rewriting the setting makes later lookups
            // through ReaderSetting use the system code.
            ReaderSetting.readerFontTypeface = SYSTEM_TYPEFACE
            return Typeface.DEFAULT
        }
        return typefaceCache.get(fileName)
    }

    fun getTypefaceByType(type: String): Typeface? {
        when (type) {
            MUYAO_BRUSH_TYPEFACE -> return loadTypeface("沐瑶软笔手写体(Muyao-Softbrush).ttf")
            ZIHUN_PEACH_TYPEFACE -> return loadTypeface("字魂扁桃体.ttf")
            SOURCE_HAN_SERIF_TYPEFACE -> return loadTypeface("思源宋体SC-Bold.otf")
            SOURCE_HAN_SANS_TYPEFACE -> return loadTypeface("思源黑体SourceHanSansCN-Medium.ttf")
            SOURCE_HAN_ROUND_TYPEFACE -> return loadTypeface("思源柔黑体.ttf")
            XINGHAN_DENGXIAN_TYPEFACE -> return loadTypeface("星汉等宽(milky-mono-cn-extralight).ttf")
            LXGW_NEW_CLEAR_TYPEFACE -> return loadTypeface("霞鹜新晰黑（LXGWNewClearGothic-Book）.ttf")
        }
        // SYSTEM_TYPEFACE and any unknown code fall through to the platform default.
        return Typeface.DEFAULT
    }

    fun getFontDisplayName(): String {
        val fontTypefaceValue: String = ReaderSetting.readerFontTypeface
        when (fontTypefaceValue) {
            SOURCE_HAN_SERIF_TYPEFACE -> return "思源宋体"
            SOURCE_HAN_SANS_TYPEFACE -> return "思源黑体"
            SOURCE_HAN_ROUND_TYPEFACE -> return " 思源柔黑体"
            MUYAO_BRUSH_TYPEFACE -> return "沐瑶软笔手写体"
            ZIHUN_PEACH_TYPEFACE -> return "字魂扁桃体"
            LXGW_NEW_CLEAR_TYPEFACE -> return "霞鹜新晰黑"
            XINGHAN_DENGXIAN_TYPEFACE -> return "星汉等宽"
        }
        // Unknown codes and SYSTEM_TYPEFACE share the system default label.
        return "系统默认"
    }
}
