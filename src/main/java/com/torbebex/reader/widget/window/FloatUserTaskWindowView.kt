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
    private var binding: ViewFloatUserTaskWindowBinding
    private var promptShown = false
    private var config: NewUserTaskConfig? = null
    private val location = IntArray(2)

    /**
     * 是否延迟显示，第一次显示view的时候，必须在setTaskConfig方法之后
     * 此时view可能还未添加到window上
     * 因此在view attached to window的时候，再调用refresh才能真正显示视图
     */
    private var pendingShow = false

    init {
        binding = ViewFloatUserTaskWindowBinding.inflate(LayoutInflater.from(context), this, true)
        visibility = View.GONE
        clipChildren = false
        clipToPadding = false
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
        binding.ticker.setText("${config?.pendingMoney}")
        if (config?.promptInit != null &&
            CommonParamsUtil.getFloatTaskWindowAccountShowCount().value7 < 1
        ) {
            CommonParamsUtil.getFloatTaskWindowAccountShowCount().apply {
                value7 += 1
            }
            showInitPrompt()
        } else {
            showPendingPrompt()
        }
    }

    private fun showPendingPrompt() {
        binding.icon.visibility = VISIBLE
        binding.icon.setImageResource(R.drawable.cxu)
        if (promptShown) return
        val prompt = config?.rewardCircleConfig
            ?.firstOrNull { it.status == 0 }?.prompt ?: return
        if (prompt.titleText?.isNotEmpty() == true) {
            showPrompt(prompt)
        }
    }

    private fun showPrompt(prompt: TaskPrompt) {
        if (showAnimator.isRunning) {
            showAnimator.end()
        }
        promptShown = true
        binding.tickerBox.visibility = VISIBLE
        binding.ticker.setText("${config?.pendingMoney}")
        binding.title.text = StringUtils.fromHtmlSafe(prompt.titleText)
        if (prompt.styleId == 2) {
            binding.extraView.visibility = GONE
            binding.subtitle.text = prompt.buttonText
            binding.button.visibility = VISIBLE
            binding.button.setBackgroundResource(R.drawable.cxs)
            binding.message.visibility = INVISIBLE
        } else {
            binding.button.visibility = GONE
            binding.message.visibility = VISIBLE
            binding.message.text = StringUtils.fromHtmlSafe(prompt.description)
        }
        showAnimator.start()
    }

    private fun showInitPrompt() {
        if (showAnimator.isRunning) {
            showAnimator.end()
        }

        config?.promptInit.run {
            if (this?.title?.isEmpty() == true) {
                return
            }
        }

        binding.button.setSafeClickListener {
            if (UserManager.isLoggedIn) {
                WithdrawActivity.startActivity(context)
            } else {
                WXEntryActivity.start(context)
            }
        }

        binding.anchor.visibility = VISIBLE
        binding.background.visibility = VISIBLE
        binding.tickerBox.visibility = GONE
        binding.icon.visibility = VISIBLE
        binding.message.visibility = INVISIBLE
        binding.title.text = RichSpanString.create {
            val prompt = config?.promptInit
            append(StringUtils.fromHtmlSafe(prompt?.title ?: ""))
        }
        binding.icon.setImageResource(R.drawable.cxx)
        binding.extraView.visibility = VISIBLE
        binding.subtitle.text = ""
        binding.button.visibility = VISIBLE
        binding.button.setBackgroundResource(R.drawable.cxt)

        showAnimator.start()
    }

    private val showAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, with(BasicResource) { (300).dp() }).apply {
            duration = 400L
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.background.visibility = if (value == 0) GONE else VISIBLE
                binding.background.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    matchConstraintMaxWidth = value
                    height =
                        if (value > with(BasicResource) { (56).dp() }) with(BasicResource) { (56).dp() } else value
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding.background.postDelayed({ hideAnimator.start() }, 5000)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
    }

    private val hideAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(with(BasicResource) { (300).dp() }, 0).apply {
            duration = 400L
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.background.visibility = if (value == 0) GONE else VISIBLE
                binding.background.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    matchConstraintMaxWidth = value
                    height =
                        if (value > with(BasicResource) { (56).dp() }) with(BasicResource) { (56).dp() } else value
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding.background.postDelayed({ showPendingPrompt() }, 5000)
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
        registerLayoutListener()
        super.onAttachedToWindow()
        if (pendingShow) {
            pendingShow = false
            refresh()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterLayoutListener()
        binding.background.clearAnimation()
        showAnimator.cancel()
        hideAnimator.cancel()
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val oldX = location[0]
        val oldY = location[1]
        binding.anchor.getLocationOnScreen(location)
        if (oldX != location[0] || oldY != location[1]) {
            runCatching {
                val right = left + width / 2 < (parent as ViewGroup).width / 2
                if (right) {
                    binding.background.rotation = 360f
                    binding.background.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = binding.anchor.id
                        endToEnd = -1
                    }
                    binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = -1
                        endToEnd = 0
                        marginEnd = with(BasicResource) { (16).dpToPx() }
                    }
                    binding.message.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = 0
                        endToEnd = 0
                        marginEnd = with(BasicResource) { (16).dpToPx() }
                    }
                    binding.button.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = -1
                        endToEnd = 0
                        marginEnd = with(BasicResource) { (16).dpToPx() }
                    }
                    binding.background.setPadding(with(BasicResource) { (64).dp() }, 0, 0, 0)
                    binding.title.gravity = Gravity.END
                    binding.message.gravity = Gravity.END
                } else {
                    binding.background.rotation = 0f
                    binding.background.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = -1
                        endToEnd = binding.anchor.id
                    }
                    binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = 0
                        endToEnd = -1
                        marginStart = with(BasicResource) { (16).dp() }
                    }
                    binding.message.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = 0
                        endToEnd = 0
                        marginStart = with(BasicResource) { (16).dpToPx() }
                    }
                    binding.button.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = 0
                        endToEnd = -1
                        marginStart = with(BasicResource) { (16).dpToPx() }
                    }
                    binding.background.setPadding(0, 0, with(BasicResource) { (64).dp() }, 0)
                    binding.title.gravity = Gravity.START
                    binding.message.gravity = Gravity.START
                }
            }
        }
    }
}
