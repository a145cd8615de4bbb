/*
 * A generic callback: success brings an action and T data, failure an action and a message.
 */
package com.zalroro.ad.yzz.network.request.callback;

public interface Callback<T> {
    void onSuccess(String action, T data);

    void onFailed(String action, String message);
}
