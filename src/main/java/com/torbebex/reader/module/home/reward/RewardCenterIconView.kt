/*
 * Shows one animated icon, inflated from a layout into this FrameLayout, and controls its
 * animation. loadIcon decodes the image with ImageDecoder on API 28 and up so that an animated
 * result loops forever. It falls back to plain setImageResource on older versions or if decoding
 * throws. startAnimation and stopAnimation act only when the current drawable is Animatable.
 * clearIcon, also run on detach, stops the animation and drops the drawable.
 */
package com.torbebex.reader.module.home.reward

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Animatable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.renrilio.ninenine.R
import kotlin.jvm.JvmOverloads

/**
 * 中央图标视图
 * 显示动画图标
 */
class RewardCenterIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.aaj, this, true)

        // The non-null assertion throws during construction if the inflated layout lacks this id.
        iconView = findViewById<ImageView>(R.id.yae)!!
    }

    /**
     * 设置进度环显示/隐藏（当前无操作）
     */
    fun setProgressRingHidden(hidden: Boolean) {
    }

    /**
     * 设置主题（当前无操作）
     */
    fun setTheme(theme: RewardViewTheme) {
    }

    /**
     * 停止动画
     */
    fun stopAnimation() {
        iconView.drawable?.let {
            if (it is Animatable && it.isRunning) {
                it.stop()
            }
        }
    }

    /**
     * 开始动画
     */
    fun startAnimation() {
        iconView.drawable?.let {
            // Checking isRunning first means repeated calls leave an already running animation
            // alone.
            if (it is Animatable && !it.isRunning) {
                it.start()
            }
        }
    }

    /**
     * 清空图标资源 - View 从窗口分离时调用
     */
    fun clearIcon() {
        iconView.drawable?.let {
            if (it is Animatable && it.isRunning) {
                it.stop()
            }
        }
        // With no drawable left, startAnimation and stopAnimation do nothing until loadIcon runs
        // again.
        iconView.setImageDrawable(null)
    }

    /**
     * 加载图标
     */
    fun loadIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 使用 ImageDecoder 加载动画
            try {
                val source = ImageDecoder.createSource(context.resources, R.drawable.aaa)
                val drawable = ImageDecoder.decodeDrawable(source)
                iconView.setImageDrawable(drawable)

                if (drawable is AnimatedImageDrawable) {
                    // AnimatedImageDrawable does not animate by itself, so it is set to loop and
                    // started explicitly.
                    drawable.repeatCount = AnimatedImageDrawable.REPEAT_INFINITE
                    drawable.start()
                }
            } catch (e: Exception) {
                // Any decode failure lands here, and the icon may then show without animation.
                iconView.setImageResource(R.drawable.aaa)
            }
        } else {
            // 低版本直接加载资源
            iconView.setImageResource(R.drawable.aaa)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach the icon is empty, so a view that is attached again needs another loadIcon
        // call.
        clearIcon()
    }
}
