/*
 * Collects the SDK's ad-click and app-launch helpers. Most companion functions and instance
 * methods pack their arguments into an Any? array and pass it to
 * A0e441261900a35f199a5577b926bef834f80ec68 with a fixed negative id. Each reads back a Boolean,
 * an Int, an object cast to the declared type, or nothing. handleAdClick is the one method whose
 * logic is written out: it returns early on a missing bean or activity, sends non-downloadable ads
 * through clickAd and the caller's AdEventListener, and otherwise builds an ApkDownloadListener,
 * keeps it in downloadListener and hands it to startDownload. Companion members are shared
 * process-wide, while the three private fields belong to one StartUpHelper.
 */
package com.zalroro.ad.yzz.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.adapter.listener.AdEventListener
import com.zalroro.ad.yzz.bean.AdBean
import com.zalroro.ad.yzz.bean.DeepLink
import com.zalroro.ad.yzz.bean.YzzAdBean
import com.zalroro.ad.yzz.config.IAdParams
import com.zalroro.ad.yzz.download.ApkDownloadListener
import com.zalroro.ad.yzz.download.scene.DownloadInfo
import com.zalroro.ad.support.util.DownloadTask2
import com.zalroro.ad.yzz.innerconfig.model.PageConfig
import com.zalroro.ad.yzz.network.request.callback.Callback
import com.zalroro.ad.yzz.network.response.config.ConfigResponse
import java.lang.ref.WeakReference

// Most method bodies are executed by the protection runtime, addressed by a numeric id.
class StartUpHelper {
    companion object {
        /**
         * Public, mutable and initialised to 0 when the companion is first loaded; any caller may
         * write it.
         */
        @JvmField
        var retryTimes = 0

        /**
         * Built eagerly, once, when the companion initialises; val fixes only the reference, not
         * the StartUpState it points to.
         */
        @JvmField
        val instance = StartUpState()

        /**
         * Nothing is cached here: each read makes a new call with id -12466. The receiver is null,
         * while the non-static helpers below pass the companion as this.
         */
        @JvmStatic
        val retryCount: Int
            get() = A0e441261900a35f199a5577b926bef834f80ec68.i(-12466, null, *arrayOfNulls<Any?>(0))

        @JvmStatic
        val shared: StartUpState
            get() {
                // Like the retryCount getter, each access makes a new call and passes a null
                // receiver.
                val result = A0e441261900a35f199a5577b926bef834f80ec68.l(-12468, null, *arrayOfNulls<Any?>(0))
                // The cast is unchecked in the sense that a null or non-StartUpState result throws
                // here instead of being returned.
                return result as StartUpState
            }

        /**
         * A function named like the property is allowed because the getter compiles to
         * getRetryCount. The Int is boxed into the one-element argument array.
         */
        @JvmStatic
        fun retryCount(i: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12465, null, *arrayOf<Any?>(i))
        }

        fun clearCache() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12356, this, *arrayOfNulls<Any?>(0))
        }

        /**
         * The result is cast with as YzzAdBean?, so null passes through but any other type throws.
         * handleAdClick hands both an AdBean and a YzzAdBean to clickAd.
         */
        fun toYzzAdBean(bean: AdBean?): YzzAdBean? = A0e441261900a35f199a5577b926bef834f80ec68.l(-12461, this, *arrayOf<Any?>(bean)) as YzzAdBean?

        fun getClickUrl(yzzAdBean: YzzAdBean?): String? = A0e441261900a35f199a5577b926bef834f80ec68.l(-12454, this, *arrayOf<Any?>(yzzAdBean)) as String?

        fun openBrowser(context: Context?, url: String?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12455, this, *arrayOf<Any?>(context, url))

        /**
         * Takes a nullable Context, so a null context reaches the delegated call unchecked.
         */
        fun init(context: Context?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12355, this, *arrayOf<Any?>(context))
        }

        fun getPackageName(yzz: YzzAdBean?): String? = A0e441261900a35f199a5577b926bef834f80ec68.l(-12464, this, *arrayOf<Any?>(yzz)) as String?

        fun reportScene(context: Context?, scene: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12453, this, *arrayOf<Any?>(context, scene))
        }

        fun isVideoAd(yzzAdBean: YzzAdBean?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12450, this, *arrayOf<Any?>(yzzAdBean))

        fun cacheScene(sceneCache: PageConfig?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12382, this, *arrayOf<Any?>(sceneCache))
        }

        fun clearScene() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12463, this, *arrayOfNulls<Any?>(0))
        }

        fun initSdk(): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12456, this, *arrayOfNulls<Any?>(0))

        fun addPackage(packageName: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12381, this, *arrayOf<Any?>(packageName))
        }

        fun removePackage(packageName: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12458, this, *arrayOf<Any?>(packageName))
        }

        /**
         * Four-argument overload carrying the AdBean; the three-argument form at the later
         * handOpenLoad uses its own id, so the two are dispatched separately.
         */
        fun handOpenLoad(url: String?, position: String?, adDataBean: AdBean?, scene: PageConfig?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12384, this, *arrayOf<Any?>(url, position, adDataBean, scene))
        }

        /**
         * The isInstallApp flag is boxed as a Boolean in the fourth slot; the two-argument openApp
         * below uses a different id.
         */
        fun openApp(context: Context?, adDataBean: AdBean?, bean: YzzAdBean?, isInstallApp: Boolean): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12457, this, *arrayOf<Any?>(context, adDataBean, bean, isInstallApp))

        fun handOpenLoad(url: String?, position: String?, scene: PageConfig?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12383, this, *arrayOf<Any?>(url, position, scene))
        }

        fun canHandleScheme(context: Context?, scheme: String?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12460, this, *arrayOf<Any?>(context, scheme))

        fun openApp(context: Context?, adDataBean: AdBean?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12378, this, *arrayOf<Any?>(context, adDataBean))

        fun openUrl(context: Context?, url: String?, scene: String?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12459, this, *arrayOf<Any?>(context, url, scene))

        /**
         * The overload handleAdClick calls on the non-downloadable path; its Boolean result is
         * discarded there.
         */
        fun clickAd(context: Context?, adDataBean: AdBean?, bean: YzzAdBean?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12377, this, *arrayOf<Any?>(context, adDataBean, bean))

        /**
         * Adds isInstallApp to the three-argument form and is routed under a separate id.
         */
        fun clickAd(context: Context?, adDataBean: AdBean?, yzzAdBean: YzzAdBean?, isInstallApp: Boolean): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12380, this, *arrayOf<Any?>(context, adDataBean, yzzAdBean, isInstallApp))

        /**
         * Three openDeepLink overloads follow, each with its own id, differing in which beans
         * accompany the DeepLink.
         */
        fun openDeepLink(context: Context?, link: DeepLink?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12379, this, *arrayOf<Any?>(context, link))

        fun openDeepLink(context: Context?, link: DeepLink?, adDataBean: AdBean?, yzzAdBean: YzzAdBean?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12374, this, *arrayOf<Any?>(context, link, adDataBean, yzzAdBean))

        fun openDeepLink(context: Context?, link: DeepLink?, yzzAdBean: YzzAdBean?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12373, this, *arrayOf<Any?>(context, link, yzzAdBean))

        /**
         * vipType is boxed as an Int in the last slot, after context, scene cache and uri.
         */
        fun openScene(context: Context?, sceneCache: PageConfig?, uri: String?, vipType: Int): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12376, this, *arrayOf<Any?>(context, sceneCache, uri, vipType))

        fun openUri(context: Context?, uri: String?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12375, this, *arrayOf<Any?>(context, uri))

        fun launchActivity(context: Context?, packageName: String?, class_name: String?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12370, this, *arrayOf<Any?>(context, packageName, class_name))

        /**
         * Same name as the two-argument openUri but with newTask added and a separate id, so the
         * two are not the same call with a default.
         */
        fun openUri(context: Context?, uri: String?, newTask: Boolean): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12369, this, *arrayOf<Any?>(context, uri, newTask))

        /**
         * Its result picks the branch in handleAdClick: false leads to clickAd, true leads to
         * startDownload.
         */
        fun isDownloadable(bean: AdBean?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12372, this, *arrayOf<Any?>(bean))

        fun isAppAd(yzzAdBean: YzzAdBean?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12371, this, *arrayOf<Any?>(yzzAdBean))

        fun isEnabled(conf: ConfigResponse.Config?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12462, this, *arrayOf<Any?>(conf))

        fun isLandingAd(yzzAdBean: YzzAdBean?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12449, this, *arrayOf<Any?>(yzzAdBean))

        fun isInstallAd(yzzAdBean: YzzAdBean?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12452, this, *arrayOf<Any?>(yzzAdBean))

        fun isSpecialAd(yzzAdBean: YzzAdBean?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12451, this, *arrayOf<Any?>(yzzAdBean))

        fun logAdUpload(yzzAdBean: YzzAdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12478, this, *arrayOf<Any?>(yzzAdBean))
        }

        fun startActivity(context: Context?, intent: Intent?): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12477, this, *arrayOf<Any?>(context, intent))

        /**
         * Both flags are stored as public fields, but the interface getters do not read them in
         * code. They go through the delegated call with this AdParams as receiver.
         */
        class AdParams(@JvmField val openActivity: Boolean, @JvmField val openShare: Boolean) : IAdParams {
            override fun isOpenActivity(): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12354, this, *arrayOfNulls<Any?>(0))

            override fun isOpenShare(): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12353, this, *arrayOfNulls<Any?>(0))
        }
    }

    /**
     * Instance state, unlike the companion's: each StartUpHelper has its own copy.
     */
    private var initialized = false
    private var downloadTask: DownloadTask2? = null
    /**
     * Holds the listener from the latest downloadable click. handleAdClick sets it to null on the
     * non-downloadable path and replaces it on each downloadable one.
     */
    private var downloadListener: ApkDownloadListener? = null

    fun release() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12426, this, *arrayOfNulls<Any?>(0))
    }

    /**
     * The Int argument is boxed into a one-element array.
     */
    fun shouldRetry(i: Int): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12431, this, *arrayOf<Any?>(i))

    fun isRetryBlocked(i: Int): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12425, this, *arrayOf<Any?>(i))

    /**
     * Ten arguments go in a fixed order; code is boxed as Integer and hot as Boolean, so the order
     * must match what id -12467 expects.
     */
    fun dispatchAd(activity: Activity?, adBean: AdBean?, yzzAdBean: YzzAdBean?, channel: String?, code: Int, actionType: String?, adType: String?,
            clickType: String?, hot: Boolean, callback: AdEventListener?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12467, this, *arrayOf<Any?>(activity, adBean, yzzAdBean, channel, code, actionType, adType, clickType, hot, callback))
    }

    /**
     * handleAdClick calls this last, passing the listener it has just stored in downloadListener.
     */
    fun startDownload(activity: Activity?, adBean: AdBean?, hot: Boolean, listener: ApkDownloadListener?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12430, this, *arrayOf<Any?>(activity, adBean, hot, listener))
    }

    fun openYzzAd(activity: Activity?, yzzAdBean: YzzAdBean?, channel: String?, scene: String?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12429, this, *arrayOf<Any?>(activity, yzzAdBean, channel, scene))
    }

    fun onConfigLoaded(config: ConfigResponse.Config?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12432, this, *arrayOf<Any?>(config))
    }

    /**
     * Returns Unit in every path, so callers learn the outcome only through callback or the
     * download listener. channel, actionType, adType and clickType are non-null here, although
     * most other parameters allow null.
     */
    fun handleAdClick(activity: Activity?, adBean: AdBean?, yzzAdBean: YzzAdBean?, channel: String, code: Int, actionType: String, adType: String, clickType: String, hot: Boolean, isRetry: Boolean, isAuto: Boolean, callback: AdEventListener?) {
        // A null bean or activity ends the call with no callback, and downloadListener keeps its
        // previous value.
        if (adBean == null || activity == null) return
        if (!isDownloadable(adBean)) {
            // Drops any listener left from an earlier downloadable click, since this click takes
            // no download path.
            downloadListener = null
            try {
                // onAdClick runs only if clickAd returns normally. If clickAd throws, the catch
                // skips the callback.
                clickAd(activity, adBean, yzzAdBean)
                // code is sent as text, for example 3 becomes "3". A null callback is skipped by
                // ?. and no error results.
                callback?.onAdClick(adBean, channel, code.toString(), actionType, adType, clickType)
            } catch (e: Throwable) {
                // Catches Throwable, so failures in clickAd or in the listener are only logged. A
                // null message prints as "clickCus = null".
                Log.e("StartUpHelper", "clickCus = " + e.message)
            }
            return
        }
        // Marked unhandled before the download begins.
        adBean.handled = false
        // An anonymous listener; it captures no strong reference to activity or callback beyond
        // the two weak fields.
        val listener = object : ApkDownloadListener {
            // A WeakReference by itself does not keep the Activity reachable, so a long download
            // does not pin a finished screen in memory. Reads may return null.
            @JvmField
            val activityRef = WeakReference(activity)

            // Holds the AdEventListener weakly for the same reason, so it can be collected while
            // the download is pending.
            @JvmField
            val listenerRef = WeakReference(callback)

            // Each override delegates with the listener itself as receiver, which gives the
            // delegated code access to activityRef and listenerRef.
            override fun onProgress(value: Int) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12474, this, *arrayOf<Any?>(value))
            }

            override fun onComplete() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12476, this, *arrayOfNulls<Any?>(0))
            }

            override fun onError(downloadInfo: DownloadInfo?) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12473, this, *arrayOf<Any?>(downloadInfo))
            }

            override fun onCost(value: Int) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12475, this, *arrayOf<Any?>(value))
            }

            override fun onPause() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12470, this, *arrayOfNulls<Any?>(0))
            }

            override fun onResume() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12469, this, *arrayOfNulls<Any?>(0))
            }

            override fun onCancel() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12472, this, *arrayOfNulls<Any?>(0))
            }

            override fun onInstalled() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12471, this, *arrayOfNulls<Any?>(0))
            }
        }
        // Stored before startDownload runs, so the field already refers to this listener when the
        // download starts.
        downloadListener = listener
        startDownload(activity, adBean, hot, listener)
    }

    /**
     * Takes no arguments and delegates with this instance as receiver.
     */
    fun reset() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12428, this, *arrayOfNulls<Any?>(0))
    }

    /**
     * A concrete Callback<Any>; both outcomes delegate with the raw action string plus the message
     * or data, each under its own id.
     */
    class Callback2 : Callback<Any> {
        override fun onFailed(action: String?, message: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12480, this, *arrayOf<Any?>(action, message))
        }

        override fun onSuccess(action: String?, data: Any?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12479, this, *arrayOf<Any?>(action, data))
        }
    }
}
