/*
 * Records reward progress into its RewardSession. Each onProgress overwrites the session's state;
 * onFinish does nothing.
 */
package com.wj.mobads.richmob.reward;

import com.wj.mobads.richmob.helper.listener.ProgressCallback;

public final class RewardStateListener implements ProgressCallback {

    public final RewardSession owner;

    public RewardStateListener(RewardSession owner){
        this.owner = owner;
    }

    @Override
    public final void onProgress(int state) {
        // Only the latest value is kept; earlier states are overwritten.
        owner.state = state;
    }

    @Override
    public final void onFinish() {
    }
}
