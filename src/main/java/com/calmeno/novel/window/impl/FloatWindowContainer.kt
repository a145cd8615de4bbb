/*
 * Hosts floating child windows at stored positions, lets the user drag them, and on release
 * animates each to its side edge while moving it vertically clear of other windows on that side.
 * Every child's LayoutParams holds a mutable Position whose x counts from the left or right inner
 * edge depending on alignLeft, and whose y counts from the container top; drags, snap animations
 * and layout passes all change that same object. A drag starts in onInterceptTouchEvent, continues
 * in onTouchEvent and ends with createSnapAnimator, which asks computeRelocation for a start and
 * end Position. When bounds changed or a relayout was flagged, onLayout reorders children by
 * priority and reruns computeRelocation before placing them.
 */
package com.calmeno.novel.window.impl

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.children
import com.torbebex.basic.BasicResource
import com.torbebex.reader.widget.window.FloatSpeechStatusWindowView
import com.torbebex.reader.widget.window.FloatTaskTimeWindowView
import com.torbebex.reader.widget.window.FloatTaskWithdrawWindowView
import com.torbebex.reader.widget.window.FloatUserTaskWindowView
import com.calmeno.novel.task.reward.PointEvaluator
import com.mitabex.basic.ext.isEffectivelyVisible
import com.renrezo.base.utils.YouthLogger
import kotlin.math.abs

/**
 * Children must carry this class's LayoutParams: checkLayoutParams rejects any other type, so the
 * standard ViewGroup add path converts foreign params through generateLayoutParams.
 */
class FloatWindowContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        private const val LOG_TAG = "FloatWindowContainer"
    }

    /**
     * Per-child placement data. priority only decides stacking order in onLayout; ignoreCollision
     * makes a child keep its position when relocated and stops it counting as an obstacle for
     * others.
     */
    open class LayoutParams : ViewGroup.LayoutParams {

        public var priority: Int = 0
        public var position: Position = Position(0, 0, true)
        public var ignoreCollision: Boolean = false
        /**
         * One-shot initial placement, used up by applyRelocation on the child's first relocation;
         * by default the child sits flush against the right inner edge (x 0, alignLeft false),
         * 80dp above the bottom of safeArea.
         */
        private var relocationRunnable: RelocationRunnable? = RelocationRunnable(::bottomAlignedPosition)

        /**
         * Replaces the default bottom placement with a caller-supplied one, run once with the
         * child's measured size.
         */
        @Suppress("Unused")
        constructor(width: Int, height: Int, relocationRunnable: RelocationRunnable) : super(
            width,
            height
        ) {
            this.relocationRunnable = relocationRunnable
        }

        @Suppress("Unused")
        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Copies only width and height from the source; priority, position and ignoreCollision
         * take their defaults and the bottom-aligned relocation stays armed.
         */
        @Suppress("Unused")
        constructor(layoutParams: ViewGroup.LayoutParams?) : super(layoutParams)

        /**
         * Example: with safeArea.bottom 2000, height 150 and 80dp converting to 240 px, y is 2000
         * - 150 - 240 = 1610.
         */
        private fun bottomAlignedPosition(width: Int, height: Int, safeArea: Rect): Position {
            return Position(0, safeArea.bottom - height - with(BasicResource) { (80).dpToPx() }, false)
        }

        /**
         * Runs the pending relocation at most once: after the first call the runnable is null, so
         * later calls leave position untouched and dragged positions survive later layouts.
         */
        fun applyRelocation(width: Int, height: Int, safeArea: Rect) {
            relocationRunnable?.also { position = it.relocate(width, height, safeArea) }
            relocationRunnable = null
        }

    }

    /**
     * A third of the system slop, so a smaller movement starts a drag and only a tighter jitter
     * still counts as a tap in onTouchEvent.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop / 3

    /**
     * Pointer coordinates of the previous event, used to turn each move into an incremental
     * position shift.
     */
    private var lastX = 0
    private var lastY = 0

    /**
     * Where the gesture began; used for the slop checks and for hit-testing when the drag is
     * intercepted.
     */
    private var downX = 0
    private var downY = 0

    /**
     * The child being dragged, found by findTouchedChild and cleared on ACTION_UP or
     * ACTION_CANCEL; computeRelocation also prints it in its log lines.
     */
    private var touchedChild: View? = null
    /**
     * Set by addView and requestRelayout, consumed by the next onLayout to force priority ordering
     * and full relocation even when bounds did not change.
     */
    private var relayoutPending = false

    /**
     * Views outside this container's children whose on-screen vertical spans computeRelocation
     * treats as obstacles on the matching side; they are never moved here.
     */
    private val ignoredViews = HashSet<View>()
    /**
     * Insertion-ordered and duplicate-free, so a task added twice still runs once per unconsumed
     * event, in the order added.
     */
    private val fallbackTasks = LinkedHashSet<Runnable>()

    init {
        // Lets children draw into the padding and past the container bounds, so a window partly
        // dragged outside is not cut off.
        clipToPadding = false
        clipChildren = false
    }

    fun addFallbackTask(runnable: Runnable?) {
        if (runnable == null) {
            return
        }
        fallbackTasks.add(runnable)
    }

    fun removeFallbackTask(runnable: Runnable?) {
        if (runnable == null) {
            return
        }
        fallbackTasks.remove(runnable)
    }

    fun addIgnoredView(view: View) {
        ignoredViews.add(view)
    }

    fun removeIgnoredView(view: View) {
        ignoredViews.remove(view)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        relayoutPending = true
        super.addView(child, index, params)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    /**
     * Runs every fallback task whenever neither this container nor any child consumed the event;
     * iterating over a toList copy lets a task add or remove tasks without breaking the loop.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val res = super.dispatchTouchEvent(ev)
        if (!res) {
            fallbackTasks.toList().forEach {
                it.run()
            }
        }
        return res
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): LayoutParams {
        return LayoutParams(p)
    }

    /**
     * Returns null when the view is null or lacks this class's params. Animates over 200 ms with
     * deceleration; each frame's value is cast to Position by applyAnimatedPosition, so the
     * evaluator must yield Position instances. The caller must start the animator.
     */
    fun createSnapAnimator(view: View?): Animator? {
        val result = computeRelocation(view) ?: return null
        val animator = ValueAnimator.ofObject(PointEvaluator(), result.first, result.second)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 200L
        animator.addUpdateListener { applyAnimatedPosition(view, it) }
        return animator
    }

    /**
     * Needed when positions must be recomputed without a bounds change, since a new priority only
     * takes effect on a flagged or changed layout.
     */
    fun requestRelayout() {
        relayoutPending = true
        requestLayout()
    }

    /**
     * Only the unmasked action is compared, so secondary-pointer actions fall to the default
     * branch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.action) {
            // Only records the start; the child still receives the down and may handle a tap
            // itself.
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                return super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                // Below slop on both axes the gesture still counts as a possible tap and is left
                // to the child.
                if (abs(downX - x) < touchSlop && abs(downY - y) < touchSlop) {
                    return super.onInterceptTouchEvent(ev)
                }
                // Seeded here because after interception onTouchEvent gets no ACTION_DOWN, and its
                // first move measures from these values.
                lastX = x
                lastY = y
                // Hit-tests at the down point, not the current one, so the drag grabs the window
                // the finger started on even if it has already slid off it.
                this.findTouchedChild(downX, downY)
                val target = touchedChild
                if (target != null) {
                    // Detaches layout listeners from the known window types for the duration of
                    // the drag; onTouchEvent attaches them again on release.
                    when(target){
                        is FloatSpeechStatusWindowView -> target.removeLayoutListener()
                        is FloatUserTaskWindowView -> target.unregisterLayoutListener()
                        is FloatTaskWithdrawWindowView -> target.removeLayoutListener()
                        is FloatTaskTimeWindowView -> target.unregisterLayoutListener()
                    }
                }
                // Returning true takes over the rest of the gesture: the child gets ACTION_CANCEL
                // and later events come to onTouchEvent.
                return touchedChild != null
            }
            else -> return super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Reused by findTouchedChild to avoid allocating a Rect per child.
     */
    private val childRect: Rect = Rect()

    /**
     * Scans from the last child down, so the one drawn on top wins; onLayout moves higher-priority
     * children to the end, so they are hit first. Only VISIBLE children count. For right-aligned
     * children the left edge is width - x - childWidth, e.g. width 1080, x 30, child 200 gives
     * left 850.
     */
    private fun findTouchedChild(touchX: Int, touchY: Int) {
        var index = childCount - 1
        while (index >= 0) {
            val child = getChildAt(index)
            val layoutParams = child.layoutParams as LayoutParams

            val left: Int
            if (layoutParams.position.alignLeft) {
                left = layoutParams.position.x
            } else {
                left = width - layoutParams.position.x - child.width
            }
            val top = layoutParams.position.y
            childRect.set(left, top, left + child.width, top + child.height)
            if (child.visibility == View.VISIBLE && childRect.contains(touchX, touchY)) {
                touchedChild = child
                return
            }
            index--
        }
    }

    /**
     * Copies the frame's coordinates into the child's existing Position instead of replacing it,
     * and reassigns layoutParams so the view requests a new layout; with relayoutPending false,
     * that layout skips collision handling unless bounds also changed.
     */
    private fun applyAnimatedPosition(view: View?, animator: ValueAnimator) {
        val position = animator.animatedValue as Position
        if (view != null) {
            val layoutParams = view.layoutParams as LayoutParams
            layoutParams.position.x = position.x
            layoutParams.position.y = position.y
            view.layoutParams = layoutParams
        }
    }

    /**
     * Returns the child's current Position object paired with a new target. x snaps to the padding
     * on the child's side; y stays put unless the child's vertical span overlaps an obstacle on
     * the same side, in which case it moves to the nearest free gap tall enough to hold it. Apart
     * from the ignoreCollision case, the result is clamped vertically into safeArea.
     */
    private fun computeRelocation(view: View?): Pair<Position, Position>? {
        if (view == null) {
            return null
        }
        val layoutParams = view.layoutParams as? LayoutParams ?: return null

        // Negative padding is floored to 0 horizontally only; top and bottom padding are used as
        // given.
        val containerPaddingStart = (paddingLeft).coerceAtLeast(0)
        val containerPaddingEnd = (paddingRight).coerceAtLeast(0)
        val safeArea =
            Rect(containerPaddingStart, paddingTop, measuredWidth - containerPaddingEnd, measuredHeight - paddingBottom)
        val viewWidth = view.measuredWidth
        val viewHeight = view.measuredHeight
        // On a child's first relocation this places it via its one-shot runnable before its
        // position is read below.
        layoutParams.applyRelocation(viewWidth, viewHeight, safeArea)

        // Such children keep their position: start and end are the same object, so the animation
        // leaves them where they are.
        if (layoutParams.ignoreCollision) {
            YouthLogger.info(
                LOG_TAG,
                "忽略视图,不参与冲突检测(${layoutParams.position},${layoutParams.position}) $view"
            )
            return Pair(layoutParams.position, layoutParams.position)
        }

        val position = layoutParams.position
        val rect: Rect
        if (position.alignLeft) {
            val left = position.x
            val top = position.y
            rect = Rect(left, top, left + viewWidth, top + viewHeight)
        } else {
            // x counts from safeArea.right here. Example: safeArea.right 1064, x 16, width 200
            // gives a rect from 848 to 1064.
            val alignRight = (safeArea.right - position.x)
            val top = position.y
            rect = Rect(alignRight - viewWidth, top, alignRight, top + viewHeight)
        }

        var targetY = rect.top
        // Snaps horizontally to the padding on the child's own side; e.g. a right-aligned child
        // with paddingRight 24 ends with x 24, flush against the inner right edge.
        val targetX = if (position.alignLeft) {
            containerPaddingStart
        } else {
            containerPaddingEnd
        }

        // A zero or negative safeArea height skips collision handling; targetY then stays the
        // current top and is only clamped.
        if (safeArea.bottom > safeArea.top) {
            val occupiedRanges = mutableListOf<Pair<Int, Int>>()
            // Collects [top, bottom) spans of sibling windows on the same side, skipping the child
            // itself, GONE or unmeasured views and those with ignoreCollision. Horizontal overlap
            // is not checked, only the side.
            children.forEach { other ->
                if (other == view || other.visibility == View.GONE) {
                    return@forEach
                }
                if (other.measuredWidth == 0 || other.measuredHeight == 0) {
                    return@forEach
                }
                val otherParams = other.layoutParams as LayoutParams
                if (otherParams.ignoreCollision) {
                    return@forEach
                }
                if (position.alignLeft != otherParams.position.alignLeft) {
                    return@forEach
                }
                val top = otherParams.position.y
                val bottom = top + other.measuredHeight
                occupiedRanges += Pair(top, bottom)
            }
            val location = intArrayOf(0, 0)
            getLocationInWindow(location)
            // External views use window coordinates, converted to this container's by subtracting
            // its own window y; e.g. container at window y 100 and a view at 700 with height 120
            // gives span 600 to 720. A view counts only if it sits on the same half as the child,
            // judged by comparing the child's left edge and the view's horizontal centre with
            // middle.
            ignoredViews.filter {
                it.isEffectivelyVisible()
            }.forEach {
                if (it != this) {
                    //获取左右边靠边
                    val ignoreLocation = intArrayOf(0, 0)
                    it.getLocationInWindow(ignoreLocation)
                    val middle = (safeArea.width() - rect.width()) / 2
                    val left = (rect.left > middle)
                    val otherLeft = ((ignoreLocation[0] + it.measuredWidth / 2) > middle)
                    if (left == otherLeft) {
                        val top = ignoreLocation[1] - location[1]
                        val bottom = top + it.measuredHeight
                        occupiedRanges += Pair(top, bottom)
                    }
                }
            }
            // Finds the first span overlapping the child: either the child covers it fully, or the
            // inclusive range contains the child's top or bottom, so touching edges also count.
            // Without such a span y is left unchanged.
            val ignoredRange =
                occupiedRanges.find {
                    //当前区域包含障碍区域，寻找
                    (rect.top <= it.first && rect.bottom >= it.second) ||
                        //障碍区域就在当前范围内，寻找
                        IntRange(
                            it.first,
                            it.second
                        ).let { range -> range.contains(rect.bottom) || range.contains(rect.top) }
                }
            if (ignoredRange == null) {
                YouthLogger.info(
                    LOG_TAG,
                    "无障碍冲突,直接返回(${occupiedRanges}) $touchedChild"
                )
            } else {
                //将高度转换为坐标集合
                val availableRanges = LinkedHashMap<Int, Int>()
                // Marks each pixel row of safeArea free or taken, then maps the start row of every
                // free run to its length; on each taken row previousStart jumps past it. Example:
                // rows 0 to 9 with a span 3 to 5 leave free rows 0-2 and 5-9, so the map holds {0:
                // 3, 5: 5}.
                val heightCount = safeArea.bottom - safeArea.top
                val availableArray = BooleanArray(heightCount)
                for (index in 0 until heightCount) {
                    val position = safeArea.top + index
                    val rangeMatch =
                        occupiedRanges.find { it.first <= position && position < it.second }
                    availableArray[index] = rangeMatch == null
                }
                var previousStart = safeArea.top
                for (index in 0 until heightCount) {
                    if (availableArray[index]) {
                        availableRanges[previousStart]?.let {
                            availableRanges[previousStart] = it + 1
                        } ?: let {
                            availableRanges[previousStart] = 1
                        }
                    } else {
                        previousStart = index + safeArea.top + 1
                    }
                }
                if (availableRanges.isEmpty()) {
                    YouthLogger.info(
                        LOG_TAG,
                        "无可用区域,直接返回(${availableRanges}) $touchedChild"
                    )
                } else {
                    //选取能容纳视图且距离最近的区域
                    val ranges = availableRanges.toList()
                    val viewHeight = rect.height()
                    var desinationIndex = -1
                    var indexDelta = Int.MAX_VALUE
                    var desinationFlag = 0
                    // Among free runs at least as tall as the child, picks the one whose top or
                    // bottom edge is nearest the child's centre, and records which edge won: 1
                    // puts the child's top at the run start, 2 its bottom at the run end. Ties
                    // between runs keep the earlier one; a tie within a run goes to the bottom.
                    // Continuing the example: a child of height 4 at top 2 has centre 4; run 0 is
                    // too short, run 5 gives 1 versus 6, so y becomes 5.
                    ranges.forEachIndexed { index, pair ->
                        if (viewHeight <= pair.second) {
                            val currentCenter = viewHeight / 2 + rect.top
                            val rangeCenter = pair.first
                            val topDiff = abs(currentCenter - rangeCenter)
                            val bottomDiff = abs(rangeCenter + pair.second - currentCenter)
                            val diff = minOf(topDiff, bottomDiff)
                            if (diff < indexDelta) {
                                indexDelta = diff
                                desinationIndex = index
                                if (topDiff < bottomDiff) {
                                    //贴上边
                                    desinationFlag = 1
                                } else {
                                    //贴下边
                                    desinationFlag = 2
                                }
                            }
                        }
                    }
                    // Flag 0 means no run can hold the child, so y stays where it was. The value
                    // of this when is unused; only targetY matters.
                    when (desinationFlag) {
                        0 -> {
                            YouthLogger.info(
                                LOG_TAG,
                                "没有检测到Y轴冲突($targetY) $touchedChild"
                            )
                            targetY
                        }
                        1 -> {
                            targetY = ranges[desinationIndex].first
                            YouthLogger.info(
                                LOG_TAG,
                                "检测到Y轴冲突,上贴边($targetY) $touchedChild"
                            )
                            targetY
                        }
                        else -> {
                            // Puts the child's bottom at the run's end; e.g. run start 5, length
                            // 5, height 4 gives y 6.
                            val bottomAlignedY =
                                ranges[desinationIndex].first + ranges[desinationIndex].second - viewHeight
                            YouthLogger.info(
                                LOG_TAG,
                                "检测到Y轴冲突,下贴边($targetY) $touchedChild"
                            )
                            targetY = bottomAlignedY
                            targetY
                        }
                    }
                }
            }
        } else {
            YouthLogger.info(
                LOG_TAG,
                "安全区域出错($safeArea) $touchedChild"
            )
        }
        val safeTop = safeArea.top
        val maxTop = safeArea.bottom - rect.height()
        // Keeps the child inside safeArea vertically; if the child is taller than safeArea,
        // coerceAtMost runs last, so maxTop wins and the top extends above safeTop.
        targetY = targetY.coerceAtLeast(safeTop).coerceAtMost(maxTop)
        val result = Position(targetX, targetY, position.alignLeft)
        YouthLogger.info(LOG_TAG, "查找到位置(${layoutParams.position},${result}) $view")
        // The first element is the live Position from the params, the second a fresh object.
        return Pair(layoutParams.position, result)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val shouldRelayout = changed || relayoutPending
        if (shouldRelayout) {
            YouthLogger.info(LOG_TAG, "需要重新计算摆放位置  $changed $shouldRelayout")
            relayoutPending = false
        }
        if (shouldRelayout) {
            // sortedBy collects all children before the loop, so bringChildToFront reordering them
            // inside it does not disturb iteration; ascending order leaves the highest priority
            // last, drawn on top and hit first by findTouchedChild.
            children.sortedBy {
                (it.layoutParams as LayoutParams).priority
            }.forEach {
                bringChildToFront(it)
            }
        }
        // Converts any position whose centre has crossed the container midpoint to the other
        // side's coordinates, keeping the same on-screen x. Example: right 1080, left 0, x 700
        // from the left, width 200: 700 + 0 + 100 > 540, so it becomes right-aligned with x 1080 -
        // 700 - 200 = 180. The second check mirrors this using the distance from the right edge.
        children.forEach {
            val layoutParams = it.layoutParams as LayoutParams
            val position = layoutParams.position
            val viewWidth = it.measuredWidth
            if (position.alignLeft && position.x + left + viewWidth / 2 > right / 2) {
                position.alignLeft = false
                position.x = right - position.x - viewWidth
                return@forEach
            }
            if (right - position.x - viewWidth / 2 <= right / 2) {
                position.alignLeft = true
                position.x = right - position.x - viewWidth
            }
        }
        // Recomputes every child's target and applies it at once, without animation.
        if (shouldRelayout) {
            children.forEach {
                val layoutParams = it.layoutParams as LayoutParams
                val position = computeRelocation(it)
                if (position != null) {
                    layoutParams.position = position.second
                }
            }
        }
        // GONE children keep their position but are not placed. Left-aligned x is offset by left;
        // right-aligned x is measured back from right.
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility != GONE) {
                val layoutParams = (child.layoutParams as LayoutParams)
                val position = layoutParams.position
                if (position.alignLeft) {
                    val finalLeft = (left + position.x)
                    val finalTop = position.y
                    child.layout(
                        finalLeft,
                        finalTop,
                        finalLeft + child.measuredWidth,
                        finalTop + child.measuredHeight
                    )
                } else {
                    val align = right - position.x
                    val finalTop = position.y
                    child.layout(
                        align - child.measuredWidth,
                        finalTop,
                        align,
                        finalTop + child.measuredHeight
                    )
                }

            }
        }
    }

    /**
     * Children are measured with this container's own specs before its size is set, so their
     * measured sizes are ready for onLayout and computeRelocation.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * ACTION_DOWN arrives here only when no child took it; the gesture is kept only if a window
     * lies under the touch point. Unlike onInterceptTouchEvent, the action is masked here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                lastX = x
                lastY = y
                findTouchedChild(x, y)
                return touchedChild != null
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchedChild != null) {
                    val childLayoutParams = touchedChild!!.layoutParams as LayoutParams

                    // Right-aligned x counts from the right edge, so a finger moving right shrinks
                    // it: x 30 with a +10 move becomes 20. Reassigning layoutParams requests a
                    // layout that places the child at the new spot.
                    if (childLayoutParams.position.alignLeft) {
                        childLayoutParams.position.x = childLayoutParams.position.x + (x - lastX)
                    } else {
                        childLayoutParams.position.x = childLayoutParams.position.x - (x - lastX)
                    }
                    childLayoutParams.position.y = childLayoutParams.position.y + (y - lastY)
                    touchedChild!!.layoutParams = childLayoutParams
                }
                lastX = x
                lastY = y
                return touchedChild != null
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release within slop of the down point counts as a tap on the dragged window;
                // it is still snapped afterwards.
                if ((abs(downX - x) <= touchSlop && abs(downY - y) <= touchSlop)) {
                    // 未越过最小绑定值;
                    touchedChild?.performClick()
                }
                val animator = createSnapAnimator(touchedChild)
                animator?.start()

                // Reattaches the layout listeners detached when the drag was intercepted.
                touchedChild?.also { child ->
                    when(child){
                        is FloatSpeechStatusWindowView -> child.addLayoutListener()
                        is FloatUserTaskWindowView -> child.registerLayoutListener()
                        is FloatTaskWithdrawWindowView -> child.addLayoutListener()
                        is FloatTaskTimeWindowView -> child.registerLayoutListener()
                    }

                }
                touchedChild = null
                // Always false here, since touchedChild was just cleared.
                return touchedChild != null
            }
            else -> return touchedChild != null
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
    }

    /**
     * Mutable x and y come from Point; alignLeft selects whether x counts from the left or the
     * right edge. Instances are shared by reference, so changing one changes the child's params
     * directly.
     */
    class Position(x: Int, y: Int, var alignLeft: Boolean) : Point(x, y) {
        override fun toString(): String {
            return "Position($x,$y,${alignLeft})"
        }
    }

    /**
     * Supplies a child's first position from its measured size and safeArea; usable as a lambda or
     * method reference.
     */
    fun interface RelocationRunnable {
        fun relocate(width: Int, height: Int, safeArea: Rect): Position
    }
}
