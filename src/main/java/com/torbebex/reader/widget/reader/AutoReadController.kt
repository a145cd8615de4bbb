/*
 * Drives automatic reading with one self-reposting tick on the main-thread Handler: start posts it
 * after one interval, and each tick checks the end condition, advances once, then reposts itself.
 * stop, pauseForTouch and destroy remove the pending tick. The current animator is read again at
 * every step and decides both the action (line scroll for ListAnimator, instant forward flip
 * otherwise) and the delay. The running flag and speed are written through to ReaderSetting.
 */
package com.torbebex.reader.widget.reader

import android.os.Handler
import android.os.Looper
import com.torbebex.reader.reader.ReaderConstants
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.utils.LogUtils
import com.torbebex.reader.widget.reader.animator.ListAnimator

/**
 * 自动阅读控制器
 *
 * 负责自动翻页/滚屏的定时调度：
 * - 使用 Handler.postDelayed 做定时
 * - 翻页模式：调用 animator.instantSwitch(isForward=true) 瞬间翻页
 * - 滚屏模式：调用 ListAnimator.smoothScrollBy(contentFontHeight) 平滑滚动一行文字
 * - 在主线程执行
 */
internal class AutoReadController(
    private val readerCanvasView: ReaderCanvasView,
    var onStateChanged: (isRunning: Boolean) -> Unit = {}
) {

    private val handler = Handler(Looper.getMainLooper())
    private var _isRunning = false

    /** 是否正在运行 */
    val isRunning: Boolean get() = _isRunning

    /** 自动阅读速度 (1~10) */
    var speed: Int = ReaderSetting.autoReadSpeed
        set(value) {
            // For example, 0 becomes 1 and 15 becomes 10, which keeps the interval between 100 and
            // 1000 ms per line, or between 500 and 5000 ms per page.
            field = value.coerceIn(1, 10)
            ReaderSetting.autoReadSpeed = field
            if (_isRunning) {
                // Removing before reposting makes the new speed take effect at once and leaves
                // only one pending tick.
                handler.removeCallbacks(tickRunnable)
                handler.postDelayed(tickRunnable, interval)
            }
        }

    /** 根据速度等级计算翻页间隔 (ms) */
    private val interval: Long
        get() {
            val anim = readerCanvasView.currentPageAnimator
            // For example, speed 3 gives 1100-300=800 ms in scroll mode or 5500-1500=4000 ms
            // otherwise; a null animator takes the page branch.
            return if (anim is ListAnimator) {
                // 滚屏模式：速度1=1000ms/行, 速度10=100ms/行
                (1100L - speed * 100L)
            } else {
                // 翻页模式：速度1=5000ms/页, 速度10=500ms/页
                (5500L - speed * 500L)
            }
        }

    private val tickRunnable = object : Runnable {
        override fun run() {
            // A tick that runs after stop does nothing and does not repost.
            if (!_isRunning) return
            // 已到最后一章的末尾时停止
            if (ReaderStatus.position.isLast() && ReaderStatus.position.group == ReaderStatus.getChapterCount() - 1) {
                // Ends when position.isLast() holds and the position's group is the last chapter
                // index (count minus one); returning here skips the repost.
                stop()
                return
            }
            performAutoFlip()
            // The interval is recomputed on every tick, so a change of animator or speed applies
            // to the next delay.
            handler.postDelayed(this, interval)
        }
    }

    /**
     * 执行自动翻页/滚屏
     *
     * 滚屏模式：调用 ListAnimator.smoothScrollBy(行高) 平滑滚动一行文字
     * 翻页模式：调用 animator.instantSwitch(isForward = true) 瞬间翻页
     */
    private fun performAutoFlip() {
        val anim = readerCanvasView.currentPageAnimator
        if (anim is ListAnimator) {
            // 滚屏模式：滚动一行文字的高度
            val scrollDistance = ReaderConstants.contentFontHeight.toInt()
            LogUtils.d("AutoRead", "滚动模式自动阅读: 滚动${scrollDistance}px")
            anim.smoothScrollBy(scrollDistance)
        } else if (anim != null) {
            // 翻页模式：瞬间翻页
            LogUtils.d("AutoRead", "翻页模式自动阅读: ${anim.type}")
            anim.instantSwitch(true)
        } else {
            LogUtils.w("AutoRead", "当前无有效动画器，跳过自动阅读")
        }
    }

    /**
     * 开始自动阅读
     */
    fun start() {
        // Repeated starts are ignored, so no second tick is queued and onStateChanged does not
        // fire twice.
        if (_isRunning) return
        val anim = readerCanvasView.currentPageAnimator
        val animInfo = anim?.type ?: "null"
        LogUtils.d("AutoRead", "启动自动阅读: speed=$speed, interval=${interval}ms, mode=$animInfo")
        _isRunning = true
        ReaderSetting.autoReadEnabled = true
        onStateChanged(true)
        // The first advance comes after a full interval, not immediately.
        handler.postDelayed(tickRunnable, interval)
    }

    /**
     * 停止自动阅读
     */
    fun stop() {
        if (!_isRunning) return
        LogUtils.d("AutoRead", "停止自动阅读")
        _isRunning = false
        ReaderSetting.autoReadEnabled = false
        onStateChanged(false)
        handler.removeCallbacks(tickRunnable)
    }

    /**
     * 切换自动阅读状态
     */
    fun toggle() {
        if (_isRunning) {
            stop()
        } else {
            start()
        }
    }

    /**
     * 用户触摸屏幕时暂停定时器，但不修改 _isRunning 状态。
     * 触摸手势不应影响自动阅读开关状态。
     */
    fun pauseForTouch() {
        if (_isRunning) {
            // Leaves _isRunning set so that resumeAfterTouch can repost; a resume without a pause
            // first would queue a second tick.
            handler.removeCallbacks(tickRunnable)
        }
    }

    /**
     * 用户触摸结束后恢复自动阅读定时器。
     * 重新从完整 interval 开始计时。
     */
    fun resumeAfterTouch() {
        if (_isRunning) {
            handler.postDelayed(tickRunnable, interval)
        }
    }

    /**
     * 销毁，清理 Handler
     */
    fun destroy() {
        stop()
        // stop() clears the flags only when running; this line empties the Handler queue in every
        // case.
        handler.removeCallbacksAndMessages(null)
    }
}
