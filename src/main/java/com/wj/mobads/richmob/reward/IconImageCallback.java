package com.wj.mobads.richmob.reward;

import android.graphics.Bitmap;

import com.wj.mobads.richmob.http.ResponseHandler;

/**
 * Puts the downloaded icon into the reward view's detail bar; a failed icon is left blank.
 */
public final class IconImageCallback extends ResponseHandler.BitmapHandler {
    public final RewardVideoView view;

    public IconImageCallback(RewardVideoView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess(Object data) {
        if (data != null) view.iconView.setImageBitmap((Bitmap) data);
    }

    @Override
    public final void onError(String error) {
    }
}
