/*
 * Bundles the controller, progress callback, reward adapter and slot id that RewardVideoCallback
 * reads. It implements ImpressionListener but overrides nothing here, so it acts only as a holder.
 */
package com.wj.mobads.richmob.process;

import com.wj.mobads.manager.plat.huyu.HuYuRewardVideoAdapter;
import com.wj.mobads.richmob.helper.listener.ImpressionListener;
import com.wj.mobads.richmob.helper.listener.ProgressCallback;

public final class RewardContext implements ImpressionListener {

    public final RewardAdController owner;
    public final HuYuRewardVideoAdapter adapter;
    /**
     * RewardVideoCallback passes this as the image url argument when it builds the reward view
     * group.
     */
    public final String slotId;
    public final ProgressCallback listener;

    public RewardContext(RewardAdController owner, ProgressCallback listener,HuYuRewardVideoAdapter adapter,String slotId) {
        this.owner = owner;
        this.listener = listener;
        this.adapter = adapter;
        this.slotId = slotId;
    }
}
