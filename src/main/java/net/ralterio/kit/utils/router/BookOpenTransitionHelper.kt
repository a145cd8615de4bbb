/*
 * Plays a book-opening transition between a cover view on one screen and the content of the screen
 * that opens it, and plays it backwards on close. prepareCover captures the cover as a bitmap
 * together with its on-screen rectangle. startEnterAnimation then adds a full-screen overlay
 * holding a BookFlipView to the new activity's decor, scales that overlay from the rectangle up to
 * full screen while a ValueAnimator drives flipDegree and moves the content view, and removes the
 * overlay at the end. The snapshot, rectangle, mode, running animator and overlay reference are
 * shared object state, so prepareCover must run before the enter animation, and the snapshot is
 * kept afterwards so startExitAnimation can replay the effect in the same mode. reset cancels
 * everything and drops the snapshot.
 */
package net.ralterio.kit.utils.router

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.drawToBitmap
import com.torbebex.reader.utils.LogUtils
import com.mitabex.basic.util.sp.SPUtils
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.min

/**
 * 翻书效果动画辅助类。
 *
 * 核心原理：将封面快照绘制到覆盖层中，通过关键帧动画控制 BookFlipView 的 flipDegree
 * 以及覆盖层的缩放、位移，实现封面翻页效果。
 *
 * 两种动画模式由 [com.mitabex.basic.util.sp.SPUtils.bookOpenTransitionStyle] 控制：
 * - v1: 翻页+缩放
 * - v2: 翻转 180° + 二区左右滑动
 */
object BookOpenTransitionHelper {

    private const val TAG = "BookOpenTransition"

    // ======================== 分模式配置 ========================

    const val MODE_V1: Int = 0
    /**
     * These values are compared against SPUtils.bookOpenTransitionStyle, and any value other than
     * MODE_V2 falls through to the V1 path.
     */
    const val MODE_V2: Int = 1
    /**
     * Set at the start of each enter animation and read again by startExitAnimation, so the close
     * animation follows the style the screen opened with even if the setting changes in between.
     */
    private var currentMode: Int = MODE_V1

    /** 默认缩放比例 */
    private const val DEFAULT_SCALE = 1f

    /** V1 进入动画总时长（毫秒） */
    private const val ENTER_V1_DURATION = 650L

    /** V1 关闭动画总时长（毫秒） */
    private const val EXIT_V1_DURATION = 400L

    /** V2 进入动画总时长（毫秒） */
    private const val ENTER_V2_DURATION = 400L

    /** V2 关闭动画总时长（毫秒） */
    private const val EXIT_V2_DURATION = 500L

    /** 插值器减速因子，值越大前快后慢越明显 */
    private const val INTERPOLATOR_FACTOR = 1.1f

    /** 二区初始缩小比例（进入动画结束时逐渐放大到 1） */
    private const val SHRINK_SCALE = 0.86f

    /** 二区从右侧偏移的比例（占屏幕宽度的百分比） */
    private const val EDGE_OFFSET_RATIO = 0.12f

    /**
     * Cover snapshot owned by this object. It is recycled whenever a new one is taken or the
     * snapshot is cleared, and it outlives the enter animation because the exit animation draws it
     * again.
     */
    private var coverBitmap: Bitmap? = null
    /**
     * Screen coordinates of the cover when it was captured. The animations use it as the small end
     * of the overlay's scale and translation.
     */
    private var sourceRect: Rect? = null
    /**
     * Animator of the current overlay, kept so that a new transition or reset can cancel it.
     */
    private var runningAnimator: ValueAnimator? = null
    /**
     * Weak reference to the overlay currently on the decor. End listeners compare their own
     * overlay with it to tell whether they still belong to the current transition.
     */
    private var containerRef: WeakReference<View>? = null
    /**
     * Set when an enter animation actually starts and cleared only by reset.
     */
    private var isRunning = false

    // ======================== Helper 方法 ========================

    /**
     * 判断转场是否就绪，满足以下任一条件时返回 false：
     * - SPUtils 中未开启转场效果
     * - 封面快照为空
     * - 源矩形为空
     */
    fun isTransitionReady(): Boolean {
        val bitmap = coverBitmap
        val rect = sourceRect
        // All three conditions must hold. With the setting off, a captured snapshot is still kept
        // but is reported as not ready.
        val enabled = SPUtils.bookOpenTransitionEnabled.value
        val ready = enabled && bitmap != null && rect != null
        LogUtils.d(TAG, "isReady=$ready (enabled=$enabled, bitmap=${bitmap != null}, rect=${rect != null})")
        return ready
    }

    /**
     * 判断当前是否正在执行进入动画。
     */
    fun isAnimating(): Boolean = isRunning

    /**
     * 捕获封面快照及其屏幕坐标。
     */
    fun prepareCover(coverView: View) {
        try {
            // Any previous snapshot is released and both fields are cleared first, so a failed
            // capture below leaves the object not ready rather than holding a stale cover.
            coverBitmap?.recycle()
            coverBitmap = null
            sourceRect = null

            // drawToBitmap requires a laid-out view with a non-zero size. Without this check, a
            // view that has not yet been measured would throw.
            if (coverView.width <= 0 || coverView.height <= 0 || !coverView.isLaidOut) {
                LogUtils.w(TAG, "prepare: coverView not ready width=${coverView.width} height=${coverView.height} isLaidOut=${coverView.isLaidOut}")
                return
            }
            coverBitmap = coverView.drawToBitmap()
            val locs = IntArray(2)
            // getLocationOnScreen fills in the x and y of the view's top-left corner, and the
            // rectangle is that point plus the view size. For example, a 300x400 cover at (60,
            // 500) gives Rect(60, 500, 360, 900).
            coverView.getLocationOnScreen(locs)
            sourceRect = Rect(
                locs[0],
                locs[1],
                locs[0] + coverView.width,
                locs[1] + coverView.height
            )
            LogUtils.d(TAG, "prepare: bitmap=${coverBitmap?.width}x${coverBitmap?.height} srcRect=$sourceRect (${sourceRect?.width()}x${sourceRect?.height()})")
        } catch (e: Throwable) {
            LogUtils.e(TAG, "prepare: exception: ${e.message}")
            // Any failure, including running out of memory while drawing, leaves no half-captured
            // state behind.
            clearSnapshot()
        }
    }

    /**
     * 清除封面快照缓存。
     */
    fun clearSnapshot() {
        // Recycling makes the bitmap unusable, so this must not run while an overlay is still
        // drawing it.
        coverBitmap?.recycle()
        coverBitmap = null
        sourceRect = null
    }

    // ======================== 进入动画 ========================

    /**
     * 开始进入动画：创建覆盖层，播放封面从原位置翻开的动画。
     * 动画结束后移除覆盖层并调用 onEnd；无快照或 Activity 已结束时直接调用 onEnd。
     */
    fun startEnterAnimation(activity: Activity, contentView: View?, onEnd: () -> Unit) {
        val bitmap = coverBitmap
        val rect = sourceRect
        // A missing snapshot or rectangle simply skips the effect. onEnd is still called so the
        // caller's flow continues.
        if (bitmap == null) {
            onEnd.invoke()
            return
        }
        if (rect == null) {
            onEnd.invoke()
            return
        }
        // For a closing activity the snapshot is dropped as well, since no exit animation will
        // follow from this screen.
        if (activity.isFinishing || activity.isDestroyed) {
            clearSnapshot()
            onEnd.invoke()
            return
        }
        // Removes any overlay left by an earlier transition before a new one is added.
        cancelCurrentAnimation()
        // The mode is read from the setting only here; startExitAnimation reuses this value.
        currentMode = SPUtils.bookOpenTransitionStyle.value
        if (currentMode == MODE_V2) {
            runEnterAnimationV2(activity, bitmap, rect, contentView, onEnd)
        } else {
            runEnterAnimationV1(activity, bitmap, rect, contentView, onEnd)
        }
    }

    /**
     * V1 模式进入动画。
     *
     * 效果：
     *   (0~0.4)：容器从 srcRect 放大、平移到全屏
     *   (0.2~0.7)：flipDegree 30° → 90°
     *   全程：二区裁剪区域从半屏展开到全屏，缩放 0.86 → 1，并从右侧偏移处归位
     */
    private fun runEnterAnimationV1(activity: Activity, bitmap: Bitmap, rect: Rect, contentView: View?, onAnimationEnd: () -> Unit) {
        val decor = activity.window.decorView as ViewGroup
        // The decor background turns white behind the overlay while the cover expands.
        decor.setBackgroundColor(Color.WHITE)

        val container = FrameLayout(activity)
        container.clipChildren = false
        container.clipToPadding = false
        // The overlay is kept invisible until the first frame's scale and translation are set, so
        // it does not flash at full screen for one frame.
        container.alpha = 0f

        val bookFlipView = BookFlipView(activity)
        bookFlipView.coverBitmap = bitmap
        bookFlipView.flipDegree = 30f // 静止角度
        container.addView(bookFlipView, createFullLayoutParams())
        decor.addView(container, createFullLayoutParams())
        containerRef = WeakReference(container)

        // Deferred with post so the decor has been through a layout pass and reports its size. The
        // activity state is checked again inside, since the activity may start finishing in the
        // meantime.
        container.post { startEnterV1Animation(activity, decor, contentView, onAnimationEnd, container, rect, bitmap, bookFlipView) }
    }

    // ======================== 关闭动画 ========================

    /**
     * 开始关闭（退出）动画：创建覆盖层，使用快照通过关键帧动画还原翻书效果。
     * 返回 true 表示已接管动画；无快照或 Activity 已结束时重置状态并返回 false。
     */
    fun startExitAnimation(activity: Activity, contentView: View?, onEnd: () -> Unit): Boolean {
        val bitmap = coverBitmap
        // Unlike the enter path, this path does not invoke onEnd; it resets all state and reports
        // false.
        if (bitmap == null || activity.isFinishing || activity.isDestroyed) {
            reset()
            return false
        }
        cancelCurrentAnimation()
        // currentMode comes from the last enter animation. If none ran, it keeps its initial value
        // of MODE_V1.
        if (currentMode == MODE_V2) {
            runExitAnimationV2(activity, bitmap, contentView, onEnd)
        } else {
            runExitAnimationV1(activity, bitmap, contentView, onEnd)
        }
        return true
    }

    /**
     * V1 模式关闭动画。
     *
     * 效果：
     *   (0~flipEnd)：flipDegree 90° → 30°，封面快速淡入、二区淡出
     *   (flipEnd~1)：flipDegree 30° → 0°，fillProgress 0 → 1
     *   (0.55~1)：有源矩形时容器从全屏缩回 srcRect
     */
    private fun runExitAnimationV1(activity: Activity, bitmap: Bitmap, contentView: View?, onAnimationEnd: () -> Unit) {
        val rect = sourceRect
        val decor = activity.window.decorView as ViewGroup
        val screenW = decor.width
        val screenH = decor.height
        // Without a measured decor no scale can be derived, so the transition ends at once and all
        // state is reset.
        if (screenW <= 0 || screenH <= 0) {
            reset()
            onAnimationEnd.invoke()
            return
        }

        val container = FrameLayout(activity)
        container.clipChildren = false
        container.clipToPadding = false

        val bookFlipView = BookFlipView(activity)
        bookFlipView.coverBitmap = bitmap
        bookFlipView.flipDegree = 90f
        // The cover starts fully open at 90° and invisible, and the first frames fade it in over
        // the content view.
        bookFlipView.alpha = 0f
        container.addView(bookFlipView, createFullLayoutParams())
        decor.addView(container, createFullLayoutParams())
        containerRef = WeakReference(container)

        decor.setBackgroundColor(Color.TRANSPARENT)
        // The window is made see-through so that, as the cover shrinks back to its source
        // rectangle, what lies behind this activity can show around it.
        makeTranslucent(activity)

        val hasRect = rect != null
        // With the pivot at the top-left corner, a scale s and a translation t map the full-screen
        // overlay to a rectangle that starts at t and is s times the screen size. This is how the
        // last frame lands exactly on the source rectangle.
        container.pivotX = 0f
        container.pivotY = 0f
        container.scaleX = DEFAULT_SCALE
        container.scaleY = DEFAULT_SCALE
        container.translationX = 0f
        container.translationY = 0f

        // For example, a 300x400 cover on a 1080x2400 screen gives scale targets of about 0.278
        // and 0.167. With no rectangle, the targets stay at 1 and 0, so the overlay never shrinks.
        val targetSx = if (hasRect) rect!!.width() / screenW.toFloat() else DEFAULT_SCALE
        val targetSy = if (hasRect) rect!!.height() / screenH.toFloat() else DEFAULT_SCALE
        val sTx = if (rect != null) rect.left.toFloat() else 0f
        val sTy = if (rect != null) rect.top.toFloat() else 0f

        LogUtils.d(TAG, "═══ exitAnim ═══ screen=${screenW}x${screenH} srcRect=$rect bitmap=${bitmap.width}x${bitmap.height}")
        LogUtils.d(TAG, "  init=($DEFAULT_SCALE,$DEFAULT_SCALE) → shrinkTarget=($targetSx,$targetSy) shrinkT=($sTx,$sTy)")

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = EXIT_V1_DURATION
        animator.interpolator = DecelerateInterpolator(INTERPOLATOR_FACTOR)
        // 翻转阶段结束点：有源矩形时留出后段用于填充
        val flipEnd = if (hasRect) 0.65f else 1f
        // Shrinking starts at 0.55, slightly before the flip phase ends at 0.65, so the two phases
        // overlap.
        val fillStart = 0.55f

        // Counts update callbacks only to limit the diagnostic log to every twentieth frame.
        var frameCount = 0

        animator.addUpdateListener { a ->
            frameCount++
            applyExitV1Frame(
                frameCount, flipEnd, bookFlipView,
                contentView, hasRect, fillStart, container,
                DEFAULT_SCALE, targetSx, DEFAULT_SCALE, targetSy,
                0f, sTx, 0f, sTy, a
            )
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The container is compared against containerRef so that a newer animation that
                // replaced this one does not get its callback fired by a stale listener.
                if (containerRef?.get() == container) {
                    // The content is hidden, but the overlay is not detached here. It stays on the
                    // decor showing its final frame until cancelCurrentAnimation or reset removes
                    // it.
                    contentView?.visibility = View.INVISIBLE
                    runningAnimator = null
                    onAnimationEnd.invoke()
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        runningAnimator = animator
        animator.start()
    }

    // ======================== 内部实现 ========================

    /**
     * 取消当前正在执行的动画，移除容器。
     */
    private fun cancelCurrentAnimation() {
        // cancel fires onAnimationEnd on the listeners while containerRef still names the running
        // overlay, so the cancelled animation finishes its own clean-up and callback first.
        runningAnimator?.cancel()
        runningAnimator = null
        // The overlay is removed from whatever parent holds it, which also covers an overlay left
        // attached by a finished exit animation.
        val container = containerRef?.get()
        if (container != null) {
            (container.parent as? ViewGroup)?.removeView(container)
        }
        // After this, end callbacks from the old overlay's listeners find a different or null
        // reference and do nothing.
        containerRef = null
    }

    /**
     * 重置所有状态：取消动画、清理快照。
     */
    fun reset() {
        // Order matters here: the animation is stopped and its overlay removed before the bitmap
        // it draws is recycled.
        cancelCurrentAnimation()
        clearSnapshot()
        isRunning = false
    }

    /**
     * 通过反射调用隐藏 API convertToTranslucent；失败时将 decorView 背景设为透明。
     */
    private fun makeTranslucent(activity: Activity) {
        try {
            // Activity.convertToTranslucent is not part of the public API, so it is looked up by
            // name. Its listener type is a nested interface of Activity, hence the $ in the class
            // name.
            val listenerCls =
                Class.forName("android.app.Activity\$TranslucentConversionListener")
            val m = Activity::class.java.getDeclaredMethod(
                "convertToTranslucent",
                listenerCls,
                ActivityOptions::class.java
            )
            m.isAccessible = true
            // Both arguments are passed as null, meaning no conversion callback and no options.
            m.invoke(activity, null, null)
        } catch (t: Throwable) {
            // On any failure, such as the method being absent or blocked, only the transparent
            // decor background remains.
            activity.window.decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * 创建全屏 layout params。
     */
    private fun createFullLayoutParams(): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * 动画结束后移除容器并清理引用。
     */
    private fun detachContainer(decor: ViewGroup) {
        // Only the current overlay is removed. Because the reference is cleared afterwards, a
        // second call does nothing.
        val container = containerRef?.get()
        if (container != null) {
            decor.removeView(container)
        }
        containerRef = null
    }

    /**
     * 重置二区 View 的裁剪、位移、缩放状态。
     */
    private fun resetContentView(contentView: View?) {
        // Undoes the clip, scale and translationX that the V1 enter animation sets on the content
        // view. The pivot, translationY and alpha are left untouched.
        contentView?.apply {
            clipBounds = null
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
        }
    }

    // ======================== V2 模式动画 ========================

    /**
     * V2 模式进入动画。
     *
     * 效果：全屏白色背景，容器从 srcRect 放大到全屏，BookFlipView 从 0° 翻到 180°，
     * 二区从右侧半屏处滑入。
     */
    private fun runEnterAnimationV2(activity: Activity, bitmap: Bitmap, rect: Rect, contentView: View?, onAnimationEnd: () -> Unit) {
        val decor = activity.window.decorView as ViewGroup
        // As in V1, the decor turns white behind the overlay.
        decor.setBackgroundColor(Color.WHITE)

        val container = FrameLayout(activity)
        container.clipChildren = false
        container.clipToPadding = false

        val bookFlipView = BookFlipView(activity)
        bookFlipView.coverBitmap = bitmap
        bookFlipView.flipDegree = 0f
        // Lets the cover turn past 90° to a full 180° in this mode.
        bookFlipView.maxFlipDegree = 180f
        container.alpha = 0f
        container.addView(bookFlipView, createFullLayoutParams())
        decor.addView(container, createFullLayoutParams())
        containerRef = WeakReference(container)

        // Deferred like the V1 path, so the decor size is known when the start values are
        // computed.
        container.post { startEnterV2Animation(activity, decor, contentView, onAnimationEnd, container, rect, bookFlipView) }
    }

    /**
     * V2 模式关闭（退出）动画。
     *
     * 效果：
     *   (0~0.25)：容器淡入，二区淡出
     *   (0~0.65)：flipDegree 180° → 0°
     *   (0~0.6)：二区向右滑出半屏
     *   (0.55~1)：有源矩形时容器缩回 srcRect
     *   (0.65~1)：fillProgress 0 → 1
     */
    private fun runExitAnimationV2(activity: Activity, bitmap: Bitmap, contentView: View?, onAnimationEnd: () -> Unit) {
        val rect = sourceRect
        val decor = activity.window.decorView as ViewGroup
        val screenW = decor.width
        val screenH = decor.height
        if (screenW <= 0 || screenH <= 0) {
            reset()
            onAnimationEnd.invoke()
            return
        }

        val container = FrameLayout(activity)
        container.clipChildren = false
        container.clipToPadding = false

        val bookFlipView = BookFlipView(activity)
        bookFlipView.coverBitmap = bitmap
        // Starts fully turned at 180° and transparent, which is the state the V2 enter animation
        // ends in.
        bookFlipView.flipDegree = 180f
        bookFlipView.maxFlipDegree = 180f
        bookFlipView.alpha = 0f
        container.addView(bookFlipView, createFullLayoutParams())
        decor.addView(container, createFullLayoutParams())
        containerRef = WeakReference(container)

        decor.setBackgroundColor(Color.TRANSPARENT)
        // Uses the same see-through conversion as the V1 exit.
        makeTranslucent(activity)

        val hasRect = rect != null

        // 容器初始为全屏
        container.pivotX = 0f
        container.pivotY = 0f
        container.scaleX = DEFAULT_SCALE
        container.scaleY = DEFAULT_SCALE
        container.translationX = 0f
        container.translationY = 0f

        // Same scale and translation targets as the V1 exit. With no rectangle they stay at 1 and
        // 0, so the overlay never moves.
        val targetSx = if (hasRect) rect!!.width() / screenW.toFloat() else DEFAULT_SCALE
        val targetSy = if (hasRect) rect!!.height() / screenH.toFloat() else DEFAULT_SCALE
        val finalTx = if (rect != null) rect.left.toFloat() else 0f
        val finalTy = if (rect != null) rect.top.toFloat() else 0f
        // The content slides right by half the screen width, for example 540 px on a 1080 px
        // screen.
        val outDistance = screenW * 0.5f

        LogUtils.d(TAG, "═══ V2 exitAnim ═══ screen=${screenW}x${screenH} srcRect=$rect")

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = EXIT_V2_DURATION
        animator.interpolator = DecelerateInterpolator(INTERPOLATOR_FACTOR)

        animator.addUpdateListener { a ->
            applyExitV2Frame(
                bookFlipView, contentView, outDistance,
                hasRect, container, targetSx, targetSy,
                finalTx, finalTy, a
            )
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Listeners left over from a replaced overlay do nothing here.
                if (containerRef?.get() == container) {
                    // As in the V1 exit, the overlay stays attached with its final frame, and only
                    // the content is hidden before onEnd.
                    contentView?.visibility = View.INVISIBLE
                    runningAnimator = null
                    onAnimationEnd.invoke()
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        runningAnimator = animator
        animator.start()
    }

    /**
     * V2 进入动画开始。
     */
    private fun startEnterV2Animation(activity: Activity, decor: ViewGroup, contentView: View?, onAnimationEnd: () -> Unit, container: FrameLayout, rect: Rect, bookFlipView: BookFlipView) {
        // Checked again because the posted block may run after the activity began finishing. In
        // that case the overlay and snapshot are dropped and the content translation is undone
        // before onEnd.
        if (activity.isFinishing || activity.isDestroyed) {
            detachContainer(decor)
            clearSnapshot()
            contentView?.translationX = 0f
            onAnimationEnd.invoke()
            return
        }
        // Marked as running only once the checks have passed. Nothing in the enter path clears
        // this flag again.
        isRunning = true
        val screenW = decor.width.toFloat()
        val screenH = decor.height.toFloat()
        if (screenW <= 0f || screenH <= 0f) {
            detachContainer(decor)
            clearSnapshot()
            contentView?.translationX = 0f
            onAnimationEnd.invoke()
            return
        }

        // These start values make the full-screen overlay, pivoted at its top-left corner, cover
        // exactly the source rectangle on the first frame.
        val targetSx = rect.width() / screenW
        val targetSy = rect.height() / screenH
        val finalTx = rect.left.toFloat()
        val finalTy = rect.top.toFloat()

        container.pivotX = 0f
        container.pivotY = 0f
        container.scaleX = targetSx
        container.scaleY = targetSy
        container.translationX = finalTx
        container.translationY = finalTy
        // BookFlipView is given the overlay's scale here and again on every frame.
        bookFlipView.containerScaleX = targetSx
        bookFlipView.containerScaleY = targetSy
        // The overlay becomes visible only after the start transform is in place.
        container.alpha = 1f

        // The content starts half a screen to the right, for example 540 px on a 1080 px screen,
        // and slides back to 0.
        val contentStartTx = screenW * 0.5f
        contentView?.translationX = contentStartTx

        LogUtils.d(TAG, "═══ V2 enterAnim ═══ screen=${screenW.toInt()}x${screenH.toInt()} srcRect=$rect contentStartTx=$contentStartTx")

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = ENTER_V2_DURATION
        animator.interpolator = DecelerateInterpolator(INTERPOLATOR_FACTOR)

        animator.addUpdateListener { a ->
            applyEnterV2Frame(
                container, targetSx, targetSy, finalTx, finalTy,
                bookFlipView, contentView, contentStartTx, a
            )
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (containerRef?.get() == container) {
                    // The overlay is hidden before removal and the content is put back at its
                    // resting position. The snapshot is kept for the exit animation.
                    container.alpha = 0f
                    contentView?.translationX = 0f
                    detachContainer(decor)
                    runningAnimator = null
                    onAnimationEnd.invoke()
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        runningAnimator = animator
        animator.start()
    }

    /**
     * V2 关闭动画单帧更新。
     */
    private fun applyExitV2Frame(
        bookFlipView: BookFlipView,
        contentView: View?,
        outDistance: Float,
        hasRect: Boolean,
        container: FrameLayout,
        targetSx: Float,
        targetSy: Float,
        finalTx: Float,
        finalTy: Float,
        a: ValueAnimator
    ) {
        val f = a.animatedFraction

        // 容器淡入（0~0.25），二区同步淡出
        val fadeInPart = (f / 0.25f).coerceIn(0f, 1f)
        // The cover fades in over the first quarter of the run, for example reaching alpha 0.4 at
        // f = 0.1, while the content fades out by the same amount.
        bookFlipView.alpha = fadeInPart
        contentView?.apply { alpha = 1f - fadeInPart }
        // flipDegree 180° → 0°（0~0.65）
        val phase1part = (f / 0.65f).coerceIn(0f, 1f)
        // At f = 0.325 the cover is halfway, at 90°, and from f = 0.65 onward it stays at 0°.
        bookFlipView.flipDegree = 180f * (1f - phase1part)

        // 二区跟随滑出
        contentView?.translationX = outDistance * (f / 0.6f).coerceIn(0f, 1f)

        // 容器缩放至 srcRect（从 0.55 开始）
        if (hasRect && f > 0.55f) {
            // For example, f = 0.775 gives 0.5, halfway between full screen and the source
            // rectangle. Fractions up to 0.55 leave the overlay at its full-screen start.
            val phase2part = ((f - 0.55f) / 0.45f).coerceIn(0f, 1f)
            container.scaleX = DEFAULT_SCALE + (targetSx - DEFAULT_SCALE) * phase2part
            container.scaleY = DEFAULT_SCALE + (targetSy - DEFAULT_SCALE) * phase2part
            // Translation moves from 0 to the rectangle's corner, which matches the pivot at the
            // top-left.
            container.translationX = finalTx * phase2part
            container.translationY = finalTy * phase2part
        }

        // 封面从 0→1 填满（从 0.65 开始）
        if (f > 0.65f) {
            // fillProgress is written only after 0.65, so before that point the view keeps
            // whatever fill value it already had.
            bookFlipView.fillProgress = ((f - 0.65f) / 0.35f).coerceIn(0f, 1f)
        }
        // The scale is read back from the overlay, so the cover view also receives the full-screen
        // scale on frames before the shrink starts.
        bookFlipView.containerScaleX = container.scaleX
        bookFlipView.containerScaleY = container.scaleY
    }

    /**
     * V2 进入动画单帧更新。
     */
    private fun applyEnterV2Frame(
        container: FrameLayout,
        startScaleX: Float,
        startScaleY: Float,
        startTx: Float,
        startTy: Float,
        bookFlipView: BookFlipView,
        contentView: View?,
        contentStartTx: Float,
        a: ValueAnimator
    ) {
        val f = a.animatedFraction

        // 容器从 srcRect 放大、平移到全屏（0~0.4）
        val phase1part = (f / 0.4f).coerceIn(0f, 1f)
        // Scale moves linearly from the rectangle's scale to 1. For example, with a start scale of
        // 0.278, f = 0.2 gives 0.278 + 0.722 x 0.5 = 0.639.
        container.scaleX = startScaleX + (DEFAULT_SCALE - startScaleX) * phase1part
        container.scaleY = startScaleY + (DEFAULT_SCALE - startScaleY) * phase1part
        // Translation shrinks to 0 over the same 0.4 window.
        container.translationX = startTx * (1f - phase1part)
        container.translationY = startTy * (1f - phase1part)
        bookFlipView.containerScaleX = container.scaleX
        bookFlipView.containerScaleY = container.scaleY

        // flipDegree 0° → 180°（从 0.2 开始，与缩放错开）
        val phase2part = ((f - 0.2f) / 0.8f).coerceIn(0f, 1f)
        // The angle stays at 0° until f = 0.2, then reaches 90° at f = 0.6 and 180° at f = 1. The
        // content slide below uses the same progress, so at f = 0.6 a 540 px start offset has
        // become 270 px.
        bookFlipView.flipDegree = phase2part * 180f

        // 二区从右侧滑入
        contentView?.translationX = contentStartTx * (1f - phase2part.coerceIn(0f, 1f))
    }

    /**
     * V1 进入动画 start 内部实现。
     */
    private fun startEnterV1Animation(activity: Activity, decor: ViewGroup, contentView: View?, onAnimationEnd: () -> Unit, container: FrameLayout, rect: Rect, bitmap: Bitmap, bookFlipView: BookFlipView) {
        // Same check as in the V2 path, except that the content view's clip, scale and translation
        // are all restored.
        if (activity.isFinishing || activity.isDestroyed) {
            detachContainer(decor)
            clearSnapshot()
            resetContentView(contentView)
            onAnimationEnd.invoke()
            return
        }
        isRunning = true
        val screenW = decor.width.toFloat()
        val screenH = decor.height.toFloat()
        if (screenW <= 0f || screenH <= 0f) {
            detachContainer(decor)
            clearSnapshot()
            resetContentView(contentView)
            onAnimationEnd.invoke()
            return
        }

        // For example, a 300x400 cover at (60, 500) on a 1080x2400 screen gives start scales of
        // about 0.278 and 0.167 and a start translation of (60, 500). The two scales generally
        // differ, so the overlay is stretched unevenly.
        val targetSx = rect.width() / screenW
        val targetSy = rect.height() / screenH
        val finalTx = rect.left.toFloat()
        val finalTy = rect.top.toFloat()
        val startW = rect.width()
        val startH = rect.height()

        LogUtils.d(TAG, "═══ enterAnim ═══ screen=${screenW.toInt()}x${screenH.toInt()} srcRect=$rect (${startW}x${startH}) bitmap=${bitmap.width}x${bitmap.height}")
        LogUtils.d(TAG, "  startScale=($targetSx, $targetSy) startT=($finalTx, $finalTy) → endScale=(1,1) endT=(0,0)")
        // Logs whether the two start scales differ and by how much.
        LogUtils.d(TAG, "  \u26a0\ufe0f scaleX\u2260scaleY: ${targetSx != targetSy} (\u5dee\u503c=${abs(targetSx - targetSy)})")

        // ★ V1: 容器 pivot 置于 (0, 0)，缩放+位移后与 srcRect 重合
        container.pivotX = 0f
        container.pivotY = 0f
        container.scaleX = targetSx
        container.scaleY = targetSy
        container.translationX = finalTx
        container.translationY = finalTy
        bookFlipView.containerScaleX = targetSx
        bookFlipView.containerScaleY = targetSy

        // The overlay becomes visible only now that the first-frame transform is set.
        container.alpha = 1f

        // 计算 bitmap 在容器本地坐标中的绘制区域（用于诊断日志）
        val scale = min(screenW / bitmap.width, screenH / bitmap.height)
        val bmpL = 0f
        val bmpT = (screenH - bitmap.height * scale) / 2f
        val bmpR = bmpL + bitmap.width * scale
        val bmpB = bmpT + bitmap.height * scale
        // 映射到屏幕坐标（应与 srcRect 在初始帧重叠）
        val visualBitmapL = bmpL * targetSx + finalTx
        val visualBitmapT = bmpT * targetSy + finalTy
        val visualBitmapR = bmpR * targetSx + finalTx
        val visualBitmapB = bmpB * targetSy + finalTy
        LogUtils.d(TAG, "  canvasBmp=(0, ${"%.0f".format(bmpT)}, ${"%.0f".format(bmpR)}, ${"%.0f".format(bmpB)})")
        LogUtils.d(TAG, "  ★ visualBitmap起点=(${visualBitmapL.toInt()}, ${visualBitmapT.toInt()}, ${visualBitmapR.toInt()}, ${visualBitmapB.toInt()}) ${(visualBitmapR - visualBitmapL).toInt()}x${(visualBitmapB - visualBitmapT).toInt()} vs srcRect=${startW}x${startH}")

        // At first the content shows only its left half and is pushed right by 12% of the width.
        // On a 1080 px screen that means 540 px visible and a 129.6 px offset.
        val halfScreenW = (screenW / 2).toInt()
        val contentOffset = screenW * EDGE_OFFSET_RATIO
        if (contentView != null) {
            contentView.pivotX = 0f
            // Scaling around the left edge at mid-height keeps the content vertically centred
            // while it shrinks to 0.86.
            contentView.pivotY = screenH / 2f
            contentView.scaleX = SHRINK_SCALE
            contentView.scaleY = SHRINK_SCALE
            contentView.translationX = contentOffset
            contentView.clipBounds = Rect(0, 0, halfScreenW, screenH.toInt())
        }

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = ENTER_V1_DURATION
        animator.interpolator = DecelerateInterpolator(INTERPOLATOR_FACTOR)

        // Counts frames only for the diagnostic log.
        var frameCount = 0

        animator.addUpdateListener { a ->
            frameCount++
            updateEnterV1Frame(
                frameCount, container, targetSx, DEFAULT_SCALE, targetSy, DEFAULT_SCALE,
                finalTx, 0f, finalTy, 0f, bookFlipView, bmpT, bitmap.width * scale, bitmap.height * scale,
                contentView, screenW.toInt(), screenH.toInt(), contentOffset, a
            )
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (containerRef?.get() == container) {
                    // The content's clip, scale and translation are restored before the overlay is
                    // removed, leaving the real screen at rest. The snapshot stays for the exit
                    // animation.
                    container.alpha = 0f
                    resetContentView(contentView)
                    detachContainer(decor)
                    runningAnimator = null
                    onAnimationEnd.invoke()
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        runningAnimator = animator
        animator.start()
    }

    /**
     * V1 进入动画单帧更新。
     */
    private fun updateEnterV1Frame(
        frameCount: Int,
        container: FrameLayout,
        startScaleX: Float,
        endScaleX: Float,
        startScaleY: Float,
        endScaleY: Float,
        startTx: Float,
        endTx: Float,
        startTy: Float,
        endTy: Float,
        bookFlipView: BookFlipView,
        scaleOffsetY: Float,
        scaleWidth: Float,
        scaleHeight: Float,
        contentView: View?,
        screenWidth: Int,
        screenHeight: Int,
        contentOffset: Float,
        a: ValueAnimator
    ) {
        val f = a.animatedFraction
        // Scale and translation reach their end values at f = 0.4 and hold there.
        val phase1part = (f / 0.4f).coerceIn(0f, 1f)
        val scaleX = startScaleX + (endScaleX - startScaleX) * phase1part
        val scaleY = startScaleY + (endScaleY - startScaleY) * phase1part
        val tx = startTx + (endTx - startTx) * phase1part
        val ty = startTy + (endTy - startTy) * phase1part

        container.scaleX = scaleX
        container.scaleY = scaleY
        container.translationX = tx
        container.translationY = ty
        bookFlipView.containerScaleX = scaleX
        bookFlipView.containerScaleY = scaleY

        // flipDegree 30° → 90°（0.2~0.7）
        val phase2part = ((f - 0.2f) / 0.5f).coerceIn(0f, 1f)
        // The angle stays at 30° until f = 0.2, then gains 60° over a span of 0.5. For example, f
        // = 0.45 gives 60°, and 90° is reached at f = 0.7.
        bookFlipView.flipDegree = phase2part * 60f + 30f

        // ★ 每20帧记录一次关键诊断信息（V1, pivot=0,0）
        if (frameCount % 20 == 1) {
            // Screen-space box of the fitted bitmap under the current transform, computed only for
            // the log.
            val left = tx + 0f * scaleX
            val top = ty + scaleOffsetY * scaleY
            val right = tx + scaleWidth * scaleX
            val bot = ty + (scaleOffsetY + scaleHeight) * scaleY
            LogUtils.d(TAG, "  enterFrame#$frameCount f=${"%.3f".format(f)} scale=($scaleX, $scaleY) T=($tx, $ty) flipDeg=${"%.1f".format(bookFlipView.flipDegree)}")
            LogUtils.d(TAG, "    ★ visual=(${left.toInt()},${top.toInt()},${right.toInt()},${bot.toInt()}) ${(right-left).toInt()}x${(bot-top).toInt()}")
        }

        if (contentView != null) {
            // The content follows the raw fraction over the whole animation, not a sub-phase.
            val contentP = f
            val halfW = (screenWidth / 2).toFloat()
            // The clip widens from half to full width, for example from 540 to 810 px at f = 0.5
            // on a 1080 px screen, and is capped at the screen width.
            val clipRight = (halfW + halfW * contentP).toInt().coerceAtMost(screenWidth)
            contentView.clipBounds = Rect(0, 0, clipRight, screenHeight)
            // Scale grows from 0.86 to 1, for example 0.93 at f = 0.5.
            val contentScale = SHRINK_SCALE + contentP * (1f - SHRINK_SCALE)
            contentView.scaleX = contentScale
            contentView.scaleY = contentScale
            // The offset shrinks to 0, for example to 64.8 px at f = 0.5 from a 129.6 px start.
            contentView.translationX = contentOffset * (1f - contentP)
        }
    }

    /**
     * V1 关闭动画单帧更新。
     */
    private fun applyExitV1Frame(
        frameCount: Int,
        flipEnd: Float,
        bookFlipView: BookFlipView,
        contentView: View?,
        hasRect: Boolean,
        fillStart: Float,
        container: FrameLayout,
        startScaleX: Float,
        endScaleX: Float,
        startScaleY: Float,
        endScaleY: Float,
        startTx: Float,
        endTx: Float,
        startTy: Float,
        endTy: Float,
        a: ValueAnimator
    ) {
        val f = a.animatedFraction
        val degree: Float
        // flipEnd is 0.65 when there is a source rectangle and 1 otherwise. With 1, the else
        // branch never runs and fillProgress is not animated.
        if (f <= flipEnd) {
            // 90° → 30°
            degree = 90f - (f / flipEnd).coerceIn(0f, 1f) * 60f
        } else {
            // 30° → 0°，同时填充
            val fillPart = ((f - flipEnd) / (1f - flipEnd)).coerceIn(0f, 1f)
            // With flipEnd at 0.65, f = 0.825 gives a fillPart of 0.5 and an angle of 15°.
            degree = 30f * (1f - fillPart)
            bookFlipView.fillProgress = fillPart
        }
        bookFlipView.flipDegree = degree
        // The fade runs four times faster than the flip phase and completes at f = flipEnd / 4,
        // which is 0.1625 with a rectangle. The content fades out in step.
        val phase1hide = ((f / flipEnd).coerceIn(0f, 1f) * 4f).coerceIn(0f, 1f)
        bookFlipView.alpha = phase1hide
        contentView?.apply { alpha = 1f - phase1hide }

        // With flipEnd at 0.65, the shrink starts at 0.55, during the last part of the flip, and
        // is halfway done at f = 0.775.
        if (hasRect && f > fillStart) {
            val phase2part = ((f - fillStart) / (1f - fillStart)).coerceIn(0f, 1f)
            container.scaleX = startScaleX + (endScaleX - startScaleX) * phase2part
            container.scaleY = startScaleY + (endScaleY - startScaleY) * phase2part
            container.translationX = startTx + (endTx - startTx) * phase2part
            container.translationY = startTy + (endTy - startTy) * phase2part
        }
        // Passed on every frame, including those before the shrink begins.
        bookFlipView.containerScaleX = container.scaleX
        bookFlipView.containerScaleY = container.scaleY

        // Logs frames 1, 21, 41 and so on.
        if (frameCount % 20 == 1) {
            LogUtils.d(TAG, "  exitFrame#$frameCount f=${"%.3f".format(f)} flipDeg=${"%.1f".format(bookFlipView.flipDegree)} alpha=${"%.2f".format(bookFlipView.alpha)} containerScale=(${container.scaleX}, ${container.scaleY})")
        }
    }
}
