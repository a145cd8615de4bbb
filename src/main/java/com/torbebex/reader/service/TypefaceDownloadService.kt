/*
 * Downloads a font by file name, writes it to a temporary file under the app's external cache font
 * folder, then renames it to the final name, reporting progress, completion or failure to the
 * single static eventListener. startService packs the file name and list position into the intent,
 * and onHandleIntent reads them back and subscribes to CommonService's download. Because of
 * observeOn(Schedulers.io()), the response body is written on an RxJava io thread. Every event
 * carries progress, fileName and position, so a listener can update the matching list row.
 */
package com.torbebex.reader.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.torbebex.basic.BasicApplication
import com.torbebex.reader.download.DownloadEvent
import com.mitabex.basic.net.api.service.CommonService
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.ResponseBody

/**
 * 字体下载
 */
class TypefaceDownloadService: IntentService("typeface_download_service") {

    companion object {
        const val DEFAULT_FONT_KEY = "default"

        const val TYPEFACE_FILE_1 = "沐瑶软笔手写体(Muyao-Softbrush).ttf"
        const val TYPEFACE_FILE_2 = "字魂扁桃体.ttf"
        const val TYPEFACE_FILE_3 = "思源宋体SC-Bold.otf"
        const val TYPEFACE_FILE_4 = "思源黑体SourceHanSansCN-Medium.ttf"
        const val TYPEFACE_FILE_5 = "思源柔黑体.ttf"
        const val TYPEFACE_FILE_6 = "星汉等宽(milky-mono-cn-extralight).ttf"
        const val TYPEFACE_FILE_7 = "霞鹜新晰黑（LXGWNewClearGothic-Book）.ttf"

        /**
         * 获取字体文件路径
         */
        fun getFontFilePath(name: String): String {
            return BasicApplication.getApplication().externalCacheDir?.absolutePath + "/font/" + name
        }

        /**
         * 字体文件是否存在
         */
        fun fontExists(fileName: String): Boolean {
            val filePath = getFontFilePath(fileName)
            // Only the final name is checked; a download still in progress lives under the ".tmp"
            // name and does not count as present.
            return File(filePath).exists()
        }

        /**
         * 启动字体下载服务
         */
        fun startService(context: Context, typefaceFileName: String, position: Int) {
            // These extra keys must match the ones read in onHandleIntent.
            val intent = Intent(context, TypefaceDownloadService::class.java)
            intent.putExtra("Typeface_Position", position)
            intent.putExtra("Typeface_File_name", typefaceFileName)
            context.startService(intent)
        }

        /**
         * There is one listener slot, and setting it replaces any earlier one; it is invoked from
         * whichever thread runs the download callbacks, not necessarily the main thread.
         */
        var eventListener: ((DownloadEvent) -> Unit)? = null
    }

    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        // A missing position falls back to 0, and a missing or empty file name ends the call
        // without any event.
        val adapterPosition = intent.getIntExtra("Typeface_Position", 0)
        val fileName = intent.getStringExtra("Typeface_File_name")
        if (fileName.isNullOrEmpty()) {
            return
        }
        // The URL is the app.resUrl system property, or a fixed fallback base, followed by
        // "/fonts/" and the file name; a request error sends only the error event.
        CommonService.service
            .downloadFile((System.getProperty("app.resUrl") ?: "https://res.example") + "/fonts/" + fileName)
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    notifyDownloadError(fileName, adapterPosition)
                },
                onNext = {
                    writeResponseToFile(it, fileName, adapterPosition)
                }
            )
    }

    /**
     * 下载错误
     */
    private fun notifyDownloadError(tag: String, position: Int) {
        // Error events carry progress -1 along with the same fileName and position keys as the
        // other events.
        eventListener?.invoke(
            DownloadEvent(
                98,
                hashMapOf("progress" to -1, "fileName" to tag, "position" to position)
            )
        )
    }

    /**
     * 下载完成
     */
    private fun notifyDownloadFinished(progress: Int, tag: String, position: Int) {
        eventListener?.invoke(
            DownloadEvent(
                97,
                hashMapOf("progress" to progress, "fileName" to tag, "position" to position)
            )
        )
    }

    /**
     * 下载进度
     */
    private fun notifyDownloadProgress(progress: Int, tag: String, position: Int) {
        eventListener?.invoke(
            DownloadEvent(
                96,
                hashMapOf("progress" to progress, "fileName" to tag, "position" to position)
            )
        )
    }

    /**
     * 将下载内容写入字体文件
     */
    private fun writeResponseToFile(body: ResponseBody, tag: String, position: Int) {
        var inputStream: InputStream? = null
        var out: FileOutputStream? = null
        try {
            inputStream = body.byteStream()
            val buff = ByteArray(1024 * 4)
            var downloaded: Long = 0
            val target = getFontFilePath(tag)
            // contentLength is -1 when the server does not send a length; then the progress stays 0
            // until the download finishes.
            val totalLength: Long = body.contentLength()
            //输出的文件流
            val tmpFile = File("$target.tmp")
            val parentDir = tmpFile.parentFile
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs()
            }
            // A leftover ".tmp" file from an earlier attempt is removed; the FileOutputStream
            // below creates the file anew in either case.
            if (!tmpFile.exists()) {
                tmpFile.createNewFile()
            } else {
                tmpFile.delete()
            }
            out = FileOutputStream(tmpFile)
            while (true) {
                val readCount = inputStream.read(buff)
                if (readCount <= 0) {
                    break
                }
                out.write(buff, 0, readCount)
                downloaded += readCount.toLong()
                // For example, with totalLength 200000 and 4096 bytes downloaded, 4096 / 200000 *
                // 100 = 2.048, which truncates to 2. When the length is unknown (-1), every chunk
                // reports 0.
                val progress = if (totalLength > 0) (downloaded * 1.0f / totalLength * 100).toInt() else 0
                // The chunk that brings downloaded up to exactly totalLength sends no progress
                // event; the finished event with 100 follows instead.
                if (downloaded != totalLength) {
                    //下载中
                    notifyDownloadProgress(progress, tag, position)
                }
            }
            //更改临时文件名
            tmpFile.renameTo(File(target))
            out.flush()
            //下载完成
            notifyDownloadFinished(100, tag, position)
        } catch (e: Exception) {
            // Any I/O failure during the write sends the error event; the partial ".tmp" file
            // stays behind until the next attempt deletes it.
            e.printStackTrace()
            //下载错误
            notifyDownloadError(tag, position)
        } finally {
            try {
                inputStream?.close()
                out?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
