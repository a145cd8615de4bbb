/*
 * Shows a dimming overlay only while ReaderParamsUtil.isDarkBackdropMode is true, and hides it
 * otherwise. Corner radii, a background drawable and an alpha come from XML attributes or a
 * constructor argument and are kept in fields that setMode reads each time it runs. setMode runs
 * in every constructor, again when the view is attached, and on each EventModeChange posted to the
 * default EventBus while enable is true. The view subscribes on attach and unsubscribes on detach,
 * so it reacts to mode changes only while it is in a window.
 */
package net.ralterio.kit.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.renrezo.base.event.EventModeChange
import com.renrilio.ninenine.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 夜间状态控件
 */
class NightShadowView : View {
    /**
     * Corner radii in pixels, from getDimension. 0 means a square corner, and when all four are 0
     * and there is no drawable, a plain black color is used.
     */
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var bottomLeftRadius = 0f
    /**
     * When set, this replaces the black fill and the radii are ignored.
     */
    private var backgroundDrawable: Drawable? = null
    /**
     * -1 lies outside 0..1, so setMode falls back to 0.55 until a constructor supplies a value.
     */
    private var alpha = -1f

    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        // The loop visits only the f2 attributes that were actually set, in the order the
        // TypedArray lists them.
        val typedArray: TypedArray = context!!.obtainStyledAttributes(attrs, R.styleable.f2)
        for (i in 0 until typedArray.indexCount) {
            if (typedArray.getIndex(i) == R.styleable.f2_topLeftRadius) {
                topLeftRadius = typedArray.getDimension(typedArray.getIndex(i), 0f)
            }
            if (typedArray.getIndex(i) == R.styleable.f2_topRightRadius) {
                topRightRadius = typedArray.getDimension(typedArray.getIndex(i), 0f)
            }
            if (typedArray.getIndex(i) == R.styleable.f2_bottomRightRadius) {
                bottomRightRadius = typedArray.getDimension(typedArray.getIndex(i), 0f)
            }
            if (typedArray.getIndex(i) == R.styleable.f2_bottomLeftRadius) {
                bottomLeftRadius = typedArray.getDimension(typedArray.getIndex(i), 0f)
            }
            // radius overrides all four corners, and break ends the loop, so any index after it in
            // this array is not read.
            if (typedArray.getIndex(i) == R.styleable.f2_radius) {
                topLeftRadius = typedArray.getDimension(typedArray.getIndex(i), 0f)
                topRightRadius = typedArray.getDimension(typedArray.getIndex(i), 0f)
                bottomRightRadius = typedArray.getDimension(typedArray.getIndex(i), 0f)
                bottomLeftRadius = typedArray.getDimension(typedArray.getIndex(i), 0f)
                break
            }
            if (typedArray.getIndex(i) == R.styleable.f2_viewBackground) {
                backgroundDrawable = typedArray.getDrawable(typedArray.getIndex(i))
            }
        }
        typedArray.recycle()
    }

    private fun setMode(isNight: Boolean) {
        if (isNight) {
            visibility = VISIBLE

            if (backgroundDrawable != null) {
                setBackgroundDrawable(backgroundDrawable)
            } else {
                if (topLeftRadius == 0f && topRightRadius == 0f && bottomRightRadius == 0f && bottomLeftRadius == 0f) {
                    setBackgroundColor(Color.BLACK)
                } else {
                    //圆角drawable
                    val drawable = GradientDrawable()
                    // The array holds x,y pairs per corner in the order top-left, top-right,
                    // bottom-right, bottom-left, so every corner is circular.
                    drawable.cornerRadii = floatArrayOf(topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                            bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius)
                    drawable.shape = GradientDrawable.RECTANGLE
                    drawable.setColor(Color.BLACK)
                    setBackgroundDrawable(drawable)
                }
            }

            //not setting
            setAlpha(if (alpha in 0f..1f) alpha else 0.55f)
        } else {
            // In day mode the view is only hidden, and the background and alpha stay as last set.
            visibility = GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        setMode(ReaderParamsUtil.isDarkBackdropMode)

        // EventBus throws if the same subscriber registers twice, so the check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(mode: EventModeChange) {
        // When enable is false, mode events are ignored, but attaching still applies the current
        // mode.
        if (enable) {
            setMode(ReaderParamsUtil.isDarkBackdropMode)
        }
    }

    var enable = true

    constructor(context: Context?) : super(context) {
        setMode(ReaderParamsUtil.isDarkBackdropMode)
    }

    constructor(context: Context?, alpha: Float) : super(context) {
        setMode(ReaderParamsUtil.isDarkBackdropMode)
        // This is assigned after setMode, so the first pass uses 0.55, and the given value takes
        // effect on the next setMode, such as on attach.
        this.alpha = alpha
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setMode(ReaderParamsUtil.isDarkBackdropMode)
        // Attributes are read after setMode, so the radii and drawable apply only at the later
        // call from onAttachedToWindow or an event.
        readAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setMode(ReaderParamsUtil.isDarkBackdropMode)
        readAttributes(context, attrs)
    }
}
