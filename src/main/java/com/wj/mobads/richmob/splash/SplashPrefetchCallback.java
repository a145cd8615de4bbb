/*
 * Receives replies from the splash tracking requests and ignores both success and error.
 */
package com.wj.mobads.richmob.splash;

import com.wj.mobads.richmob.http.ResponseHandler.StringHandler;

public final class SplashPrefetchCallback extends StringHandler {
    @Override
    public final void onSuccess(Object data) {
    }

    @Override
    public final void onError(String str) {
    }
}
