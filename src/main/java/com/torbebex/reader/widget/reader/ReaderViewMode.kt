/*
 * Common contract for the reader's display modes: each mode supplies its own view, loads chapter
 * content, and handles page jumps, volume keys, background changes and teardown. Results come back
 * through the two callback properties instead of return values.
 */
package com.torbebex.reader.widget.reader

import android.view.KeyEvent
import android.view.View
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.viewModel.ReaderViewModel

interface ReaderViewMode {
    /**
     * Action callback: an action name with optional parameters. Selection callback: an action
     * name, the page index within the mode's list and that page.
     */
    var pagerActionCallback: ((String, HashMap<String, Any>?) -> Unit)?
    var pagerSelectedCallback: ((String, Int, ChapterPager) -> Unit)?

    val view: View
    public fun initialParams()
    /**
     * The result callback, when given, reports whether the chapter content loaded.
     */
    public fun initialChapterContent(resetParams: Boolean, resultCallback: ((Boolean) -> Unit)? = null)
    public fun insertOrientation(orientation: Int)
    public fun insertViewModel(readerViewModel: ReaderViewModel)

    public fun notifyInnerVideoShowed(position: Int)

    /** A red packet in the text was paid: it shows as taken, with its amount (modes that show none ignore it). */
    public fun notifyWidgetReward(position: Int, widgetId: String, amount: String) {}

    public fun handleJumpPreviousPager(smoothScroll: Boolean = true)
    public fun handleJumpNextPager(smoothScroll: Boolean = true)

    /**
     * Returns whether the key event was consumed, so the caller can let unconsumed keys reach the
     * system.
     */
    public fun handleVolumeKeyEvent(event: KeyEvent): Boolean

    public fun changeReaderBackground()

    public fun handleFinish()
}
