/*
 * A text tip that slides up into a parent view and fades back out. show detaches it from any
 * earlier parent, adds it at index 0 with start or end gravity chosen from isRtl, resets its look
 * and slides it up over 300 ms. dismiss either posts dismissRunnable for later or fades alpha to 0
 * and detaches when the fade ends. isShowing reports only whether the view has a parent.
 */
package com.calmeno.novel.task.reward.impl

import android.content.Context
import com.torbebex.basic.BasicResource.dpToPx
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.torbebex.basic.BasicResource
import com.mitabex.basic.ext.removeFromParent
import net.ralterio.kit.utils.FontsUtils

class AcceptRewardTipsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : AppCompatTextView(context, attributeSet, defAttrStyle), TipsView {

    /**
     * Calls dismiss(0L), so a delayed dismiss ends in the same fade as an immediate one.
     */
    private val dismissRunnable = Runnable {
        dismiss(0L)
    }

    override fun show(parentView: ViewGroup) {
        // Detach first, because addView throws if the view still has a parent from an earlier
        // show.
        removeFromParent(this@AcceptRewardTipsView)

        // Set before the gravity below reads isRtl.
        layoutDirection = parentView.getArrowSide()
        parentView.addView(
            this,
            0,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                if (isRtl) Gravity.START else Gravity.END
            )
        )
        textSize = 18f
        gravity = Gravity.CENTER
        // Reset translation and alpha, which an earlier slide or fade may have changed. If
        // 28.dpToPx() returns 84, the view moves from 12 to -72 px.
        translationY = 12f
        alpha = 1f
        setTextColor(0xFF000000.toInt())

        // Cancelling a running fade stops its end action, which only runs on a normal end, from
        // removing the view that was just added.
        animate()
            .cancel()
        animate().setDuration(300)
            .translationY(12f - 28.dpToPx()).start()
    }

    override fun dismiss(delayMillis: Long) {
        removeCallbacks(dismissRunnable)
        // Only a positive delay schedules the dismiss; zero or a negative value hides the view
        // now.
        if (delayMillis > 0) {
            postDelayed(dismissRunnable, delayMillis)
            return
        }

        if (parent == null) return

        animate().cancel()
        animate().setDuration(300)
            .alpha(0f).withEndAction {
                // Checked again because the view may be detached by other code during the 300 ms
                // fade.
                if (parent != null) {
                    removeFromParent(this@AcceptRewardTipsView)
                }
            }.start()
    }

    // Width is measured without constraint so the text is not wrapped by the parent.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            heightMeasureSpec
        )
    }

    override fun isShowing(): Boolean {
        return parent != null
    }

    init {
        typeface = FontsUtils.getTypeface(context)
    }
}
