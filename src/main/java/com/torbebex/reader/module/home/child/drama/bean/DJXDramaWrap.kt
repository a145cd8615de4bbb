package com.torbebex.reader.module.home.child.drama.bean

import com.bytedance.sdk.djx.model.DJXDrama

/**
 * One cell of the drama feed: a drama, or a reward-video slot inserted between dramas.
 */
class DJXDramaWrap {
    var type: Int = TYPE_DRAMA
    var djxdrama: DJXDrama? = null
    /** Ad position of a reward slot. */
    var positionId: String? = null
    /** Reward action claimed after the slot's video. */
    var rewardAction: String? = null

    companion object {
        const val TYPE_DRAMA = 0
        const val TYPE_REWARD_AD = 1
    }
}
