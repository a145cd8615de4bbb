/*
 * Progress callback that copies each reported value into the agent's state field and ignores the
 * finish notice.
 */
package com.wj.mobads.richmob.interstitial;

import com.wj.mobads.richmob.helper.listener.ProgressCallback;

public final class InterstitialStatusListener implements ProgressCallback {
    public final InterstitialAgent agent;

    public InterstitialStatusListener(InterstitialAgent interstitialAgent) {
        this.agent = interstitialAgent;
    }

    @Override // com.wj.mobads.richmob.helper.listener.ProgressCallback
    public final void onProgress(int i) {
        // The latest value wins, and no range is checked.
        this.agent.state = i;
    }

    @Override // com.wj.mobads.richmob.helper.listener.ProgressCallback
    public final void onFinish() {
    }
}
