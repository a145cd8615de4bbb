/*
 * Caches process-wide app identity values. The channel is resolved lazily on first read and then
 * kept. setPackageInfo supplies package name, version and timestamp. Until it is called, the
 * getters return defaults.
 */
package com.mitabex.basic.util

import android.text.TextUtils
import com.bytedance.hume.readapk.HumeSDK
import com.torbebex.basic.BasicApplication
import com.mitabex.basic.AppCons
import com.meituan.android.walle.WalleChannelReader

object CommonUtil {
    private var cachedChannel: String? = null
    private var cachedVersionName: String? = null
    private var cachedVersionCode = 0
    private var cachedTimestamp: Long? = null
    private var cachedPackageName: String? = null

    /**
     * Tries sources in order: HumeSDK first, then Walle, then AppCons. For example, if Hume
     * returns "" and Walle returns "abc", the channel becomes "abc".
     */
    private fun loadChannel() {
        if (cachedChannel.isNullOrEmpty()) {
            try {
                val context = BasicApplication.getApplication()
                val humeChannel = HumeSDK.getChannel(context)
                cachedChannel = humeChannel
                if (TextUtils.isEmpty(humeChannel)) {
                    val meituanChannel = WalleChannelReader.getChannel(context)
                    if (meituanChannel != null && meituanChannel.isNotEmpty()) {
                        cachedChannel = meituanChannel
                    }
                }
                // Reached when both SDKs gave nothing usable.
                if (TextUtils.isEmpty(cachedChannel)) {
                    cachedChannel = AppCons.getChannelId()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception from either SDK lookup also falls back to AppCons.
                cachedChannel = AppCons.getChannelId()
            }
        }
    }

    fun setPackageInfo(
        packageName: String,
        versionName: String,
        versionCode: Int,
        timestamp: Long
    ) {
        cachedPackageName = packageName
        cachedVersionName = versionName
        cachedVersionCode = versionCode
        cachedTimestamp = timestamp
    }

    val channel: String
        get() {
            // An empty cached value counts as unresolved, so the lookup runs again on the next
            // read.
            if (cachedChannel.isNullOrEmpty()) {
                loadChannel()
            }
            return cachedChannel ?: AppCons.getChannelId()
        }

    /**
     * Reads as 0 until setPackageInfo has been called.
     */
    val timestamp: Long
        get() = cachedTimestamp ?: 0

    /**
     * Before setPackageInfo, this falls back to the application's own package name.
     */
    val packageName: String
        get() = cachedPackageName ?: BasicApplication.getApplication().packageName


    val versionCode: Int
        get() = cachedVersionCode

    val versionName: String
        get() = cachedVersionName ?: ""
}
