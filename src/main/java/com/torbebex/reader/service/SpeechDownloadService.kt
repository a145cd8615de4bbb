/*
 * Downloads offline speech-synthesis zip packages, writes each through a temporary file, renames
 * it, optionally checks its MD5 and unzips it into the speech directory. An Intent decides the
 * mode. The integral mode fetches up to two fixed packages in parallel on IO threads and reports
 * one combined progress value and one final result. The streaming mode fetches one named package
 * and reports progress and result tagged with that name. Events go to the two companion listeners,
 * so a caller should set them before starting the service. Both modes share one progress throttle
 * timestamp.
 */
package com.torbebex.reader.service

import android.app.IntentService
import android.content.Intent

import com.torbebex.reader.download.DownloadEvent
import com.torbebex.reader.utils.AssetsCommonUtils
import com.mitabex.basic.net.api.service.CommonService
import com.mitabex.basic.util.ReplaceConstants
import com.renrezo.base.utils.isNetworkAvailable
import com.orhanobut.logger.Logger

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream

import net.ralterio.kit.utils.encrypt.MD5Utils

import okhttp3.ResponseBody

/**
 *  离线语音合成下载服务
 */
class SpeechDownloadService : IntentService("typeface_download_service") {

    private val logTag = SpeechDownloadService::class.java.simpleName

    /**
     * Result uses -1 for still pending, 0 for failed and 1 for succeeded; progress runs from 0 to
     * 100 for the language package alone.
     */
    private var languageProgress = 0
    private var languageResult = -1

    /**
     * Same encoding as the language pair, for the streaming package.
     */
    private var streamingProgress = 0
    private var streamingResult = -1


    /**
     * Shared by both throttling methods and written from IO threads, so writes are marked volatile
     * to be seen across threads.
     */
    @Volatile
    private var lastProgressTime = 0L


    // 下载一体化引擎文件
    private fun downloadIntegral(language: Boolean, streaming: Boolean) {
        // Offline is reported as a failure at once, before any request is subscribed.
        if (!isNetworkAvailable()) {
            Logger.t(logTag).e("网络连接异常，暂时无法下载～")
            notifyIntegralFailed()
            return
        }

        // onNext sets the result from the write-and-verify step, and checkDownloadResult runs
        // after it completes or errors, so the final event waits for this part.
        if (language) {
            CommonService.service
                    .downloadFileStream((System.getProperty("app.resUrl") ?: "https://speech-res.example") + "/ant/aispeech_tts_zh-cn.zip")
                    .retry(2)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeBy(
                            onNext = {
                                languageResult = if (writeVerifiedSpeechFile(it, "aispeech_tts_zh-cn.zip", "aispeech_tts_zh-cn")) 1 else 0
                            },
                            onError = {
                                it.printStackTrace()
                                languageResult = 0
                                checkDownloadResult()
                            },
                            onComplete = {
                                checkDownloadResult()
                            }
                    )
        } else {
            // A skipped package counts as done at 100 percent, so the averaged progress can reach
            // 100 and the result check is not blocked waiting for it.
            languageResult = 1
            languageProgress = 100
        }

        // Runs alongside the language download, since both subscriptions are non-blocking;
        // whichever finishes second lets checkDownloadResult send the final event.
        if (streaming) {
            CommonService.service
                    .downloadFile((System.getProperty("app.resUrl") ?: "https://speech-res.example") + "/ant/aispeech_tts_BV102_24k_streaming.zip")
                    .retry(2)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeBy(
                            onNext = {
                                streamingResult = if (writeVerifiedSpeechFile(it, "aispeech_tts_BV102_24k_streaming.zip", "aispeech_tts_BV102_24k_streaming")) 1 else 0
                            },
                            onError = {
                                it.printStackTrace()
                                streamingResult = 0
                            },
                            onComplete = {
                                checkDownloadResult()
                            }
                    )
        } else {
            streamingResult = 1
            streamingProgress = 100
        }
    }

    // 写入语音合成文件
    private fun writeVerifiedSpeechFile(body: ResponseBody, fileName: String, folderName: String): Boolean {
        // Returns true only when the MD5 matches the expected value and unzipping does not throw;
        // any Throwable along the way yields false.
        return try {
            val directoryFile = File(ReplaceConstants.getInstance().speechDirectory.toString())
            if (!directoryFile.exists()) {
                try {
                    directoryFile.mkdirs()
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }

            // 读写数据
            val buffer = ByteArray(8 * 1024)

            val inputStream = body.byteStream()
            val outputStream: FileOutputStream
            // Bytes go to a ".tmp" file first and are renamed only after the loop, so the final
            // zip name never points at a half-written download.
            val tmpFile = File(directoryFile.absolutePath, "$fileName.tmp")

            val dirFile = tmpFile.parentFile
            if (dirFile != null && !dirFile.exists()) {
                dirFile.mkdirs()
            }

            // Either branch leaves an empty temporary file open for writing, so bytes from an
            // earlier attempt are not kept.
            outputStream = if (!tmpFile.exists()) {
                tmpFile.createNewFile()
                FileOutputStream(tmpFile)
            } else {
                tmpFile.delete()
                FileOutputStream(tmpFile)
            }

            // 写入文件
            var fileSizeDownloaded = 0L

            val fileSize = body.contentLength()

            while (true) {
                val readCount = inputStream.read(buffer)
                if (readCount <= 0) {
                    break
                }

                outputStream.write(buffer, 0, readCount)
                fileSizeDownloaded += readCount.toLong()

                // For example, 4,194,304 of 8,388,608 bytes gives 0.5 × 100, which is 50.
                val progress = (1f * fileSizeDownloaded / fileSize * 100).toInt()
                // The file name picks which package counter moves; the combined value is then
                // recomputed from both.
                when (fileName) {
                    "aispeech_tts_zh-cn.zip" -> languageProgress = progress
                    "aispeech_tts_BV102_24k_streaming.zip" -> streamingProgress = progress
                }
                reportCombinedProgress()
            }

            outputStream.flush()

            val destFile = File(directoryFile.absolutePath, fileName)
            val renameResult = tmpFile.renameTo(destFile)

            Logger.t(logTag).i("离线语音合成文件拷贝完成, 开始解压文件: RenameResult=$renameResult, FileName=$fileName")

            // 校验文件MD5
            val filePrintResult = MD5Utils.getFileMD5(destFile)

            // The expected digest is chosen by file name; any other name passes without a check.
            val filePrintValid = when (fileName) {
                "aispeech_tts_zh-cn.zip" -> filePrintResult == "eb2ca59612d2d24e08f02fcf2f18d7c2"
                "aispeech_tts_BV102_24k_streaming.zip" -> filePrintResult == "ac2bdd44ebc06cbd8bda5feea56779e1"
                else -> true
            }

            Logger.t(logTag).i("检查离线语音合成文件MD5: Valid=$filePrintValid, FileName=$fileName, FilePrint=$filePrintResult")

            var downloadResult = true

            // On a mismatch the zip is deleted and not unzipped, so a bad download leaves no
            // package behind.
            if (filePrintValid) {
                AssetsCommonUtils.unzipToDirectory(destFile, directoryFile.absolutePath + "/" + folderName)
            } else {
                Logger.t(logTag).e("检查离线语音合成文件MD5失败, FileName=$fileName, FilePrint=$filePrintResult")
                destFile.delete()
                downloadResult = false
            }
            downloadResult
        } catch (th: Throwable) {
            th.printStackTrace()
            Logger.t(logTag).e("WriteDownloadFile Error: ${th.message}")
            return false
        }.apply {
            Logger.t(logTag).e("WriteDownloadFile Success: $fileName")
        }
    }

    @Synchronized
    private fun reportCombinedProgress() {
        // Averages the two package percentages; for example, language 60 and streaming 100 give
        // 160 × 100 / 200 = 80.
        val progress = ((languageProgress + streamingProgress) * 100F / 200).toInt()
        // Sends at most one event per second, but always lets 100 through so the final value is
        // not dropped by the throttle.
        if ((System.currentTimeMillis() - lastProgressTime) >= 1000 || progress == 100) {
            lastProgressTime = System.currentTimeMillis()
            Logger.t(logTag).e("DownloadProgress: Progress=$progress, Thread=${Thread.currentThread().name}")
            notifyIntegralProgress(progress)
        }
    }

    /**
     * Nothing is sent until both results have left -1; then both must be 1 for success, and any 0
     * gives failure.
     */
    private fun checkDownloadResult() {
        Logger.t(logTag).e("Check download result: LanguageComplete=$languageResult, StreamingComplete=$streamingResult")
        if (languageResult != -1 && streamingResult != -1) {
            if (languageResult == 1 && streamingResult == 1) {
                notifyIntegralSuccess()
            } else {
                notifyIntegralFailed()
            }
        }
    }

    private fun notifyIntegralProgress(progress: Int) {
        integralListener?.invoke(DownloadEvent(96, hashMapOf("progress" to progress)))
    }

    private fun notifyIntegralSuccess() {
        integralListener?.invoke(DownloadEvent(97, hashMapOf("progress" to 100)))
    }

    private fun notifyIntegralFailed() {
        integralListener?.invoke(DownloadEvent(98, hashMapOf("progress" to 0)))
    }

    /**
     * Downloads a single package named fileName plus ".zip". writeResult is set in onNext and read
     * in onComplete, so success means the stream completed and the write step returned true.
     */
    private fun downloadStreaming(fileName: String) {
        if (!isNetworkAvailable()) {
            Logger.t(logTag).e("网络连接异常，暂时无法下载～")
            notifyStreamingFailed(fileName)
            return
        }

        var writeResult = false
        CommonService.service
                .downloadFile((System.getProperty("app.resUrl") ?: "https://speech-res.example") + "/ant/$fileName.zip")
                .retry(2)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = {
                           writeResult = writeDownloadFile(it, "$fileName.zip", fileName)
                        },
                        onError = {
                            it.printStackTrace()
                            notifyStreamingFailed(fileName)
                        },
                        onComplete = {
                            if (writeResult) {
                                notifyStreamingSuccess(fileName)
                            } else {
                                notifyStreamingFailed(fileName)
                            }
                        }
                )
    }

    /**
     * Same write, rename and unzip path as writeVerifiedSpeechFile, without the MD5 step. Before
     * writing, it rejects names that would resolve outside the speech directory, and it reports
     * progress per folder name.
     */
    private fun writeDownloadFile(body: ResponseBody, fileName: String, folderName: String): Boolean {
        return try {
            val directoryFile = File(ReplaceConstants.getInstance().speechDirectory.toString())
            if (!directoryFile.exists()) {
                try {
                    directoryFile.mkdirs()
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }

            // 读写数据
            val buffer = ByteArray(8 * 1024)

            val inputStream = body.byteStream()
            val outputStream: FileOutputStream
            val tmpFile = File(directoryFile.absolutePath, "$fileName.tmp")

            // The temporary file, the final zip and the unzip folder must all resolve inside the
            // speech directory. The thrown exception is caught below and turns into false.
            if (!isInsideDirectory(directoryFile, tmpFile)
                    || !isInsideDirectory(directoryFile, File(directoryFile.absolutePath, fileName))
                    || !isInsideDirectory(directoryFile, File(directoryFile.absolutePath + "/" + folderName))) {
                throw IllegalArgumentException("Invalid speech file name: $fileName")
            }

            val dirFile = tmpFile.parentFile
            if (dirFile != null && !dirFile.exists()) {
                dirFile.mkdirs()
            }

            outputStream = if (!tmpFile.exists()) {
                tmpFile.createNewFile()
                FileOutputStream(tmpFile)
            } else {
                tmpFile.delete()
                FileOutputStream(tmpFile)
            }

            // 写入文件
            var fileSizeDownloaded = 0L

            val fileSize = body.contentLength()

            while (true) {
                val readCount = inputStream.read(buffer)
                if (readCount <= 0) {
                    break
                }

                outputStream.write(buffer, 0, readCount)
                fileSizeDownloaded += readCount.toLong()

                // Same percentage formula as the integral write, here passed to the per-file
                // throttle.
                val progress = (1f * fileSizeDownloaded / fileSize * 100).toInt()
                publishFileProgress(folderName, progress)
            }

            outputStream.flush()

            val destFile = File(directoryFile.absolutePath, fileName)
            val renameResult = tmpFile.renameTo(destFile)

            Logger.t(logTag).i("离线语音合成文件拷贝完成, 开始解压文件: RenameResult=$renameResult, FileName=$fileName")
            AssetsCommonUtils.unzipToDirectory(destFile, directoryFile.absolutePath + "/" + folderName)
            true
        } catch (th: Throwable) {
            th.printStackTrace()
            Logger.t(logTag).e("WriteDownloadFile Error: ${th.message}")
            return false
        }.apply {
            Logger.t(logTag).e("WriteDownloadFile Success: $fileName")
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments are resolved first. With base
     * /data/speech, "/data/speech/x.zip" passes and "/data/speech/../x.zip" fails. The base itself
     * also fails, because a trailing separator is required.
     */
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val basePath = directory.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }

    @Synchronized
    private fun publishFileProgress(fileName: String, progress: Int) {
        // Uses the same lastProgressTime as the integral reporter, so progress from both modes
        // counts against one one-second window.
        if ((System.currentTimeMillis() - lastProgressTime) >= 1000 || progress == 100) {
            lastProgressTime = System.currentTimeMillis()
            Logger.t(logTag).e("DownloadProgress: Progress=$progress, Thread=${Thread.currentThread().name}")
            notifyStreamingProgress(fileName, progress)
        }
    }

    /**
     * Streaming events also carry the folder name under "fileName", so listeners can tell packages
     * apart.
     */
    private fun notifyStreamingProgress(fileName: String, progress: Int) {
        streamingListener?.invoke(DownloadEvent(96, hashMapOf("progress" to progress, "fileName" to fileName)))
    }

    private fun notifyStreamingSuccess(fileName: String) {
        streamingListener?.invoke(DownloadEvent(97, hashMapOf("progress" to 100, "fileName" to fileName)))
    }

    private fun notifyStreamingFailed(fileName: String) {
        streamingListener?.invoke(DownloadEvent(98, hashMapOf("progress" to 0, "fileName" to fileName)))
    }


    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        // A null Intent is ignored. Speech_Type picks the mode, and an unknown type does nothing.
        intent ?: return
        val speechType = intent.getStringExtra("Speech_Type")
        if (speechType == "Integral") {
            // A missing flag defaults to true, so that package is downloaded.
            val language = intent.getBooleanExtra("Speech_Language", true)
            val streaming = intent.getBooleanExtra("Speech_Streaming", true)
            downloadIntegral(language, streaming)
        } else if (speechType == "Streaming") {
            val fileName = intent.getStringExtra("Speech_File_name")
            downloadStreaming(fileName ?: "")
        }
    }

    companion object {

        /**
         * Reports ready when the zip file exists in the speech directory; the unzipped folder is
         * not checked. As a side effect, it creates the directory if it is missing.
         */
        fun isSpeechFileReady(fileName: String): Boolean {
            val directoryFile = File(ReplaceConstants.getInstance().speechDirectory.toString())
            if (!directoryFile.exists()) {
                try {
                    directoryFile.mkdirs()
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }

            val filePath = directoryFile.absolutePath + "/" + "$fileName.zip"
            return File(filePath).exists()
        }

        /**
         * Starts the integral mode; each flag picks whether that package is downloaded or counted
         * as already done.
         */
        fun startService(context: android.content.Context, speechLanguage: Boolean, speechStreaming: Boolean) {
            val downloadIntent = Intent(context, SpeechDownloadService::class.java)
            downloadIntent.putExtra("Speech_Type", "Integral")
            downloadIntent.putExtra("Speech_Language", speechLanguage)
            downloadIntent.putExtra("Speech_Streaming", speechStreaming)
            context.startService(downloadIntent)
        }

        /**
         * Starts the streaming mode; only speechFileName is put into the Intent.
         */
        fun startService(context: android.content.Context, speechStreaming: String, speechFileName: String) {
            val downloadIntent = Intent(context, SpeechDownloadService::class.java)
            downloadIntent.putExtra("Speech_Type", "Streaming")
            downloadIntent.putExtra("Speech_File_name", speechFileName)
            context.startService(downloadIntent)
        }

        /**
         * Static and invoked on IO threads, so a listener that touches UI must switch threads
         * itself.
         */
        var integralListener: ((DownloadEvent) -> Unit)? = null
        var streamingListener: ((DownloadEvent) -> Unit)? = null
    }
}
