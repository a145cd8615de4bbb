package com.torbebex.reader.widget.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renrilio.ninenine.databinding.ViewReaderMaskBinding

/** The reader's mask layer (R.layout.z6): a message over the page. */
class ReaderMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = ViewReaderMaskBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Nothing to show until the reader puts a message here.
        visibility = GONE
    }
}
