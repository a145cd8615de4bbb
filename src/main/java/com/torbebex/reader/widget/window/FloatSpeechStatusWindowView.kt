/*
 * Floating pill that shows speech playback: the current book cover spins while audio plays, one
 * button toggles playback and another shuts it down, and tapping the pill opens the listener
 * screen. Construction inflates the layout, sets a default position near the bottom-left of the
 * safe area, paints a rounded background and starts the cover spin. Callers then pass "Start" or
 * "Stop" to updateStatus to switch the button icon and pause or resume the spin. While the view is
 * attached, each global layout pass checks whether the pill moved on screen. If it did, the cover
 * and buttons are mirrored to match the half of the parent the pill sits in.
 */
package com.torbebex.reader.widget.window

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.torbebex.basic.BasicResource
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.extensions.loadCircleImage
import com.torbebex.reader.listener.ListenerStatus
import com.torbebex.reader.manager.speech.SpeechEngineManager
import com.torbebex.reader.module.listener.ListenerActivity
import com.calmeno.novel.window.impl.FloatWindowContainer
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ViewFloatSpeechStatusBinding
import net.ralterio.kit.app.core.SensorsUtils

internal class FloatSpeechStatusWindowView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defAttrStyle: Int = 0
) : FrameLayout(context, attributeSet, defAttrStyle) {

    /**
     * attachToParent is true, so the layout becomes this frame's child; this must be declared
     * before init, which reads it.
     */
    private val binding = ViewFloatSpeechStatusBinding.inflate(
        LayoutInflater.from(context), this, true
    )


    /**
     * Five background colors for the pill; the one used is chosen at construction.
     */
    private val colors = arrayListOf(
        BasicResource.listenerBgColorFirst(),
        BasicResource.listenerBgColorSecond(),
        BasicResource.listenerBgColorThird(),
        BasicResource.listenerBgColorFourth(),
        BasicResource.listenerBgColorFifth()
    )

    // 封面旋转动画
    private val rotateAnimator by lazy { createRotateAnimator() }

    /**
     * Keeps the container's screen position from the previous layout pass. It starts at (0, 0), so
     * the first pass nearly always counts as a move.
     */
    private val location = IntArray(2)

    /**
     * Example for the position lambda below: a 2000 px safe-area bottom at density 3 gives y =
     * 2000 − 138 − 60 = 1802. With the 138 px height, the pill ends 60 px above the safe area.
     */
    init {
        visibility = VISIBLE
        // Clipping is off for children and padding, so children may draw past this frame's bounds.
        clipChildren = false
        clipToPadding = false

        // 默认位置：靠左，距安全区域底部留出 46 + 20 的距离
        layoutParams = FloatWindowContainer.LayoutParams(
            LayoutParams.WRAP_CONTENT, with(BasicResource) { (46).dpToPx() }
        ) { _, _, safeArea ->
            FloatWindowContainer.Position(
                0,
                safeArea.bottom - with(BasicResource) { (46).dpToPx() } - with(BasicResource) { (20).dpToPx() },
                true
            )
        }

        binding.run {

            // Taps on the pill that miss both buttons go here, through a companion helper that
            // needs only the context.
            root.setSafeClickListener { openListener(context, it) }

            statusContainer.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // A background color is picked at random from the view's five (not the drawable's own colors) once per view instance.
                setColor(this@FloatSpeechStatusWindowView.colors.random())
                cornerRadius = with(BasicResource) { (24).dpToPx() }.toFloat()
            }
        }

        // Starts the spin during construction, so the cover turns until a "Stop" status pauses it.
        setupViews()
    }

    /**
     * Only the exact strings "Start" and "Stop" change state; any other value only reloads the
     * cover. resume has no effect unless the animator was paused.
     */
    fun updateStatus(status: String) {
        when (status) {
            "Start" -> {
                binding.closeIcon.setImageResource(R.drawable.fv)
                rotateAnimator.resume()
            }
            "Stop" -> {
                binding.closeIcon.setImageResource(R.drawable.fu)
                rotateAnimator.pause()
            }
        }
        // Reloaded on every call, so a book change in ListenerStatus shows up on the next status
        // update.
        binding.micIcon.loadCircleImage(ListenerStatus.book.cover)
    }

    fun setupViews() {

        binding.run {

            micIcon.loadCircleImage(ListenerStatus.book.cover)

            // closeIcon toggles playback or opens the listener screen, while waveIcon logs a close
            // and destroys the speech engine.
            closeIcon.setSafeClickListener { onActionClick(it) }
            waveIcon.setSafeClickListener { onCloseClick(it) }
        }
        // 转起来
        rotateAnimator.start()
    }

    /**
     * The listener is registered only while the view is in a window, so layout passes after
     * detachment never reach updateLayoutBySide.
     */
    override fun onAttachedToWindow() {
        addLayoutListener()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeLayoutListener()
    }

    /**
     * Declared after init, so it is still null during construction and can only be used from
     * attachment onward.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateLayoutBySide()
    }

    fun addLayoutListener() {
        viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun removeLayoutListener() {
        viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * updateLayoutParams causes another layout pass, and the saved position makes that pass return
     * early when nothing moved. The return leaves the whole method because runCatching is inline.
     * Any exception, such as the parent not being a ViewGroup, is swallowed.
     */
    private fun updateLayoutBySide() {
        runCatching {

            // The old position must be read before getLocationOnScreen overwrites the shared
            // array.
            val x1 = location[0]
            val y1 = location[1]

            binding.statusContainer.getLocationOnScreen(location)

            val x2 = location[0]
            val y2 = location[1]

            // 容器位置没有变化时无需调整
            if (x1 == x2 && y1 == y2) return

            // Uses parent coordinates. For example, left 0 and width 300 give 150, which is under
            // half of a 1080-wide parent (540), so the left branch runs.
            val centerX = left + width / 2

            // 根据悬浮窗位于屏幕左侧还是右侧，调整封面和按钮的排列方向
            if (centerX < (parent as ViewGroup).width / 2) {

                // Left half: the cover sits at the start, the play button follows it, and the
                // close button ends the row.
                binding.run {

                    statusContainer.updateLayoutParams<FrameLayout.LayoutParams> {
                        marginStart = with(BasicResource) { (12).dpToPx() }
                    }

                    micIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.UNSET
                    }

                    closeIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToEnd = binding.micIcon.id
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        marginStart = with(BasicResource) { (16).dpToPx() }
                    }

                    waveIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // Constraints unused on this side are reset to UNSET, because the params
                        // keep whatever the other branch set earlier.
                        startToStart = ConstraintLayout.LayoutParams.UNSET
                        startToEnd = binding.closeIcon.id
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        marginStart = with(BasicResource) { (8).dpToPx() }
                        marginEnd = with(BasicResource) { (10).dpToPx() }
                    }
                }

            } else {

                // Right half mirrors the order: the cover is pinned to the end, the play button is
                // before it, and the close button is against the parent's start.
                binding.run {

                    statusContainer.updateLayoutParams<FrameLayout.LayoutParams> {
                        marginEnd = with(BasicResource) { (12).dpToPx() }
                    }

                    micIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = ConstraintLayout.LayoutParams.UNSET
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    closeIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                        endToStart = binding.micIcon.id
                        marginEnd = with(BasicResource) { (16).dpToPx() }
                    }

                    waveIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                        endToStart = binding.closeIcon.id
                        endToEnd = ConstraintLayout.LayoutParams.UNSET
                        marginStart = with(BasicResource) { (10).dpToPx() }
                        marginEnd = with(BasicResource) { (8).dpToPx() }
                    }
                }
            }
        }
    }

    /**
     * Turns linearly from 0° to 360° every 6000 ms, which is 60° per second, and repeats forever.
     * It is created lazily on first use, after binding exists.
     */
    private fun createRotateAnimator() = ObjectAnimator.ofFloat(
        binding.micIcon, "rotation", 0f, 360f
    ).apply {
        interpolator = LinearInterpolator()
        duration = 6000
        repeatCount = ValueAnimator.INFINITE
    }

    /**
     * Playback toggles only while the free-duration value is positive or exactly -999; otherwise
     * the click opens the listener screen.
     */
    private fun onActionClick(v: View) {
        if (CommonParamsUtil.getListenerFreeDuration().value > 0 ||
            CommonParamsUtil.getListenerFreeDuration().value == -999
        ) {
            SpeechEngineManager.run {
                // Logs "pause" while playing and "play" otherwise. The position is sent 1-based
                // (index 3 becomes "4"), and a null reqId becomes an empty string.
                SensorsUtils.trackListenerAction(
                    ListenerStatus.book.bookId,
                    if (playing) "pause" else "play",
                    (ListenerStatus.position.index + 1).toString(),
                    "float_window",
                    ListenerStatus.book.reqId ?: ""
                )
                // Toggled after logging, so the logged action reflects the state at click time.
                togglePlayback()
            }
        } else {
            ListenerActivity.startActivity(
                context, ListenerStatus.book, true, "float_speech", "float_speech"
            )
        }
    }

    companion object {

        /**
         * Logs "close" with the same 1-based position and reqId fallback as onActionClick, then
         * destroys the speech engine. Nothing here removes the view itself.
         */
        private fun onCloseClick(v: View) {
            SensorsUtils.trackListenerAction(
                ListenerStatus.book.bookId,
                "close",
                (ListenerStatus.position.index + 1).toString(),
                "float_window",
                ListenerStatus.book.reqId ?: ""
            )
            SpeechEngineManager.destroy()
        }

        /**
         * The clicked View is ignored; this opens the same screen, with the same arguments, as the
         * fallback in onActionClick.
         */
        private fun openListener(context: Context, v: View) {
            ListenerActivity.startActivity(
                context, ListenerStatus.book, true, "float_speech", "float_speech"
            )
        }
    }
}
