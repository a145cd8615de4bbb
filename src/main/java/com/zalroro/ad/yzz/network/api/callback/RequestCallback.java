/*
 * Success gets a message and an Object payload; failure gets two strings.
 */
package com.zalroro.ad.yzz.network.api.callback;

public interface RequestCallback {
    void onSuccess(String message, Object data);

    void onFailed(String error, String message);
}
