/*
 * Receives the downloaded reward image and puts it on the view, then sends the win notice URLs
 * once per view and sends message 1 to the view's countdown handler. A null bitmap is routed to
 * onError. Any failure reports one fixed error message to the view's listener.
 */
package com.wj.mobads.richmob.reward;

import android.graphics.Bitmap;

import com.wj.mobads.richmob.http.ResponseHandler;
import com.wj.mobads.richmob.process.RewardVideoCallback;

/**
 * Shows the reward image, reports its impression and starts the countdown.
 */
public final class RewardImageCallback extends ResponseHandler.BitmapHandler {
    public final RewardVideoView view;

    public RewardImageCallback(RewardVideoView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess(Object data) {
        Bitmap bitmap = (Bitmap) data;
        if (bitmap == null) {
            onError("广告图片为空");
            return;
        }
        view.rewardImage.setImageBitmap(bitmap);
        // The flag on the view keeps the win notices from being sent again if the image is
        // delivered a second time.
        if (!view.winNoticeSent) {
            view.winNoticeSent = true;
            view.reportTrack(view.winNoticeUrls, 1);
        }
        view.countdownHandler.sendEmptyMessage(1);
    }

    @Override
    public final void onError(String error) {
        if (view.listener != null) {
            ((RewardVideoCallback) view.listener).onError("广告图片加载异常");
        }
    }
}
