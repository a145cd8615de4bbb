/*
 * Draws a paginated chapter reader as a ViewGroup and turns touches into page turns, scrolling,
 * menu requests or ad interaction. setData copies the page list, clamps the current index, creates
 * the AdPageManager on first use and fills the PageBuffer with page snapshots. dispatchDraw paints
 * the background and asks the current PageAnimator to draw a frame from that buffer and the
 * current, next and previous ad views. It then draws the child views (ad views and the video
 * action layout) on top. Every page change goes through goToNextPage or goToPrevPage, which move
 * currentIndex and then call syncAdViews and onPageTurned in that order; onPageTurned pushes the
 * position into ReaderStatus and the listeners. The ad countdown listener switches inputEnabled in
 * paging modes, or the list animator's scroll lock in scroll mode.
 */
package com.torbebex.reader.widget.reader

import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.adapter.reader.holder.ReaderPagerHolder
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.bean.reader.ChapterWidget
import com.torbebex.reader.manager.ReaderMediaManager
import com.torbebex.reader.reader.ReaderConstants
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.reader.helper.ReaderBannerHelper
import com.torbebex.reader.utils.LogUtils
import com.torbebex.reader.widget.reader.animator.ListAnimator
import com.renrilio.ninenine.R
import net.ralterio.kit.model.AccountViewModel
import kotlin.math.sqrt

class ReaderCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ReaderTest"
        /**
         * Used as a divisor, so tap zones are thirds. For example, a width of 1080
         * gives 360px zones on the left and right.
         */
        private const val TAP_ZONE_DIVISOR = 3f
        /**
         * Minimum gap in elapsedRealtime milliseconds between two tap turns. handleClick checks it
         * for every tap but stamps lastClickTurnTime only on a horizontal side-zone turn. A second
         * side tap 80ms after the first is dropped; one at 120ms turns.
         */
        private const val MIN_TURN_INTERVAL_MS = 100L
    }

    // ========== 数据与状态 ==========

    var chapterPagerList: ArrayList<ChapterPager> = arrayListOf()
        /**
         * Replaced only by setData, with a fresh ArrayList copied from the caller's list, so later
         * changes to the caller's list do not reach the view.
         */
        private set

    /**
     * Index into chapterPagerList of the page on screen. setData clamps it into range and page
     * turns move it by one. It also keys adViews, the ad manager's holders and the ad views handed
     * to the animator. It is internal so code in the same module can set it too.
     */
    var currentIndex: Int = 0
        internal set

    /**
     * Drag progress handed to drawFrame. updateAnimProgress keeps it within -1.5..1.5. It is
     * positive when the finger moves right in horizontal modes, or up in vertical modes.
     */
    var animProgress: Float = 0f
        internal set(value) {
            field = value
        }

    /**
     * Set true once a move passes the touch slop and back to false on the UP that ends that swipe.
     * drawFrame receives it, and autoReadStep skips its turn while it is true.
     */
    var isDragging: Boolean = false
        internal set

    /**
     * Sized to the view and tied to the ad manager. onSizeChanged rebuilds it once an ad manager
     * exists, setData rebuilds it when the size differs or it is missing, and destroy drops it.
     */
    var pageBuffer: PageBuffer? = null
        private set

    /**
     * Changed only through setAnimator, which detaches the old animator first; destroy clears it,
     * and after that setAnimator must be called again before pages animate.
     */
    internal var currentPageAnimator: PageAnimator? = null
        private set
    /**
     * Created on the first non-empty setData, with the countdown and content-ready listeners wired
     * there; destroy nulls it and the next setData creates a new one.
     */
    var adPageManager: AdPageManager? = null
        private set
    /**
     * Maps a page position to the ad view that is a child of this ViewGroup. ensureAdView adds the
     * child before it stores the entry. syncAdViews, setData and destroy remove the child along
     * with the entry.
     */
    private val adViews = mutableMapOf<Int, View>()

    /**
     * Called at the end of ensureAdView, only when a new ad view has just been attached, with the
     * holder returned by getOrCreateHolder.
     */
    var onAdPageShown: ((position: Int, holder: Any) -> Unit)? = null
    /**
     * False while a paging-mode countdown runs on the current ad page. Then onInterceptTouchEvent
     * takes every touch, and onTouchEvent lets only the ad's interactive area and the exempt
     * button respond. autoReadStep does nothing, and page-turn calls are refused while the current
     * page is an ad.
     */
    var inputEnabled: Boolean = true
    /**
     * Called with the position when the current page's countdown reaches zero, in both scroll and
     * paging modes.
     */
    var onAdCountdownEnd: ((position: Int) -> Unit)? = null

    // ========== 视频广告操作按钮 ==========

    private var videoAdActionInitialized = false
    /**
     * Both views come from the action layout inflated by ensureVideoAdActionView. They stay null
     * until it runs, or if findViewById finds no match.
     */
    private var videoAdActionBtn: View? = null
    /**
     * Taps on this button are hit-tested by hand in onTouchEvent and handleClick, using screen
     * coordinates, rather than relying only on its click listener.
     */
    private var videoAdExemptBtn: View? = null

    // ========== 触摸追踪 ==========

    private val touchSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    /**
     * Where the current gesture went down. The slop check, drag progress and every ad hit test at
     * MOVE and UP measure from it; lastTouchX/Y hold the previous event for per-move deltas.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Becomes true once the finger leaves the slop circle. On UP it decides between swipe and tap
     * handling, and handleTouchUp clears it at the end.
     */
    private var isTouchMoved = false
    private var lastClickTurnTime = 0L

    // ========== 监听 ==========

    var pagerActionCallback: ((String, java.util.HashMap<String, Any>?) -> Unit)? = null
    /**
     * Fired by onPageTurned with "reader_next_pager" or "reader_previous_pager", the new index and
     * its pager. It also fires once, with the forward name, at the end of setData.
     */
    var pagerSelectedCallback: ((actionType: String, index: Int, pager: ChapterPager) -> Unit)? = null
    /**
     * Fired from onPageTurned on every turn that lands within six pages of either end of the list,
     * not just once.
     */
    var onPageNearBoundary: ((direction: Direction) -> Unit)? = null

    /**
     * NEXT is reported near the end of the list and PREV near its start.
     */
    enum class Direction { NEXT, PREV }

    // ========== 内容顶部margin ==========

    internal val contentTopMarginPx: Int by lazy {
        (88 * resources.displayMetrics.density).toInt()
    }

    // ========== 广告View管理 ==========

    fun ensureAdViewAt(position: Int) = ensureAdView(position)

    /**
     * Returns null for positions without a cached ad view. dispatchDraw relies on that when it
     * passes the current, next and previous neighbours to the animator.
     */
    fun getAdView(position: Int): View? = adViews[position]

    // ========== 初始化 ==========

    init { setWillNotDraw(false) }

    /**
     * Detaching tears everything down. A later setData recreates the ad manager and the buffer,
     * but currentPageAnimator stays null until setAnimator is called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroy()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero size or an unchanged size returns early. For example, a relayout at the same
        // 1080×2340 stops here, while a rotation to 2340×1080 rebuilds.
        if (w <= 0 || h <= 0 || (w == oldw && h == oldh)) return

        // The buffer is rebuilt here only once setData has created the ad manager; before that,
        // setData builds the buffer itself.
        val am = adPageManager
        if (am != null) {
            // The old buffer's pages are recycled before the reference is replaced, so they are
            // not left held by an orphaned buffer.
            pageBuffer?.recycleAll()
            pageBuffer = PageBuffer(w, h, am)
            if (chapterPagerList.isNotEmpty()) {
                pageBuffer?.renderAll(chapterPagerList, currentIndex)
            }
        }

        // The animator is given the new size after the buffer exists, so it can size itself
        // against the rebuilt pages.
        currentPageAnimator?.onAttach(this, w, h)

        // 重新同步广告View的布局params（尺寸已变，参数需要更新）
        for (adView in adViews.values) {
            // onLayout stretches ad views to the full size anyway; MATCH_PARENT params keep them
            // consistent with that.
            adView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        // Re-runs the ad window, visibility and countdown checks for the current page; it also
        // invalidates, and the explicit invalidate repeats that.
        syncAdViews()
        invalidate()
    }

    // ========== Touch 分发 ==========

    // 冷却期内跟踪广告交互，确保 UP/CANCEL 事件也能正确分发给广告View
    private var countdownAdPassthrough = false

    /**
     * Returning true sends the whole gesture to onTouchEvent instead of the children. Horizontal
     * animators always intercept, except for DOWN events near the side edges. Vertical animators
     * never intercept, so children see the gesture first. While input is disabled, every event is
     * intercepted.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // 冷却期间拦截所有事件，在 onTouchEvent 中判断是否分发给广告View
        if (!inputEnabled) return true

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // The density is truncated to an integer before multiplying, so density 2.75 gives a
            // 40px edge, not 55px. Density 3 gives 60px.
            val edgeWidth = resources.displayMetrics.density.toInt() * 20
            // With width 1080 and a 60px edge, a DOWN at x below 60 or above 1020 is offered to
            // the children first.
            if (event.x < edgeWidth || event.x > width - edgeWidth) {
                return false
            }
        }

        val isVertical = currentPageAnimator?.isVertical == true
        // Intercepting depends only on the animator's orientation; a missing animator counts as
        // horizontal and intercepts.
        val intercept = !isVertical

        LogUtils.d(TAG, "onInterceptTouchEvent, 动作: ${event.actionMasked}, 是否垂直: ${currentPageAnimator?.isVertical}, 拦截: $intercept")

        return intercept
    }

    /**
     * Always returns true, so this view keeps every gesture it receives. The countdown branch runs
     * first, and normal handling only happens when input is enabled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            LogUtils.e("AdSkip", "onTouchEvent: ACTION_DOWN 坐标=(${event.x}, ${event.y}), inputEnabled=$inputEnabled, currentIndex=$currentIndex")
        }

        // ── 冷却期间：仅广告可交互区域和免广告按钮可响应 ──
        if (!inputEnabled) {
            // Only the current page's ad view can take part during a countdown; neighbouring
            // cached ad views are ignored.
            val adView = adViews[currentIndex]

            // DOWN 时记录是否在广告可交互区域（按钮或容器内），UP/CANCEL 时复用此判断
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Decided once on DOWN and reused, so the MOVE, UP and CANCEL events of the same
                // gesture keep going to the ad even after the finger leaves its area.
                countdownAdPassthrough = adView != null
                        && adView.visibility == VISIBLE
                        && isTouchInAdInteractiveArea(adView, event.x, event.y)
            }

            // Visibility is checked again for each event, so an ad view hidden in the middle of a
            // gesture stops receiving the rest of it.
            if (countdownAdPassthrough && adView != null && adView.visibility == VISIBLE) {
                LogUtils.e("AdSkip", "倒计时中，广告可交互区域，分发给广告View: action=${event.actionMasked}")
                dispatchToAdView(adView, event)
                // 序列结束后重置标记
                if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    countdownAdPassthrough = false
                }
                return true
            }

            // 视频广告免广告按钮点击
            if (event.actionMasked == MotionEvent.ACTION_UP
                && videoAdExemptBtn?.visibility == VISIBLE
                && isTouchInView(videoAdExemptBtn!!, event.x, event.y)) {
                // Checked only on UP, with screen-coordinate hit testing, because the exempt
                // button's own listener may never see this touch.
                LogUtils.d("VideoAdAction", "倒计时中，点击免广告按钮")
                ReaderMediaManager.showAdFreeMixedMedia("chapter_end_read_free_ad")
                return true
            }

            // 其余事件吞掉，不触发翻页
            LogUtils.e("AdSkip", "触摸事件被吞掉: inputEnabled=false")
            // Clearing the flag at the end of a swallowed gesture keeps the next DOWN from
            // inheriting a stale passthrough decision.
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                countdownAdPassthrough = false
            }
            return true
        }

        LogUtils.d(TAG, "onTouchEvent, 动作: ${event.actionMasked}, 坐标: (${event.x}, ${event.y})")

        // CANCEL is handled like UP, so an interrupted gesture still ends the drag and resets the
        // touch state.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> handleTouchDown(event)
            MotionEvent.ACTION_MOVE -> handleTouchMove(event)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> handleTouchUp(event)
        }

        return true
    }

    /** 将触摸事件分发给广告 View（调整坐标偏移） */
    private fun dispatchToAdView(adView: View, event: MotionEvent): Boolean {
        // A copy is shifted so that the original event keeps this view's coordinates for the page
        // handling that follows.
        val adEvent = MotionEvent.obtain(event)
        // The ad view is placed at 0,0 by onLayout and ensureAdView, so the shift is normally
        // zero. It still follows left and top if the view is placed elsewhere.
        adEvent.offsetLocation(-adView.left.toFloat(), -adView.top.toFloat())
        val result = adView.dispatchTouchEvent(adEvent)
        // The copy is recycled straight after dispatch; the caller's event is not touched.
        adEvent.recycle()
        return result
    }

    private fun handleTouchDown(event: MotionEvent): Boolean {
        touchDownX = event.x
        touchDownY = event.y
        lastTouchX = event.x
        lastTouchY = event.y
        isTouchMoved = false

        LogUtils.d(TAG, "handleTouchDown, 动画器: ${currentPageAnimator?.javaClass?.simpleName}, 坐标: (${event.x}, ${event.y})")

        // A still-running turn animation is forced to finish before the new gesture reaches the
        // animator, so the drag starts from a settled page.
        if (currentPageAnimator?.isRunning == true) {
            currentPageAnimator?.forceCompleteAnimation()
        }

        LogUtils.d(TAG, "调用 animator.onTouchDown($touchDownX, $touchDownY)")
        currentPageAnimator?.onTouchDown(touchDownX, touchDownY)

        // 广告页：检查触摸位置是否在广告的可交互区域内
        // 只有 container、next按钮 上的点击才分发给广告View
        // 其他区域（如广告上/下方空白）保持之前的翻页逻辑
        val adView = adViews[currentIndex]
        // The ad only receives DOWN inside its container or next button. A tap on blank ad space
        // never starts a gesture in the ad, so it still reaches the tap zones on UP.
        if (adView != null && adView.visibility == VISIBLE) {
            if (isTouchInAdInteractiveArea(adView, event.x, event.y)) {
                LogUtils.d(TAG, "广告页可交互区域点击，传给广告View")
                dispatchToAdView(adView, event)
            } else {
                LogUtils.d(TAG, "广告页空白区域点击，不传给广告View（保证翻页）")
            }
        }

        return true
    }

    private fun handleTouchMove(event: MotionEvent): Boolean {
        // The delta is measured from the previous event, not from DOWN, and is passed to the
        // animator with the absolute position.
        val deltaX = event.x - lastTouchX
        val deltaY = event.y - lastTouchY
        lastTouchX = event.x
        lastTouchY = event.y

        if (!isTouchMoved) {
            val dx = event.x - touchDownX
            val dy = event.y - touchDownY
            // The slop is measured as a straight-line distance from DOWN. With a 24px slop, moving
            // 18px right and 18px down gives about 25.5px and starts a drag.
            val distance = sqrt(dx * dx + dy * dy).toFloat()

            if (distance > touchSlop) {
                isTouchMoved = true
                isDragging = true

                // 广告页：检查DOWN位置是否在广告可交互区域，仅可交互区域才分发
                val adView = adViews[currentIndex]
                if (adView != null && adView.visibility == VISIBLE) {
                    if (isTouchInAdInteractiveArea(adView, touchDownX, touchDownY)) {
                        // The ad already received the DOWN, so it gets a CANCEL to end its gesture
                        // once the movement becomes a page drag. dispatchToAdView shifts the
                        // CANCEL's coordinates like any other event.
                        val cancelEvent = MotionEvent.obtain(
                            event.downTime,
                            event.eventTime,
                            MotionEvent.ACTION_CANCEL,
                            event.x,
                            event.y,
                            0
                        )
                        dispatchToAdView(adView, cancelEvent)
                        cancelEvent.recycle()
                    }
                }

                // The move that crosses the slop is already fed to the animator and to the
                // progress update, so the drag follows the finger from that event on.
                currentPageAnimator?.onTouchMove(event.x, event.y, deltaX, deltaY)
                updateAnimProgress(event)
            } else {
                // 广告页：未达到滑动阈值时，检查是否在广告可交互区域
                val adView = adViews[currentIndex]
                // Below the slop, moves still reach the ad, but only if the DOWN landed in its
                // interactive area. This matches the DOWN forwarding in handleTouchDown.
                if (adView != null && adView.visibility == VISIBLE) {
                    if (isTouchInAdInteractiveArea(adView, touchDownX, touchDownY)) {
                        dispatchToAdView(adView, event)
                    }
                }
            }
        } else {
            currentPageAnimator?.onTouchMove(event.x, event.y, deltaX, deltaY)
            updateAnimProgress(event)
        }

        return isTouchMoved
    }

    private fun handleTouchUp(event: MotionEvent): Boolean {
        val adView = adViews[currentIndex]
        // Ad consumption is only possible for taps, and it is judged from where the finger went
        // down, not from where it lifted.
        val adInteractionConsumed = if (adView != null && adView.visibility == VISIBLE && !isTouchMoved) {
            // 检查 DOWN 位置是否在广告可交互区域
            if (isTouchInAdInteractiveArea(adView, touchDownX, touchDownY)) {
                LogUtils.d(TAG, "广告页可交互区域UP，传给广告View")
                // Consumed only when the page's view took the tap (the detail page's touch view
                // takes taps in overlap mode only); otherwise the tap turns the page here.
                dispatchToAdView(adView, event)
            } else {
                LogUtils.d(TAG, "广告页空白区域UP，不传给广告View")
                false
            }
        } else {
            false
        }

        val isSwiped = isTouchMoved

        // A swipe is always settled by the animator's onTouchUp, whatever the ad did; the dragging
        // flag is cleared first.
        if (isSwiped) {
            isDragging = false

            // ── 滑动结束，交给动画器处理 ──
            currentPageAnimator?.onTouchUp(event.x, event.y) ?: AnimationsResult(false, false)

        } else if (adInteractionConsumed) {
            // 广告页：可交互区域点击已被消费，跳过点击处理
            LogUtils.d(TAG, "广告可交互区域已消费，跳过handleClick")
        } else {
            val animator = currentPageAnimator

            // Vertical tap zones split the content area, not the full height. For example, density
            // 3 gives a 264px top margin; with height 2340 and a 144px bottom margin, the content
            // ends at 2196 and is 1932px tall. Each third is 644px, so taps above 908 or below
            // 1552 go to the animator.
            if (animator != null && animator.isVertical) {
                // 垂直模式：点击上下1/3区域委托给动画器，中间区域打开菜单
                val contentTop = contentTopMarginPx.toFloat()
                // Only a ListAnimator has a bottom margin; other vertical animators measure their
                // zones down to the view's bottom edge.
                val bottomMargin = if (animator is ListAnimator) animator.currentBottomMargin else 0f
                val contentBottom = height - bottomMargin
                val contentHeight = contentBottom - contentTop
                val oneThirdHeight = contentHeight / TAP_ZONE_DIVISOR

                val isTopOrBottomZone = event.y < contentTop + oneThirdHeight ||
                        event.y > contentBottom - oneThirdHeight

                if (isTopOrBottomZone) {
                    LogUtils.d(TAG, "点击上下区域 → 委托给ListAnimator处理")
                    animator.onTouchUp(event.x, event.y)
                } else {
                    // On an ad page the middle zone does nothing, so a tap there cannot open the
                    // settings menu over the ad.
                    if (adView?.visibility == VISIBLE) {
                        LogUtils.d(TAG, "中间区域 + 广告页 → 忽略（不打开菜单）")
                    } else {
                        LogUtils.d(TAG, "中间区域 → 打开菜单")
                        pagerActionCallback?.invoke("show_reader_setting", null)
                    }
                }
            } else {
                // 水平翻页模式：左右点击翻页，中间打开菜单
                handleClick(event.x, event.y)
            }
        }

        // Cleared last, after the swipe-or-tap decision above has used it.
        isTouchMoved = false
        return true
    }

    /**
     * 判断点击是否在广告页的可交互区域内。
     * 仅以下区域需要分发触摸事件给广告View：
     *  1. 广告容器（container）内
     *  2. 「阅读下一页」按钮内
     * 其他区域（如广告上/下方的空白区域）不分发，保持正常翻页逻辑。
     */
    private fun isTouchInAdInteractiveArea(adView: View, x: Float, y: Float): Boolean {
        // Both targets are looked up by currentIndex from the ad manager and tested in screen
        // coordinates. The container is tried first, then the next button.
        val container = adPageManager?.getAdContainer(currentIndex)
        if (container != null && isTouchInView(container, x, y)) {
            LogUtils.d(TAG, "触摸在 container 内")
            return true
        }

        val nextBtn = adPageManager?.getAdNextButton(currentIndex)
        if (nextBtn != null && isTouchInView(nextBtn, x, y)) {
            LogUtils.d(TAG, "触摸在 next 按钮内")
            return true
        }

        LogUtils.d(TAG, "触摸在广告空白区域")
        return false
    }

    /**
     * 判断触摸点是否在目标 View 的区域内。
     * @param view 目标 View
     * @param x 触摸点自身坐标系
     * @param y 触摸点自身坐标系
     */
    private fun isTouchInView(view: View, x: Float, y: Float): Boolean {
        // Compares screen rectangles: the target's on-screen bounds against this view's screen
        // origin plus the local touch point, with inclusive edges. For example, with this view at
        // screen (0,100), a touch at (50,20) maps to (50,120). That hits a 200×80 button whose
        // top-left is at screen (0,100).
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val left = loc[0]
        val top = loc[1]
        val right = left + view.width
        val bottom = top + view.height

        val parentLoc = IntArray(2)
        this.getLocationOnScreen(parentLoc)
        val touchX = parentLoc[0] + x
        val touchY = parentLoc[1] + y

        return touchX >= left && touchX <= right && touchY >= top && touchY <= bottom
    }

    /** The widget's square at the end of its line, on the page as it lies below the top margin (a skipped one has none). */
    private fun isTouchInWidget(widget: ChapterWidget, x: Float, y: Float): Boolean {
        // The square's side is widget.height on both axes. For example, contentLineStart 48, left
        // 600, top 300, height 60 and a 264px margin give a hit box of x 648..708 and y 564..624.
        val left = ReaderConstants.contentLineStart + widget.left
        val top = contentTopMarginPx + widget.top
        // A widget with left or top of zero or less never matches, whatever the touch.
        return widget.left > 0 && widget.top > 0 && x in left..left + widget.height && y in top..top + widget.height
    }

    private fun handleClick(x: Float, y: Float) {
        // 点击免广告按钮时触发免广告操作
        if (videoAdExemptBtn?.visibility == VISIBLE && isTouchInView(videoAdExemptBtn!!, x, y)) {
            // The exempt button is tested before the widgets and the zones, so a tap on it never
            // also turns the page.
            LogUtils.d("VideoAdAction", "点击命中免广告按钮区域，触发 handleWithoutMediaAction")
            ReaderMediaManager.showAdFreeMixedMedia("chapter_end_read_free_ad")
            return
        }

        // 点击正文中的红包挂件（PageBuffer 把它画在页面上）
        chapterPagerList.getOrNull(currentIndex)?.widgetList?.firstOrNull { isTouchInWidget(it, x, y) }?.let { widget ->
            ReaderPagerHolder.onWidgetClicked(widget, { type, args -> pagerActionCallback?.invoke(type, args) }, currentIndex, this)
            // The first widget in the current page's widgetList whose square holds the point takes
            // the tap. ReaderPagerHolder gets a callback that forwards to pagerActionCallback.
            return
        }

        val w = width.toFloat()
        val h = height.toFloat()
        // The view's width split in three; width 1080 gives 360, so the left zone is x below 360
        // and the right zone is x above 720.
        val third = w / TAP_ZONE_DIVISOR

        LogUtils.d(TAG, "点击事件, 点击坐标: ($x, $y), 屏幕尺寸: ${w}×$h, 当前页: $currentIndex, 动画模式: ${currentPageAnimator?.javaClass?.simpleName}")

        // 动画运行中忽略点击
        if (currentPageAnimator?.isRunning == true) {
            LogUtils.d(TAG, "动画运行中，忽略点击")
            return
        }

        // 翻页冷却防抖：快速双击/连续触摸防止连续翻页
        val now = SystemClock.elapsedRealtime()
        // The cooldown is checked before any zone is chosen, so the menu tap is also dropped
        // within 100ms of a side-zone turn.
        if (now - lastClickTurnTime < MIN_TURN_INTERVAL_MS) {
            LogUtils.d(TAG, "点击翻页冷却中，忽略 (距上次${now - lastClickTurnTime}ms)")
            return
        }

        // 检查当前是否为广告页（中间区域点击时忽略）
        val isAdPage = adViews[currentIndex]?.visibility == VISIBLE

        val animator = currentPageAnimator
        if (animator?.isVertical == true) {
            // Full-height thirds; height 2340 gives 780 and 1560.
            val topThird = h / TAP_ZONE_DIVISOR
            val bottomThird = h * 2 / TAP_ZONE_DIVISOR
            if (animator is ListAnimator) {
                // ── 滚动模式：上下区域滚动一屏，中间区域打开菜单 ──
                when {
                    y < topThird -> {
                        LogUtils.d(TAG, "区域: 上1/3 → 向上滚一屏")
                        // Scrolls one full view height per tap: negative moves back, positive
                        // moves forward.
                        animator.smoothScrollBy(-height)
                    }
                    y > bottomThird -> {
                        LogUtils.d(TAG, "区域: 下1/3 → 向下滚一屏")
                        animator.smoothScrollBy(height)
                    }
                    else -> {
                        if (isAdPage) {
                            // 广告页中间区域点击：不打开菜单
                            LogUtils.d(TAG, "区域: 中1/3 + 广告页 → 忽略（不打开菜单）")
                        } else {
                            LogUtils.d(TAG, "区域: 中1/3 → 打开菜单")
                            pagerActionCallback?.invoke("show_reader_setting", null)
                        }
                    }
                }
            } else {
                // ── 其他垂直动画器：上下区域翻页，中间区域打开菜单 ──
                when {
                    y < topThird -> {
                        LogUtils.d(TAG, "区域: 上1/3 → 上一页")
                        goToPrevPage(false)
                    }
                    y > bottomThird -> {
                        LogUtils.d(TAG, "区域: 下1/3 → 下一页")
                        goToNextPage(false)
                    }
                    else -> {
                        if (isAdPage) {
                            LogUtils.d(TAG, "区域: 中1/3 + 广告页 → 忽略（不打开菜单）")
                        } else {
                            LogUtils.d(TAG, "区域: 中1/3 → 打开菜单")
                            pagerActionCallback?.invoke("show_reader_setting", null)
                        }
                    }
                }
            }
        } else {
            // ── 水平翻页模式 ──
            when {
                // In single-hand mode the left zone also turns forward, so both side zones advance
                // and no tap zone goes back.
                x < third -> {
                    // The cooldown is stamped before the turn is requested, so even a refused turn
                    // starts a new 100ms window.
                    lastClickTurnTime = now
                    if (ReaderSetting.singleHandMode) {
                        LogUtils.d(TAG, "区域: 左1/3 + 单手模式 → 下一页动画")
                        clickNextPage()
                    } else {
                        LogUtils.d(TAG, "区域: 左1/3 → 上一页动画")
                        clickPrevPage()
                    }
                }
                // For width 1080 this is x above 720. A tap exactly at 360 or 720 falls into the
                // middle zone.
                x > w - third -> {
                    lastClickTurnTime = now
                    LogUtils.d(TAG, "区域: 右1/3 → 下一页动画")
                    clickNextPage()
                }
                else -> {
                    if (isAdPage) {
                        // 广告页中间区域点击：不打开菜单
                        LogUtils.d(TAG, "区域: 中1/3 + 广告页 → 忽略（不打开菜单）")
                    } else {
                        LogUtils.d(TAG, "区域: 中1/3 → 打开菜单")
                        pagerActionCallback?.invoke("show_reader_setting", null)
                    }
                }
            }
        }
    }

    // ===== 动画帧回调 =====

    private var frameCount = 0
    /**
     * The last height set by setBannerHeight, kept so that setAnimator can apply it to a
     * ListAnimator that is swapped in later.
     */
    private var currentBannerHeightPx = 0f  // 当前设置的banner高度

    /**
     * The animator draws the pages first, and super.dispatchDraw then draws the child views on
     * top. That order lets an ad view or the action layout cover the page snapshot beneath it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val buffer = pageBuffer
        val animator = currentPageAnimator

        // 调试日志
        if (frameCount % 30 == 0 && adViews.isNotEmpty()) {
            LogUtils.d("AdView", "═══ dispatchDraw (frame $frameCount) ═══, currentIndex: $currentIndex, adViews.size: ${adViews.size}")
            adViews.forEach { (pos, view) ->
                LogUtils.d("AdView", "    [$pos] visible=${view.visibility == View.VISIBLE} alpha=${view.alpha} translation=(${view.translationX}, ${view.translationY})")
            }

            // 确认传递给animator的View
            val currentView = getAdView(currentIndex)
            val nextView = getAdView(currentIndex + 1)
            val prevView = getAdView(currentIndex - 1)
            LogUtils.e("READER_DEBUG", "═══ 传递给Animator的View ===, currentIndex=$currentIndex, currentView: ${currentView?.let { "${it.javaClass.simpleName} visible=${it.visibility} alpha=${it.alpha}" } ?: "null"}, nextView: ${nextView?.let { "${it.javaClass.simpleName} visible=${it.visibility} alpha=${it.alpha}" } ?: "null"}, prevView: ${prevView?.let { "${it.javaClass.simpleName} visible=${it.visibility} alpha=${it.alpha}" } ?: "null"}")
        }
        // The counter only spaces out the debug logs above and the clip log below to one in every
        // 30 frames.
        frameCount++

        // 步骤1: 委托动画器绘制页面
        if (buffer != null && animator != null) {
            // The whole canvas is filled with the reader background first, so any area the
            // animator leaves unpainted shows that color.
            canvas.drawColor(ReaderSetting.backgroundColor)

            // Animators that ask for a content offset draw below the top margin. save and restore
            // keep that translation from reaching the child drawing below.
            if (animator.needsContentOffset) {
                canvas.save()
                canvas.translate(0f, contentTopMarginPx.toFloat())
                // Each neighbour is null where that position has no cached ad view, so the
                // animator receives the ad view of each position that has one.
                animator.drawFrame(canvas, buffer, getAdView(currentIndex), getAdView(currentIndex + 1), getAdView(currentIndex - 1), animProgress, isDragging)
                canvas.restore()
            } else {
                animator.drawFrame(canvas, buffer, getAdView(currentIndex), getAdView(currentIndex + 1), getAdView(currentIndex - 1), animProgress, isDragging)
            }
        }

        // 步骤2: 子View绘制
        // 滚动模式：将子View绘制裁剪到内容区域
        if (animator != null && !animator.needsContentOffset) {
            // In scroll mode the children are clipped to the content area. For example, a 264px
            // top margin, height 2340 and bottom margin 144 give a clip from 264 to 2196.
            if (animator is ListAnimator) {
                canvas.save()
                val bottomMargin = animator.currentBottomMargin
                val clipBottom = height - bottomMargin

                // 调试：输出裁剪信息
                if (frameCount % 30 == 0) {
                    LogUtils.d("ReaderCanvas", "═══ 裁剪子View绘制区域 ═══, 屏幕高度: $height, 顶部margin: $contentTopMarginPx, 底部margin: $bottomMargin (包括banner: ${currentBannerHeightPx}px), 裁剪区域: [0, $contentTopMarginPx] -> [$width, $clipBottom], 可视高度: ${clipBottom - contentTopMarginPx}")
                }

                canvas.clipRect(0f, contentTopMarginPx.toFloat(), width.toFloat(), clipBottom)
                super.dispatchDraw(canvas)
                canvas.restore()
            } else {
                super.dispatchDraw(canvas)
            }
        } else {
            // Without an animator, or with an offset animator, the children are drawn unclipped
            // over the full view.
            super.dispatchDraw(canvas)
        }
    }

    // ===== 布局 =====

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val w = r - l
        val h = b - t
        LogUtils.d(TAG, "onLayout, changed: $changed, 尺寸: ${w}×${h}")

        // 调试：输出广告View布局信息
        val adViewCount = adViews.size
        val viewGroupChildCount = getChildCount()
        LogUtils.d("AdView", "  广告View数量: $adViewCount, ViewGroup childCount: $viewGroupChildCount")

        // 尺寸变化后重新计算滚动范围
        if (changed && h > 0) {
            // A layout that changes the bounds makes a ListAnimator recalculate its scroll range
            // for the new height. This covers setAnimator and setData, which skip that step while
            // the height is still zero.
            val animator = currentPageAnimator
            if (animator is ListAnimator) {
                LogUtils.d(TAG, "onLayout 重新设置滚动范围, 页数: ${chapterPagerList.size}, 新高度: $h")
                animator.recalculateScrollRange()
            }
        }

        // 布局所有广告View
        if (adViews.isNotEmpty()) {
            LogUtils.d("AdView", "  === 布局所有广告View ===")
        }
        for ((position, adView) in adViews) {
            // GONE 的 View 不参与拉伸，跳过 measure/layout
            if (adView.visibility == View.GONE) {
                LogUtils.v("AdView", "    [$position] GONE, 跳过布局")
                continue
            }

            // 拉伸到ReaderCanvasView完整尺寸
            adView.measure(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            )
            // Each visible or invisible ad view is measured exactly to the full size and placed at
            // the origin. That is why dispatchToAdView's offset is normally zero.
            adView.layout(0, 0, w, h)

            // 广告View布局后的关键信息
            LogUtils.e("READER_DEBUG", "[$position] 布局后详细状态:, 尺寸: ${adView.width}×${adView.height}, 可见性: ${adView.visibility} (VISIBLE=0, INVISIBLE=4, GONE=8), alpha: ${adView.alpha}, translationX: ${adView.translationX}, translationY: ${adView.translationY}, elevation: ${adView.elevation}, parent: ${adView.parent}, background: ${adView.background}, isShown: ${adView.isShown}, willNotDraw: ${adView.willNotDraw()}, hasWindowFocus: ${adView.hasWindowFocus()}")
            if (adView is ViewGroup) {
                LogUtils.e("READER_DEBUG", "  childCount: ${adView.childCount}")
                for (i in 0 until adView.childCount.coerceAtMost(3)) {
                    val child = adView.getChildAt(i)
                    LogUtils.e("READER_DEBUG", "子View[$i]: ${child.javaClass.simpleName}, 尺寸: ${child.width}×${child.height}, 可见性: ${child.visibility}, alpha: ${child.alpha}, background: ${child.background}")
                    if (child is ViewGroup) {
                        LogUtils.e("READER_DEBUG", "      childCount: ${child.childCount}")
                    }
                }
            } else {
                LogUtils.e("READER_DEBUG", "  childCount: N/A")
            }

            // 输出每个广告View的布局信息
            LogUtils.d("AdView", "    ✅ [$position] 布局完成: ${adView.width}×${adView.height}, visible=${adView.visibility == View.VISIBLE}, class=${adView.javaClass.simpleName}")
        }

        // 布局其余非广告子View，GONE 的跳过
        val childCount = getChildCount()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Other children, such as the video action layout, get the same full-size layout. Ad
            // views are skipped because the loop above already handled them.
            if (child != null && !adViews.containsValue(child) && child.visibility != GONE) {
                child.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                )
                child.layout(0, 0, w, h)
            }
        }
    }

    // ========== 公开 API ==========

    fun autoReadStep(speed: Int = 1) {
        // Each call asks for one plain next-page turn. Nothing happens while input is disabled or
        // a drag is in progress.
        if (!inputEnabled) return
        if (!isDragging) goToNextPage(false)
    }

    /**
     * Only a ListAnimator can scroll to an offset; with any other animator the call does nothing.
     */
    fun scrollTo(y: Float) {
        (currentPageAnimator as? ListAnimator)?.scrollTo(y)
    }

    /**
     * Outside scroll mode the distance is ignored and the call turns exactly one page forward.
     */
    fun smoothScrollBy(dy: Int) {
        val animator = currentPageAnimator
        if (animator is ListAnimator) {
            animator.smoothScrollBy(dy)
        } else {
            goToNextPage(false)
        }
    }

    /**
     * 滚动模式广告页完全可见时回调，启动倒计时
     */
    fun onScrollModeAdFullyVisible(position: Int) {
        // Moves currentIndex directly, without onPageTurned, so ReaderStatus and
        // pagerSelectedCallback are not updated here. syncAdViews then starts the countdown for
        // that ad.
        LogUtils.e("LIST_AD", "onScrollModeAdFullyVisible: 广告页[$position]完全展示，启动倒计时")
        currentIndex = position
        syncAdViews()
    }

    fun setAnimator(animator: PageAnimator) {
        LogUtils.i(TAG, "setAnimator, 切换动画器: ${currentPageAnimator?.javaClass?.simpleName} → ${animator.javaClass.simpleName}")
        // The old animator is detached before the new one is attached, so two animators are never
        // attached to this view at once.
        currentPageAnimator?.onDetach()
        currentPageAnimator = animator

        // Attached with the current size, which is 0×0 before the first layout; onSizeChanged
        // attaches it again once a real size arrives.
        animator.onAttach(this, width, height)

        // 滚动模式：已布局时初始化滚动范围，并应用当前设置的banner高度
        if (animator is ListAnimator && chapterPagerList.isNotEmpty()) {
            // Before the first layout there is no height to build a scroll range from. onLayout
            // recalculates the range once the bounds change.
            if (height > 0) {
                LogUtils.d(TAG, "setAnimator 后初始化滚动范围, 页数: ${chapterPagerList.size}, 高度: $height")
                // 如果已设置banner高度，先应用底部margin
                if (currentBannerHeightPx > 0) {
                    LogUtils.d("ReaderCanvas", "  应用已保存的banner高度: ${currentBannerHeightPx}px")
                    // A saved banner height is applied before recalculateScrollRange and
                    // scrollToPage run.
                    animator.updateBottomMargin(currentBannerHeightPx)
                }
                animator.recalculateScrollRange()
                // 跳转到当前页
                animator.scrollToPage(currentIndex)
            } else {
                LogUtils.w(TAG, "跳过：height=$height，等待 onLayout")
            }
        }
    }

    fun setAnimatorByType(type: ReaderAnimationType) {
        // AnimatorFactory picks the animator for the given type, and setAnimator then performs the
        // swap.
        setAnimator(AnimatorFactory.create(type))
    }

    /**
     * 设置 Banner 高度（滚动模式下作为底部 margin）
     * @param heightPx Banner 高度（像素）
     */
    fun setBannerHeight(heightPx: Float) {
        // An unchanged height is ignored. For non-list animators the value is only stored, to be
        // applied if a ListAnimator is set later.
        if (currentBannerHeightPx != heightPx) {
            LogUtils.d("ReaderCanvas", "setBannerHeight: ${currentBannerHeightPx}px -> ${heightPx}px")
            currentBannerHeightPx = heightPx
            val animator = currentPageAnimator
            if (animator is ListAnimator) {
                animator.updateBottomMargin(heightPx)
            }
        }
    }

    /**
     * Blocked during a countdown only when the current page is an ad. It then finds the target,
     * moves the buffer, updates currentIndex, syncs the ad views and reports the turn, in that
     * order. The smooth argument is not read.
     */
    fun goToNextPage(smooth: Boolean = true) {
        LogUtils.d("AdSkip", "goToNextPage() 开始, 当前索引: $currentIndex, 总页数: ${chapterPagerList.size}, inputEnabled: $inputEnabled")

        // 广告页倒计时中禁止翻页
        if (!inputEnabled) {
            // A disabled input on a non-ad page does not block the turn; only a countdown on the
            // current ad page does.
            val isCurrentAd = adPageManager?.isAdPage(currentIndex) == true
            if (isCurrentAd) {
                LogUtils.w(TAG, "goToNextPage 被阻止, 原因: 广告倒计时中, 当前页: $currentIndex")
                return
            }
        }

        // resolveNextIndex returns -1 when there is no next page.
        val targetIndex = resolveNextIndex()
        if (targetIndex < 0) {
            // At the end of the list, the finish action fires only if ReaderStatus says the
            // current chapter is the last one. For example, group 49 of 50 chapters fires it,
            // while group 30 does not.
            LogUtils.d("AdSkip", "已到最后一页，无法翻页")
            // 阅读到底后弹出开始结束通知
            if (ReaderStatus.position.group == ReaderStatus.getChapterCount() - 1) pagerActionCallback?.invoke("start_finish", null)
            return
        }

        val isNextAd = adPageManager?.isAdPage(targetIndex) == true
        LogUtils.d("AdSkip", "翻页 $currentIndex → $targetIndex, 是否广告: $isNextAd")

        LogUtils.i(TAG, "goToNextPage 执行, 当前页: $currentIndex → 下一页: $targetIndex, 是否广告: $isNextAd")

        // A turn to the adjacent page lets the buffer shift its snapshots. Any other target
        // re-renders the buffer around the new index.
        if (targetIndex == currentIndex + 1) {
            pageBuffer?.shiftForward(targetIndex)
        } else {
            pageBuffer?.renderAll(chapterPagerList, targetIndex)
        }

        // The index is set before syncAdViews and onPageTurned, because both read it.
        currentIndex = targetIndex
        syncAdViews()
        onPageTurned(targetIndex, true)
    }

    fun goToPrevPage(smooth: Boolean = true) {
        if (!inputEnabled) {
            val isCurrentAd = adPageManager?.isAdPage(currentIndex) == true
            if (isCurrentAd) {
                LogUtils.w(TAG, "goToPrevPage 被阻止, 原因: 广告倒计时中, 当前页: $currentIndex")
                return
            }
        }

        val targetIndex = resolvePrevIndex()
        // On the first page nothing happens: no buffer change and no callback.
        if (targetIndex < 0) return

        val isPrevAd = adPageManager?.isAdPage(targetIndex) == true
        LogUtils.i(TAG, "goToPrevPage 执行, 当前页: $currentIndex → 上一页: $targetIndex, 是否广告: $isPrevAd")

        if (targetIndex == currentIndex - 1) {
            // Mirrors goToNextPage: the adjacent previous page shifts the buffer back, and any
            // other target re-renders it.
            pageBuffer?.shiftBackward(targetIndex)
        } else {
            pageBuffer?.renderAll(chapterPagerList, targetIndex)
        }

        currentIndex = targetIndex
        syncAdViews()
        onPageTurned(targetIndex, false)
    }

    fun setData(pagers: List<ChapterPager>, startIndex: Int) {
        LogUtils.d(TAG, "setData 调用, pagers.size: ${pagers.size}, startIndex: $startIndex, View尺寸: ${width} × ${height}, 当前animator: ${currentPageAnimator?.type}")

        // 调试：页面类型统计
        LogUtils.d("AdView", "═══ 页面类型统计 ═══")
        pagers.forEachIndexed { i, p ->
            if (p.mediaMarker.isNotEmpty()) {
                LogUtils.d("AdView", "  [$i] mediaMarker='${p.mediaMarker}' isMedia=${p.isMediaPager()} isSplash=${p.isInnerSplashPager()} isDraw=${p.isDrawFeedPager()} isVideo=${p.isInnerVideoPager()}")
            }
        }
        val totalAds = pagers.count { it.isMediaPager() || it.isInnerSplashPager() || it.isDrawFeedPager() || it.isInnerVideoPager() }
        LogUtils.d("AdView", "  广告页总数: $totalAds / ${pagers.size}")

        // An empty list returns after the logging, leaving the previous pages, index and ad views
        // untouched.
        if (pagers.isEmpty()) return

        // 切换数据时先清空广告View缓存，防止旧广告View复用
        if (adViews.isNotEmpty()) {
            LogUtils.e("AdView", "setData 清空广告View缓存, 数量: ${adViews.size}")
            // The old ad views are removed and their holders recycled before the list is swapped,
            // because their positions refer to the old list.
            for ((position, adView) in adViews) {
                removeView(adView)
                adPageManager?.recycleHolder(position)
            }
            adViews.clear()
        }

        chapterPagerList = ArrayList(pagers)
        // startIndex is clamped; for 100 pages, 120 becomes 99 and -3 becomes 0.
        currentIndex = startIndex.coerceIn(0, pagers.size - 1)

        // 初始化广告管理器
        if (adPageManager == null) {
            // Registered only once, when the manager is created. The listener reads currentIndex
            // and currentPageAnimator at call time, so later changes to either are seen.
            adPageManager = AdPageManager(context).also { am ->
                am.onCountdownListener = { position, remaining ->
                    // 滚动模式：锁定/解锁滚动，但不禁用输入（用户可以点击广告内的按钮）
                    val listAnim = currentPageAnimator as? ListAnimator
                    if (position == currentIndex) {
                        // Countdowns only act when their position is the current page. A remaining
                        // count above zero locks; zero or less unlocks and fires onAdCountdownEnd.
                        // Scroll mode toggles the list's scroll lock, and paging mode toggles
                        // inputEnabled.
                        if (listAnim != null) {
                            // LIST 模式：由 ListAnimator 处理滚动锁定
                            if (remaining > 0) {
                                LogUtils.e("AdSkip", "滚动模式广告倒计时中（position=$position），锁定滚动")
                                listAnim.isScrollLocked = true
                            } else {
                                LogUtils.e("AdSkip", "滚动模式广告倒计时结束（position=$position），解锁滚动")
                                listAnim.isScrollLocked = false
                                onAdCountdownEnd?.invoke(position)
                            }
                        } else {
                            // 翻页模式：禁用/启用输入
                            if (remaining > 0) {
                                LogUtils.e("AdSkip", "广告倒计时中（position=$position, 当前页=$currentIndex），禁用输入")
                                inputEnabled = false
                            } else {
                                LogUtils.e("AdSkip", "广告倒计时结束（position=$position），恢复输入")
                                inputEnabled = true
                                onAdCountdownEnd?.invoke(position)
                            }
                        }
                    } else {
                        LogUtils.e("AdSkip", "广告倒计时（position=$position, 当前页=$currentIndex），非当前页，不影响输入")
                    }
                }

                // 广告内容就绪回调 → 当前页时同步广告View并重绘
                am.onAdContentReady = { position ->
                    LogUtils.e("AdView", "广告素材就绪[$position]，当前页=$currentIndex")
                    if (position == currentIndex) {
                        // Only the current page triggers an immediate sync and redraw. Other
                        // positions are picked up by the next syncAdViews after a turn.
                        syncAdViews()
                        invalidate()
                    }
                }
            }
        }
        // The manager receives the new list before the buffer renders, since the buffer was built
        // with this manager.
        adPageManager?.updateChapterData(chapterPagerList)

        // 初始化/重置 PageBuffer
        if (pageBuffer?.width != width || pageBuffer?.height != height) {
            // A missing buffer also lands here, because its null width never equals the view
            // width. The buffer is therefore created on the first call even at 0×0.
            pageBuffer?.recycleAll()
            pageBuffer = PageBuffer(width, height, adPageManager)
        }

        // 渲染初始快照
        pageBuffer?.renderAll(chapterPagerList, currentIndex)

        // The ad views are synced after the snapshots exist, so the ad window and visibility match
        // the new current page.
        syncAdViews()

        // 重新设置滚动模式的滚动范围
        val animator = currentPageAnimator
        if (animator is ListAnimator) {
            // Before layout the height is 0 and the range is left for onLayout to compute.
            if (height > 0) {
                LogUtils.d(TAG, "setData 设置滚动范围, 页数: ${chapterPagerList.size}, 高度: $height")
                animator.recalculateScrollRange()
            } else {
                LogUtils.w(TAG, "setData 跳过设置滚动范围, 原因: height=$height, View尚未layout, 将在 onLayout 完成后重新设置")
            }
        }

        // 调试：数据加载后按章节序号分组汇总（只输出前 3 章）
        val totalCount = chapterPagerList.size
        LogUtils.e("ChapterDebug", "数据加载完成 ═══ 总页数:$totalCount 当前索引:$currentIndex")
        // 按 sequence 汇总
        val seqGroups = chapterPagerList.groupBy { it.sequence }
        // Only the first three chapters, in list order, are summarised.
        seqGroups.entries.take(3).forEachIndexed { idx, (seq, pages) ->
            val first = pages.firstOrNull()
            val firstIdx = pages.firstOrNull()?.let { chapterPagerList.indexOf(it) } ?: 0
            val lastIdx = pages.lastOrNull()?.let { chapterPagerList.indexOf(it) } ?: 0
            LogUtils.e("ChapterDebug", "【章${idx + 1}】seq:$seq 页数:${pages.size} 范围:[$firstIdx~$lastIdx] 《${first?.chapterName ?: "未知"}》")
        }

        // 数据加载完成后触发初始页回调
        LogUtils.e("ChapterJump", "  setData完成，触发初始页回调: currentIndex=$currentIndex")
        // The initial page is reported with the forward event name, so listeners receive
        // "reader_next_pager" on load.
        onPageTurned(currentIndex, true)
    }

    fun setupScrollRange() {}

    /**
     * The buffer's pages are invalidated first, then a redraw is scheduled.
     */
    fun invalidatePages() {
        pageBuffer?.invalidateAll()
        invalidate()
    }

    /**
     * The animator is flagged cancelled and stopped before onDetach. The ad manager is destroyed
     * before the ad views are removed from this ViewGroup.
     */
    fun destroy() {
        pageBuffer?.recycleAll()
        pageBuffer = null
        currentPageAnimator?.isCancel = true
        currentPageAnimator?.isRunning = false
        currentPageAnimator?.onDetach()
        currentPageAnimator = null
        adPageManager?.destroy()
        adPageManager = null
        // 移除广告 View，防止 View detach 后仍在 ViewGroup 中
        for ((_, v) in adViews) {
            removeView(v)
        }
        adViews.clear()
    }

    // ========== 渲染管道辅助方法 ==========

    private fun onPageTurned(newIndex: Int, isForward: Boolean) {
        // An index outside the list is ignored.
        val pager = chapterPagerList.getOrNull(newIndex) ?: return
        // The position within the chapter is the index among all pagers sharing the same sequence,
        // ad pagers included. For example, with chapter 7 at list indices 40..55, index 43 gives a
        // zero-based index of 3, shown as page 4 of 16.
        val chapterPages = chapterPagerList.filter { it.sequence == pager.sequence }
        val actualIndexInChapter = chapterPages.indexOf(pager)
        val pageInChapter = actualIndexInChapter + 1  // 从1开始的页码
        
        // 调试：章节翻页日志
        val orientation = if (isForward) "下一页" else "上一页"
        LogUtils.e("ChapterDebug", "【翻页】$orientation idx:$newIndex seq:${pager.sequence} 本章:${pageInChapter}/${chapterPages.size} pos:${pager.position} 《${pager.chapterName}》")
        
        // 更新页码状态
        ReaderStatus.position.index = actualIndexInChapter
        // ReaderStatus stores a zero-based index within the chapter, the pager's offset as extra,
        // the sequence as group, and the chapter's page count.
        ReaderStatus.position.setExtra(pager.offset)
        ReaderStatus.position.group = pager.sequence
        ReaderStatus.position.groupChildCount = chapterPages.size
        LogUtils.e("AdSkip", "页码更新, newIndex=$newIndex, pager.position=${pager.position} (ChapterPager字段), actualIndexInChapter=$actualIndexInChapter (实际计算), chapterPages.size=${chapterPages.size}, 显示页码: ${pageInChapter}/${chapterPages.size}")

        val eventName = if (isForward) "reader_next_pager" else "reader_previous_pager"
        LogUtils.e("AdSkip", "触发 pagerSelectedCallback, actionType=$eventName, newIndex=$newIndex, pager.isMediaPager=${pager.isMediaPager()}")
        pagerSelectedCallback?.invoke(eventName, newIndex, pager)

        // 距列表边界 6 页内时通知外部
        if (newIndex > chapterPagerList.size - 6) {
            // For 100 pages, indices 95..99 report NEXT and 0..5 report PREV. NEXT is checked
            // first: with 8 pages, index 3 gives 3 > 2, so it reports NEXT and PREV is never sent.
            onPageNearBoundary?.invoke(Direction.NEXT)
        } else if (newIndex < 6) {
            onPageNearBoundary?.invoke(Direction.PREV)
        }

        // The action panel is re-evaluated on every turn, so it hides again on any page that is
        // not a last page.
        updateVideoAdAction(pager)
    }

    /**
     * The loop returns on its first pass, so this yields currentIndex + 1 while that is in range
     * and -1 otherwise. For example, 10 pages with current index 9 gives -1.
     */
    internal fun resolveNextIndex(): Int {
        val cur = currentIndex
        val total = chapterPagerList.size

        var next = cur + 1
        while (next < total) {
            return next
        }
        return -1
    }

    /**
     * Gives currentIndex - 1, or -1 on the first page.
     */
    internal fun resolvePrevIndex(): Int {
        val cur = currentIndex

        var prev = cur - 1
        while (prev >= 0) {
            return prev
        }
        return -1
    }

    /**
     * Keeps ad views for a window from one page back to three pages ahead. For example, current
     * index 10 checks 9..13. It then drops entries that are out of range or no longer ads, sets
     * paging-mode visibility, starts the current ad's countdown and trims the manager.
     */
    internal fun syncAdViews() {
        LogUtils.d("AdSkip", "syncAdViews 开始, currentIndex=$currentIndex")
        val am = adPageManager ?: return
        // The manager receives the current list before any isAdPage checks, so they answer for
        // this list.
        am.updateChapterData(chapterPagerList)

        // 调试：syncAdViews 检查范围
        val radius = 3
        LogUtils.d("AdView", "═══ syncAdViews ═══, currentIndex: $currentIndex, 范围: ${currentIndex - 1}..${currentIndex + radius}")

        for (dx in -1..radius) {
            val pos = currentIndex + dx
            if (pos in chapterPagerList.indices) {
                val isAd = am.isAdPage(pos)
                LogUtils.d("AdView", "  检查位置[$pos]: isAdPage=$isAd")
                if (isAd) {
                    // ensureAdView returns early for positions it already holds, so only new ad
                    // positions in the window create views.
                    ensureAdView(pos)
                }
            }
        }

        // 清理越界或不再是广告页的缓存View
        val staleAdPositions = adViews.keys.filter { idx ->
            idx !in 0 until chapterPagerList.size || !am.isAdPage(idx)
        }
        // Entries outside the window are kept, as long as they are still ad pages within the list.
        if (staleAdPositions.isNotEmpty()) {
            LogUtils.e("AdView", "syncAdViews 清理 stale adViews: $staleAdPositions")
            for (idx in staleAdPositions) {
                adViews.remove(idx)?.let {
                    removeView(it)
                    am.recycleHolder(idx)
                }
            }
        }

        // 翻页模式：设置广告View可见性
        // 滚动模式：不设置（由 ListAnimator 管理 visibility）
        if (currentPageAnimator !is ListAnimator) {
            // Non-current ad views become INVISIBLE rather than GONE. onLayout therefore still
            // gives them full-size bounds, and they can be handed to the animator as neighbours.
            LogUtils.e("AdSkip", "设置广告View可见性（翻页模式）, 当前currentIndex=$currentIndex")
            adViews.forEach { (pos, adView) ->
                val newVis = if (pos == currentIndex) VISIBLE else INVISIBLE
                val oldVis = adView.visibility
                LogUtils.e("AdSkip", "[$pos] ${when(oldVis){VISIBLE->"VISIBLE";INVISIBLE->"INVISIBLE";else->"GONE"}} → ${if(newVis==VISIBLE)"VISIBLE" else "INVISIBLE"}")
                LogUtils.d("AdView", "  设置[$pos]可见性: ${if(newVis==VISIBLE)"VISIBLE" else "INVISIBLE"}")
                LogUtils.e("AdSkip", "alpha=${adView.alpha}, translationX=${adView.translationX}, parent=${adView.parent != null}, childCount=${(adView as? ViewGroup)?.childCount ?: "N/A"}")
                adView.visibility = newVis
                // 确认设置是否成功
                if (adView.visibility != newVis) {
                    LogUtils.e("AdSkip", "设置visibility失败！预期=$newVis，实际=${adView.visibility}")
                }
            }
        } else {
            LogUtils.e("AdSkip", "滚动模式，跳过可见性设置")
            LogUtils.d("AdView", "  滚动模式：跳过可见性设置（由ListAnimator管理）")
        }

        // 调试：syncAdViews 结束后完整状态
        LogUtils.d("AdView", "  当前adViews缓存: ${adViews.keys.sorted()}")

        // 当前页为广告页时启动倒计时，并裁剪范围外的广告缓存
        if (am.isAdPage(currentIndex)) {
            // This runs on every sync while the current page is an ad, not only on the first
            // arrival at it.
            am.startCountdown(currentIndex)
        }
        // Trimming runs for every current page, ad or not.
        am.trimToRange(currentIndex)
        invalidate()
    }

    /**
     * 更新视频广告底部操作面板可见性
     * 条件：非纯净模式、不在免广告时长内、readerWithoutMediaStatus 开启、最后一页、非VIP、非青少年模式
     */
    private fun updateVideoAdAction(pager: ChapterPager) {
        // The panel shows only when all six conditions hold. Any single failing one, such as a VIP
        // account or a teen mode value other than 0, hides both buttons.
        val featurePureMode = BasicVariable.isPureMode
        val withoutMediaTime = ReaderMediaManager.isAdFree()
        val readerWithoutMediaStatus = ModuleMediaConfigHelper.isReaderWithoutMediaStatus()
        val lastPage = pager.lastPage
        val isVip = AccountViewModel.isVip()
        val teenMode = CommonParamsUtil.getTeenModeStatus().value

        val showAction = !featurePureMode && !withoutMediaTime && readerWithoutMediaStatus &&
                lastPage && !isVip && teenMode == 0
        LogUtils.e("VideoAdAction", "updateVideoAdAction: showAction=$showAction | featurePureMode=$featurePureMode, withoutMediaTime=$withoutMediaTime, readerWithoutMediaStatus=$readerWithoutMediaStatus, lastPage=$lastPage, isVip=$isVip, teenMode=$teenMode, pager.seq=${pager.sequence}, pager.position=${pager.position}")
        if (showAction) {
            ensureVideoAdActionView()
            videoAdActionBtn?.visibility = VISIBLE
            videoAdExemptBtn?.visibility = VISIBLE
            // 根据 banner 展示情况设置 bottomMargin
            val density = resources.displayMetrics.density
            // Base values in dp: 148 when a banner is showing, 48 otherwise. At density 3 that is
            // 444px or 144px of bottom margin.
            val bannerHeight = if (ReaderBannerHelper.bannerShowed) 148 else 48
            val bottomMarginPx = (bannerHeight * density).toInt()
            (videoAdActionBtn?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = bottomMarginPx
            videoAdActionBtn?.requestLayout()
        } else {
            videoAdActionBtn?.visibility = GONE
            videoAdExemptBtn?.visibility = GONE
        }
    }

    /**
     * The layout is inflated at most once. The flag is set before inflating, so a repeat call
     * returns even if no child views were found.
     */
    private fun ensureVideoAdActionView() {
        if (videoAdActionInitialized) return
        videoAdActionInitialized = true
        val ctx = context
        val view = LayoutInflater.from(ctx).inflate(R.layout.xr, this, false)
        val left = view.findViewById<View>(R.id.al)
        val center = view.findViewById<View>(R.id.bcw)
        val right = view.findViewById<View>(R.id.zr)
        val rightLayout = view.findViewById<View>(R.id.deq)

        // 初始全部隐藏，由 updateVideoAdAction 控制显示
        right?.visibility = GONE
        rightLayout?.visibility = GONE
        left?.visibility = GONE
        center?.visibility = GONE

        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // 设为不拦截触摸事件，所有点击由 ReaderCanvasView 统一判断位置
        view.isClickable = false
        // Added as an ordinary child, so onLayout stretches it to the full size and dispatchDraw
        // draws it above the pages.
        addView(view)

        // A click on this view opens the same ad-free flow that the hand-made hit tests use, so
        // either path leads to the same place.
        center?.setOnClickListener {
            ReaderMediaManager.showAdFreeMixedMedia("chapter_end_read_free_ad")
        }

        // Only the left and center views are kept; the right views stay hidden.
        videoAdActionBtn = left
        videoAdExemptBtn = center
    }

    /**
     * An ad's "reader_next_pager" action goes through clickNextPage, with its countdown and
     * end-of-list checks. Every other action string goes to pagerActionCallback.
     */
    private fun handleAdAction(action: String) {
        if (action == "reader_next_pager") {
            // 广告「继续阅读」= 翻到下一页，等同于用户点击下一页
            LogUtils.d(TAG, "广告内'继续阅读下一页'点击，触发翻页")
            clickNextPage()
        } else {
            pagerActionCallback?.invoke(action, null)
        }
    }

    /**
     * Progress is the drag distance over the view size. For example, with width 1080, a 540px drag
     * right gives 0.5, while a 1620px drag gives 1.5, damped to 1.15. The clamp at 1.5 is reached
     * at a raw value of about 2.67.
     */
    private fun updateAnimProgress(event: MotionEvent) {
        val animator = currentPageAnimator ?: return
        val w = width.toFloat()
        val h = height.toFloat()

        val progress = if (animator.isVertical) {
            (touchDownY - event.y) / h
        } else {
            (event.x - touchDownX) / w
        }

        // 过度滚动阻尼：超过 ±1.0 的部分缩放到 30%
        val resistance = 0.30f
        val damped = when {
            progress > 1.0f -> 1.0f + (progress - 1.0f) * resistance
            progress < -1.0f -> -1.0f + (progress + 1.0f) * resistance
            else -> progress
        }
        animProgress = damped.coerceIn(-1.5f, 1.5f)
        invalidate()
    }

    /**
     * Refused while the current ad is counting down. At the end of the list it calls goToNextPage,
     * which can fire the finish action. Otherwise the animator performs the turn.
     */
    private fun clickNextPage() {
        if (!inputEnabled && adPageManager?.isAdPage(currentIndex) == true)
            return
        if (resolveNextIndex() < 0) return goToNextPage(false)
        val animator = currentPageAnimator
        if (animator != null) {
            animator.instantSwitch(true)
        }
    }

    /**
     * At the first page nothing happens; otherwise the animator turns back.
     */
    private fun clickPrevPage() {
        if (!inputEnabled && adPageManager?.isAdPage(currentIndex) == true)
            return
        if (resolvePrevIndex() < 0) return
        val animator = currentPageAnimator
        if (animator != null) {
            animator.instantSwitch(false)
        }
    }

    /**
     * Returns early if the position already has a view, if there is no manager, if the position is
     * out of range or if it is not an ad. Only then are a holder and its view created, bound and
     * attached.
     */
    private fun ensureAdView(position: Int) {
        LogUtils.e("AdSkip", "ensureAdView($position) 开始创建广告View")
        LogUtils.d("AdView", "═══ ensureAdView($position) ═══")
        if (adViews.containsKey(position)) {
            LogUtils.e("AdSkip", "已有View，复用")
            LogUtils.d("AdView", "  ✅ 复用已有View")
            return
        }
        val am = adPageManager
        if (am == null) {
            LogUtils.e("AdSkip", "adPageManager为null")
            LogUtils.w("AdView", "adPageManager为null")
            return
        }
        val pager = chapterPagerList.getOrNull(position)
        if (pager == null) {
            LogUtils.e("AdSkip", "位置越界")
            LogUtils.w("AdView", "位置[$position]越界，pagerList.size=${chapterPagerList.size}")
            return
        }
        val isAd = am.isAdPage(position)
        LogUtils.d("AdView", "mediaMarker='${pager.mediaMarker}', isAdPage=$isAd")
        if (!isAd) {
            LogUtils.e("AdSkip", "非广告页，跳过")
            LogUtils.d("AdView", "  ⏭ 非广告页，跳过")
            return
        }

        LogUtils.e("AdSkip", "确认为广告页")
        LogUtils.d("AdView", "  ✅ 确认为广告页，开始创建View")
        LogUtils.e("AdSkip", "调用 getOrCreateHolder()...")
        // The holder is bound with handleAdAction as its action callback, so ad buttons can turn
        // pages or forward actions.
        val holder = am.getOrCreateHolder(position, pager)
        LogUtils.e("AdSkip", "Holder创建完成: ${holder.javaClass.simpleName}")
        LogUtils.d("AdView", "  创建Holder: ${holder.javaClass.simpleName}")

        LogUtils.e("AdSkip", "调用 bindHolder()...")
        am.bindHolder(holder, position, pager) { action -> handleAdAction(action) }
        LogUtils.e("AdSkip", "bindHolder() 返回")
        LogUtils.d("AdView", "  绑定Holder完成（已启动倒计时）")

        val view = am.getAdView(position)
        if (view == null) {
            LogUtils.e("AdSkip", "getAdView返回null！")
            LogUtils.e("AdView", "getAdView返回null！")
            return
        }
        LogUtils.e("AdSkip", "获取到AdView，准备addView")
        LogUtils.d("AdView", "获取到AdView: ${view.javaClass.simpleName}, View ID: ${view.id}, View Parent: ${view.parent}")

        // addView前的关键信息
        LogUtils.e("READER_DEBUG", "═══ addView前的View状态 ===, visibility: ${view.visibility}, alpha: ${view.alpha}, 尺寸: ${view.width}×${view.height}, layoutParams: ${view.layoutParams}")

        // The view is forced to full size, visible and opaque, whatever state the manager handed
        // it back in.
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        view.visibility = VISIBLE
        view.alpha = 1f

        // 使用阅读背景色作为广告View背景
        view.setBackgroundColor(ReaderSetting.backgroundColor)
        LogUtils.e("READER_DEBUG", "  ✅ 已设置: visibility=VISIBLE, alpha=1f, bgColor=ReaderSetting.backgroundColor")

        LogUtils.d("AdView", "  准备addView到ReaderCanvasView")
        // addView runs before the entry is stored, so the map never holds a view that is not a
        // child.
        addView(view)
        adViews[position] = view
        LogUtils.e("AdSkip", "addView完成")
        LogUtils.d("AdView", "✅✅ addView成功，View已添加到ViewGroup, ViewGroup childCount: ${childCount}")

        // addView后的关键信息
        LogUtils.e("READER_DEBUG", "═══ addView后的View状态 ===, visibility: ${view.visibility}, alpha: ${view.alpha}, parent: ${view.parent}, isAttachedToWindow: ${view.isAttachedToWindow}")

        // 已有尺寸时同步 measure/layout，不必等待下一次 onLayout
        if (width > 0 && height > 0) {
            // When the view already has a size, the ad is measured and laid out now, so it can be
            // hit-tested and drawn before the next layout pass.
            view.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, width, height)
            LogUtils.d("READER_DEBUG", "  ✅ 同步布局完成: ${view.width}×${view.height}")
        }

        // A full layout is still requested, so onLayout lays out every child again.
        requestLayout()
        onAdPageShown?.invoke(position, holder)
        LogUtils.e("AdSkip", "ensureAdView($position) 完成")
        LogUtils.d("AdView", "  ✅✅ ensureAdView完成")
    }

}
