/*
 * Shows a floating task badge with a panel that grows out beside it to show a task prompt, then
 * shrinks back. setTaskConfig stores the config and calls refresh, or defers it until the view is
 * attached. refresh picks the one-time init prompt or the first pending task prompt. Either prompt
 * starts showAnimator, which schedules hideAnimator 5 s after it ends; hideAnimator schedules
 * showPendingPrompt 5 s after it ends. A global layout listener moves the panel to the badge's
 * other side when the badge's screen position changes.
 */
package com.torbebex.reader.widget.window

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.response.actual.NewUserTaskConfig
import com.torbebex.basic.bean.response.actual.TaskPrompt
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.module.weChart.WXEntryActivity
import com.calmeno.novel.ui.account.WithdrawActivity
import com.calmeno.novel.window.impl.FloatWindowContainer
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.utils.RichSpanString
import com.renrezo.base.utils.StringUtils
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ViewFloatUserTaskWindowBinding
import net.ralterio.kit.utils.user.UserManager

class FloatUserTaskWindowView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : FrameLayout(context, attributeSet, defAttrStyle) {
    /**
     * Holds the inflated layout. The root is attached to this FrameLayout, so every child view
     * referenced here lives inside this view.
     */
    private var binding: ViewFloatUserTaskWindowBinding
    /**
     * Set by showPrompt and never reset, so showPendingPrompt shows a task prompt at most once per
     * view instance. Later calls only update the icon.
     */
    private var promptShown = false
    private var config: NewUserTaskConfig? = null
    /**
     * Last screen position of badgeIcon, reused by layoutListener to detect movement. It starts at
     * (0, 0), so a badge first laid out at (0, 0) causes no side update until it moves.
     */
    private val location = IntArray(2)

    /**
     * 是否延迟显示，第一次显示view的时候，必须在setTaskConfig方法之后
     * 此时view可能还未添加到window上
     * 因此在view attached to window的时候，再调用refresh才能真正显示视图
     */
    private var pendingShow = false

    init {
        binding = ViewFloatUserTaskWindowBinding.inflate(LayoutInflater.from(context), this, true)
        // Starts hidden. refresh is what makes it visible.
        visibility = View.GONE
        // Turning off clipping lets the animated panel draw outside this view's bounds.
        clipChildren = false
        clipToPadding = false
        // The container gets a wrap-content width and an 83 dp height. The position lambda places
        // the view at x 0, 80 dp below the top of the safe rect it is given.
        layoutParams = FloatWindowContainer.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            with(BasicResource) { (83).dp() }
        ) { _, _, safeRect ->
            FloatWindowContainer.Position(0, safeRect.top + with(BasicResource) { (80).dp() }, false)
        }

        binding.root.setSafeClickListener { }
    }

    @SuppressLint("")
    fun setTaskConfig(config: NewUserTaskConfig) {
        this.config = config
        // Before attachment, refresh is deferred through pendingShow, and onAttachedToWindow runs
        // it later.
        if (isAttachedToWindow) {
            refresh()
        } else {
            pendingShow = true
        }
    }


    fun registerLayoutListener() {
        viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun refresh() {
        visibility = VISIBLE
        binding.scoreTicker.setText("${config?.pendingMoney}")
        // The init prompt appears only while the shared show counter is below 1. The counter is
        // incremented first, so once it reaches 1, every later refresh takes the pending-prompt
        // branch.
        if (config?.promptInit != null &&
            CommonParamsUtil.getFloatTaskWindowAccountShowCount().value < 1
        ) {
            CommonParamsUtil.getFloatTaskWindowAccountShowCount().apply {
                value += 1
            }
            showInitPrompt()
        } else {
            showPendingPrompt()
        }
    }

    private fun showPendingPrompt() {
        binding.iconImage.visibility = VISIBLE
        binding.iconImage.setImageResource(R.drawable.cxu)
        if (promptShown) return
        // Uses the prompt of the first task whose status is 0. If there is no such task, no
        // prompt, or no config, it returns after setting the icon.
        val prompt = config?.taskList
            ?.firstOrNull { it.status == 0 }?.prompt ?: return
        // A null or empty title shows nothing and leaves promptShown false, so a later call can
        // still try again.
        if (prompt.getTitleText()?.isNotEmpty() == true) {
            showPrompt(prompt)
        }
    }

    private fun showPrompt(prompt: TaskPrompt) {
        // end() jumps the running animation to its final value and delivers onAnimationEnd, so a
        // delayed hide is still posted for the interrupted run.
        if (showAnimator.isRunning) {
            showAnimator.end()
        }
        promptShown = true
        binding.listLayout.visibility = VISIBLE
        binding.scoreTicker.setText("${config?.pendingMoney}")
        binding.titleText.text = StringUtils.fromHtmlSafe(prompt.getTitleText())
        // Style 2 shows the button-style tab bar with the prompt's button text. The description
        // line becomes INVISIBLE, so it still takes up its space. Any other style hides the tab
        // bar and shows the description instead.
        if (prompt.getStyleId() == 2) {
            binding.frameContainer.visibility = GONE
            binding.boldLabel.text = prompt.getButtonText()
            binding.tabBar.visibility = VISIBLE
            binding.tabBar.setBackgroundResource(R.drawable.cxs)
            binding.firstText.visibility = INVISIBLE
        } else {
            binding.tabBar.visibility = GONE
            binding.firstText.visibility = VISIBLE
            binding.firstText.text = StringUtils.fromHtmlSafe(prompt.getDescription())
        }
        showAnimator.start()
    }

    private fun showInitPrompt() {
        if (showAnimator.isRunning) {
            showAnimator.end()
        }

        // Returns only when the title is exactly empty. A null title continues and renders an
        // empty string through the ?: "" below.
        config?.promptInit.run {
            if (this?.title?.isEmpty() == true) {
                return
            }
        }

        // The tab bar opens withdrawal for a logged-in user and WXEntryActivity otherwise. This
        // listener stays on the tab bar after a later showPrompt reuses it.
        binding.tabBar.setSafeClickListener {
            if (UserManager.isLoggedIn) {
                WithdrawActivity.startActivity(context)
            } else {
                WXEntryActivity.start(context)
            }
        }

        binding.badgeIcon.visibility = VISIBLE
        binding.panelLayout.visibility = VISIBLE
        binding.listLayout.visibility = GONE
        binding.iconImage.visibility = VISIBLE
        binding.firstText.visibility = INVISIBLE
        binding.titleText.text = RichSpanString.create {
            val prompt = config?.promptInit
            append(StringUtils.fromHtmlSafe(prompt?.title ?: ""))
        }
        binding.iconImage.setImageResource(R.drawable.cxx)
        binding.frameContainer.visibility = VISIBLE
        binding.boldLabel.text = ""
        binding.tabBar.visibility = VISIBLE
        binding.tabBar.setBackgroundResource(R.drawable.cxt)

        showAnimator.start()
    }

    /**
     * Animates the panel's max width from 0 to 300 dp over 400 ms. Height follows the same value
     * but is capped at 56 dp. For example, at 28 dp the height is 28 dp, and at 200 dp it is 56
     * dp. At value 0 the panel is GONE.
     */
    private val showAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, with(BasicResource) { (300).dp() }).apply {
            duration = 400L
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.panelLayout.visibility = if (value == 0) GONE else VISIBLE
                binding.panelLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    matchConstraintMaxWidth = value
                    height =
                        if (value > with(BasicResource) { (56).dp() }) with(BasicResource) { (56).dp() } else value
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Keeps the panel fully open for 5 s, then collapses it.
                    binding.panelLayout.postDelayed({ hideAnimator.start() }, 5000)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
    }

    /**
     * Mirrors showAnimator in reverse, from 300 dp to 0, with the same 56 dp height cap. The panel
     * ends up GONE.
     */
    private val hideAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(with(BasicResource) { (300).dp() }, 0).apply {
            duration = 400L
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.panelLayout.visibility = if (value == 0) GONE else VISIBLE
                binding.panelLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    matchConstraintMaxWidth = value
                    height =
                        if (value > with(BasicResource) { (56).dp() }) with(BasicResource) { (56).dp() } else value
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Five seconds after collapsing, this tries the pending prompt again. Once
                    // promptShown is true, that call only resets the icon, so the cycle stops
                    // there.
                    binding.panelLayout.postDelayed({ showPendingPrompt() }, 5000)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
    }

    fun unregisterLayoutListener() {
        viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onAttachedToWindow() {
        // The listener is registered before super and before the deferred refresh, so the first
        // layout after attachment is already observed.
        registerLayoutListener()
        super.onAttachedToWindow()
        // The flag is cleared before refresh, so a deferred show runs once per setTaskConfig call.
        if (pendingShow) {
            pendingShow = false
            refresh()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterLayoutListener()
        binding.panelLayout.clearAnimation()
        // Reading these lazy properties here creates the animators if they were never used.
        // cancel() also delivers onAnimationEnd to their listeners.
        showAnimator.cancel()
        hideAnimator.cancel()
    }

    /**
     * Runs on every global layout but does work only when badgeIcon's screen position differs from
     * the previous one. Calls are safe across repeated layouts.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val oldX = location[0]
        val oldY = location[1]
        binding.badgeIcon.getLocationOnScreen(location)
        if (oldX != location[0] || oldY != location[1]) {
            // Any exception in this block is swallowed, for example when the parent is not a
            // ViewGroup. In that case the panel keeps its previous side.
            runCatching {
                // True when this view's horizontal centre lies in the parent's left half. For
                // example, left 0 and width 100 give 50, which is less than half of a 1080-wide
                // parent (540), so this is true.
                val right = left + width / 2 < (parent as ViewGroup).width / 2
                // Left-half case: the panel is anchored to the badge's start and extends to the
                // right. The badge side gets 64 dp of left padding, and the text is aligned to the
                // end.
                if (right) {
                    // A 360° rotation draws the same as 0°.
                    binding.panelLayout.rotation = 360f
                    binding.panelLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = binding.badgeIcon.id
                        // -1 clears a constraint and 0 refers to the parent in ConstraintLayout.
                        // Each branch swaps which edge the children are pinned to.
                        endToEnd = -1
                    }
                    binding.titleText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = -1
                        endToEnd = 0
                        marginEnd = with(BasicResource) { (16).dpToPx() }
                    }
                    binding.firstText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = 0
                        endToEnd = 0
                        marginEnd = with(BasicResource) { (16).dpToPx() }
                    }
                    binding.tabBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = -1
                        endToEnd = 0
                        marginEnd = with(BasicResource) { (16).dpToPx() }
                    }
                    binding.panelLayout.setPadding(with(BasicResource) { (64).dp() }, 0, 0, 0)
                    binding.titleText.gravity = Gravity.END
                    binding.firstText.gravity = Gravity.END
                } else {
                    // Right-half case: the panel is anchored to the badge's end and extends to the
                    // left. It gets 64 dp of right padding, and the text is start-aligned.
                    binding.panelLayout.rotation = 0f
                    binding.panelLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = -1
                        endToEnd = binding.badgeIcon.id
                    }
                    binding.titleText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = 0
                        endToEnd = -1
                        marginStart = with(BasicResource) { (16).dp() }
                    }
                    binding.firstText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = 0
                        endToEnd = 0
                        marginStart = with(BasicResource) { (16).dpToPx() }
                    }
                    binding.tabBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = 0
                        endToEnd = -1
                        marginStart = with(BasicResource) { (16).dpToPx() }
                    }
                    binding.panelLayout.setPadding(0, 0, with(BasicResource) { (64).dp() }, 0)
                    binding.titleText.gravity = Gravity.START
                    binding.firstText.gravity = Gravity.START
                }
            }
        }
    }
}
