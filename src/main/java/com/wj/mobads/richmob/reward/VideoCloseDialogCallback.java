package com.wj.mobads.richmob.reward;

import com.wj.mobads.richmob.util.VideoTipDialog;

/**
 * Close tip over a paused video: confirm keeps watching, cancel closes the ad without the reward.
 */
public final class VideoCloseDialogCallback implements VideoTipDialog.Listener {
    public final RewardVideoView view;

    public VideoCloseDialogCallback(RewardVideoView view) {
        this.view = view;
    }

    @Override
    public void onConfirm() {
        view.onResume();
    }

    @Override
    public void onCancel() {
        view.closeAd();
    }
}
