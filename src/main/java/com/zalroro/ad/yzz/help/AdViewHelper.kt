/*
 * Companion-object helpers over the native ad types NativeResponse, XNativeView, TTNativeExpressAd
 * and NativeUnifiedADData, and over the app's own AdItemBean, AdResponse and PageConfig models.
 * They read type, title, timing and state from these objects, bind ads to views, open URLs, toggle
 * sound and answer show and open checks. Each call goes to the dispatcher with the companion as
 * the receiver. Results come back as Int, Long, Boolean, or a value cast to String or
 * IConfigAdFilter.
 */
package com.zalroro.ad.yzz.help

import android.content.Context
import android.view.View
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.XNativeView
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.zalroro.ad.yzz.bean.AdItemBean
import com.zalroro.ad.yzz.config.IConfigAdFilter
import com.zalroro.ad.yzz.innerconfig.model.PageConfig
import com.zalroro.ad.yzz.network.model.AdCreativeItem
import com.zalroro.ad.yzz.network.model.AdResponse

// Method bodies run inside the protection SDK, dispatched by their numeric id.
class AdViewHelper {
    companion object {
        /**
         * Created when the companion object is initialized, on first use of AdViewHelper's
         * companion members, and never replaced.
         */
        private val instance = AdViewHelperState()

        /**
         * Needs both the SDK response and the app's AdCreativeItem, and the Int result is
         * non-null.
         */
        fun getAdType(nativeResponse: NativeResponse, indexBean: AdCreativeItem): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-13294, this, nativeResponse, indexBean)
        }

        fun getExpressAdInfo(ad: TTNativeExpressAd): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13310, this, ad) as String?
        }

        fun isDownloadAd(item: NativeResponse): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13306, this, item)
        }

        fun getLoadTime(list: AdResponse): Long {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-13293, this, list)
        }

        fun isVideoAd(item: NativeResponse): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13309, this, item)
        }

        fun isExpressAd(list: TTNativeExpressAd): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13305, this, list)
        }

        fun getAdFilter(config: PageConfig): IConfigAdFilter? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13296, this, config) as IConfigAdFilter?
        }

        fun isNativeUnified(list: NativeUnifiedADData): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13312, this, list)
        }

        fun isCached(item: AdItemBean): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13308, this, item)
        }

        /**
         * Each ad source has its own title getter in this companion, and each returns a nullable
         * String, so a missing title surfaces as null.
         */
        fun getNativeTitle(bean: NativeResponse): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13295, this, bean) as String?
        }

        fun isExpiredBean(item: AdItemBean): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13311, this, item)
        }

        fun getExpressTitle(adList: TTNativeExpressAd): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13290, this, adList) as String?
        }

        fun getUnifiedTitle(adList: NativeUnifiedADData): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13289, this, adList) as String?
        }

        fun getBeanTitle(item: AdItemBean): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13292, this, item) as String?
        }

        /**
         * Takes a title and an Int limit and returns a nullable String. A non-String result from
         * the dispatcher would throw at the cast.
         */
        fun formatWithIndex(title: String, limit: Int): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13291, this, title, limit) as String?
        }

        /**
         * Returns Unit, so the caller learns nothing about whether the URL was opened.
         */
        fun openUrl(context: Context, url: String, forceExternal: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13286, this, context, url, forceExternal)
        }

        fun setSoundEnabled(context: Context, enabled: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13285, this, context, enabled)
        }

        fun bindNativeView(ad: NativeResponse, container: View) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13288, this, ad, container)
        }

        fun bindXNativeView(view: XNativeView) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13287, this, view)
        }

        fun canShow(context: Context): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13282, this, context)
        }

        fun canOpen(context: Context, url: String): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13281, this, context, url)
        }

        /**
         * E is erased at run time, so the dispatcher sees only a List.
         */
        fun <E> isNotEmpty(list: List<E>): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13284, this, list)
        }

        /**
         * The first argument is a Boolean and the second an Int, and both go to the dispatcher
         * unchanged.
         */
        fun shouldShow(list: Boolean, adSize: Int): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13283, this, list, adSize)
        }
    }
}
