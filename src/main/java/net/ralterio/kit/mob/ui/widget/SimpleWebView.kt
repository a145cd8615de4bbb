package net.ralterio.kit.mob.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The WebView of the simple web page layout. */
class SimpleWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
