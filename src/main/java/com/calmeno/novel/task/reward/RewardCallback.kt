package com.calmeno.novel.task.reward

import com.calmeno.novel.task.reward.impl.RewardScene

/** Told when a reward scene's floating view is shown or hidden. */
interface RewardCallback {
    fun onShown(manager: FloatWindowManager, scene: RewardScene)
    fun onHidden(manager: FloatWindowManager, scene: RewardScene)
}
