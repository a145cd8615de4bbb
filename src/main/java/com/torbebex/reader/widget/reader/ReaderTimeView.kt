/*
 * Shows the clock time in a TextView. On attach it writes the time at once and schedules
 * changeTimeRunnable, which rewrites the text and schedules itself again every 30 seconds while
 * attachStatus stays true. Detaching clears the flag and removes the pending runnable.
 */
package com.torbebex.reader.widget.reader

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torbebex.basic.extensions.postDelayedRunnable
import com.torbebex.basic.extensions.removeCallbacks as removeRunnable
import java.util.Calendar

class ReaderTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var calendar: Calendar = Calendar.getInstance()

    private var attachStatus: Boolean = false

    /**
     * Refreshes first, then posts again. delayRefreshCurrentTime checks attachStatus, so the chain
     * ends once the view is detached.
     */
    private val changeTimeRunnable = Runnable {
        refreshCurrentTime()
        delayRefreshCurrentTime()
    }

    private fun delayRefreshCurrentTime() {
        if (attachStatus) {
            postDelayedRunnable(30 * 1000L, changeTimeRunnable)
        }
    }

    private fun initialization() {
        // 刷新时间
        refreshCurrentTime()

        delayRefreshCurrentTime()
    }

    private fun refreshCurrentTime() {
        calendar.timeInMillis = System.currentTimeMillis()
        // Reuses the single calendar instance for every refresh. At 9:05 the text reads 9:05.
        text = DateFormat.format("k:mm", calendar)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachStatus = true
        initialization()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachStatus = false
        removeRunnable(changeTimeRunnable)
    }
}
