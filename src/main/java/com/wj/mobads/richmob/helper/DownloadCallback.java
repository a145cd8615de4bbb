/*
 * Download listener with start, success-with-path and boolean result callbacks.
 */
package com.wj.mobads.richmob.helper;

public interface DownloadCallback {
    void onStart();

    void onSuccess(String path);

    void onResult(boolean success);
}
