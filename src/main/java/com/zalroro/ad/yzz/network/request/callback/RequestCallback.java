/*
 * Success passes a key and an untyped Object response; failure passes a code and a message.
 */
package com.zalroro.ad.yzz.network.request.callback;

public interface RequestCallback<T> {
    void onSuccess(String key, Object response);

    void onFailed(String code, String message);
}
