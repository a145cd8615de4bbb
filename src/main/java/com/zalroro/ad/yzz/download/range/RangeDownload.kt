/*
 * Runs a download task for one URL, extending BaseDownloadTask2 with an optional remark and two
 * lock objects. It nests RangeState, which pairs a target file with a temp file, a thread count
 * and a retry budget, and OlderThanFilter, a FileFilter holding a Long threshold. Every method
 * body, including run and the status and listener overrides, is passed to an external helper with
 * this instance and its arguments, and the return value is cast to the declared type. Results
 * declared nullable may come back null.
 */
package com.zalroro.ad.yzz.download.range

import android.content.Context
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.download.DownloadListener2
import java.io.File
import java.io.FileFilter
import java.net.HttpURLConnection
import java.net.URL

// Method bodies are resolved at runtime by the protection SDK.
class RangeDownload(context: Context?, url:String?, remark: String?): BaseDownloadTask2(context, url) {
    @JvmField
    val tag = "HttpRangeDownload"
    /**
     * There are separate lock objects for writing and for pausing. Both are vals, so the same
     * monitor objects last for the whole life of the task.
     */
    @JvmField
    val writeLock = Any()
    @JvmField
    val pauseLock = Any()
    /**
     * A null remark becomes the empty string, so this field is never null.
     */
    @JvmField
    val remark:String = remark ?: ""

    override fun getStatus(): Int {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-14163, this, null)
    }

    override fun getContentLength(): Long? {
        // The cast is to Long?, so a null from the helper passes through without a cast failure.
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14168, this, null) as Long?
    }

    override fun getPriority(): Int {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-14246, this, null)
    }

    override fun addListener(listener: DownloadListener2?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14253, this, listener)
    }

    override fun run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14241, this, null)
    }

    fun downloadFrom(
        url: URL?,
        state: RangeState?
    ) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14161, this, url, state)
    }

    /**
     * Takes both the requested URL and the open connection, and returns a URL that may be null.
     */
    fun resolveRedirect(url: URL?, connection: HttpURLConnection?):URL?{
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14167, this, url, connection) as URL?
    }

    fun buildUrl(input: String?): URL?{
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14254, this, input) as URL?
    }

    fun isValidCode(code: Int): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14252, this, code)
    }

    override fun onStatusChanged(status: Int) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14255, this, status)
    }

    fun isFinished(): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14247, this, null)
    }

    fun prepareFile(file: File?):Boolean{
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14164, this, file)
    }

    fun setTaskState(state: RangeState?){
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14162, this, state)
    }

    fun reset(){
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14248, this, null)
    }
    fun isDownloaded(file: File?):Boolean{
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14256, this, file)
    }

    fun commit(temp:File?){
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14250, this, temp)
    }

    fun resolveFile(file: File?):File?{
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14249, this, file) as File?
    }

    fun toTempFile(file: File?):File?{
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14251, this, file) as File?
    }


    fun isCancelled(): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14242, this, null)
    }

    fun isTempValid(file: File?):Boolean{
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14245, this, file)
    }

    /**
     * targetFile and tempFile are fixed at construction, while threads is mutable. retries starts
     * at 5. Each value also has a getter method, and each getter is passed to the helper.
     */
    class RangeState(@JvmField val targetFile: File, @JvmField val tempFile: File, @JvmField var threads:Int) {
        fun getIndex(): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-14176, this, null)
        }
        fun getProgress(): Int = A0e441261900a35f199a5577b926bef834f80ec68.i(-14175, this, null)
        fun getTargetFile(): File? = A0e441261900a35f199a5577b926bef834f80ec68.l(-14172, this, null) as File?
        fun getTempFile(): File? = A0e441261900a35f199a5577b926bef834f80ec68.l(-14171, this, null) as File?
        @JvmField
        var retries = 5
        fun getRetries(): Int = A0e441261900a35f199a5577b926bef834f80ec68.i(-14170, this, null)
        fun isReady(): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-14148, this, null)
        fun setMaxRetries(maxRetries: Int){
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14147, this, maxRetries)
        }
        fun clearProgress(){
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14173, this, null)
        }
        fun isRetriesLeft(): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-14174, this, null)
        fun flush(){
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14166, this, null)
        }
        /**
         * Declared to return RangeState?, so callers must handle a null result.
         */
        fun withThreads(threadNum: Int):RangeState?{
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14145, this, threadNum) as RangeState?
        }
        fun getThreads(): Int = A0e441261900a35f199a5577b926bef834f80ec68.i(-14169, this, null)
    }

    /**
     * The threshold is private, so only accept can read it.
     */
    class OlderThanFilter(private val threshold: Long):FileFilter {
        override fun accept(file: File?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-14165, this, file)
        }
    }
}
