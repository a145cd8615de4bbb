/*
 * Keeps the notices in a list with an index into it. showCurrent fills the first row from the
 * index and the second row from the next entry, wrapping round the list. The rotate runnable
 * advances the index every ROTATE_INTERVAL and reposts itself. bindTooltips starts it when the
 * view is attached, and onAttachedToWindow starts it otherwise. Each start first removes any
 * pending post, and detaching removes it, so at most one rotation chain runs.
 */
package com.torbebex.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.mitabex.basic.model.WithdrawTooltip
import com.torbebex.reader.extensions.loadCircleImage
import com.renrilio.ninenine.databinding.ViewWithdrawTooltipBinding

/**
 * "xx刚刚提现x元" notices of the task centre header: two rows show the current notice and the next
 * one, moving on every few seconds while the view is attached.
 */
class WithdrawTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewWithdrawTooltipBinding.inflate(LayoutInflater.from(context), this, true)
    private val tooltips = arrayListOf<WithdrawTooltip>()
    private var index = 0
    /** The page the notices are shown on. */
    var from: String = ""
        private set

    private val rotate = object : Runnable {
        override fun run() {
            // With fewer than two notices there is nothing to rotate, so the chain ends without
            // reposting.
            if (tooltips.size < 2) return
            // Wraps at the end: with 3 notices the index runs 0, 1, 2, 0.
            index = (index + 1) % tooltips.size
            showCurrent()
            postDelayed(this, ROTATE_INTERVAL)
        }
    }

    fun bindTooltips(list: List<WithdrawTooltip>, from: String) {
        this.from = from
        tooltips.clear()
        tooltips.addAll(list)
        index = 0
        showCurrent()
        // Removing before reposting keeps a single chain when the notices are bound again.
        removeCallbacks(rotate)
        // When the view is not yet attached, onAttachedToWindow starts the rotation later.
        if (isAttachedToWindow && tooltips.size > 1) postDelayed(rotate, ROTATE_INTERVAL)
    }

    private fun showCurrent() {
        // An empty list gives null here, which hides the first row.
        val first = tooltips.getOrNull(index)
        // With 3 notices and index 2, the second row shows entry 0; a single notice leaves the
        // second row hidden.
        val second = if (tooltips.size > 1) tooltips[(index + 1) % tooltips.size] else null
        binding.firstTipLayout.visibility = if (first != null) View.VISIBLE else View.GONE
        binding.secondTipLayout.visibility = if (second != null) View.VISIBLE else View.GONE
        first?.let {
            binding.firstTipText.text = text(it)
            binding.firstTipIcon.loadCircleImage(it.avatar)
        }
        second?.let {
            binding.secondTipText.text = text(it)
            binding.secondTipIcon.loadCircleImage(it.avatar)
        }
    }

    private fun text(tooltip: WithdrawTooltip) = "${tooltip.nickname}刚刚提现${tooltip.money}元"

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(rotate)
        // Rotation resumes from the current index, with a full interval first.
        if (tooltips.size > 1) postDelayed(rotate, ROTATE_INTERVAL)
    }

    override fun onDetachedFromWindow() {
        // Stopping on detach keeps the handler from updating a view that is off screen.
        removeCallbacks(rotate)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val ROTATE_INTERVAL = 3000L
    }
}
