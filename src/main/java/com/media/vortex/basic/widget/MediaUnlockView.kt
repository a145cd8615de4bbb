/*
 * Inflates an unlock prompt layout and reports any tap on its root through clickCallback. Setting
 * unlockPrompt writes the text straight into the inflated layout.
 */
package com.media.vortex.basic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cn.almenex.vortex.basic.binding.UnlockBinding

/**
 *  显示解锁视图
 */
class MediaUnlockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: UnlockBinding by lazy {
        UnlockBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var clickCallback: (() -> Unit)? = null

    /**
     * The initial value is not pushed into the layout; only later assignments change the shown
     * text.
     */
    var unlockPrompt: String = "滑动页面即可解锁新章节"
        set(value) {
            field = value
            binding.prompt.text = value
        }

    init {
        // A tap anywhere on the inflated root triggers the callback, if one is set.
        binding.rootView.setOnClickListener {
            clickCallback?.invoke()
        }
    }

    fun clearClickCallback() {
        clickCallback = null
    }
}
