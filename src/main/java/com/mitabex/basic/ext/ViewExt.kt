/*
 * Collects Android view helpers for click debouncing, size changes, deferring work until attach,
 * keyboard display, looping animations, ViewPager2 tuning through reflection and mm:ss formatting.
 * The file-level lastClickTime is shared by throttle and its getter and setter, so every throttle
 * caller competes for one timestamp. whenAttached is the base for doOnLifecycleOwner and
 * doOnVisibleChange, because a view-tree lifecycle owner is only found once the view is attached.
 * doOnVisibleChange sends lifecycle and window focus events into a VisibleChangeAction configured
 * by the caller. startRotation and stopRotation share a view tag keyed by
 * rotateAnimTag.hashCode().
 */
package com.mitabex.basic.ext

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.OverScroller
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ReflectUtils
import com.mitabex.basic.util.BreatheInterpolator
import com.mitabex.basic.util.NClick
import com.orhanobut.logger.Logger

/**
 * Wall-clock milliseconds of the last throttled action; it starts at 0, so the first throttle call
 * runs.
 */
private var lastClickTime: Long = 0L

/**
 * 全局防抖 自定义时间间隔
 */
fun throttle(intervalMillis: Long = 500, action: () -> Unit) {
    // The comparison is strict: with interval 500 and last 1000, a call at 1400 or 1500 is skipped
    // and a call at 1501 runs.
    if (System.currentTimeMillis() - lastClickTime > intervalMillis) {
        lastClickTime = System.currentTimeMillis()
        action.invoke()
    }
}

/**
 * Each listener keeps its own lastClick in its closure, so views do not block each other as
 * throttle callers do. elapsedRealtime is not affected by wall-clock changes. Any earlier click
 * listener is replaced.
 */
fun View.setSingleClickListener(
    intervalMillis: Long = 500L,
    onSingleClick: (View) -> Unit
) {
    var lastClick = 0L

    setOnClickListener { v ->
        val now = android.os.SystemClock.elapsedRealtime()
        // Uses >=, so a click exactly intervalMillis after the last accepted one passes.
        if (now - lastClick >= intervalMillis) {
            lastClick = now
            onSingleClick(v)
        }
    }
}

fun getLastClickTime(): Long = lastClickTime

/**
 * Lets callers reset the shared timestamp; setting 0 lets the next throttle call run.
 */
fun setLastClickTime(value: Long) {
    lastClickTime = value
}

/**
 * Changes the existing params in place and sets them again so a new layout is requested; the view
 * must already have layout params.
 */
fun View.setViewWidth(width: Int) {
    val layoutParams = layoutParams
    layoutParams.width = width
    setLayoutParams(layoutParams)
}

fun View.setViewHeight(height: Int) {
    val layoutParams = layoutParams
    layoutParams.height = height
    setLayoutParams(layoutParams)
}

/**
 * The decision to drop a click is left to NClick.isFastClick for the clicked view.
 */
fun View.setSafeClickListener(onClickListener: View.OnClickListener) {
    setOnClickListener {
        if (!NClick.isFastClick(it)) {
            onClickListener.onClick(it)
        }
    }
}

/**
 * Runs the action at once if attached, otherwise on the first attach only, because the listener
 * removes itself before calling the action.
 */
fun View.whenAttached(action: (View) -> Unit) {
    if (isAttachedToWindow) {
        action(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                action(v)
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

fun View.doOnLifecycleOwner(action: LifecycleOwner.() -> Unit) {
    whenAttached {
        // If no lifecycle owner is found in the view tree, the action is skipped.
        findViewTreeLifecycleOwner()?.action()
    }
}

fun ViewGroup.doOnVisibleChange(changeAction: VisibleChangeAction.() -> Unit) {
    val visibleChangeAction = VisibleChangeAction()
    // The configure block runs first, so both callbacks are set before any observer can fire.
    changeAction(visibleChangeAction)
    whenAttached {
        findViewTreeLifecycleOwner()?.let { owner ->
            // 宿主
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Reads the owner's current state instead of the event, so isResume is true
                    // only while the owner is RESUMED.
                    val isResume = owner.lifecycle.currentState == Lifecycle.State.RESUMED
                    visibleChangeAction.lifecycleChangedAction
                        ?.invoke(hasWindowFocus(), isResume)
                }
            })
            // 窗口
            val focusChangedView = object : View(context) {
                override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
                    super.onWindowFocusChanged(hasWindowFocus)
                    val isResume = owner.lifecycle.currentState == Lifecycle.State.RESUMED
                    visibleChangeAction.windowFocusChangedAction
                        ?.invoke(hasWindowFocus, isResume)
                }
            }
            addView(focusChangedView)
        }
    }
}

fun EditText.showKeyboard() {
    requestFocus()
    // Posting lets focus settle before the keyboard request; the request is dropped if the view
    // detaches in between.
    post {
        showSoftInput(this)
    }
}

private fun showSoftInput(editText: EditText) {
    if (!editText.isAttachedToWindow) {
        return
    }
    val inputManager =
        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
}

fun TextView.setLinkText(content: CharSequence) {
    text = content
    // LinkMovementMethod makes ClickableSpans in the text respond to taps.
    this.movementMethod = LinkMovementMethod.getInstance()
    // 设置文字点击背景色透明
    this.highlightColor = Color.TRANSPARENT
}

/**
 * Does nothing when layout is null or its parent is not a ViewManager.
 */
fun removeFromParent(layout: View?) {
    (layout?.parent as? ViewManager)?.removeView(layout)
}

fun ViewGroup.inflateView(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean = false
): View {
    // The group supplies layout params for the inflated view; when attachToRoot is true the
    // returned view is this group, not the inflated child.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * 启动按钮呼吸动画（放大缩小循环）
 */
fun startBreatheAnimation(view: View?): android.animation.ObjectAnimator {
    // Scales both axes 1.0 to 1.1 and back once every 1500 ms and repeats forever, so the caller
    // must cancel the returned animator.
    val animator =
        android.animation.ObjectAnimator.ofPropertyValuesHolder(
            view,
            android.animation.PropertyValuesHolder.ofFloat(
                FrameLayout.SCALE_X,
                1.0f,
                1.1f,
                1.0f
            ),
            android.animation.PropertyValuesHolder.ofFloat(
                FrameLayout.SCALE_Y,
                1.0f,
                1.1f,
                1.0f
            )
        ).apply {
            duration = 1500
            repeatCount = ObjectAnimator.INFINITE
            interpolator = BreatheInterpolator()
        }
    animator.start()
    return animator
}

/**
 * 启动视图摇摆效果
 *
 * @receiver 需要执行动画的目标视图
 * @param pivotY 旋转支点的 Y 坐标，默认0f
 * @return 返回创建的ObjectAnimator实例，可用于后续控制动画
 */
fun View?.startShakeAnimation(
    pivotY: Float = 0f
): ObjectAnimator {
    // Both pivots are set only on a non-null receiver. The animation time is fixed at 800 ms.
    this?.pivotX = 0f       // 旋转支点位于左侧
    this?.pivotY = pivotY

    // Seven keyframes spread over 800 ms give six steps of about 133 ms each, and the swings get
    // smaller: -12, +10, then -6 degrees.
    val shake = ObjectAnimator.ofFloat(
        this,
        View.ROTATION,
        0f, -12f, 0f, 10f, 0f, -6f, 0f
    ).apply {
        this.duration = 800
        // Delays the start by 300 ms.
        startDelay = 300
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.RESTART
    }
    shake.start()
    return shake
}

/**
 * Walks up the parent chain. Example: a VISIBLE view inside an INVISIBLE ancestor gives false;
 * reaching a parent that is not a View gives true.
 */
fun View.isEffectivelyVisible(): Boolean {
    if (parent == null) return false
    if (visibility != View.VISIBLE) return false
    // Both must be zero, so a view with height 0 in its params that was measured taller still
    // counts as visible.
    if (layoutParams.height == 0 &&
        measuredHeight == 0
    ) return false
    (parent as? View)?.let {
        return it.isEffectivelyVisible()
    }
    return true
}

/**
 * A stored tag marks a running rotation. Width and height are read now, so before layout both are
 * 0 and the pivot is the top-left corner.
 */
fun ImageView.startRotation() {
    // 如果已经在旋转，直接返回
    if (getTag(rotateAnimTag.hashCode()) != null) return

    // 创建旋转动画
    val rotateAnimation = RotateAnimation(
        0f,
        360f,
        (width / 2).toFloat(),
        (height / 2).toFloat()
    ).apply {
        duration = 1000 // 动画时长（毫秒）
        repeatCount = Animation.INFINITE // 无限循环
        interpolator = LinearInterpolator()
        fillAfter = true // 动画结束后保持最终状态
    }

    // 启动动画
    startAnimation(rotateAnimation)

    // 保存动画引用以便后续管理
    setTag(rotateAnimTag.hashCode(), rotateAnimation)
}

fun ImageView.stopRotation() {
    val animation = getTag(rotateAnimTag.hashCode()) as? RotateAnimation ?: return

    animation.cancel()
    // Clearing the tag lets startRotation start a new rotation later.
    this.clearAnimation()
    setTag(rotateAnimTag.hashCode(), null)
}

/**
 * 设置 ViewPager2 滚动速度
 * @param scrollDuration 滚动时长（毫秒）
 */
fun ViewPager2.setPagerScrollDuration(scrollDuration: Int) {
    runCatching {
//ViewPager2 根布局的第一个子view一定是recyclerView
val recyclerView = getChildAt(0)
// The reflection targets the private RecyclerView field mViewFlinger and its scroller field
// (mOverScroller, or mScroller in older versions). Any failure
// is caught and logged.
if (recyclerView is RecyclerView) {
    val recyclerViewClass = RecyclerView::class.java
    val viewFlingField = recyclerViewClass.getDeclaredField("mViewFlinger")
    viewFlingField.isAccessible = true
    val viewFlingObj = viewFlingField.get(recyclerView)
    // Because runCatching is inline, this return leaves setPagerScrollDuration without logging
    // anything.
    if (viewFlingObj == null) return
    val viewFlingerClass: Class<out Any> = viewFlingObj.javaClass
    val viewFlingerScrollerField = runCatching { viewFlingerClass.getDeclaredField("mOverScroller") }
        .getOrElse { viewFlingerClass.getDeclaredField("mScroller") }
    viewFlingerScrollerField.isAccessible = true
    //修改mScroller
    viewFlingerScrollerField[viewFlingObj] =
        object : OverScroller(context, DecelerateInterpolator()) {
            // Every scroll started by the flinger takes scrollDuration ms whatever duration was
            // asked for, with a decelerating curve.
            override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                super.startScroll(startX, startY, dx, dy, scrollDuration)
            }
        }
}
    }.onFailure {
        Logger.e("ViewExt", "设置滚动时长失败: ${it.message}")
    }
}

/**
 * Sets RecyclerView's mTouchSlop to the platform paging slop times factor, e.g. factor 4 makes it
 * four times larger; any failure is swallowed without logging.
 */
fun ViewPager2.setPagerTouchSlop(factor: Int) {
    runCatching {
        val scaledPagingTouchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
        val slopValue = scaledPagingTouchSlop * factor
        ReflectUtils.reflect(this).field("mRecyclerView").field("mTouchSlop", slopValue)
    }
}

/**
 * 调大 ViewPager2 的滑动触发阈值，避免微滑误触发
 */
fun ViewPager2.enlargePagerTouchSlop() {
    // Same as setPagerTouchSlop(4).
    runCatching {
        val scaledPagingTouchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
        val slopValue = scaledPagingTouchSlop * 4
        ReflectUtils.reflect(this).field("mRecyclerView").field("mTouchSlop", slopValue)
    }
}

/**
 * Treats value as seconds and pads each part to two digits; minutes are not capped, so 3725 gives
 * "62:05".
 */
fun formatMinutesSeconds(value: Long): String {
    val minutes = value / 60
    val seconds = value % 60
    val minutesText = if (minutes < 10) "0$minutes" else "$minutes"
    val secondsText = if (seconds < 10) "0$seconds" else "$seconds"
    return "$minutesText:$secondsText"
}

/**
 * Its hashCode is the view-tag key used by startRotation and stopRotation.
 */
private const val rotateAnimTag = "rotate_anim_tag"
