/*
 * A frame layout that inflates the rank header into itself and exposes the binding. Tapping the
 * rank icon calls onBackPressed, so the context must be an Activity or the cast throws.
 * setHeaderOffset hides that icon and shifts the content vertically by y pixels. setHeadBackground
 * loads the given image string into the background image.
 */
package com.calmeno.novel.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renrilio.ninenine.databinding.LayoutNovelRankHeaderBinding
import com.torbebex.reader.extensions.loadImage

class RankTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, but the init block touches it at once, so inflation happens during construction.
     */
    val binding by lazy { LayoutNovelRankHeaderBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        binding.rankIcon.setOnClickListener {
            (context as Activity).onBackPressed()
        }
    }

    fun setHeaderOffset(y: Float) {
        binding.rankIcon.visibility = View.GONE
        binding.content.translationY = y
    }

    fun setHeadBackground(image: String) {
        binding.backgroundImage.loadImage(image)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}
