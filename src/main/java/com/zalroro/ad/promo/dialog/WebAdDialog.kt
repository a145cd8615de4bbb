/*
 * Implements a BaseDialog2 that shows web content for a url and a title, keeping a WebView, header
 * and loading views, a loaded flag and optional close and dismiss callbacks. Lifecycle steps
 * (show, onCreate, cancel, dismiss), view setup, the loading and error states, and the page
 * client's finish and error events are all handled by the runtime class through v, l or z. The
 * companion helpers take the dialog as an argument. Of those helpers, loadUrl and reloadContent
 * also accept a null dialog.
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

// Method bodies run inside the protection runtime, selected by the numeric ids.
class WebAdDialog(
    context: Context,
    private var url: String?,
    private var title: String?
) : BaseDialog2(context) {
    /**
     * All of these lateinit views throw UninitializedPropertyAccessException if they are read
     * before assignment.
     */
    private lateinit var webView: WebView
    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView
    private lateinit var closeView: View
    private lateinit var progressBar: ProgressBar
    private lateinit var subtitleView: TextView
    private lateinit var containerLayout: FrameLayout
    private var loaded = false

    /**
     * Can be read through getCloseCallback, but this class declares no setter for it.
     */
    private var closeCallback: CloseCallback? = null

    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14740, this, listener)
    }

    fun getDismissListener(): DialogInterface.OnDismissListener? {
        // The nullable cast lets this return null when no listener is set, while an object of
        // another type would throw ClassCastException.
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14832, this, null) as DialogInterface.OnDismissListener?
    }

    fun getCloseCallback(): CloseCallback? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14826, this, null) as CloseCallback?
    }

    override fun show() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14817, this, null)
    }

    fun loadWebContent() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14737, this, null)
    }

    /**
     * This class is nested, not inner, so it reaches the dialog only through its constructor
     * argument. Inside onDismiss the parameter named dialog shadows that property, so the name
     * there refers to the DialogInterface being dismissed.
     */
    class DismissListener(private val dialog: WebAdDialog) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14751, this, dialog)
        }
    }

    interface CloseCallback {
        fun onClose()
    }

    fun setTitle(title: String?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14830, this, title)
    }

    /**
     * view may be null, and visibility takes the standard View constants VISIBLE, INVISIBLE or
     * GONE.
     */
    fun setViewVisibility(view: View?, visibility: Int) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14739, this, view, visibility)
    }

    fun bindViews() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14827, this, null)
    }

    fun hideLoading() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14822, this, null)
    }

    fun showLoading() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14829, this, null)
    }

    fun showError() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14828, this, null)
    }

    fun initWebView() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14821, this, null)
    }

    fun setupCloseButton() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14824, this, null)
    }

    /**
     * Inside this anonymous object, this refers to the listener rather than the dialog, so the
     * runtime receives the listener and the clicked view.
     */
    private var closeClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14752, this, v)
        }
    }

    fun setupWebView() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14823, this, null)
    }

    override fun cancel() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14831, this, null)
    }

    override fun dismiss() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14825, this, null)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14818, this, savedInstanceState)
    }

    /**
     * Declared inner, so the client holds a reference to the enclosing dialog. WebView calls
     * onPageFinished when a page load completes, and calls this onReceivedError overload,
     * available from API 23, when a resource request fails.
     */
    inner class WebAdDialogPageClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14750, this, view, url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14749, this, view, request, error)
        }
    }

    companion object {
        @JvmStatic
        fun getUrl(dialog: WebAdDialog): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14744, null, dialog) as String?
        }

        @JvmStatic
        fun resetState(dialog: WebAdDialog) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14738, null, dialog)
        }

        @JvmStatic
        fun hasLoaded(dialog: WebAdDialog): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-14742, null, dialog)
        }

        /**
         * A null dialog is accepted here and in loadUrl, so callers can pass one without checking
         * first, and the url passed to loadUrl may also be null.
         */
        @JvmStatic
        fun reloadContent(dialog: WebAdDialog?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14746, null, dialog)
        }

        @JvmStatic
        fun loadUrl(dialog: WebAdDialog?, url: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14745, null, dialog, url)
        }

        @JvmStatic
        fun getIconView(dialog: WebAdDialog): ImageView {
            // The non-null casts on this getter and getSubtitleView throw if the runtime returns
            // null.
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14747, null, dialog) as ImageView
        }

        @JvmStatic
        fun getSubtitleView(dialog: WebAdDialog): TextView {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14741, null, dialog) as TextView
        }

        @JvmStatic
        fun dismissLoading(dialog: WebAdDialog) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14743, null, dialog)
        }

        /**
         * The Boolean is passed to the runtime as it is, along with the target dialog.
         */
        @JvmStatic
        fun setLoaded(dialog: WebAdDialog, loaded: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14748, null, dialog, loaded)
        }
    }
}
