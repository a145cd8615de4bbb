package com.torbebex.reader.widget.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renrilio.ninenine.databinding.ViewReaderPromptBinding

/** The reader's prompt layer (R.layout.aaa). */
class ReaderPromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = ViewReaderPromptBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Nothing to show until the reader puts a message here.
        visibility = GONE
    }
}
