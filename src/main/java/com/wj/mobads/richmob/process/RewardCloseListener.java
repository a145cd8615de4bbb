/*
 * Handles the close click of the reward video view. It dismisses the fallback loading dialog if
 * one exists. If a reward screen was launched, it closes that screen through a throwaway portrait
 * host.
 */
package com.wj.mobads.richmob.process;

import com.wj.mobads.richmob.common.RewardHost;
import com.wj.mobads.richmob.helper.listener.ClickListener;
import com.wj.mobads.richmob.reward.RichRewardPortraitADActivity;

public final class RewardCloseListener implements ClickListener {

    public final RewardAdController owner;

    public RewardCloseListener(RewardAdController owner){
        this.owner = owner;
    }

    @Override
    public final void onClose() {
        if(owner.loadingDialog!=null)
        {
            owner.loadingDialog.dismiss();
        }
        // rewardActivity is set only after onVideoReady has tried to launch the screen. The
        // portrait host is used even for landscape, because its finishRewoard closes whatever
        // ActivityHolder currently holds.
        if (owner.rewardActivity != null) {
            try {
                RewardHost rewardContext = RichRewardPortraitADActivity.DEFAULT_FLAG==0?(RewardHost) RichRewardPortraitADActivity.class.newInstance():null;
                rewardContext.finishRewoard();
            } catch (Throwable e) {
            }
        }
    }
}
