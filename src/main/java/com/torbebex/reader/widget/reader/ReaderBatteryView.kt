/*
 * Draws a battery indicator: a filled bar over the padded content area of a text view, whose width
 * is proportional to the battery level. While attached, each view registers a receiver for
 * ACTION_BATTERY_CHANGED on the application context and adds itself to a static set. That receiver
 * turns level and scale into a fraction and pushes it to every view in the set, and detaching
 * undoes both steps.
 */
package com.torbebex.reader.widget.reader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.os.BatteryManager
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.torbebex.basic.BasicApplication
import com.torbebex.reader.utils.ReaderSettingUtils

import java.util.LinkedHashSet

import kotlin.math.max
import kotlin.math.min

internal class ReaderBatteryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The colour is reset on every onDraw, so any colour set from outside is replaced by the
     * reader backdrop colour.
     */
    var batteryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The bar shows half full until the first battery broadcast. ACTION_BATTERY_CHANGED is sticky,
     * so registering usually delivers the current state straight away.
     */
    private var percent = 0.5f

    @Volatile
    private var batteryReceiver: BatteryReceiver? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The null check stops a view that is attached again from registering a second receiver.
        if (batteryReceiver == null) {
            batteryReceiver = BatteryReceiver()
            try {
                // Registering on the application context ties the registration to this view's
                // attach and detach rather than to an activity.
                BasicApplication.getApplication().registerReceiver(batteryReceiver,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                )

                BatteryReceiver.batteryReceivers?.add(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (batteryReceiver != null) {
            try {
                BasicApplication.getApplication().unregisterReceiver(batteryReceiver)
                BatteryReceiver.batteryReceivers?.remove(this)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The field is cleared in finally, so the next attach registers again even if
                // unregistering failed.
                batteryReceiver = null
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width - paddingStart - paddingRight
        val height = height - paddingTop - paddingBottom

        val startX = paddingStart.toFloat()
        val startY = paddingTop.toFloat()
        val endX = (width + paddingStart).toFloat()
        val endY = (height + paddingTop).toFloat()

        // For example, a content width of 40 starting at x 2, with percent 0.75, gives innerEndX 2
        // + 30 = 32. The fraction of the width is truncated to an int.
        val innerEndX = startX + ((endX - startX) * percent).toInt()

        // The colour is read again on every draw, so a change to the setting shows at the next
        // invalidate.
        batteryPaint.color = ReaderSettingUtils.readerBackdropColor
        canvas.drawRect(
            startX, startY,
            innerEndX, endY,
            batteryPaint
        )
    }

    fun refreshBatteryPercent(percent: Float) {
        this.percent = percent
        // postInvalidate can be called off the UI thread; the redraw happens later on it.
        postInvalidate()
    }

    class BatteryReceiver : BroadcastReceiver() {
        companion object {
            /**
             * The set is shared by every receiver instance, so a broadcast to any registered
             * receiver refreshes all attached views. LinkedHashSet ignores adding the same view
             * twice.
             */
            var batteryReceivers: MutableSet<ReaderBatteryView>? = LinkedHashSet()
        }

        override fun onReceive(context: Context?, intent: Intent) {

            if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                // When the extras are missing, level defaults to 0 and scale to 100, which gives
                // an empty bar.
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)

                // For example, level 45 with scale 50 gives 0.9. The result is clamped into 0..1
                // before it is sent to the views.
                val percent = max(0f, min(1f, level.toFloat() / scale))
                if (!batteryReceivers.isNullOrEmpty()) {
                    batteryReceivers?.forEach {
                        it.refreshBatteryPercent(percent)
                    }
                }
            }
        }
    }
}
