/*
 * Implements ReaderViewMode for the pager by forwarding every call and property to the
 * ReaderPagerView it wraps. It holds no state of its own, so the behaviour and any order of calls
 * are whatever the wrapped view requires.
 */
package com.torbebex.reader.widget.reader

import android.view.KeyEvent
import android.view.View

import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.viewModel.ReaderViewModel

import java.util.HashMap

internal class PagerViewMode(private val readerPagerView: ReaderPagerView) : ReaderViewMode {
    override fun changeReaderBackground() = readerPagerView.changeReaderBackground()

    /**
     * The getter and setter read and write the view's own field, so a callback set through either
     * object is seen by the other.
     */
    override var pagerActionCallback: ((String, HashMap<String, Any>?) -> Unit)?
        get() = readerPagerView.pagerActionCallback
        set(value) { readerPagerView.pagerActionCallback = value }

    override var pagerSelectedCallback: ((String, Int, ChapterPager) -> Unit)?
        get() = readerPagerView.pagerSelectedCallback
        set(value) { readerPagerView.pagerSelectedCallback = value }

    /**
     * This returns the wrapped instance itself, so placing this view in a layout places the
     * ReaderPagerView.
     */
    override val view: View get() = readerPagerView

    override fun handleFinish() = readerPagerView.handleFinish()

    override fun handleJumpNextPager(smoothScroll: Boolean) = readerPagerView.handleJumpNextPager(smoothScroll)

    override fun handleJumpPreviousPager(smoothScroll: Boolean) = readerPagerView.handleJumpPreviousPager(smoothScroll)

    override fun handleVolumeKeyEvent(event: KeyEvent): Boolean = readerPagerView.handleVolumeKeyEvent(event)

    /**
     * The result callback is passed through unchanged, so it is invoked whenever and however the
     * wrapped view decides.
     */
    override fun initialChapterContent(
        resetParams: Boolean,
        resultCallback: ((Boolean) -> Unit)?
    ) = readerPagerView.initialChapterContent(resetParams, resultCallback)

    override fun initialParams() = readerPagerView.initialParams()

    override fun insertOrientation(orientation: Int) = readerPagerView.insertOrientation(orientation)

    override fun insertViewModel(readerViewModel: ReaderViewModel) = readerPagerView.insertViewModel(readerViewModel)

    override fun notifyInnerVideoShowed(position: Int) = readerPagerView.notifyInnerVideoShowed(position)
}
