/*
 * Progress callback that copies each reported value into the agent's state field and ignores the
 * finish notice.
 */
package com.wj.mobads.richmob.nativeexpress;

import com.wj.mobads.richmob.helper.listener.ProgressCallback;

public final class NativeExpressStatusListener implements ProgressCallback {
    public final NativeExpressAgent agent;

    public NativeExpressStatusListener(NativeExpressAgent nativeExpressAgent) {
        this.agent = nativeExpressAgent;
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
