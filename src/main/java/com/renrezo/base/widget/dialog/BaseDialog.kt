/*
 * Wraps a Dialog with preset bottom, top and fullscreen window styles, sends show() to
 * DialogManager through the main thread, and frees its resources on dismiss. The constructor
 * installs a single platform dismiss listener. setOnDismissListener and addDismissListener only
 * append to a list, which that platform listener runs and then clears, along with cancelling
 * animators and disposing subscriptions. The dismissed flag, set by showSafely and dismiss, feeds
 * isValid. The fullscreen style registers a lifecycle observer on the host so the resume callback
 * runs on each ON_RESUME, and onDetachedFromWindow removes that observer.
 */
package com.renrezo.base.widget.dialog

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.torbebex.basic.BasicResource.dpToPx
import com.torbebex.basic.extensions.postToMainThread
import com.mitabex.basic.ext.findFragmentActivity
import com.mitabex.basic.ext.getDestroyedState
import com.renrilio.ninenine.R
import com.renrezo.base.utils.ResUtils
import com.orhanobut.logger.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Within this class, only showSafely calls Dialog.show directly; show() passes the request on to
 * DialogManager.
 */
open class BaseDialog(context: Context, themeResId: Int = R.style.BaseDialogStyle) :
    Dialog(context, themeResId), IDialog {

    /**
     * Resolves the host FragmentActivity from the context on every access, and throws through !!
     * when none is found.
     */
    open val activity: FragmentActivity
        get() = context.findFragmentActivity()!!


    // 关闭时取消动画、通知监听并释放订阅
    init {
        // super is called because this class overrides setOnDismissListener to append to a list;
        // this is the one listener the platform sees. The lambda reads fields declared further
        // down, which works because it runs only at dismiss time, after construction has finished.
        super.setOnDismissListener { dialog ->
            animators.forEach { animator -> animator.cancel() }
            animators.clear()
            dismissListeners.forEach { listener ->
                listener?.onDismiss(dialog)
            }
            dismissListeners.clear()
            // disposables is lazy, so this creates an empty CompositeDisposable if none was used.
            // Once disposed, it disposes anything added later right away.
            disposables.dispose()
            if (disposable?.isDisposed != true) {
                disposable?.dispose()
            }
        }
    }

    /**
     * 在[showSafely]中置为false，在[dismiss]中置为true，用于[isValid]判断。
     */
    private var dismissed: Boolean? = null

    val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Dialog关闭时，若尚未释放则会被释放。
     */
    var disposable: Disposable? = null


    /**
     * Dialog关闭时会被取消并清空的动画。
     */
    val animators = mutableListOf<Animator>()

    /**
     * Entries may be null because setOnDismissListener accepts null; the dismiss handler skips
     * them with a safe call.
     */
    private val dismissListeners: MutableList<DialogInterface.OnDismissListener?> by lazy { mutableListOf() }

    /**
     * Runs on each ON_RESUME, but only after applyFullscreenStyle has registered
     * lifecycleObserver.
     */
    private var resumeCallback: (() -> Unit)? = null

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            resumeCallback?.invoke()
        }
    }

    // 应用底部样式的Dialog样式
    private fun applyBottomStyle() {
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Reassigning attributes hands the edited parameters back to the window so that they
            // take effect.
            attributes = attributes.apply {
                dimAmount = 0.88f
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                format = PixelFormat.TRANSPARENT
            }
            setWindowAnimations(R.style.BottomDialogAnimation)
        }
        // Tapping outside the dialog or pressing back both close the bottom dialog.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    // 应用顶部样式的Dialog样式
    private fun applyTopStyle() {
        // Same as applyBottomStyle, apart from top gravity and the top animation style.
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.TOP)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply {
                dimAmount = 0.88f
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                format = PixelFormat.TRANSPARENT
            }
            setWindowAnimations(R.style.TopDialogAnimation)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    // 应用全屏样式的Dialog样式
    private fun applyFullscreenStyle() {
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.CENTER)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply {
                dimAmount = 0.88f
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                format = PixelFormat.TRANSPARENT
                // 内容延伸至刘海区域
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            setWindowAnimations(R.style.FullscreenDialogAnimation)
            // 由窗口绘制系统栏背景
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // Transparent bar colors let the full-size content show under both bars, whose
            // backgrounds the window draws because of the flag set above.
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        // Touches outside do not close the fullscreen dialog, but back still cancels it.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        // 页面恢复时回调resumeCallback
        activity.findLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
    }

    /**
     * Uses the activity itself when it is a LifecycleOwner. Otherwise it looks up the owner set on
     * this dialog's decor view tree, which may be null; in that case no observer is added or
     * removed.
     */
    private fun Context.findLifecycleOwner(): LifecycleOwner? {
        return when (this) {
            is LifecycleOwner -> this
            else -> {
                this@BaseDialog.window?.decorView?.let { ViewTreeLifecycleOwner.get(it) }
            }
        }
    }

    /**
     * Lays the window out behind the status bar with dark icons, then pushes the notification down
     * by the status bar height plus 4 dp. The notification's layout params must be
     * MarginLayoutParams, or the cast throws.
     */
    protected fun applyNotificationTopMargin(notification: View) {
        // 显示在顶部系统栏
        window?.apply {
            // The first assignment replaces every earlier flag; the second adds the light status
            // bar bit on top of it.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            navigationBarColor = Color.TRANSPARENT
            statusBarColor = Color.TRANSPARENT
        }
        notification.layoutParams = (notification.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = ResUtils.queryStatusBarHeight() + 4.dpToPx()
        }
    }

    /**
     * Each set*Layout pair sets the content first and then applies its matching style; only the
     * fullscreen pair also registers the resume observer.
     */
    fun setBottomLayoutRes(contentLayoutId: Int) {
        setContentView(contentLayoutId)
        applyBottomStyle()
    }

    fun setBottomLayout(view: View) {
        setContentView(view)
        applyBottomStyle()
    }

    fun setFullscreenLayoutRes(contentLayoutId: Int) {
        setContentView(contentLayoutId)
        applyFullscreenStyle()
    }

    fun setFullscreenLayout(view: View) {
        setContentView(view)
        applyFullscreenStyle()
    }

    fun setTopLayoutRes(contentLayoutId: Int) {
        setContentView(contentLayoutId)
        applyTopStyle()
    }

    fun setTopLayout(view: View) {
        setContentView(view)
        applyTopStyle()
    }

    /**
     * 安全显示，捕获显示时的异常。
     */
    override fun showSafely() {
        try {
            // dismissed is set to false before super.show(), so it stays false even if show
            // throws. Any exception is logged and swallowed.
            dismissed = false
            super.show()
        } catch (e: Exception) {
            Logger.t("HomeBaseDialog").e(e, "")
        }
    }

    override val attachedActivity: Activity
        get() = activity

    override fun isInteractive(): Boolean {
        return super.isInteractive()
    }

    override fun addDismissListener(listener: OnDialogDismissListener) {
        // Wraps the listener so it receives this dialog rather than a plain DialogInterface. Like
        // every other entry, it runs once on the next dismiss and is then dropped.
        dismissListeners += DialogInterface.OnDismissListener { _ ->
            listener.onDismiss(this)
        }
    }

    override val isAttachable: Boolean
        get() = super.isAttachable

    override val isLifecycleSafe: Boolean
        get() = super.isLifecycleSafe

    /**
     * Subclasses return true to have the cutout and immersive flags applied in onStart.
     */
    open fun isImmersiveEnabled(): Boolean = false

    fun applyWindowLightStyle(window: Window?) {
        // Below Android P, or with a null window, nothing changes. Otherwise content extends into
        // short-edge cutouts and is laid out fullscreen, replacing all earlier systemUiVisibility
        // flags.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attrs = window.attributes
            attrs.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES // 内容延伸至刘海区域
            window.attributes = attrs
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }


    fun clearDismissListeners() {
        // Also drops the listeners added through setOnDismissListener and addDismissListener,
        // since both use this list.
        dismissListeners.clear()
    }

    fun setOnResumeListener(listener: () -> Unit) {
        resumeCallback = listener
    }


    fun applyImmersiveFlags() {
        // Overwrites every systemUiVisibility flag, clearing any light-bar bits set earlier, and
        // hides both the status and navigation bars.
        window?.decorView?.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
    }


    /**
     * 在Activity未销毁时，交给[DialogManager.showDialog]处理。
     */
    fun showThroughManager(previous: IDialog?) {
        try {
            // Comparing with false means a null destroyed state shows nothing. Any exception,
            // including one from the !! inside activity, is logged instead of thrown.
            if (activity.getDestroyedState() == false) {
                DialogManager.showDialog(this, previous)
            }
        } catch (e: Exception) {
            Logger.e("HomeBaseDialog", e)
        }
    }

    override fun dismiss() {
        try {
            // dismissed is set before super.dismiss(), so isValid sees it even when dismiss
            // throws; exceptions are logged, not rethrown.
            dismissed = true
            super.dismiss()
        } catch (e: Exception) {
            Logger.e("BaseDialog", e)
        }
    }

    override fun isValid(): Boolean {
        // null (never shown) and true (dismissed) both pass; false, meaning shown through
        // showSafely and not yet dismissed, fails.
        return super.isValid() && dismissed != false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the observer that applyFullscreenStyle may have added, once the window has
        // detached.
        activity.findLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
    }

    override fun onStart() {
        super.onStart()
        // 启用沉浸式时在启动时应用全屏状态
        if (isImmersiveEnabled()) {
            // The light style runs before applyImmersiveFlags because both write
            // systemUiVisibility, and the flags from the later call are the ones that remain.
            applyWindowLightStyle(window)
            applyImmersiveFlags()
        }
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // Appends rather than replaces, so several listeners can coexist; the platform itself only
        // ever sees the listener installed in init.
        dismissListeners.add(listener)
    }

    override fun show() {
        // Hands the request, with no previous dialog, to showThroughManager through
        // postToMainThread instead of showing the window itself.
        postToMainThread {
            // 在主线程交给DialogManager处理
            showThroughManager(null)
        }
    }
}
