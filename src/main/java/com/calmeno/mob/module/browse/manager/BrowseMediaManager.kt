package com.calmeno.mob.module.browse.manager

import android.app.Activity
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.calmeno.mob.module.browse.BrowseMediaActivity
import com.mitabex.basic.bean.browse.BrowseTaskList
import net.ralterio.kit.mob.common.bean.SpecialMediaExtra

/**
 * Hands the browse task list of the "kkz" custom reward ad to [BrowseMediaActivity] and the
 * page's outcome back: the loader that is showing gets the reward callbacks, completeCallback the
 * plan ids and amounts.
 */
object BrowseMediaManager {

    /** Loaders that loaded a task list, by their hash code, until one is shown. */
    val videoMap = HashMap<Int, MediationCustomRewardVideoLoader?>()

    /** The loader whose ad is showing now. */
    var rewardVideoLoader: MediationCustomRewardVideoLoader? = null

    val proxyAd: MediationCustomRewardVideoLoader? get() = rewardVideoLoader

    var extra: SpecialMediaExtra? = null

    var completeCallback: ((planIds: String, awardVerify: Boolean, awardValue: Int, awardExtraValue: Int) -> Unit)? = null

    private var taskList: BrowseTaskList? = null

    fun setTaskList(taskList: BrowseTaskList) {
        this.taskList = taskList
    }

    fun currentMediaExtra(): SpecialMediaExtra? = extra

    fun removeVideo(key: Int) {
        rewardVideoLoader = videoMap.remove(key)
    }

    fun getBrowsePlanIds(): String = taskList?.taskList?.joinToString(",") { it.id.toString() } ?: ""

    fun showBrowseMediaActivity(
        activity: Activity,
        callback: (planIds: String, awardVerify: Boolean, awardValue: Int, awardExtraValue: Int) -> Unit
    ) {
        val list = taskList ?: return
        completeCallback = callback
        BrowseMediaActivity.start(activity, list, "kkz")
    }
}
