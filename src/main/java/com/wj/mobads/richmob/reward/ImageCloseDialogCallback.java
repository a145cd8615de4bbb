package com.wj.mobads.richmob.reward;

import com.wj.mobads.richmob.util.VideoTipDialog;

/**
 * Close tip over a counting image: confirm resumes the countdown, cancel closes the ad.
 */
public final class ImageCloseDialogCallback implements VideoTipDialog.Listener {
    public final RewardVideoView view;

    public ImageCloseDialogCallback(RewardVideoView view) {
        this.view = view;
    }

    @Override
    public void onConfirm() {
        view.resumeCountdown();
    }

    @Override
    public void onCancel() {
        view.closeAd();
    }
}
