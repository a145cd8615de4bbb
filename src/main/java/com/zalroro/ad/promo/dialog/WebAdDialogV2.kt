/*
 * Implements a second web dialog on BaseDialog2 that adds a subtitle, a loading view, an action
 * text and an optional HelpInfo to the url and title the first version already holds. Show,
 * onCreate, cancel, dismiss, view binding, image loading and the loading and error states,
 * together with the page client's callbacks, all run in the runtime class. Instance entry points
 * pass this as the receiver. The companion helpers instead pass null and take the dialog as an
 * argument, and loadUrl and reloadContent also accept a null dialog there.
 */
package com.zalroro.ad.promo.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.help.DownloadApkHelper.HelpInfo

// Method bodies run inside the protection runtime, selected by the numeric ids.
class WebAdDialogV2(context: Context, private var url: String?, private var title: String?, private var subtitle: String?) : BaseDialog2(context) {
    /**
     * Reading any of these lateinit views before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView
    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView
    private lateinit var closeView: View
    private lateinit var progressBar: ProgressBar
    private lateinit var loadingView: View
    private lateinit var subtitleView: TextView
    private lateinit var actionView: TextView
    private lateinit var containerLayout: FrameLayout

    /**
     * Starts as false for every new dialog.
     */
    private var loaded: Boolean = false

    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Stays null unless a value is stored, so getHelpInfo returns a nullable HelpInfo.
     */
    private var helpInfo: HelpInfo? = null


    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14833, this, listener)
    }

    fun getDismissListener(): DialogInterface.OnDismissListener? {
        // The nullable cast admits null, while an object that is not an OnDismissListener throws
        // ClassCastException.
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14799, this, null) as DialogInterface.OnDismissListener?
    }

    fun setHelpInfo(info: HelpInfo) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14835, this, info)
    }

    fun getHelpInfo(): HelpInfo? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14793, this, null) as HelpInfo?
    }

    override fun show() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14785, this, null)
    }

    fun loadContent() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14834, this, null)
    }

    /**
     * Unlike the first version, the parameter here is named dialogInterface, so dialog inside
     * onDismiss still refers to the WebAdDialogV2 held by this listener.
     */
    class DismissListenerV2(private val dialog: WebAdDialogV2) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialogInterface: DialogInterface?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14845, this, dialogInterface)
        }
    }


    fun bindViews() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14789, this, null)
    }

    fun setTitle(title: String?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14798, this, title)
    }

    /**
     * Both the image address and the target view are nullable and are handed to the runtime
     * unchanged.
     */
    fun loadImage(iconUrl: String?, iconView: ImageView?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14797, this, iconUrl, iconView)
    }

    /**
     * visibility takes the standard View constants VISIBLE, INVISIBLE or GONE, and a null view is
     * allowed.
     */
    fun setViewVisibility(view: View?, visibility: Int) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14836, this, view, visibility)
    }

    fun hideLoading() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14792, this, null)
    }

    fun setupWebView() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14800, this, null)
    }

    fun showLoading() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14795, this, null)
    }

    fun showError() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14790, this, null)
    }

    fun setupCloseButton() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14791, this, null)
    }

    /**
     * In this anonymous object, this is the listener itself, so the runtime receives the listener
     * and the clicked view rather than the dialog.
     */
    private var closeClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14846, this, v)
        }
    }

    override fun cancel() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14794, this, null)
    }

    override fun dismiss() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14796, this, null)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14786, this, savedInstanceState)
    }


    /**
     * As an inner class, the client can reach the enclosing WebAdDialogV2. onPageFinished fires
     * after a page finishes loading, and this onReceivedError overload fires, from API 23, when a
     * request fails.
     */
    inner class WebAdDialogV2PageClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14820, this, view, url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14819, this, view, request, error)
        }
    }

    companion object {
        @JvmStatic
        fun getUrl(dialog: WebAdDialogV2): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14837, null, dialog) as String?
        }

        @JvmStatic
        fun resetState(dialog: WebAdDialogV2) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14839, null, dialog)
        }

        @JvmStatic
        fun hasLoaded(dialog: WebAdDialogV2): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-14844, null, dialog)
        }

        /**
         * Accepts a null dialog, as loadUrl does, so neither needs a null check from its caller.
         */
        @JvmStatic
        fun reloadContent(dialog: WebAdDialogV2?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14848, null, dialog)
        }

        @JvmStatic
        fun loadUrl(dialog: WebAdDialogV2?, url: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14847, null, dialog, url)
        }

        @JvmStatic
        fun getLoadingView(dialog: WebAdDialogV2): View {
            // This non-null cast, and the ones in getSubtitleView and getActionView, throw when
            // the runtime returns null.
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14841, null, dialog) as View
        }

        @JvmStatic
        fun getSubtitleView(dialog: WebAdDialogV2): TextView {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14843, null, dialog) as TextView
        }

        @JvmStatic
        fun getActionView(dialog: WebAdDialogV2): TextView {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14838, null, dialog) as TextView
        }

        @JvmStatic
        fun dismissLoading(dialog: WebAdDialogV2) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14840, null, dialog)
        }

        /**
         * The loaded value and the dialog are both passed to the runtime without change.
         */
        @JvmStatic
        fun setLoaded(dialog: WebAdDialogV2, loaded: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14842, null, dialog, loaded)
        }
    }
}
