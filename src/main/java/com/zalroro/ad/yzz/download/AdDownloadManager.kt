/*
 * Coordinates ad app downloads from one companion object whose entry points take an ad bean, scene
 * info, a URL, a fragment path or server config, and whose query and cancel methods take a package
 * name. The companion holds state shared by every call: listener registries and app listeners
 * keyed by string, one SceneManager and one DownloadTracker. Private nested classes connect
 * DownloadListener2 callbacks to the caller's ApkDownloadListener, each holding the context its
 * callbacks need as constructor fields. Every non-abstract method passes a numeric id, its
 * receiver and its arguments to the dispatcher.
 */
package com.zalroro.ad.yzz.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.bean.AdBean
import com.zalroro.ad.yzz.bean.YzzAdBean
import com.zalroro.ad.yzz.download.scene.DownloadInfo
import com.zalroro.ad.yzz.download.scene.ListenerRegistry
import com.zalroro.ad.yzz.download.scene.SceneDownloadInfo
import com.zalroro.ad.yzz.download.scene.SceneManager
import com.zalroro.ad.yzz.fragment.ActivityResultHandler
import com.zalroro.ad.yzz.innerconfig.model.PageConfig
import com.zalroro.ad.yzz.network.model.AdResponse2
import kotlin.jvm.internal.Ref

/**
 * 应用下载中心
 */
class AdDownloadManager {
    // Method bodies are executed through the protection SDK's dispatcher.
    companion object {
        /**
         * One ListenerRegistry per string key; as a HashMap, a second put for the same key
         * replaces the first, and iteration order is not defined.
         */
        private val pendingDownloads: HashMap<String, ListenerRegistry> = HashMap()
        /**
         * LinkedHashMap keeps insertion order, so iteration visits listeners in the order their
         * keys were first added; putting an existing key again replaces the value but keeps its
         * position.
         */
        private val apkListeners: MutableMap<String, ApkDownloadListener> = LinkedHashMap()
        /**
         * Created once when the companion object initializes and shared by every call in the
         * process.
         */
        private val downloadManager = SceneManager()
        /**
         * Single shared instance; getDownloadTracker and resetTracker are the public methods whose
         * names refer to it.
         */
        private val downloadTracker = DownloadTracker()

        /**
         * Does not call the four-argument overload; it has its own id and omits isUseLinkSkip from
         * the dispatched arguments.
         */
        fun startActivity(context: Activity?, bean: AdBean?, onApkListener: ApkDownloadListener?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13915, this, context, bean, onApkListener)
        }

        fun startActivity(context: Activity?, bean: AdBean?, isUseLinkSkip: Boolean, onApkListener: ApkDownloadListener?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13910, this, context, bean, isUseLinkSkip, onApkListener)
        }

        /**
         * The dispatcher's result goes through a nullable cast, so null passes through unchanged
         * and a non-null object of any other type throws ClassCastException.
         */
        fun prepareListener(sceneTag: String?, packageName: String?, listener: ApkDownloadListener?, context: Activity?): ApkDownloadListener? =
            A0e441261900a35f199a5577b926bef834f80ec68.l(-13940, this, sceneTag, packageName, listener, context) as ApkDownloadListener?

        fun clearAll() {
            // Methods with no parameters still pass one argument slot, filled with null.
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13918, this, null)
        }

        /**
         * Same nullable-cast pattern as prepareListener: a null result is returned as null rather
         * than throwing.
         */
        fun getDownloadTracker(): DownloadTracker? =
            A0e441261900a35f199a5577b926bef834f80ec68.l(-13920, this, null) as DownloadTracker?

        fun resetTracker() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13914, this, null)
        }

        fun cancelAll() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13939, this, null)
        }

        fun removePackage(packageName: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13919, this, packageName)
        }

        fun clearPackage(pkgName: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13913, this, pkgName)
        }

        fun deleteApk(absolutePath: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13916, this, absolutePath)
        }

        /**
         * Boolean queries use the z entry point, which returns a primitive Boolean directly
         * without a cast.
         */
        fun isDownloading(packName: String?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13917, this, packName)
        }

        /**
         * Takes an Activity rather than a Context, unlike bindResponse, reportEvent and
         * startConfigDownload below.
         */
        fun startSceneDownload(activity: Activity?, sceneTag: String?, downloadInfo: SceneDownloadInfo?, callback: ApkDownloadListener?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13902, this, activity, sceneTag, downloadInfo, callback)
        }

        fun startAdDownload(
            context: Activity?,
            sceneTag: String?,
            packageName: String?,
            bean: AdBean?,
            info: YzzAdBean?,
            listener: ApkDownloadListener?
        ) {
            // Arguments are forwarded in declared order; the dispatcher reads them by position, so
            // reordering parameters changes what it receives.
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13901, this, context, sceneTag, packageName, bean, info, listener)
        }

        fun startUrlDownload(
            context: Activity?,
            sceneTag: String?,
            packageName: String?,
            url: String?,
            kpaMda5: String?,
            info: YzzAdBean?,
            onApkListenerDelegate: ApkDownloadListener?
        ) {
            // kpaMda5 sits between url and info in the forwarded list; keep this order if the
            // signature changes.
            A0e441261900a35f199a5577b926bef834f80ec68.v(
                -13904,
                this,
                context,
                sceneTag,
                packageName,
                url,
                kpaMda5,
                info,
                onApkListenerDelegate
            )
        }

        /**
         * Carries an ActivityResultHandler alongside the ApkDownloadListener, so both result and
         * download callbacks can reach the caller.
         */
        fun startFragmentDownload(
            context: Activity?,
            path: String?,
            isUserFragment: Boolean,
            actForResultCallback: ActivityResultHandler?,
            onApkListener: ApkDownloadListener?
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13903, this, context, path, isUserFragment, actForResultCallback, onApkListener)
        }

        /**
         * Takes a plain Context, so it can be called without an Activity.
         */
        fun bindResponse(context: Context?, sceneCache: PageConfig?, bean: AdResponse2?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13898, this, context, sceneCache, bean)
        }

        fun reportEvent(context: Context?, sceneCache: PageConfig?, eventName: String?, map: Map<String, String>?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13897, this, context, sceneCache, eventName, map)
        }

        fun startConfigDownload(context: Context?, key: String?, url: String?, sceneCache: PageConfig?, conf: AdResponse2.AdSettings2?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13900, this, context, key, url, sceneCache, conf)
        }

        fun handleIntent(intent: Intent?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13899, this, intent)
        }

        fun reportResult(yzzAdBean: YzzAdBean?, code: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13894, this, yzzAdBean, code)
        }

        fun removeListener(listener: ApkDownloadListener?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13893, this, listener)
        }

        fun removeDownload(pkgName: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13896, this, pkgName)
        }

        fun startDownload(pkgName: String?, onApkListener: ApkDownloadListener?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13895, this, pkgName, onApkListener)
        }

        /**
         * With the 155 overload, a call such as canDownload(activity, null) does not compile
         * because the null second argument matches both AdBean? and String?; give the null an
         * explicit type.
         */
        fun canDownload(context: Activity?, adDataBean: AdBean?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13890, this, context, adDataBean)
        }

        fun canDownload(context: Activity?, pkgName: String?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13889, this, context, pkgName)
        }

        /**
         * Accepts a Context instead of an Activity and also receives the YzzAdBean and a listener,
         * unlike the two shorter overloads.
         */
        fun canDownload(context: Context?, adDataBean: AdBean?, info: YzzAdBean?, onApkListener: ApkDownloadListener?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13892, this, context, adDataBean, info, onApkListener)
        }

        fun checkPackage(context: Context?, packageName: String?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13891, this, context, packageName)
        }

        /**
         * Wraps a caller's listener together with a package name and a ListenerRegistry, and
         * overrides onDownloadInfo, which ApkListenerDelegate leaves at the base behavior.
         */
        private class ApkListenerWrapper(
            private val delegate: ApkDownloadListener?,
            private val pkgName: String?,
            ref: Ref.ObjectRef<ListenerRegistry>
        ) : ApkDownloadListener() {
            /**
             * Reads ref.element once at construction; if the Ref is pointed at another registry
             * later, this wrapper still holds the old one.
             */
            private val registry: ListenerRegistry? = ref.element

            /**
             * Takes the registry and listener as parameters instead of reading the fields, so
             * callers can resolve against any pair.
             */
            fun resolveListener(registry: ListenerRegistry?, listener: ApkDownloadListener?): ApkDownloadListener? =
                A0e441261900a35f199a5577b926bef834f80ec68.l(-13834, this, registry, listener) as ApkDownloadListener?

            override fun onDownloadInfo(info: DownloadListener2?) {
                // Receives the download-level DownloadListener2 object itself, not a status value.
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13836, this, info)
            }

            override fun onProgress(progress: Int) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13833, this, progress)
            }

            override fun onInstalled() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13830, this, null)
            }

            override fun onError(info: DownloadInfo) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13835, this, info)
            }

            override fun onStatusChanged(status: Int) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13829, this, status)
            }

            override fun onCancel() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13832, this, null)
            }

            override fun onPause() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13831, this, null)
            }

            override fun onResume() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13826, this, null)
            }

            override fun onComplete() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13825, this, null)
            }
        }

        /**
         * run takes no arguments, so the Activity, scene info, listener and package name are
         * captured as constructor fields when the runnable is created.
         */
        private class DownloadStartRunnable(
            private val activity: Activity?,
            private val downloadInfo: SceneDownloadInfo?,
            private val listener: ApkDownloadListener?,
            private val packageName: String?
        ) : Runnable {
            override fun run() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13839, this, null)
            }
        }

        /**
         * Holds only the package name; run needs nothing else.
         */
        private class RemovePackageRunnable(private val packageName: String?) : Runnable {
            override fun run() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13828, this, null)
            }
        }

        /**
         * Wraps another ActivityResultHandler; the three overrides cover result code with Intent,
         * a success flag and a status code.
         */
        private class ActivityResultAdapter(private val handler: ActivityResultHandler?) : ActivityResultHandler() {
            override fun onResult(resultCode: Int, data: Intent?) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13856, this, resultCode, data)
            }

            override fun onSuccess(success: Boolean) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13855, this, success)
            }

            override fun onStatus(status: Int) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13850, this, status)
            }
        }

        /**
         * Holds the event key, context, page config and URL so its callbacks and report can send
         * events without outside lookups.
         */
        private class DownloadStatusListener(
            private val eventKey: String?,
            private val context: Context?,
            private val sceneCache: PageConfig?,
            private val url: String?
        ) : DownloadListener2() {
            override fun onProgress(progress: Int) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13935, this, progress)
            }

            /**
             * Overridden here but not in DownloadFailureListener or DownloadInfoListener, which
             * keep DownloadListener2's own onTotal.
             */
            override fun onTotal(length: Long) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13930, this, length)
            }

            override fun onError(info: DownloadInfo) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13929, this, info)
            }

            override fun onSuccess(info: DownloadInfo) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13931, this, info)
            }

            override fun onCancel() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13926, this, null)
            }

            /**
             * Public on a private class, so only code inside AdDownloadManager can reach it.
             */
            fun report(event: String?, map: HashMap<String, String>?) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13932, this, event, map)
            }
        }

        /**
         * Overrides success, cancel and progress as well as error, so it handles every outcome,
         * not only failures.
         */
        private class DownloadFailureListener(
            private val adBean: YzzAdBean?,
            private val sceneTag: String?,
            private val context: Activity?,
            private val packageName: String?,
            private val downloadUrl: String?,
            private val apkInfo: AdBean?,
            private val event: ApkListenerDelegate?
        ) : DownloadListener2() {

            override fun onSuccess(info: DownloadInfo) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13927, this, info)
            }

            override fun onError(info: DownloadInfo) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13928, this, info)
            }

            override fun onCancel() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13922, this, null)
            }

            override fun onProgress(progress: Int) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13925, this, progress)
            }
        }

        /**
         * Holds the ad bean, caller listener, package name, URL, scene tag and checksum string
         * needed when the download finishes.
         */
        private class DownloadInfoListener(
            private val adBean: YzzAdBean?,
            private val listener: ApkDownloadListener?,
            private val packageName: String?,
            private val url: String?,
            private val sceneTag: String?,
            private val apkMd5: String?,
            private var autoInstall: Boolean
        ) : DownloadListener2() {
            override fun onSuccess(info: DownloadInfo) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13934, this, info)
            }

            override fun onError(info: DownloadInfo) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13843, this, info)
            }

            override fun onProgress(progress: Int) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13844, this, progress)
            }

            override fun onCancel() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13933, this, null)
            }

            /**
             * Returns a primitive Boolean through the z entry point.
             */
            fun canInstallNow(): Boolean {
                return A0e441261900a35f199a5577b926bef834f80ec68.z(-13936, this, null)
            }

            /**
             * A private nested class, not inner, so it holds no implicit DownloadInfoListener
             * reference and receives it explicitly.
             */
            private class DownloadProgressRunnable(
                private val listener: DownloadInfoListener?,
                private val callbackRef: Ref.ObjectRef<ActivityResultHandler>?,
                private val info: DownloadInfo?
            ) : Runnable {
                override fun run() {
                    A0e441261900a35f199a5577b926bef834f80ec68.v(-13846, this, null)
                }

                /**
                 * Holds its parent runnable and an Activity explicitly, because a nested non-inner
                 * class cannot reach the enclosing runnable's fields.
                 */
                private class ActivityResultCallback(
                    private val parent: DownloadProgressRunnable?,
                    private val activity: Activity?
                ) : ActivityResultHandler() {

                    override fun onResult(resultCode: Int, data: Intent?) {
                        A0e441261900a35f199a5577b926bef834f80ec68.v(-13849, this, resultCode, data)
                    }

                    override fun onSuccess(success: Boolean) {
                        A0e441261900a35f199a5577b926bef834f80ec68.v(-13852, this, success)
                    }

                    override fun onStatus(status: Int) {
                        A0e441261900a35f199a5577b926bef834f80ec68.v(-13851, this, status)
                    }
                }
            }
        }

        /**
         * Overrides all eight abstract callbacks but not onDownloadInfo, which falls back to
         * ApkDownloadListener's default.
         */
        private class ApkListenerDelegate(private val delegate: ApkDownloadListener?) : ApkDownloadListener() {
            override fun onProgress(progress: Int) { A0e441261900a35f199a5577b926bef834f80ec68.v(-13921, this, progress) }
            override fun onInstalled() { A0e441261900a35f199a5577b926bef834f80ec68.v(-13923, this, null) }
            override fun onError(info: DownloadInfo) { A0e441261900a35f199a5577b926bef834f80ec68.v(-13924, this, info) }
            override fun onStatusChanged(status: Int) { A0e441261900a35f199a5577b926bef834f80ec68.v(-13950, this, status) }
            override fun onCancel() { A0e441261900a35f199a5577b926bef834f80ec68.v(-13949, this, null) }
            override fun onPause() { A0e441261900a35f199a5577b926bef834f80ec68.v(-13952, this, null) }
            override fun onResume() { A0e441261900a35f199a5577b926bef834f80ec68.v(-13951, this, null) }
            override fun onComplete() { A0e441261900a35f199a5577b926bef834f80ec68.v(-13946, this, null) }
        }
    }

    /**
     * Subclasses implement the eight abstract callbacks; onDownloadInfo is optional because it
     * already has a default body.
     */
    abstract class ApkDownloadListener {
        /**
         * Starts false for every new listener.
         */
        private var finished: Boolean = false

        fun setFinished(finished: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14787, this, finished)
        }

        fun isFinished(): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-14814, this, null)
        }

        abstract fun onProgress(progress: Int)
        abstract fun onInstalled()
        abstract fun onError(info: DownloadInfo)
        abstract fun onStatusChanged(status: Int)
        abstract fun onCancel()
        abstract fun onPause()
        abstract fun onResume()
        abstract fun onComplete()
        /**
         * Open with a default body, so subclasses that ignore download info need not override it.
         */
        open fun onDownloadInfo(info: DownloadListener2?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14788, this, info)
        }
    }
}
