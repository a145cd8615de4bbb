/*
 * Scrolls a single row of barrage items from right to left across the layout, cycling through the
 * list given to setData. start launches the first item. Each item launches the next one once its
 * animation has carried it far enough left, so the row is a chain that keeps going only while
 * running is true and paused is false. Every live animator is kept in animators so that pause,
 * resume and stop can reach it. An item's view and animator are dropped when its animation ends.
 */
package com.torbebex.reader.widget

import android.animation.Animator
import com.torbebex.basic.BasicResource.dpToPx
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.torbebex.basic.BasicResource
import com.torbebex.reader.extensions.loadCircleImage
import com.renrilio.ninenine.databinding.ItemBarrageBinding
import kotlin.jvm.JvmOverloads
import kotlin.jvm.internal.Ref

class BarrageRowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Horizontal space in pixels kept between one item's right edge and the next item's left edge.
     */
    private val gap: Int = 11.dpToPx()

    /**
     * Grows without bound; launchNext takes it modulo items.size, so with three items the fourth
     * launch shows item 0 again.
     */
    private var index = 0
    private var running = false
    private var paused = false
    private var started = false

    /**
     * Used as pixels per second when animateItem turns distance into a duration.
     */
    private val speed: Int = 80.dpToPx()
    private val items: MutableList<BarrageItem> = mutableListOf()
    private val animators: MutableList<ObjectAnimator> = mutableListOf()

    private fun launchNext() {
        if (!running || paused) {
            return
        }
        if (items.isEmpty()) {
            return
        }
        val item = items[index % items.size]
        index++
        val binding = ItemBarrageBinding.inflate(LayoutInflater.from(context), this, false)
        binding.textView.text = item.content
        val imageView = binding.imageView
        imageView.loadCircleImage(item.avatarUrl)
        /* 起始x位置：屏幕宽度 */
        val displayMetrics = resources.displayMetrics
        // Starting offset used before the row's own width is known.
        val currentX = displayMetrics.widthPixels.toFloat()
        /* 设置初始值 */
        binding.root.translationX = currentX
        /* 添加到布局 */
        this.addView(binding.root)
        // Deferred until after layout so the item's width is measured, since animateItem needs it
        // for the distance and the launch point.
        binding.root.post {
            animateItem(this, currentX, binding)
        }
    }

    private fun animateItem(
        layout: BarrageRowLayout,
        currentX: Float,
        binding: ItemBarrageBinding
    ) {
        if (!layout.running) {
            return
        }
        /* 起始x */
        val targetX: Float = if (layout.width > 0) {
            layout.width.toFloat()
        } else {
            currentX
        }
        /* 当前item的宽度 */
        val itemWidth: Float = binding.root.width.toFloat()
        // The item travels from the row's right edge until it is fully off the left side, so the
        // distance is row width plus item width. For example, a width of 1080 and an item of 300
        // give 1380 px, which at 240 px/s is 5750 ms.
        val distance = targetX - (-itemWidth)
        /* 将距离 除以速度，得到 走完所需的毫秒数 */
        val duration = (distance / layout.speed * 1000).toLong()
        /* 设定，何时出发下一个 item的滚动 */
        val launchX = targetX - (itemWidth + layout.gap)
        /* 防止重复 */
        val launchTriggered = Ref.BooleanRef()
        /* 开始且属性滚动 */
        val animator = ObjectAnimator.ofFloat(binding.root, "translationX", targetX, -itemWidth)
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        // Each frame checks the item against launchX = targetX - (itemWidth + gap). When the
        // item's left edge passes that point, its right edge is gap pixels inside the row's right
        // side, so the next item can start without overlapping. For example, 1080 - (300 + 33) =
        // 747. The BooleanRef makes this fire only once per item.
        animator.addUpdateListener {
            onAnimationUpdate(launchTriggered, binding, launchX, layout, it)
        }
        // Also runs when stop cancels the animator, so cancelled items are cleaned up the same
        // way.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                layout.removeView(binding.root)
                layout.animators.remove(animator)
            }
        })
        layout.animators.add(animator)
        animator.start()
        // Covers a pause that arrived between launchNext posting this call and the animator
        // starting.
        if (layout.paused) {
            animator.pause()
        }
    }

    private fun onAnimationUpdate(
        launchTriggered: Ref.BooleanRef,
        binding: ItemBarrageBinding,
        launchX: Float,
        layout: BarrageRowLayout,
        it: ValueAnimator
    ) {
        // translationX only decreases under the linear animation, so the first frame at or past
        // launchX triggers the launch.
        if (!launchTriggered.element && binding.root.translationX <= launchX) {
            launchTriggered.element = true
            layout.launchNext()
        }
    }

    fun pause() {
        // A paused animator sends no updates, so no further items launch until resume.
        if (!running || paused) return
        paused = true
        for (animator in animators) {
            animator.pause()
        }
    }

    fun resume() {
        if (!paused) {
            return
        }
        paused = false
        for (animator in animators) {
            animator.resume()
        }
    }

    fun start() {
        // Needs setData with a non-empty list first; a second start while already started does
        // nothing.
        if (items.isEmpty() || started) {
            return
        }
        started = true
        running = true
        paused = false
        launchNext()
    }

    fun stop() {
        running = false
        paused = false
        started = false
        // Iterates a copy because cancel runs onAnimationEnd, which removes entries from
        // animators.
        val copyTemp = animators.toList()
        animators.clear()
        for (animator in copyTemp) {
            animator.cancel()
        }
        // Items still waiting on their posted animateItem call are removed here too, and that call
        // then returns because running is false.
        removeAllViews()
    }

    /**
     * Replaces the list and restarts cycling from the first item; it neither starts nor stops the
     * scrolling.
     */
    fun setData(list: List<BarrageItem>) {
        items.clear()
        items.addAll(list)
        index = 0
    }

}
