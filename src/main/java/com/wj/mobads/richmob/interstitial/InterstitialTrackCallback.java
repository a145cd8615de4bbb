/*
 * Discards the results of loss-notice requests, so success and failure alike change nothing.
 */
package com.wj.mobads.richmob.interstitial;

import com.wj.mobads.richmob.http.ResponseHandler;

public final class InterstitialTrackCallback extends ResponseHandler.StringHandler {
    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
    }

    @Override
    public final void onError(String str) {
    }
}
