/*
 * Probes candidate download links, routes exceptions to the private logger, and shows debug toasts
 * that describe aggregated ads. Link probing makes one blocking request per link, so it cannot run
 * on the Android main thread. The toast path switches to the main thread itself through
 * runMainThread. Exceptions caught while probing go through logException, and both toast helpers
 * do nothing unless their config flags allow it.
 */
package com.media.vortex.basic.helper.common

import android.os.Build
import android.text.SpannableString
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.ext.toPx

import com.media.vortex.basic.R
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.helper.runMainThread
import com.media.vortex.basic.network.MediaApiService
import com.media.vortex.basic.private_.MediaPrivateLogger

import okhttp3.Request
import okhttp3.Response

/**
 *
 * 功能: 聚合广告SDK通用帮助类
 *
 */
object MediaCommonHelper {
    
    /**
     * 日志标识符
     */
    private val classTarget = this::class.java.simpleName
    
    /**
     * 查找可达的链接地址
     */
    fun findReachableUrl(urls: SparseArray<String>): String? {
        //如果没有可用的链接地址, 直接返回null
        if (urls.size() == 0) return null
        //开始查找可达的链接地址
        val size = urls.size()
        for (i in 0 until size) {
            //获取链接地址
            val url = urls.valueAt(i)
            //检查链接地址是否可达
            if (url.isNotEmpty() && (url.startsWith("http://") || url.startsWith("https://"))) {
                //构建下载链接请求
                val request = Request.Builder()
                    .url(url)
                    .build()
                //执行下载链接请求
                var isSuccess = false
                // A thrown call, such as no network, a bad host or a timeout, is logged and gives
                // null, so the loop moves on to the next link.
                var response = runCatching {
                    MediaApiService.resourceHttpClient.newCall(request).execute()
                }.onFailure { e ->
                    logException(e)
                }.getOrNull()
                //检查是否成功
                response?.let {
                    if (it.isSuccessful) {
                        //检查响应体大小
                        val byteString = it.body
                        // OkHttp reports -1 when the length is unknown, as with chunked responses,
                        // and a missing body becomes 0. Neither passes the size check below, so
                        // such links are rejected even when the request succeeds.
                        val contentLength = byteString?.contentLength() ?: 0L
                        MediaPrivateLogger.logError(classTarget, "下载链接请求响应体大小为: Size=$contentLength, Url=$url")
                        //检查响应体大小
                        if (contentLength > 102400L) {
                            // 102400 bytes is 100 KB, and the comparison is strict, so a body of
                            // exactly 102400 bytes does not qualify.
                            MediaPrivateLogger.logError(classTarget, "下载链接请求响应体大小超过100KB，Url=$url")
                            isSuccess = true
                        }
                    } else {
                        MediaPrivateLogger.logError(classTarget, "下载链接请求响应失败: Code=${it.code}, Url=$url")
                    }
                }
                //关闭响应对象
                response?.close()
                //检查是否成功
                if (isSuccess) return url
            }
        }
        // Reached when the array has entries but no link passed the scheme, status and size
        // checks.
        return null
    }
    
    /**
     * 静默异常
     */
    fun logSilentException(t: Int, message: String, e: Throwable? = null) {
        //记录日志
        MediaPrivateLogger.debug("MediaException", "静默异常:Code=$t, Message=$message")
        //记录异常信息
        if (null != e) {
            // The code and message are always written at debug level; the throwable is logged only
            // when one is passed.
            MediaPrivateLogger.warn("MediaException", e)
        }
    }
    
    /**
     * 记录异常
     */
    fun logException(e: Throwable?) {
        //检查异常是否为空, 则直接返回
        if (null == e) return
        //记录异常堆栈
        MediaPrivateLogger.warn("MediaException", e)
        //打印异常堆栈
        e.printStackTrace()
    }
    
    /**
     * 聚合广告状态日志
     */
    fun logAggregateAdState(state: String, slotConfig: MediaSlotConfig, loaderParams: MediaLoaderParams?) {
        //检查是否展示聚合广告Toast浮窗
        if (!BiddingConfig.showFlag) return
        //构建聚合广告浮窗模板
        val sb = StringBuilder()
        // Any state other than "show" is labelled as a click, so a value such as "close" would
        // also read as a click.
        sb.append("聚合广告${if (state == "show") "展示" else "点击"}")
        sb.append('\n')
        //检查是否存在加载参数
        if (loaderParams != null) {
            //合成聚合广告浮窗信息
            sb.append("广告位ID: ${loaderParams.positionId}")
            sb.append('\n')
            sb.append("策略组: ${loaderParams.groupId}")
            sb.append('\n')
            sb.append("策略ID: ${loaderParams.policyId}")
            sb.append('\n')
            sb.append("串行组ID: ${loaderParams.tacticsId}")
            sb.append('\n')
        }
        // The slot platform, id and price lines are always present. When loaderParams is null,
        // they follow the header line directly, without the four loader lines.
        sb.append("广告联盟名称: ${slotConfig.slotPlatform}")
        sb.append('\n')
        sb.append("联盟广告位ID: ${slotConfig.slotId}")
        sb.append('\n')
        // No newline follows the price, so the toast text does not end with a blank line.
        sb.append("广告位价格: ${slotConfig.price}")
        //显示当前聚合广告详情日志
        val line = sb.toString()
        MediaToastHelper.showPromptToast(line)
    }
    
    /**
     * 展示提示浮层
     */
    fun showMediaImproveToast(message: SpannableString, gravity: Int) {
        //检查是否存在应用全局对象
        if(!GlobalConfig.hasApplication) return
        //在主线程中显示提示
        runMainThread {
            //获取可用的提示浮层对象
            val toast = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From Android 11 (R) onward, the plain text toast is used because custom toast
                // views are deprecated there. Older versions inflate the SDK's own layout.
                Toast.makeText(GlobalConfig.application, message, Toast.LENGTH_LONG)
            } else {
                //加载自定义提示布局
                val rootView = View.inflate(GlobalConfig.application, R.layout.mob_media_view_toast, null)
                // If the layout lacks this id, findViewById returns null and the safe call leaves
                // the toast without text.
                val contentView = rootView.findViewById<TextView>(R.id.toastPromptValue)
                contentView?.text = message
                //创建兼容的提示浮层对象
                Toast(GlobalConfig.application).apply {
                    //设置自定义浮层布局
                    view = rootView
                }
            }
            //设置浮层位置
            toast.setGravity(gravity, 0, 16.toPx())
            //设置浮层展示时长
            toast.duration = Toast.LENGTH_LONG
            //展示浮层内容
            toast.show()
        }
    }
}
