/*
 * Gathers the pieces used when an ad asks to download an app: com.qq.e confirm listeners, Baidu
 * native download-window callbacks, dialog dismiss and button adapters, and a per-ad DownloadPair
 * record. Most nested adapters hold a reference to the owning helper, or to a HelpInfo and SDK
 * callback, so each event they receive arrives with that context. The helper itself carries a
 * mutable index and a fixed AdManager. Each method body hands its receiver, a fixed negative id
 * and its arguments to one static class, and casts or returns the result as declared.
 */
package com.zalroro.ad.yzz.help

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.zalroro.ad.yzz.bean.AdBean
import com.zalroro.ad.yzz.bean.AdItemBean
import com.zalroro.ad.promo.dialog.DownloadDialog
import com.zalroro.ad.promo.dialog.PermissionDialog
import com.zalroro.ad.ads.manager.AdManager

/**
 * Download confirmation helper; method bodies are dispatched by id to the protection runtime.
 */
class DownloadApkHelper(
    @JvmField var index: Int,
    @JvmField val manager: AdManager,
) {
    /**
     * Holds no helper, position or key, so unlike ConfirmListener it can pass on only the
     * activity, tip type, tip URL and callback that the ad SDK supplies.
     */
    class DefaultConfirmListener : DownloadConfirmListener {
        override fun onDownloadConfirm(
            activity: Activity,
            securityTipType: Int,
            tipUrl: String,
            callback: DownloadConfirmCallBack,
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13250, this, activity, securityTipType, tipUrl, callback)
        }
    }

    /**
     * OuterDismissListener, ConfirmDismissListener and DialogDismissListener have the same shape
     * and differ only in the id they forward, so which dialog each one serves is decided where it
     * is registered.
     */
    class OuterDismissListener(
        private val helper: DownloadApkHelper,
    ) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13249, this, dialog)
        }
    }

    class ConfirmDismissListener(
        private val helper: DownloadApkHelper,
    ) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13278, this, dialog)
        }
    }

    /**
     * Callback set that callers pass into startCallbackConfirm, showDownloadConfirm,
     * showNativeDownload and showAdInfoDownload, with one method per outcome.
     */
    interface HelpInfo {
        fun onComplete()
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Keeps a caller's HelpInfo together with the SDK's DownloadConfirmCallBack; its overrides
     * take no arguments, so anything they act on comes from these two fields.
     */
    class CallbackWrapper(
        private val inner: HelpInfo,
        private val callback: DownloadConfirmCallBack,
    ) : HelpInfo {
        override fun onComplete() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13279, this, null)
        }

        override fun onCancel() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13274, this, null)
        }

        override fun onConfirm() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13273, this, null)
        }
    }

    class DialogDismissListener(
        private val helper: DownloadApkHelper,
    ) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13276, this, dialog)
        }
    }

    /**
     * Per-ad download record built from an ad type and a content string; matchesKey, matchesSource
     * and matchesUrl are its lookups, and update takes a new type, key and label.
     */
    class DownloadPair(
        @JvmField val adType: Int,
        content: String?,
    ) {
        /**
         * A null content is stored as an empty string, so this field is never null even though
         * getContent declares a nullable return.
         */
        @JvmField val content: String = content ?: ""
        /**
         * Public and mutable, so callers can overwrite it directly; every new record starts with
         * this fixed text.
         */
        @JvmField var label: String = "图文"
        /**
         * Both status flags start false, so a fresh record reads as neither downloaded nor
         * installed.
         */
        @JvmField var downloaded: Boolean = false
        @JvmField var installed: Boolean = false

        fun update(
            type: Int,
            key: String,
            label: String,
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13299, this, type, key, label)
        }

        fun getContent(): String? {
            // The result is cast with as String?, so null passes through, while a non-String value
            // would throw ClassCastException.
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13300, this, null) as String?
        }

        fun isCompleted(): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13264, this, null)
        }

        fun matchesKey(
            type: Int,
            key: String,
        ): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13263, this, type, key)
        }

        fun matchesSource(
            type: Int,
            key: String,
        ): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13262, this, type, key)
        }

        fun matchesUrl(url: String): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13261, this, url)
        }
    }

    /**
     * Routes PermissionDialog's grant and deny events back to the helper and keeps the Context it
     * was built with; the text argument is passed on unchanged.
     */
    class PermissionActionAdapter(
        private val helper: DownloadApkHelper,
        private val context: Context,
    ) : PermissionDialog.PermissionListener {
        override fun onGranted(text: String) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13252, this, text)
        }

        override fun onDenied(text: String) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13251, this, text)
        }
    }

    /**
     * Same routing for DownloadDialog's confirm and cancel events, each of which receives the
     * dialog text.
     */
    class DialogActionAdapter(
        private val helper: DownloadApkHelper,
        private val context: Context,
    ) : DownloadDialog.DialogListener {
        override fun onConfirm(text: String) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13277, this, text)
        }

        override fun onCancel(text: String) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13280, this, text)
        }
    }

    /**
     * Reached through the companion's FACTORY; all three builders return a nullable helper through
     * an as DownloadApkHelper? cast, so callers must handle null, and createAt is the only one
     * that also takes a position.
     */
    class AdDownloadHelperFactory {
        fun create(manager: AdManager): DownloadApkHelper? =
            A0e441261900a35f199a5577b926bef834f80ec68.l(-13298, this, manager) as DownloadApkHelper?

        fun createAt(
            position: Int,
            manager: AdManager,
        ): DownloadApkHelper? =
            A0e441261900a35f199a5577b926bef834f80ec68.l(-13303, this, position, manager) as DownloadApkHelper?

        fun createWithManager(manager: AdManager): DownloadApkHelper? =
            A0e441261900a35f199a5577b926bef834f80ec68.l(-13297, this, manager) as DownloadApkHelper?
    }

    /**
     * Bound to one ad slot: along with the helper and HelpInfo it captures a position and key,
     * which ConfirmRunnable's constructor also takes alongside the activity and callback from
     * onDownloadConfirm.
     */
    class ConfirmListener(
        private val helper: DownloadApkHelper,
        private val info: HelpInfo,
        private val position: Int,
        private val key: String,
    ) : DownloadConfirmListener {
        override fun onDownloadConfirm(
            activity: Activity,
            securityTipType: Int,
            tipUrl: String,
            callback: DownloadConfirmCallBack,
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13255, this, activity, securityTipType, tipUrl, callback)
        }

        class ConfirmRunnable(
            private val listener: ConfirmListener,
            private val activity: Activity,
            private val position: Int,
            private val key: String,
            private val callback: DownloadConfirmCallBack,
        ) : Runnable {
            /**
             * run takes no arguments, so the activity, position, key and callback it uses come
             * only from the constructor.
             */
            override fun run() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13256, this, null)
            }
        }
    }

    /**
     * Receives the Baidu native ad's download-window events: the window opening and closing, the
     * function and privacy clicks, and the permission page opening and closing. It has no fields,
     * so none of these events carries helper state.
     */
    class DownloadWindowListener : NativeResponse.AdDownloadWindowListener {
        override fun adDownloadWindowShow() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13257, this, null)
        }

        override fun adDownloadWindowClose() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13258, this, null)
        }

        override fun onADFunctionClick() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13260, this, null)
        }

        override fun onADPrivacyClick() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13253, this, null)
        }

        override fun onADPermissionClose() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13259, this, null)
        }

        override fun onADPermissionShow() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13254, this, null)
        }
    }

    /**
     * Despite its name, this takes no arguments and returns a nullable Baidu download-window
     * listener, not a confirmation result.
     */
    fun onConfirm(): NativeResponse.AdDownloadWindowListener? =
        A0e441261900a35f199a5577b926bef834f80ec68.l(-13269, this, null) as NativeResponse.AdDownloadWindowListener?

    fun onCancel() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12330, this, null)
    }

    /**
     * Builds a com.qq.e DownloadConfirmListener for one ad and slot position; startConfirm takes
     * the same two inputs but returns nothing.
     */
    fun createConfirmListener(
        data: NativeUnifiedADData,
        position: Int,
    ): DownloadConfirmListener? =
        A0e441261900a35f199a5577b926bef834f80ec68.l(-13272, this, data, position) as DownloadConfirmListener?

    fun startConfirm(data: NativeUnifiedADData, position: Int) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12329, this, data, position)
    }

    /**
     * Variant of createConfirmListener that also takes a HelpInfo; startCallbackConfirm is its
     * counterpart that returns nothing.
     */
    fun createCallbackConfirmListener(
        data: NativeUnifiedADData,
        position: Int,
        info: HelpInfo,
    ): DownloadConfirmListener? =
        A0e441261900a35f199a5577b926bef834f80ec68.l(-13271, this, data, position, info) as DownloadConfirmListener?

    fun startCallbackConfirm(data: NativeUnifiedADData, position: Int, info: HelpInfo) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12332, this, data, position, info)
    }

    /**
     * Type and content mirror the DownloadPair constructor's adType and content; the result is
     * nullable.
     */
    fun createDownloadInfo(type: Int, content: String): DownloadPair? =
        A0e441261900a35f199a5577b926bef834f80ec68.l(-13266, this, type, content) as DownloadPair?

    fun isStateValid(expected: Int): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12331, this, expected)

    /**
     * index is also a public var, so it can be changed directly without going through this setter.
     */
    fun setIndex(newIndex: Int) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13265, this, newIndex)
    }

    fun setActionEnabled(position: Int, enabled: Boolean) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13268, this, position, enabled)
    }

    /**
     * Instance form of showDownloadConfirmStatic, taking the same activity, position, text, action
     * title, SDK callback and HelpInfo, but without the helper argument.
     */
    fun showDownloadConfirm(
        activity: Activity,
        position: Int,
        text: String,
        actionTitle: String,
        callback: DownloadConfirmCallBack,
        info: HelpInfo,
    ) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13267, this, activity, position, text, actionTitle, callback, info)
    }

    /**
     * canDownloadAt, isShownAt, isExpired and isStateValid each take one Int and return a
     * primitive Boolean straight from the forwarding call, with no cast.
     */
    fun canDownloadAt(expected: Int): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12326, this, expected)

    fun isShownAt(expected: Int): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12325, this, expected)

    fun recordAction(position: Int) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12328, this, position)
    }

    fun isExpired(expected: Int): Boolean = A0e441261900a35f199a5577b926bef834f80ec68.z(-12327, this, expected)

    fun updateState(position: Int) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12322, this, position)
    }

    fun resetState(position: Int) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12321, this, position)
    }

    /**
     * Takes a Baidu NativeResponse, a Context and a HelpInfo; showAdInfoDownload has the same
     * shape but takes the app's own AdBean.
     */
    fun showNativeDownload(
        context: Context,
        response: NativeResponse,
        info: HelpInfo,
    ) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12334, this, context, response, info)
    }

    fun showAdInfoDownload(
        context: Context,
        data: AdBean,
        info: HelpInfo,
    ) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12333, this, context, data, info)
    }

    /**
     * onNativeResponse and handleAdDetail each take a single Baidu response or AdItemBean and
     * return nothing.
     */
    fun onNativeResponse(response: NativeResponse) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12336, this, response)
    }

    fun handleAdDetail(item: AdItemBean) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12335, this, item)
    }

    /**
     * FACTORY is created once, when the companion initializes, and is shared by every caller.
     */
    companion object {
        @JvmField
        val FACTORY: AdDownloadHelperFactory = AdDownloadHelperFactory()

        /**
         * Unlike the instance methods, this forward passes null as its receiver and the helper as
         * an argument.
         */
        @JvmStatic
        fun getManager(helper: DownloadApkHelper): AdManager? =
            A0e441261900a35f199a5577b926bef834f80ec68.l(-13275, null, helper) as AdManager?

        @JvmStatic
        fun showDownloadConfirmStatic(
            helper: DownloadApkHelper,
            activity: Activity,
            position: Int,
            text: String,
            actionTitle: String,
            callback: DownloadConfirmCallBack,
            info: HelpInfo,
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13270, null, helper, activity, position, text, actionTitle, callback, info)
        }
    }
}
