/*
 * Models the scenes that can trigger the floating reward window. Each scene has a trigger duration
 * scaled by a stored multiplier and a weight capped by maxWeight, which isReady checks. A
 * FloatWindowManager asks canShow and onPrepare, and notifyShown/notifyHidden pass events to one
 * callback set shared by all scenes. NewTaskScene's five page instances share a status and a bonus
 * record, and a logout event resets both.
 */
package com.calmeno.novel.task.reward.impl

import cn.callerio.news.basic.storage.YouthStorageContainer
import com.calmeno.novel.task.reward.FloatWindowManager
import com.calmeno.novel.task.reward.RewardCallback
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.ext.isEffectivelyVisible
import com.mitabex.basic.model.BonusComplete
import com.mitabex.basic.util.RxStickyBus
import com.mitabex.basic.util.sp.SPUtils
import com.mitabex.basic.util.toJsonOrNull
import com.renrezo.base.utils.YouthAppLifecycleUtils
import com.renrezo.base.utils.YouthLogger
import com.renrezo.base.widget.dialog.DialogManager
import net.ralterio.kit.bean.event.LoginOutEvent

/**
 * <pre>
 *     desc  : 需要在悬浮窗展示的窗口
 * </pre>
 */
sealed class RewardScene {

    companion object {

        private const val TAG = "RewardScene"

        /**
         * One insertion-ordered mutable set, created lazily and shared by every scene, though it
         * is typed as a read-only Set.
         */
        val callbacks: Set<RewardCallback> by lazy {
            mutableSetOf<RewardCallback>()
        }
    }

    // 悬浮窗触发倍率
    open val multiplierStorage: YouthStorageContainer.YouthSpFloat = SPUtils.rewardTimePercent

    /**
     * 场景权重
     */
    open var weight: Int = 1

    /**
     * At Int.MAX_VALUE the weight test in isReady passes for any Int weight, so a zero duration is
     * the only way the base check fails.
     */
    open val maxWeight: Int = Int.MAX_VALUE

    // 触发的条件
    open fun isReady(): Boolean = duration != 0L && weight <= maxWeight

    // 触发时间
    abstract val duration: Long
    open val durationOrNull: Long?
        get() = duration

    open val name: String = ""

    /**
     * toLong truncates the fraction, e.g. duration 1000 with multiplier 0.75 gives 750.
     */
    val scaledDuration: Long
        get() = (duration * multiplierStorage.value).toLong()

    // 是否显示悬浮窗
    open fun canShow(manager: FloatWindowManager): Boolean {
        return false
    }

    open fun onPrepare(manager: FloatWindowManager) {
    }

    fun notifyShown(manager: FloatWindowManager) {
        // reversed() copies the set into a list, so the most recently added callback is told first
        // and callbacks added during the loop are not visited.
        callbacks.reversed().forEach {
            it.onShown(manager, this)
        }
    }

    fun notifyHidden(manager: FloatWindowManager) {
        callbacks.reversed().forEach {
            it.onHidden(manager, this)
        }
    }

    override fun toString(): String =
        "[${super.toString()},$weight,$maxWeight,${multiplierStorage.value},$duration]"

    /**
     * 新手任务场景
     */
    class NewTaskScene private constructor(
        private val pageName: String,
        private val triggerDuration: Long? = null
    ) : RewardScene() {

        /**
         * Returns the page value given at construction (5000 or Long.MAX_VALUE in the companion
         * below), independent of the config-driven duration.
         */
        override val durationOrNull: Long?
            get() = triggerDuration

        override val maxWeight = Int.MAX_VALUE

        /**
         * Read from app config on each access and shared by all pages, so a configured 0 makes
         * every page unready.
         */
        override val duration: Long
            get() = AppConfigHelper.appConfig.new_user_circle_time

        override val name: String
            get() = pageName

        val redValue: String
            get() = bonusComplete?.red ?: ""
        val scoreText: String
            get() = bonusComplete?.score ?: ""

        override fun onPrepare(manager: FloatWindowManager) {
        }

        /**
         * Sets the shared status to 1, which makes isReady fail for every page until setStatus(0)
         * is called; the window itself is never allowed here.
         */
        override fun canShow(manager: FloatWindowManager): Boolean {
            status = 1
            return false
        }

        /**
         * Checks run in order and the first failure logs its numbered reason: base readiness,
         * shared status 0, bonus max not "1", no dialog on the top resumed activity, then the
         * reward view effectively visible.
         */
        override fun isReady(): Boolean {
            if (!super.isReady()) {
                YouthLogger.error(TAG, "NewTaskScene 无法旋转1($duration,$weight,$maxWeight)")
                return false
            }
            if (status != 0) {
                YouthLogger.error(TAG, "NewTaskScene 无法旋转2($status)")
                return false
            }
            if (bonusComplete?.max == "1") {
                YouthLogger.error(TAG, "NewTaskScene 无法旋转3(${bonusComplete?.toJsonOrNull()})")
                return false
            }
            val activity = YouthAppLifecycleUtils.getTopResumedActivity()
            // 当有弹窗时 不显示悬浮窗
            val dialog = DialogManager
                .dialogs
                .firstOrNull {
                    return@firstOrNull it.attachedActivity == activity
                }
            return if (dialog == null) {
                if (!FloatWindowManager.rewardView.isEffectivelyVisible()) {
                    YouthLogger.error(TAG, "NewTaskScene 无法旋转5")
                    return false
                }
                true
            } else {
                YouthLogger.error(TAG, "NewTaskScene 无法旋转4(${DialogManager.dialogs})")
                false
            }
        }

        /**
         * State here is shared by all five pages: status 0 is the only value isReady accepts,
         * canShow sets 1 and logout sets 2.
         */
        companion object {

            private val HOME_PAGE: NewTaskScene = NewTaskScene("home_page",5000)
            private val DETAIL_PAGE: NewTaskScene = NewTaskScene("detail_page",5000)
            private val LISTENER_PAGE: NewTaskScene = NewTaskScene("listener_page", Long.MAX_VALUE)
            private val DRAMA_PAGE: NewTaskScene = NewTaskScene("drama_page", Long.MAX_VALUE)
            private val READER_PAGE: NewTaskScene = NewTaskScene("reader_page",5000)
            private var status = 0
            private var bonusComplete : BonusComplete? = null

            fun getDetailPage(): NewTaskScene = DETAIL_PAGE
            fun getDramaPage(): NewTaskScene = DRAMA_PAGE
            fun getHomePage(): NewTaskScene = HOME_PAGE
            fun getListenerPage(): NewTaskScene = LISTENER_PAGE
            fun getReaderPage(): NewTaskScene = READER_PAGE
            fun getStatus(): Int = status


            fun setStatus(value: Int) {
                status = value
            }

            /**
             * Runs once when the class is initialized, so the logout subscription exists from the
             * first use of any page or status accessor.
             */
            init {
                RxStickyBus.getInstance()
                    .subscribeMain(LoginOutEvent::class.java, ::onLoginOut)
            }

            /**
             * Also drops the bonus record, so redValue and scoreText fall back to empty strings.
             */
            private fun onLoginOut(event: LoginOutEvent) {
                status = 2
                bonusComplete = null
            }
        }

        fun getBonusComplete(): BonusComplete? {
            return bonusComplete
        }
    }

    /**
     * isReady is always false, so this scene never triggers; its duration of 360 still feeds
     * scaledDuration, while durationOrNull reports 0.
     */
    object Empty : RewardScene() {

        override fun isReady(): Boolean = AVAILABLE

        override val duration: Long
            get() = DEFAULT_DURATION

        override val durationOrNull: Long
            get() = ZERO_VALUE

        private const val ZERO_VALUE: Long = 0

        private const val DEFAULT_DURATION: Long = 360

        private const val AVAILABLE: Boolean = false

    }

    interface IHomeShortVideo {
        fun getVideoUrl(): String?
    }

}
