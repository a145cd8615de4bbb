/*
 * Turns three visibility signals (hidden changes, pause/resume, and the legacy user-visible hint)
 * into onVisible/onInvisible callbacks, using the flags below so the same transition is not
 * reported twice. onActivityCreated and every onVisible apply the subclass's immersive status bar
 * settings. The fragment owns a CompositeDisposable and a release hook that runs once per
 * instance, either in onDestroyView or in onPause when the host activity is finishing. It also
 * lazily creates a loading dialog, which can be shown after a delay and is dismissed twice so that
 * a pending show is still closed.
 */
package com.renrezo.base

import android.graphics.Color
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renrezo.base.utils.ResUtils
import com.torbebex.basic.extensions.postToMainThread
import com.renrezo.base.view.statusbar.ImmersiveBarInfo
import com.renrezo.base.view.statusbar.ImmersiveBarProvide
import com.renrezo.base.widget.dialog.LoadingDialog
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment(), ImmersiveBarProvide {

    /**
     * Holds the last value passed to setUserVisibleHint. It starts true, so a fragment that never
     * gets a hint still counts as visible in onPause.
     */
    protected var userVisible = true
    /**
     * Stays true until the first false hint arrives, and that first false hint is swallowed
     * without calling onInvisible.
     */
    protected var pendingHide = true
    /**
     * Set when a true hint has already called onVisible, so the next onResume skips a second
     * onVisible. Both onPause and onResume clear it.
     */
    protected var visibleToUser = false
    /**
     * While true, onPause and onResume fire no visibility callbacks; BaseLazyFragment sets it to
     * the hidden state.
     */
    protected var stoppedState = false
    /**
     * Keeps onReleaseResources to at most one run per instance, because nothing resets it.
     */
    private var released = false

    var disposables = CompositeDisposable()
    protected open var loadingAllowed = true
    /**
     * Created on first access through requireActivity, which throws if the fragment is detached at
     * that moment.
     */
    private val loadingDialogLazy = lazy { LoadingDialog.create(requireActivity()) }
    private val loadingDialog get() = loadingDialogLazy.value

    fun getCompositeDisposable(): CompositeDisposable = disposables

    private fun runRunnable(runnable: Runnable?) {
        runnable?.run()
    }

    /**
     * Does nothing when the host activity is finishing or destroyed; otherwise the runnable runs
     * later on the main thread, and a null runnable is a no-op.
     */
    protected fun runIfActive(runnable: Runnable?) {
        if (isActivityDestroyed()) return
        postToMainThread { runRunnable(runnable) }
    }

    fun isActivityDestroyed(): Boolean {
        val fragmentActivity = activity
        // A null activity counts as not destroyed.
        return fragmentActivity != null && (fragmentActivity.isFinishing || fragmentActivity.isDestroyed)
    }

    fun releaseResources() {
        // Disposables are cleared on every call, even after the release hook has already run.
        disposables.clear()
        if (released) {
            Logger.i("${javaClass.simpleName}(${hashCode()})->资源已释放")
            return
        }
        Logger.i("${javaClass.simpleName}(${hashCode()})->资源开始释放")
        released = true
        onReleaseResources()
    }

    protected open fun onReleaseResources() {}

    override fun getImmersiveBarInfo(): ImmersiveBarInfo? = ImmersiveBarInfo()

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onActivityReady()
        applyImmersiveBar()
    }

    protected open fun onActivityReady() {
    }

    private fun applyImmersiveBar() {
        if (!isAdded || activity == null) return
        val config = getImmersiveBarInfo() ?: return
        val immersionBar = ImmersionBar.with(this, false)

        // The value is treated as a color resource id. A resolved alpha of 0 takes the transparent
        // branch, and any other alpha makes the bar fit system windows with that color.
        if (isTransparentColor(config.statusBarColor)) {
            immersionBar.reset()
            immersionBar.transparentStatusBar()
            immersionBar.statusBarDarkFont(config.statusBarDarkFont)
        } else {
            immersionBar.reset()
            immersionBar.statusBarDarkFont(config.statusBarDarkFont)
            immersionBar.fitsSystemWindows(config.makeFitWindow, config.statusBarColor)
        }
        immersionBar.init()
    }

    private fun isTransparentColor(@ColorRes color: Int): Boolean {
        return try {
            Color.alpha(ResUtils.getColor(color)) == 0
        } catch (e: Exception) {
            // If the id cannot be resolved, only the raw value 0 counts as transparent.
            color == 0
        }
    }

    protected open fun finishActivity() {
        activity?.finish()
    }

    protected open fun pressBack() {
        activity?.onBackPressed()
    }

    /**
     * The status bar style is reapplied each time the fragment becomes visible, so each fragment
     * shown in turn sets its own.
     */
    open fun onVisible() {
        if (activity != null) {
            applyImmersiveBar()
        }
    }

    open fun onInvisible() {}

    fun hideLoading() {
        try {
            loadingDialog.dismiss()
        } catch (_: Throwable) {
        }
        // Dismiss again later so a delayed show that was still pending gets closed too
        lifecycleScope.launch {
            // Because 500 ms is longer than the 300 ms show delay, a delayed show requested before
            // this hide is still dismissed. For example, show at 0 ms and hide at 100 ms: the
            // dialog appears at 300 ms and is closed at 600 ms.
            delay(500)
            loadingDialog.dismiss()
        }
    }

    @JvmOverloads
    fun showLoading(text: String? = "", isCancel: Boolean = true, addTimeoutClose: Boolean = false, delayShow: Boolean = true) {
        try {
            // The showing check happens only at call time. With delayShow, activity and
            // loadingAllowed are checked again after 300 ms, so clearing loadingAllowed during
            // that wait blocks the show.
            if (!loadingDialog.isShowing) {
                if (delayShow) {
                    lifecycleScope.launch {
                        delay(300)
                        if (activity != null) {
                            val fragment = this@BaseFragment
                            if (fragment.loadingAllowed) {
                                fragment.loadingDialog.showLoading(text, isCancel, addTimeoutClose)
                            }
                        }
                    }
                } else if (activity != null) {
                    loadingDialog.showLoading(text, isCancel, addTimeoutClose)
                }
            }
        } catch (_: Throwable) {
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onInvisible()
        } else {
            onVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        // Reports invisible only if the fragment was not already stopped or hidden and its last
        // hint was visible.
        if (!stoppedState && userVisible) {
            onInvisible()
        }
        visibleToUser = false
        // Releases early when the host activity is finishing or destroyed. onDestroyView calls
        // release again, but the hook still runs only once.
        if (isActivityDestroyed()) {
            releaseResources()
        }
    }

    override fun onResume() {
        super.onResume()
        // A true visibleToUser means setUserVisibleHint(true) already called onVisible, so this
        // resume skips a duplicate call. The flag is then cleared for later resumes.
        if (userVisibleHint && !stoppedState && !visibleToUser) {
            onVisible()
        }
        if (visibleToUser) {
            visibleToUser = false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser) {
            if (!visibleToUser) {
                visibleToUser = true
            }
            onVisible()
        } else {
            // The first false hint is ignored, and every later one calls onInvisible.
            if (!pendingHide) {
                onInvisible()
            }
            pendingHide = false
        }
    }


    override fun onDestroyView() {
        releaseResources()
        super.onDestroyView()
    }
}
